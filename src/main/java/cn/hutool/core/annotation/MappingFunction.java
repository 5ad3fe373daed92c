/*
 * Kind selects one fixed mapping of the input, such as an Alias's value, a File's absolute path or
 * a key-value pair's value; kinds 5 and above all return the pair's value.
 */
package cn.hutool.core.annotation;

import pair.KeyValuePair;

import cn.hutool.core.lang.SimpleCache;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.function.Function;

/**
 * 固定映射
 */
public final class MappingFunction implements Function {
	/**
	 * 决定apply执行的映射分支
	 */
	public final int kind;

	public MappingFunction(final int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(final Object input) {
		switch (kind) {
			case 0:
				// 映射Alias注解到Value
				return ((Alias) input).value();
			case 1:
				// The input must be an annotation array.
				return AnnotationUtil.aggregatingFromAnnotationWithMeta((Annotation[]) input);
			case 2:
				return ((Hierarchical) input).getHorizontalDistance();
			case 3:
				return ((File) input).getAbsolutePath();
			case 4:
				return SimpleCache.a(input);
			default:
				return ((KeyValuePair) input).getValue();
		}
	}
}
