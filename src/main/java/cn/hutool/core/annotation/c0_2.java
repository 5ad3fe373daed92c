/*
 * Maps an input using the target held at construction, picked by kind: look up the input class in
 * a map, list the annotations an annotated element yields for a given scanner, convert an object
 * to a string with a primitive converter, or pass the target and a tree entry to a map helper.
 */
package cn.hutool.core.annotation;

import app.scan.AnnotationScanHelper;
import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.convert.impl.PrimitiveConverter;
import cn.hutool.core.map.TreeEntry;

import j$.util.function.Function$_CC;

import java.lang.reflect.AnnotatedElement;
import java.util.Map;
import java.util.function.Function;

/**
 * 注解查找等映射<br>
 * 按 {@link #a} 选择要执行的映射, {@link #b} 为映射所用的对象
 */
public final class c0_2 implements Function{

	public final int a;
	public final Object b;

	public c0_2(final Object target,final int kind){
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
				// A class absent from the map gives null rather than an error.
				return ((Map)b).get((Class)obj);
			}
			case 1:{
				// The roles swap here: the target is the element scanned and the input is the
				// scanner.
				return AnnotationScanHelper.getAnnotationList((AnnotatedElement)b,(AnnotationScanner)obj);
			}
			case 2:{
				return (((PrimitiveConverter)b).convertToStr(obj));
			}
			default:{
				return cn.hutool.core.map.h_2.u(b,(TreeEntry)obj);
			}
		}
	}

	public final Function compose(final Function function){
		final int kind=a;
		return Function$_CC.$default$compose(this,function);
	}

}
