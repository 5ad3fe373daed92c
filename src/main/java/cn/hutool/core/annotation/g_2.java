/*
 * Maps an input with the target held at construction, picked by kind: fetch a root node from a
 * forest map by a String key, resolve a method through a synthesized annotation, look up bean info
 * for a class with a function, or pass the target and a map to a multi-map or collector helper.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.bean.BeanInfoCache;
import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.map.ForestMap;
import cn.hutool.core.stream.CollectorUtil;

import j$.util.function.Function$_CC;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * 多种映射函数<br>
 * 按 {@link #a} 选择要执行的映射, {@link #b} 为映射所用的对象
 */
public final class g_2 implements Function{

	public final int a;
	public final Object b;

	public g_2(final Object target,final int kind){
		this.a=kind;
		this.b=target;
	}

	public final Function andThen(final Function function){
		final int kind=a;
		return Function$_CC.$default$andThen(this,function);
	}

	@Override
	public final Object apply(final Object object){
		switch(a){
			case 0:{
				return ((ForestMap)b).getRootNode((String)object);
			}
			case 1:{
				// The target is the synthesized annotation and the input the Method it resolves.
				return GenericSynthesizedAnnotation.a((GenericSynthesizedAnnotation)b,(Method)object);
			}
			case 2:{
				return BeanInfoCache.a((Func0)b,(Class)object);
			}
			case 3:{
				return cn.hutool.core.map.multi.f_2.p(b,(Map)object);
			}
			// Any kind other than 0 to 3 treats the target as a Supplier and the input as a Map.
			default:{
				return CollectorUtil.g((Supplier)b,(Map)object);
			}
		}
	}

	public final Function compose(final Function function){
		final int kind=a;
		return Function$_CC.$default$compose(this,function);
	}
}
