/*
 * Kind selects the delegate: kind 0 passes a method and argument array to a helper on the stored
 * proxy, and every other kind passes a reference, a value and the stored BiFunction to a
 * ReferenceConcurrentMap helper.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.map.ReferenceConcurrentMap;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.function.BiFunction;

/**
 * 代理
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ProxyBiFunction implements BiFunction {
	/**
	 * 决定apply执行的分支
	 */
	public final int kind;
	public final Object delegate;

	public ProxyBiFunction(final Object delegate, final int kind) {
		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public Object apply(final Object first, final Object second) {
		switch (kind) {
			case 0:
				// 方法调用代理
				return SynthesizedAnnotationProxy.n((SynthesizedAnnotationProxy) this.delegate, (Method) first, (Object[]) second);
			default:
				// first must be a Reference; second is passed on uncast.
				return ReferenceConcurrentMap.n((BiFunction) this.delegate, (Reference) first, second);
		}
	}
}
