/*
 * Reads one value from its input by a kind fixed at construction: a tree entry's value, a
 * hierarchical object's vertical distance, or a map entry's key.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.map.TreeEntry;


import java.util.Map;
import java.util.function.Function;

/**
 * 取值映射<br>
 * 按 {@link #a} 选择要执行的映射
 */
public final class h_2 implements Function{

	public final int a;

	public h_2(final int kind){ a=kind; }

	public final Function andThen(final Function function){
		final int kind=a;
		return Function.super.andThen(function);
	}

	@Override
	public final Object apply(final Object object){
		// Kinds other than 0 and 1, including negatives, all take the entry-key case, so such
		// inputs must be Map.Entry or a ClassCastException follows.
		switch(a){
			case 0:{
				return (((TreeEntry)object).getValue());
			}
			case 1:{
				return (((Hierarchical)object).getVerticalDistance());
			}
			default:{
				return (((Map.Entry)object).getKey());
			}
		}
	}

	public final Function compose(final Function function){
		final int kind=a;
		return Function.super.compose(function);
	}

}
