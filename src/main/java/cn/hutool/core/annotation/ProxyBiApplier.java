/*
 * Kind selects the delegate: kind 0 passes a method and argument array to a helper on the stored
 * proxy, and every other kind passes both inputs with a stored Function to a CollectorUtil helper.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.stream.CollectorUtil;

import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * 代理调用实现
 */
public final class ProxyBiApplier implements BiFunction {
	/**
	 * 决定apply执行的分支
	 */
	public final int kind;
	public final Object delegate;

	public ProxyBiApplier(final Object delegate, final int kind) {
		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public Object apply(final Object first, final Object second) {
		switch (kind) {
			case 0:
				// 表示代理调用方法的实现
				return SynthesizedAnnotationProxy.d((SynthesizedAnnotationProxy) delegate, (Method) first, (Object[]) second);
			default:
				// The first and second inputs are passed on uncast.
				return CollectorUtil.i((Function) delegate, first, second);
		}
	}
}
