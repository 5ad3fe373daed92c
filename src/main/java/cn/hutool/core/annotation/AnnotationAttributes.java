/*
 * Static helpers that answer questions about an attribute from its underlying method: the
 * declaring class, name, return type, an annotation on it, and its invoked value.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.util.ReflectUtil;

import java.lang.annotation.Annotation;

/**
 * 注解属性项实例
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AnnotationAttributes {

	/**
	 * 得到注解实例
	 */
	public static Annotation getAnnotationOf(AnnotationAttribute attribute, Class type) {
		return attribute.getAttribute().getAnnotation(type);
	}

	/**
	 * 得到注解类型
	 */
	public static Class getAttributeDeclaringClass(AnnotationAttribute attribute) {
		return attribute.getAttribute().getDeclaringClass();
	}

	/**
	 * 得到属性名
	 */
	public static String getAttributeName(AnnotationAttribute attribute) {
		return attribute.getAttribute().getName();
	}

	/**
	 * 得到属性类型
	 */
	public static Class getAttributeType(AnnotationAttribute attribute) {
		return attribute.getAttribute().getReturnType();
	}

	/**
	 * 总是返回false
	 */
	public static boolean isAliased(AnnotationAttribute attribute) {
		// Ignores its argument and reports false for every attribute.
		return false;
	}

	/**
	 * 反射调用属性方法
	 */
	public static Object invokeAttribute(AnnotationAttribute attribute) {
		// Calls the attribute method reflectively on the attribute's annotation instance, with no
		// arguments.
		return ReflectUtil.invoke(attribute.getAnnotation(), attribute.getAttribute());
	}
}
