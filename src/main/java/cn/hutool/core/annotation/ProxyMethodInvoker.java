package cn.hutool.core.annotation;

import java.util.function.BiFunction;

/**
 * 对方法进行反射调用
 */
public final class ProxyMethodInvoker implements BiFunction {
	/**
	 * 构造
	 */
	public ProxyMethodInvoker(){}

	/**
	 * 方法调用代理
	 */
	@Override
	public Object apply(final Object m, final Object args) {
		// the handler of setAttribute: a proxied annotation is read-only
		throw new UnsupportedOperationException("proxied annotation can not reset attributes");
	}
}
