/*
 * Accepts every input with no cast, so unlike AnnotationAcceptPredicate it also returns true for
 * non-annotation objects and for null; the combinators are the Predicate defaults.
 */
package app.scan;


import java.lang.annotation.Annotation;
import java.util.function.Predicate;

public final class AnnotationMatchPredicate implements Predicate {

	/**
	 * 接受任意注解（通用扫描器的默认过滤器）
	 */
	@Override
	public final boolean test(Object input) {
		return true;
	}


	// Predicate 谓语相关方法，负责谓语的组合与取反逻辑
	@Override
	public final Predicate or(Predicate other) {
		return Predicate.super.or(other);
	}

	@Override
	public final Predicate and(Predicate other) {
		return Predicate.super.and(other);
	}

	@Override
	public final Predicate negate() {
		return Predicate.super.negate();
	}
}
