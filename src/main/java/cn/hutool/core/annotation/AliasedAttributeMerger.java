/*
 * Merges two attributes by wrapping both in an AliasedAnnotationAttribute, left first and right
 * second.
 */
package cn.hutool.core.annotation;

import java.util.function.BinaryOperator;

/**
 * 合并构件别名属性实例
 */
public final class AliasedAttributeMerger implements BinaryOperator {

	/**
	 * 合并属性
	 */
	@Override
	public Object apply(final Object left, final Object right) {
		return  new AliasedAnnotationAttribute((AnnotationAttribute) left, (AnnotationAttribute) right);
	}
}
