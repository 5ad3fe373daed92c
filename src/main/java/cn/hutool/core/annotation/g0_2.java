/*
 * Maps its input by a kind fixed at construction: read an annotation attribute's value, wrap a
 * predicate through a scan helper, stream an annotation array, call an iteration or a date-format
 * helper, or read a key-value pair's value.
 */
package cn.hutool.core.annotation;

import app.pair.KeyValuePair;
import app.scan.AnnotationScanHelper;
import cn.hutool.core.collection.IterUtil;
import cn.hutool.core.date.format.GlobalCustomFormat;

import j$.util.function.Function$_CC;
import j$.util.stream.Stream;

import java.lang.annotation.Annotation;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * 注解数据流等映射<br>
 * 按 {@link #a} 选择要执行的映射
 */
public final class g0_2 implements Function{

	public final int a;

	public g0_2(final int kind){ a=kind; }

	public final Function andThen(final Function function){
		final int kind=a;
		return Function$_CC.$default$andThen(this,function);
	}

	@Override
	public final Object apply(final Object o){
		switch(a){
			case 0:{
				return ((AnnotationAttribute)o).getValue();
			}
			case 1:{
				return (AnnotationScanHelper.alwaysTruePredicate((Predicate)o));
			}
			case 2:{
				// Streams the array's elements in array order; an empty array gives an empty
				// stream.
				return (Stream.of((Annotation[])o));
			}
			case 3:{
				// The input is passed uncast, so any object reaches the iteration helper.
				return (IterUtil.g(o));
			}
			case 4:{
				return (GlobalCustomFormat.a((CharSequence)o));
			}
			// Any kind other than 0 to 4, negatives included, expects a KeyValuePair and returns
			// its value.
			default:{
				return (((KeyValuePair)o).getValue());
			}
		}
	}

	public final Function compose(final Function function){
		final int kind=a;
		return Function$_CC.$default$compose(this,function);
	}

}
