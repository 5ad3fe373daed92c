/*
 * Fixed-result helpers for aggregate annotations: the runtime class of the instance, and zero for
 * both hash code and size.
 */
package cn.hutool.core.annotation;

/**
 * 从合成注解包装中得到的注解实例
 */
public final class SynthesizedAggregateAnnotations {
	/**
	 * 得到注解实例的类
	 */
	public static Class getAnnotationClass(SynthesizedAggregateAnnotation annotation) {
		return annotation.getClass();
	}

	/**
	 * 总是0
	 */
	public static int hashCodeZero(SynthesizedAggregateAnnotation annotation) {
		// The argument is ignored.
		return 0;
	}

	/**
	 * 总是0
	 */
	public static int sizeZero(SynthesizedAggregateAnnotation annotation) {
		return 0;
	}
}
