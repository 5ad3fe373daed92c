/*
 * Captures one method and its arguments, then calls any BiFunction callback with them.
 */
package cn.hutool.core.annotation;

import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * 反射代理调用
 */
public final class ProxyInvocationFunction implements Function {
	public final Method method;
	public final Object[] args;

	/**
	 * 构造
	 */
	public ProxyInvocationFunction(Method method, Object[] args) {
		this.method = method;
		this.args = args;
	}

	/**
	 * 对方法调用得到返回值
	 */
	@Override
	public Object apply(final Object callback) {
		// The same method and args are passed on every call, whatever the callback.
		return ((BiFunction) callback).apply(method, args);
	}
}
