/*
 * Ordering helpers for post-processors: by order value, by their own compareTo, and a fixed
 * maximum order.
 */
package cn.hutool.core.annotation;

import java.util.Comparator;

import cn.hutool.core.comparator.CompareUtil;


/**
 * 后置处理器比较器
 */
public final class PostProcessorComparators {
	public static int compareProcessors(SynthesizedAnnotationPostProcessor a, SynthesizedAnnotationPostProcessor b) {
		// Compares the two processors by order(), the lower value first.
		return CompareUtil.compare(a, b, Comparator.comparing(SynthesizedAnnotationPostProcessor::order));
	}

	public static int compareWithObject(SynthesizedAnnotationPostProcessor a, Object b) {
		return a.compareTo((SynthesizedAnnotationPostProcessor) b);
	}

	public static int maxOrder(SynthesizedAnnotationPostProcessor a) {
		// Ignores a and answers Integer.MAX_VALUE, which sorts last in ascending order.
		return Integer.MAX_VALUE;
	}
}
