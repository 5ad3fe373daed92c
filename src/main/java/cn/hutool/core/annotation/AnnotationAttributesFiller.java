/*
 * Copies every name and attribute pair of a map onto a synthesized annotation.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.collection.CollUtil;


import java.util.Map;

/**
 * 注解属性填充
 */
public final class AnnotationAttributesFiller {

	/**
	 * 注入属性到合成注解
	 */
	public static void setAttributes(SynthesizedAnnotation annotation, Map attributeMap) {
		// A null or empty map leaves the annotation unchanged.
		if (CollUtil.isNotEmpty(attributeMap)) {
			attributeMap.forEach(new AttributeSetter(annotation, 0));
		}
	}
}
