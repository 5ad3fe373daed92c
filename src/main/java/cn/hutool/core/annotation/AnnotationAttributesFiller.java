package cn.hutool.core.annotation;

import cn.hutool.core.collection.CollUtil;

import j$.util.Map$_EL;

import java.util.Map;

/**
 * 注解属性填充
 */
public final class AnnotationAttributesFiller {

	/**
	 * 注入属性到合成注解
	 */
	public static void setAttributes(SynthesizedAnnotation annotation, Map attributeMap) {
		// A null or empty map is skipped, so the annotation is left unchanged.
		if (CollUtil.isNotEmpty(attributeMap)) {
			Map$_EL.forEach(attributeMap, new AttributeSetter(annotation, 0));
		}
	}
}
