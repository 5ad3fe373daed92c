/*
 * Chooses one of nine mappings by the kind fixed at construction, each casting its input to the
 * type that mapping expects: a post-processor's order, a method's annotations, an object's class,
 * a tree entry's value, or a call into a static helper of scanner, converter, date-format,
 * reference-map or collector code.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;
import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.date.format.GlobalCustomFormat;
import cn.hutool.core.map.ReferenceConcurrentMap;
import cn.hutool.core.map.TreeEntry;
import cn.hutool.core.stream.CollectorUtil;

import j$.util.function.Function$_CC;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * 多种映射函数<br>
 * 按 {@link #a} 选择要执行的映射
 */
public final class a_2 implements Function{

	public final int a;

	public a_2(final int kind){ a=kind; }

	public final Function andThen(final Function function){
		final int kind=a;
		return Function$_CC.$default$andThen(this,function);
	}

	@Override
	public final Object apply(final Object object){
		// Kinds 0 to 7 select their own case; every other value, negatives included, runs the
		// collector helper, which takes the input uncast.
		switch(a){
			case 0:{
				return (((SynthesizedAnnotationPostProcessor)object).order());
			}
			case 1:{
				return (GenericAnnotationScanner.f((Predicate)object));
			}
			case 2:{
				return (((Method)object).getAnnotations());
			}
			case 3:{
				return (EnumConverter.f((Method)object));
			}
			case 4:{
				return (GlobalCustomFormat.c((Date)object));
			}
			case 5:{
				// Works for any input type, but a null input throws NullPointerException here.
				return (object.getClass());
			}
			case 6:{
				return (((TreeEntry)object).getValue());
			}
			case 7:{
				return (ReferenceConcurrentMap.l((Reference)object));
			}
			default:{
				return (CollectorUtil.d(object));
			}
		}
	}

	public final Function compose(final Function function){
		final int kind=a;
		return Function$_CC.$default$compose(this,function);
	}

}
