package cn.hutool.core.annotation;

import cn.hutool.core.lang.Opt;

import java.util.function.BinaryOperator;

public final class MergeOperator implements BinaryOperator {
	/**
	 * 决定apply执行的分支
	 */
	public final int kind;

	public MergeOperator(final int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(final Object left, final Object right) {
		// Kind 1 keeps the first non-null value, kind 2 is a parallel-only combiner that answers
		// null, and kinds above 2 keep the left value.
		switch (kind) {
			case 0:
				return new ForceAliasedAnnotationAttribute((AnnotationAttribute) left, (AnnotationAttribute) right);
			case 1:
				return left == null ? right : left;
			case 2:
				return null;
			default:
				return left;
		}
	}
}
