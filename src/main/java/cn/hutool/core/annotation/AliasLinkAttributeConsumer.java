/*
 * For each target attribute, looks up the synthesized annotation of the target's annotation type
 * and, if there is one, rewrites that target attribute on it by merging with the stored attribute.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.lang.Opt;

import java.util.function.BinaryOperator;
import java.util.function.Consumer;

/**
 * 别名属性
 */
public final class AliasLinkAttributeConsumer implements Consumer {
	public final AliasLinkAnnotationPostProcessor processor;
	public final AnnotationSynthesizer synthesizer;
	public final AnnotationAttribute attribute;
	public final BinaryOperator merger;

	/**
	 * 构造
	 */
	public AliasLinkAttributeConsumer(AliasLinkAnnotationPostProcessor processor, AnnotationSynthesizer synthesizer, AnnotationAttribute attribute, BinaryOperator merger) {
		this.processor = processor;
		this.synthesizer = synthesizer;
		this.attribute = attribute;
		this.merger = merger;
	}

	/**
	 * 处理别名属性
	 */
	@Override
	public void accept(final Object attr) {
		final AnnotationAttribute target = (AnnotationAttribute) attr;
		// Nothing happens when the target has no annotation type or the synthesizer returns no
		// annotation for it.
		Opt.ofNullable(target.getAnnotationType())
			.map(synthesizer::getSynthesizedAnnotation)
			.ifPresent(new AliasLinkConsumer(merger, target, attribute));
	}
}
