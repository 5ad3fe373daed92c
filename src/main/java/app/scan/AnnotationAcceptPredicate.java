/*
 * Accepts every input by casting it to Annotation and delegating to
 * AnnotationScanHelper.acceptAll, while and, or and negate keep the Predicate defaults.
 */
package app.scan;

import java.lang.annotation.Annotation;
import java.util.function.Predicate;

public final class AnnotationAcceptPredicate implements Predicate {

	/**
	 * 对任何注解都返回 true
	 */
	@Override
	public final boolean test(Object input) {
		// The cast runs before acceptAll, so a non-annotation input throws ClassCastException;
		// null passes the cast and yields true.
		return AnnotationScanHelper.acceptAll((Annotation)input);
	}


	@Override
	public final Predicate or(Predicate other) {
		return Predicate.super.or(other);
	}

	@Override
	public final Predicate negate() {
		return Predicate.super.negate();
	}

	@Override
	public final Predicate and(Predicate other) {
		return Predicate.super.and(other);
	}
}
