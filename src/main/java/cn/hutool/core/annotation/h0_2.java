/*
 * Maps its input by a kind fixed at construction: read an attribute value, get a field name from a
 * lambda, pass an object array to a Hashids helper, stringify an object, pass a char sequence to a
 * date-format helper, list a tree entry's children, hand an entry to a reference-map helper, or
 * take an entry's key.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.codec.Hashids;
import cn.hutool.core.date.format.GlobalCustomFormat;
import cn.hutool.core.lang.func.Func1;
import cn.hutool.core.lang.func.LambdaUtil;
import cn.hutool.core.map.ReferenceConcurrentMap;
import cn.hutool.core.map.TreeEntry;
import cn.hutool.core.util.ObjectUtil;

import j$.util.function.Function$_CC;

import java.util.Map;
import java.util.function.Function;

/**
 * 多种映射函数<br>
 * 按 {@link #a} 选择要执行的映射
 */
public final class h0_2 implements Function{

	public final int a;

	public h0_2(final int kind){ a=kind; }

	public final Function andThen(final Function function){
		final int kind=a;
		return Function$_CC.$default$andThen(this,function);
	}

	@Override
	public final Object apply(final Object object){
		switch(a){
			case 0:{
				return (((AnnotationAttribute)object).getValue());
			}
			case 1:{
				return (LambdaUtil.getFieldName((Func1)object));
			}
			case 2:{
				return (Hashids.c((Object[])object));
			}
			case 3:{
				// The input is passed uncast, so any object, null included, reaches
				// ObjectUtil.toString.
				return (ObjectUtil.toString(object));
			}
			case 4:{
				return (GlobalCustomFormat.d((CharSequence)object));
			}
			case 5:{
				return (((TreeEntry)object).getChildren());
			}
			case 6:{
				// This case also takes a Map.Entry but passes it whole to the reference-map helper
				// instead of reading its key.
				return (ReferenceConcurrentMap.i((Map.Entry)object));
			}
			// Any kind other than 0 to 6, negatives included, expects a Map.Entry and returns its
			// key.
			default:{
				return (((Map.Entry)object).getKey());
			}
		}
	}

	public final Function compose(final Function function){
		final int kind=a;
		return Function$_CC.$default$compose(this,function);
	}

}
