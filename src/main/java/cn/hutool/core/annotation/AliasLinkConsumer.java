/*
 * Replaces one named attribute on a synthesized annotation, merging its current value with a
 * second attribute through the given merger.
 */
package cn.hutool.core.annotation;

import java.util.function.BinaryOperator;
import java.util.function.Consumer;

/**
 * 映射到别名属性
 */
public final class AliasLinkConsumer implements Consumer {
	public final BinaryOperator merger;
	/**
	 * Its name selects which attribute of the annotation is replaced.
	 */
	public final AnnotationAttribute attribute;
	/**
	 * Becomes the merger's right-hand argument for each replaced value.
	 */
	public final AnnotationAttribute otherAttribute;


	/**
	 * 构造
	 */
	public AliasLinkConsumer(BinaryOperator merger, AnnotationAttribute attribute, AnnotationAttribute otherAttribute) {
		this.merger = merger;
		this.attribute = attribute;
		this.otherAttribute = otherAttribute;
	}

	/**
	 * 处理合成注解
	 */
	@Override
	public void accept(Object annotation) {
		// attribute is the linked target; each old value is merged with otherAttribute.
		((SynthesizedAnnotation) annotation).replaceAttribute(
				this.attribute.getAttributeName(), new AliasLinkApplier(this.merger, this.otherAttribute));
	}
}
