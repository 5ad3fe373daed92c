/*
 * Tests input against a fixed class: kind 0 checks an object's runtime class, and every other kind
 * checks an attribute's declared type.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.util.ClassUtil;

import java.lang.annotation.Annotation;
import java.util.function.Predicate;

/**
 *  匹配传入类型的相关Predicate
 */
public final class ClassAnnotationPredicate implements Predicate {
	/**
	 * 决定test执行的判断分支
	 */
	public final int kind;
	public final Class type;

	public ClassAnnotationPredicate(final Class type, final int kind) {
		this.kind = kind;
		this.type = type;
	}

	@Override
	public boolean test(final Object input) {
		switch (kind) {
			case 0:
				// A null type matches every input.
				return null == type || type.isAssignableFrom(input.getClass());
			default:
				// True when type can accept the attribute's declared type.
				return ClassUtil.isAssignable(type, ((AnnotationAttribute) input).getAttributeType());
		}
	}
}
