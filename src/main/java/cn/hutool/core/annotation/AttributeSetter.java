/*
 * Kind selects the target: kind 0 sets attributes on a synthesized annotation, and every other
 * kind appends list values into a map of lists.
 */
package cn.hutool.core.annotation;

import java.util.ArrayList;


import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * 属性设置器
 */
public final class AttributeSetter implements BiConsumer {
	/**
	 * 决定accept执行的分支
	 */
	public final int kind;
	public final Object annotation;

	/**
	 * 构造
	 */
	public AttributeSetter(final Object annotation, final int kind) {
		this.kind = kind;
		this.annotation = annotation;
	}

	@Override
	public void accept(final Object key, final Object value) {
		switch (kind) {
			case 0:
				((SynthesizedAnnotation) annotation).setAttribute((String) key, (AnnotationAttribute) value);
				return;
			default:
				((List) ((Map) annotation).computeIfAbsent(key, i -> new ArrayList<>())).addAll((List) value);
				return;
		}
	}
}
