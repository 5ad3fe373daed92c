/*
 * Kind selects an extraction: a method's name, a helper result for a map entry, a tree entry's
 * declared children, or a StringJoiner's text.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.compiler.JavaSourceCompiler;
import cn.hutool.core.map.TreeEntry;

import j$.util.StringJoiner;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.Function;

/**
 * 名称解析
 */
public final class NameExtractor implements Function {
	/**
	 * 决定apply执行的分支
	 */
	public final int kind;

	public NameExtractor(final int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(final Object input) {
		switch (kind) {
			case 0:
				return ((Method) input).getName();
			case 1:
				return JavaSourceCompiler.b((Map.Entry) input);
			case 2:
				return ((TreeEntry) input).getDeclaredChildren();
			case 3:
				// Kind 3 and every higher kind return the same thing, the joiner's joined string.
				return ((StringJoiner) input).toString();
			default:
				return ((StringJoiner) input).toString();
		}
	}
}
