package cn.hutool.core.annotation;

import java.util.function.BinaryOperator;
import java.util.function.Consumer;

/**
 * 映射到别名属性
 */
public final class AliasLinkConsumer implements Consumer {
	public final BinaryOperator merger;
	public final AnnotationAttribute attribute;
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
		// The argument order passed on differs from the field order here: attribute, merger,
		// otherAttribute, then the cast annotation.
		AliasLinkAnnotationPostProcessor.d(
				this.attribute,
				this.merger,
				this.otherAttribute,
				((SynthesizedAnnotation) annotation));
	}
}
