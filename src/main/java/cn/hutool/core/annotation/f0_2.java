package cn.hutool.core.annotation;

import j$.util.function.BiConsumer$_CC;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * 将序号及注解交给 {@link GenericSynthesizedAggregateAnnotation} 处理
 */
public final class f0_2 implements BiConsumer{
	public final GenericSynthesizedAggregateAnnotation a;
	/**
	 * Declared as a Map, but the constructor only accepts a LinkedHashMap.
	 */
	public final Map b;
	public final Annotation c;

	public f0_2(final GenericSynthesizedAggregateAnnotation owner,final LinkedHashMap map,final Annotation annotation){
		this.a=owner;
		this.b=map;
		this.c=annotation;
	}

	@Override
	public final void accept(final Object k,final Object v){
		// Each index and its annotation are passed with the owner, the map and the captured
		// annotation.
		GenericSynthesizedAggregateAnnotation.f(a,b,c,(Integer)k,(Annotation)v);
	}

	public final BiConsumer andThen(final BiConsumer consumer){
		return BiConsumer$_CC.$default$andThen(this,consumer);
	}
}
