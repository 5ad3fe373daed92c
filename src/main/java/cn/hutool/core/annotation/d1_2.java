/*
 * Adapts a two-argument call on a method and its argument array to the static handler g, applied
 * to the proxy held at construction.
 */
package cn.hutool.core.annotation;

import j$.util.function.BiFunction$_CC;

import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * 将方法及其参数交给 {@link SynthesizedAnnotationProxy} 处理
 */
public final class d1_2 implements BiFunction{

	public final SynthesizedAnnotationProxy a;

	public d1_2(final SynthesizedAnnotationProxy proxy){ a=proxy; }

	public final BiFunction andThen(final Function function){
		return BiFunction$_CC.$default$andThen(this,function);
	}

	@Override
	public final Object apply(final Object method,final Object args){
		// Both casts throw ClassCastException when the inputs are not a Method and an Object
		// array.
		return (SynthesizedAnnotationProxy.g(a,(Method)method,(Object[])args));
	}
}
