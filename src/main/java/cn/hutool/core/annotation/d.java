package cn.hutool.core.annotation;


import java.util.function.Function;

/**
 * 以 {@link #a} 和 {@link #b} 处理传入的 Class
 */
public final class d implements Function{

	public final AbstractAnnotationSynthesizer a;
	/**
	 * The class is fixed when constructed, and only the argument passed to apply varies.
	 */
	public final Class b;

	public d(final AbstractAnnotationSynthesizer synthesizer,final Class type){
		this.a=synthesizer;
		this.b=type;
	}

	public final Function andThen(final Function function){
		return Function.super.andThen(function);
	}

	@Override
	public final Object apply(final Object t){
		// Synthesizes the stored annotation type from the synthesizer's synthesized annotation.
		return (a.synthesize(b,(SynthesizedAnnotation)a.synthesizedAnnotationMap.get(b)));
	}

	public final Function compose(final Function function){
		return Function.super.compose(function);
	}
}
