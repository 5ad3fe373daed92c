/*
 * Accepts any annotation reference that is not null.
 */
package cn.hutool.core.annotation;

import java.util.Objects;

import java.lang.annotation.Annotation;
import java.util.function.Predicate;

public final class NonNullAnnotationPredicate implements Predicate {
	public NonNullAnnotationPredicate() {
	}

	@Override
	public boolean test(final Object annotation) {
		// A non-null value that is not an Annotation fails the cast before the check.
		return Objects.nonNull((Annotation) annotation);
	}
}
