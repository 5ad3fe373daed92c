/*
 * Comparison helpers for Hierarchical values: one uses the interface's default comparator, the
 * other uses compareTo after casting its second argument.
 */
package cn.hutool.core.annotation;

/**
 * Hierarchical相关的比较器
 */
public final class HierarchicalComparators {
	public static int compareHierarchical(Hierarchical a, Hierarchical b) {
		return Hierarchical.DEFAULT_HIERARCHICAL_COMPARATOR.compare(a, b);
	}

	public static int compareWithObject(Hierarchical a, Object b) {
		// Throws ClassCastException when b is not Hierarchical.
		return a.compareTo((Hierarchical) b);
	}
}
