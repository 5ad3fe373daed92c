package cn.hutool.core.annotation;



import java.util.Objects;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * 组合谓语实例
 */
public final class CompositePredicate implements Predicate {
	/**
	 * 决定test执行的判断分支
	 */
	public final int kind;

	public CompositePredicate(final int kind) {
		this.kind = kind;
	}

	@Override
	public boolean test(final Object input) {
		// Kind 0 expects a Method, kind 1 accepts any annotation, and every other kind tests that
		// the value holder is not null.
		switch (kind) {
			case 0:
				return AnnotationUtil.isAttributeMethod((Method) input);
			case 1:
				return true;
			default:
				return Objects.nonNull(input);
		}
	}
}
