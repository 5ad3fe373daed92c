/*
 * Applies a stored delegate in a way chosen by kind: synthesizing the input aggregate as a class,
 * mapping a nullable input, or calling a Func0.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.lang.Opt;

import cn.hutool.core.lang.func.Func0;

import java.util.function.Function;

/**
 * 包装一层
 */
public final class DelegatingFunction implements Function {
	/**
	 * 决定apply执行的分支
	 */
	public final int kind;
	public final Object delegate;

	public DelegatingFunction(final Object delegate, final int kind) {
		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public Object apply(final Object input) {
		switch (kind) {
			case 0:
				return ((SynthesizedAggregateAnnotation) input).synthesize((Class) delegate);
			case 1:
				// A null input never reaches the delegate function.
				return Opt.ofNullable(input).map((Function) delegate).get();
			default:
				// The input is ignored; failures from the call come back as runtime exceptions.
				return ((Func0) delegate).callWithRuntimeException();
		}
	}
}
