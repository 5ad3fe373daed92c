/*
 * Binds a MethodAnnotationScanner and a fixed Method, so each candidate Method can be tested by
 * MethodAnnotationScanner.f together with that pair; the combinators keep the Predicate defaults.
 */
package app.scan;

import cn.hutool.core.annotation.scanner.MethodAnnotationScanner;

import java.lang.reflect.Method;
import java.util.function.Predicate;

public final class BoundMethodPredicate implements Predicate {

	/**
	 * Passed as the first argument of f on every test call.
	 */
	public final MethodAnnotationScanner components;
	public final Method method;

	public BoundMethodPredicate(MethodAnnotationScanner scanner, Method method) {
		// 将扫描器实例赋值给成员变量 components
		// 将被捕获的方法赋值给成员变量 method
		this.components = scanner;
		this.method = method;
	}


	// 重写 test 方法：直接调用扫描器的静态方法完成判断
	@Override
	public final boolean test(Object input) {
		var method = this.method;
		// A non-Method input fails this cast with ClassCastException before f is reached; null
		// passes the cast.
		var candidate = (Method) input;
		return MethodAnnotationScanner.f(components, method, candidate);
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
