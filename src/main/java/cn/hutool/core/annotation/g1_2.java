/*
 * Static helpers that answer questions about a wrapped annotation attribute by asking the original
 * attribute it wraps for its type, its accessor method, its annotation, or its annotation of a
 * given type.
 */
package cn.hutool.core.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 通过 {@link WrappedAnnotationAttribute#getOriginal()} 取得原始属性的信息
 */
public final class g1_2{

	public static Class d(final WrappedAnnotationAttribute wrappedAnnotationAttribute){
		// Each helper calls getOriginal anew, so every answer reflects whatever the wrapper
		// returns as its original at that moment.
		final AnnotationAttribute attribute=wrappedAnnotationAttribute.getOriginal();
		return (attribute.getAttributeType());
	}

	public static Method c(final WrappedAnnotationAttribute wrappedAnnotationAttribute){
		final AnnotationAttribute attribute=wrappedAnnotationAttribute.getOriginal();
		return (attribute.getAttribute());
	}

	/**
	 * Returns true for any wrapper without reading it.
	 */
	public static boolean e(final WrappedAnnotationAttribute wrappedAnnotationAttribute){
		return true;
	}

	public static Annotation a(final WrappedAnnotationAttribute wrappedAnnotationAttribute){
		final AnnotationAttribute attribute=wrappedAnnotationAttribute.getOriginal();
		return (attribute.getAnnotation());
	}

	public static Annotation b(final WrappedAnnotationAttribute wrappedAnnotationAttribute,final Class annotationType){
		// The requested type goes unchanged to the original attribute.
		final AnnotationAttribute attribute=wrappedAnnotationAttribute.getOriginal();
		return (attribute.getAnnotation(annotationType));
	}

}
