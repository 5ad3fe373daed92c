/*
 * Binds a proxy and forwards each method and argument pair to a static SynthesizedAnnotationProxy
 * helper, with that proxy first.
 */
package cn.hutool.core.annotation;

import java.lang.reflect.Method;
import java.util.function.BiFunction;

/**
 * 对方法进行反射调用
 */
public final class ProxyInvoker implements BiFunction {
	public final SynthesizedAnnotationProxy proxy;

	/**
	 * 构造
	 */
	public ProxyInvoker(SynthesizedAnnotationProxy proxy) {
		this.proxy = proxy;
	}


	/**
	 * 方法调用代理
	 */
	@Override
	public Object apply(final Object method, final Object args) {
		return SynthesizedAnnotationProxy.m(proxy, (Method) method, (Object[]) args);
	}
}
