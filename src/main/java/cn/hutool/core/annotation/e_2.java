package cn.hutool.core.annotation;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

/**
 * 将属性名及属性交给 {@link AbstractLinkAnnotationPostProcessor} 处理
 */
public final class e_2 implements BiConsumer{

	public final AbstractLinkAnnotationPostProcessor a;
	public final AnnotationSynthesizer b;
	public final SynthesizedAnnotation c;

	public e_2(final AbstractLinkAnnotationPostProcessor processor,final AnnotationSynthesizer synthesizer,final SynthesizedAnnotation annotation){
		this.a=processor;
		this.b=synthesizer;
		this.c=annotation;
	}

	@Override
	public final void accept(final Object k,final Object v){
		// Each attribute name and its value, together with the three captured objects, are passed
		// to AbstractLinkAnnotationPostProcessor.b.
		AbstractLinkAnnotationPostProcessor.b(a,b,c,(String)k,(AnnotationAttribute)v);
	}

	public final BiConsumer andThen(final BiConsumer consumer){
		return BiConsumer$_CC.$default$andThen(this,consumer);
	}
}
