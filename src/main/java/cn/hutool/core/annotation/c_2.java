package cn.hutool.core.annotation;


import java.util.function.Consumer;

/**
 * 以 {@link #a} 和 {@link #b} 处理传入的 {@link SynthesizedAnnotation}
 */
public final class c_2 implements Consumer{

	/**
	 * This and b are kept for every call.
	 */
	public final AbstractAnnotationSynthesizer a;
	public final SynthesizedAnnotationPostProcessor b;

	public c_2(final AbstractAnnotationSynthesizer synthesizer,final SynthesizedAnnotationPostProcessor processor){
		this.a=synthesizer;
		this.b=processor;
	}

	@Override
	public final void accept(final Object ann){
		// The post-processor held here processes each annotation for the synthesizer.
		b.process((SynthesizedAnnotation)ann,a);
	}

	public final Consumer andThen(final Consumer consumer){
		return Consumer.super.andThen(consumer);
	}
}
