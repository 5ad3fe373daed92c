/*
 * Kind 0 accepts only non-empty annotation arrays; every other kind accepts all input.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.util.ArrayUtil;

import java.lang.annotation.Annotation;
import java.util.function.Predicate;

/**
 * 谓语实例
 */
public final class NonEmptyPredicate implements Predicate {
	/**
	 * 决定test执行的判断分支
	 */
	public final int kind;

	public NonEmptyPredicate(final int kind) {
		this.kind = kind;
	}

	@Override
	public boolean test(final Object input) {
		switch (kind) {
			case 0:
				// A null array counts as empty.
				return ArrayUtil.isNotEmpty((Annotation[]) input);
			default:
				return true;
		}
	}
}
