/*
 * Tests an input against the target held at construction, picked by kind: whether an attribute's
 * type can be assigned to the target class, whether the target list contains a date, or whether a
 * tree node's key equals the target. Its and, or and negate keep the default Predicate behaviour
 * for every kind.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.util.ClassUtil;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.map.LinkedForestMap;


import java.util.List;
import java.util.function.Predicate;

/**
 * {@link Predicate} 断言<br>
 * 按 {@link #a} 选择要执行的断言, {@link #b} 为断言所用的对象
 */
public final class i0_2 implements Predicate{

	public final int a;

	public final Object b;

	public i0_2(final Object target,final int kind){
		this.a=kind;
		this.b=target;
	}

	public final Predicate and(final Predicate predicate){
		final int kind=a;
		return Predicate.super.and(predicate);
	}

	@Override
	public final Predicate negate(){
		// All three branches give the same default negation.
		switch(a){
			case 0:
				return Predicate.super.negate();
			case 1:
				return Predicate.super.negate();
			default:
				return Predicate.super.negate();
		}
	}

	public final Predicate or(final Predicate predicate){
		final int kind=a;
		return Predicate.super.or(predicate);
	}

	@Override
	public final boolean test(final Object obj){
		switch(a){
			case 0:{
				// The target class is the one assigned to, so an attribute whose type is the
				// target or a subtype of it passes.
				return ClassUtil.isAssignable((Class)b,((AnnotationAttribute)obj).getAttributeType());
			}
			case 1:{
				// Membership goes through List.contains, so it depends on the elements' equals.
				return ((List)b).contains((DateTime)obj);
			}
			default:{
				return ((LinkedForestMap.TreeEntryNode)obj).equalsKey(b);
			}
		}
	}

}
