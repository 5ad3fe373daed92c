/*
 * Maps an input with the target held at construction, picked by kind: combine two annotation
 * attributes through a post-processor helper, apply a collection helper with the target as a
 * String, or pass the target and a map to a multi-map helper.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.collection.CollUtil;

import j$.util.function.Function$_CC;

import java.util.Map;
import java.util.function.Function;

/**
 * 组合操作<br>
 * 按 {@link #a} 选择要执行的映射, {@link #b} 为映射所用的对象
 */
public final class f_2 implements Function{

	public final int a;
	public final Object b;

	public f_2(final Object target,final int kind){
		this.a=kind;
		this.b=target;
	}

	public final Function andThen(final Function function){
		final int kind=a;
		return Function$_CC.$default$andThen(this,function);
	}

	@Override
	public final Object apply(final Object obj){
		switch(a){
			case 0:{
				// The target is the first attribute and the input the second.
				return AbstractLinkAnnotationPostProcessor.c((AnnotationAttribute)b,(AnnotationAttribute)obj);
			}
			case 1:{
				return CollUtil.d(obj,(String)b);
			}
			// Any kind other than 0 or 1 expects the input to be a Map.
			default:{
				return cn.hutool.core.map.multi.f_2.s(b,(Map)obj);
			}
		}
	}

	public final Function compose(final Function function){
		final int kind=a;
		return Function$_CC.$default$compose(this,function);
	}

}
