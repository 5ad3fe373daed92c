/*
 * Resolves each named attribute to the attribute at the root of its alias tree in alias, and
 * records a forced alias in the shared category map whenever the two differ.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.util.ObjectUtil;

import cn.hutool.core.util.ClassUtil;

import cn.hutool.core.map.TreeEntry;

import cn.hutool.core.lang.Opt;

import cn.hutool.core.lang.Assert;

import cn.hutool.core.map.ForestMap;
import cn.hutool.core.map.LinkedForestMap;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * 别名属性
 */
public final class AliasAttributeConsumer implements BiConsumer {
	public final ForestMap alias;
	public final Map category;

	/**
	 * 构造
	 */
	public AliasAttributeConsumer(final LinkedForestMap alias, final Map category) {
		this.alias = alias;
		this.category = category;
	}

	/**
	 * 处理别名属性
	 */
	@Override
	public void accept(final Object name, final Object attribute) {
		final AnnotationAttribute attr = (AnnotationAttribute) attribute;
		// When name is null, alias has no root node for it, or that node's value is null, resolved
		// falls back to attr, which then counts as its own root.
		final AnnotationAttribute resolved = (AnnotationAttribute) Opt.ofNullable((String) name)
			.map(alias::getRootNode)
			.map(TreeEntry::getValue)
			.orElse(attr);
		// Throws unless attr's type can accept the root's type, so an alias can never widen the
		// attribute's declared type.
		Assert.isTrue(
			ObjectUtil.isNull(resolved) || ClassUtil.isAssignable(attr.getAttributeType(), resolved.getAttributeType()),
			"return type of the root alias method [{}] is inconsistent with the original [{}]",
			resolved.getClass(), attr.getAttributeType()
		);
		// Only an attribute rooted at another instance is recorded, e.g. name mapped to root X
		// gives category[name] = ForceAliasedAnnotationAttribute(attr, X); a self-rooted attribute
		// leaves category unchanged.
		if (attr != resolved) {
			category.put(name, new ForceAliasedAnnotationAttribute(attr, resolved));
		}
	}
}
