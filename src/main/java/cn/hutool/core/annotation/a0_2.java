/*
 * Maps one object to another by a kind fixed at construction: the wrapped annotation of a
 * synthesized annotation, a list's stream, an annotation's type, a map's values, a new tree node
 * holding the input, or an entry's value. Each case casts the input to the type it expects.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.map.LinkedForestMap;


import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * 注解相关的映射函数<br>
 * 按 {@link #a} 选择要执行的映射
 */
public final class a0_2 implements Function{

	public final int a;

	public a0_2(final int kind){ a=kind; }

	public final Function andThen(final Function function){
		final int kind=a;
		return Function.super.andThen(function);
	}

	@Override
	public final Object apply(final Object object){
		// Any kind other than 0 to 4, including negatives, falls to the entry-value case, so an
		// input that is not a Map.Entry there throws ClassCastException.
		switch(a){
			case 0:{
				return (((SynthesizedAnnotation)object).getAnnotation());
			}
			case 1:{
				return (((List)object).stream());
			}
			case 2:{
				return (((Annotation)object).annotationType());
			}
			case 3:{
				return (((Map)object).values());
			}
			case 4:{
				return (new LinkedForestMap.TreeEntryNode<>(null,object));
			}
			default:{
				return (((Map.Entry)object).getValue());
			}
		}
	}

	public final Function compose(final Function function){
		final int kind=a;
		return Function.super.compose(function);
	}

}
