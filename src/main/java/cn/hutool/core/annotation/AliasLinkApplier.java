/*
 * Merges whatever value it is applied to with one fixed attribute, for use as a replacement
 * operator.
 */
package cn.hutool.core.annotation;

import java.util.function.BinaryOperator;
import java.util.function.UnaryOperator;

/**
 * 别名属性 实施得到
 */
public final class AliasLinkApplier implements UnaryOperator {
	public final BinaryOperator merger;
	public final AnnotationAttribute attribute;

	/**
	 * 构造
	 */
	public AliasLinkApplier(BinaryOperator merger, AnnotationAttribute attribute) {
		this.merger = merger;
		this.attribute = attribute;
	}

	/**
	 * 合并别名属性
	 */
	@Override
	public Object apply(final Object attr) {
		// The incoming value is the merger's left argument and the stored attribute its right.
		return merger.apply(attr, attribute);
	}
}
