/*
 * Kind selects the conversion: kind 0 asks the stored synthesizer for the annotation of the input
 * class, kind 1 synthesizes the input annotation as the stored class, and other kinds query
 * ActualTypeMapperPool.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.lang.reflect.ActualTypeMapperPool;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.function.Function;

/**
 * 按类型转换的函数
 */
public final class ConvertingFunction implements Function {
	/**
	 * 决定apply执行的分支
	 */
	public final int kind;
	public final Object type;

	public ConvertingFunction(final Object type, final int kind) {
		this.kind = kind;
		this.type = type;
	}

	@Override
	public Object apply(final Object input) {
		switch (kind) {
			case 0:
				return ((AnnotationSynthesizer) type).getSynthesizedAnnotation((Class) input);
			case 1:
				return AnnotationUtil.getSynthesizedAnnotation((Class) type, (Annotation) input);
			default:
				// The input is ignored here; the result depends only on the stored type.
				return ActualTypeMapperPool.get((Type) type);
		}
	}
}
