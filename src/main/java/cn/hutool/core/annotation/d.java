package cn.hutool.core.annotation;

import j$.util.function.Function$_CC;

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
		return Function$_CC.$default$andThen(this,function);
	}

	@Override
	public final Object apply(final Object t){
		// The stored synthesizer and class come first and the incoming class is passed last.
		return (AbstractAnnotationSynthesizer.a(a,b,(Class)t));
	}

	public final Function compose(final Function function){
		return Function$_CC.$default$compose(this,function);
	}
}
