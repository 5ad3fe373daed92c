package app.scan;

import cn.hutool.core.annotation.scanner.MethodAnnotationScanner;
import cn.hutool.core.convert.impl.EnumConverter;

import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * Two method tests share this class, chosen by index; both expect a Method.
 */
public final class IndexedMethodPredicate2 implements Predicate {

	// 声明公共 final 成员变量 index，用于存储内部逻辑分支索引
	public final int index;

	public IndexedMethodPredicate2( int index) {
		// 将内部逻辑分支索引 index 赋值给成员变量 this.index
		this.index = index;
	}

	// 重写 test 方法：根据配置的分支索引调用对应的判断逻辑，并返回结果
	@Override
	public final boolean test(Object input) {
		// 根据当前实例的 index 值执行对应的分发逻辑
		switch(this.index) {
			// Any index other than 0 lands here.
			default:{
				// 当 index 为其他值时，执行 EnumConverter#g 方法，并返回执行结果
				var r = EnumConverter.g((Method)input);
				return r;
			}
			case 0:{
				// 当 index 为 0 时，执行 MethodAnnotationScanner#d 方法，并返回执行结果
				var r = MethodAnnotationScanner.d((Method) input);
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
