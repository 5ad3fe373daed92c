package app.scan;

import cn.hutool.core.annotation.scanner.MethodAnnotationScanner;
import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.map.LinkedForestMap;

import j$.util.Objects;

import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * Four unrelated tests share this class, chosen by index; the input type must match the branch.
 */
public final class IndexedMethodTestPredicate implements Predicate {

	// 声明公共 final 成员变量 index，用于存储内部逻辑分支索引
	public final int index;

	public IndexedMethodTestPredicate(int index) {
		// 将内部逻辑分支索引 index 赋值给成员变量 this.index
		this.index = index;
	}

	@Override
	public final boolean test(Object input) {
		// 根据当前实例的 index 值执行对应的分发逻辑
		switch(this.index){
			// Any index outside 0 to 2 lands here, so the input must be a TreeEntryNode.
			default:{
				// 当 index 为其他值时，执行 LinkedForestMap.TreeEntryNode#c 方法，并返回执行结果
				var r = LinkedForestMap.TreeEntryNode.c( (LinkedForestMap.TreeEntryNode) input);
				return r;
			}
			case 2:{
				// 当 index 为 2 时，执行 EnumConverter#e 方法，并返回执行结果
				var r = EnumConverter.e((Method) input);
				return r;
			}
			// The only branch without a cast, so it accepts any input and is false only for null.
			case 1:{
				// 当 index 为 1 时，判断参数是否不为 null，并返回执行结果
				var r = Objects.nonNull(input);
				return r;
			}
			// The input must be a Class, not a Method, unlike case 2.
			case 0:{
				// 当 index 为 0 时，执行 MethodAnnotationScanner#c 方法，并返回执行结果
				var r = MethodAnnotationScanner.c((Class) input);
				return r;
			}
		}
	}


	@Override
	public final Predicate and(Predicate other) {
		return Predicate.super.and(other);
	}

	@Override
	public final Predicate or(Predicate other) {
		return Predicate.super.or(other);
	}

	@Override
	public final Predicate negate() {
		return Predicate.super.negate();
	}

}
