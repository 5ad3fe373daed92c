package app.scan;

import cn.hutool.core.annotation.scanner.FieldAnnotationScanner;
import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;
import cn.hutool.core.map.LinkedForestMap;

import java.lang.annotation.Annotation;
import java.util.function.Predicate;

/**
 * Three unrelated tests share this class, chosen by index; the input type must match the branch.
 */
public final class IndexedAnnotationPredicate implements Predicate {

	// 声明公共 final 成员变量 index，用于存储内部逻辑分支索引
	public final int index;

	public IndexedAnnotationPredicate(int index) {
		// 将内部逻辑分支索引 index 赋值给成员变量 this.index
		this.index = index;
	}

	@Override
	public final boolean test(Object input) {
		// 根据当前实例的 index 值执行对应的分发逻辑
		switch(this.index) {
			// Any index other than 0 or 1 lands here, so the input must be a TreeEntryNode, not an
			// Annotation.
			default:{
				// 当 index 为其他值时，执行 LinkedForestMap.TreeEntryNode#n 方法，并返回执行结果
				var r = LinkedForestMap.TreeEntryNode.n( (LinkedForestMap.TreeEntryNode) input);
				return r;
			}
			// Cases 0 and 1 differ only in which scanner judges the annotation.
			case 1:{
				// 当 index 为 1 时，执行 MetaAnnotationScanner#e 方法，并返回执行结果
				var r = MetaAnnotationScanner.e((Annotation) input);
				return r;
			}
			case 0:{
				// 当 index 为 0 时，执行 FieldAnnotationScanner#b 方法，并返回执行结果
				var r = FieldAnnotationScanner.b((Annotation) input);
				return r;
			}
		}
	}


	// or 和 negate 方法负责谓词的组合逻辑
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
