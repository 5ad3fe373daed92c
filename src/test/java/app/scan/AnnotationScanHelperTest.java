/*
 * Checks how AnnotationScanHelper combines hutool annotation scanners on a class.
 * getFirstAnnotations uses the first scanner that supports the element. getAllAnnotations gathers
 * from them all. forEachDirectAnnotation with a null filter still reports the annotation declared
 * directly.
 */
package app.scan;

import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.annotation.scanner.MethodAnnotationScanner;
import cn.hutool.core.annotation.scanner.TypeAnnotationScanner;
import org.junit.Test;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AnnotationScanHelperTest {

	/**
	 * RUNTIME retention is required for reflection to see Mark at all.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@interface Mark {
	}

	@Mark
	static class Target {
	}

	@Test
	public void theFirstScannerSupportingTheElementIsUsed() {
		// The method scanner does not support a class, so the type scanner answers.
		final List<Annotation> first = AnnotationScanHelper.getFirstAnnotations(
				Target.class, new MethodAnnotationScanner(), new TypeAnnotationScanner());
		assertEquals(Mark.class, first.get(0).annotationType());
		// When no scanner supports a class, the result is an empty list rather than an error.
		assertTrue(AnnotationScanHelper.getFirstAnnotations(Target.class, new MethodAnnotationScanner()).isEmpty());
		// Only the type scanner finds Mark, so all scanners together still give exactly one
		// annotation.
		assertEquals(1, AnnotationScanHelper.getAllAnnotations(
				Target.class, new MethodAnnotationScanner(), new TypeAnnotationScanner()).size());
		// No filter given: the accept-all default lets the direct annotation through.
		final List<Annotation> direct = new ArrayList<>();
		// Even with AnnotationScanner.NOTHING as the scanner, the one direct annotation still
		// arrives.
		AnnotationScanHelper.forEachDirectAnnotation(AnnotationScanner.NOTHING, (index, annotation) -> direct.add((Annotation) annotation), Target.class, null);
		assertEquals(1, direct.size());
	}
}
