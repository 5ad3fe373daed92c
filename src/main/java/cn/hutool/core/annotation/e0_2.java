/*
 * Maps an input with the target held at construction, picked by kind: cast an annotation to the
 * target class, pass the target field and the input to a comparator helper, or pass the target and
 * a tree entry to a map helper.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.comparator.FieldComparator;
import cn.hutool.core.map.TreeEntry;

import j$.util.function.Function$_CC;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.function.Function;

/**
 * 强转注解等映射<br>
 * 按 {@link #a} 选择要执行的映射, {@link #b} 为映射所用的对象
 */
public final class e0_2 implements Function{

	public final int a;
	public final Object b;

	public e0_2(final Object target,final int kind){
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
				// Class.cast returns null for a null input and throws ClassCastException when the
				// annotation is not an instance of the target class.
				return ((Class)b).cast((Annotation)obj);
			}
			case 1:{
				return FieldComparator.a((Field)b,obj);
			}
			default:{
				return cn.hutool.core.map.h_2.s(b,(TreeEntry)obj);
			}
		}
	}

	public final Function compose(final Function function){
		final int kind=a;
		return Function$_CC.$default$compose(this,function);
	}

}
