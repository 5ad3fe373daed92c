/*
 * Kind selects one extraction: a post-processor's order, a map's values, a cipher's IV, a pair's
 * key as a String, or the result of one of several static helpers given the input.
 */
package cn.hutool.core.annotation;

import pair.KeyValuePair;

import cn.hutool.core.collection.IterUtil;
import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.stream.CollectorUtil;
import cn.hutool.core.util.ReflectUtil;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.Function;

import javax.crypto.Cipher;

/**
 * 值解析
 */
public final class ValueExtractor implements Function {
	/**
	 * 决定apply执行的分支
	 */
	public final int kind;

	public ValueExtractor(final int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(final Object input) {
		switch (kind) {
			case 0:
				return ((SynthesizedAnnotationPostProcessor) input).order();
			case 1:
				return IterUtil.e(input);
			case 2:
				return EnumConverter.d((Method) input);
			case 3:
				// 获取Map的值集合
				return ((Map) input).values();
			case 4:
				return CollectorUtil.m(input);
			case 5:
				return ReflectUtil.e((Method) input);
			case 6:
				// Null when the cipher uses no IV.
				return ((Cipher) input).getIV();
			default:
				// Kind 7 and above; a key that is not a String fails the cast.
				return (String) ((KeyValuePair) input).getKey();
		}
	}
}
