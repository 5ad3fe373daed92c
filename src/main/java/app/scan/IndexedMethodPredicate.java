package app.scan;

import cn.hutool.core.util.CharUtil;
import cn.hutool.core.util.ModifierUtil;

import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * Three unrelated tests share this class, chosen by index; each casts the input differently.
 */
public final class IndexedMethodPredicate implements Predicate {

	// 声明公共 final 成员变量 index，用于存储内部逻辑分支索引
	public final int index;

	public IndexedMethodPredicate( int index) {
		// 将内部逻辑分支索引 index 赋值给成员变量 this.index
		this.index = index;
	}

	// 重写 test 方法：根据配置的分支索引调用对应的判断逻辑，并返回结果
	@Override
	public final boolean test(Object input) {
		// 根据当前实例的 index 值执行对应的分发逻辑
		switch(this.index) {
			// Any index other than 0 or 1 lands here; a null Character fails the cast's later
			// unboxing if the callee takes char.
			default:{
				// 当 index 为其他值时，判断字符是否为空白字符，并返回执行结果
				var r = CharUtil.isBlankChar( (Character) input);
				return r;
			}
			// True only for static methods; the input must be a Method.
			case 1:{
				// 当 index 为 1 时，执行 ModifierUtil#isStatic 方法（判断是否为静态方法），并返回执行结果
				var r = ModifierUtil.isStatic((Method)input);
				return r;
			}
			// The input must be a Class.
			case 0:{
				// 当 index 为 0 时，接受任意类
				var r = true;
				return r;
			}
		}
	}


	// Predicate 的 and、or 和 negate 方法负责谓词组合逻辑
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
