package cn.hutool.core.annotation;

import java.util.function.IntFunction;

/**
 * 将 int 参数交给 {@link GenericSynthesizedAggregateAnnotation} 处理
 */
public final class b0_2 implements IntFunction{

	@Override
	public final Object apply(int value){
		return (new java.lang.annotation.Annotation[value]);
	}

}
