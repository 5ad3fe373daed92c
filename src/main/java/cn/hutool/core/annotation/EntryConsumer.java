/*
 * Routes each map entry to one of two static helpers. The constructor used fixes kind: a
 * LinkedForestMap gives kind 0 and the AliasAnnotationPostProcessor helper, and a BeanToBeanCopier
 * gives kind 1 and the BeanToBeanCopier helper. Each helper receives alias, the shared category
 * map, and the entry's key and value.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.bean.PropDesc;
import cn.hutool.core.bean.copier.BeanToBeanCopier;
import cn.hutool.core.map.ForestMap;
import cn.hutool.core.map.LinkedForestMap;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * 映射实例
 */
public final class EntryConsumer implements BiConsumer {
	/**
	 * 决定accept执行的分支
	 */
	public final int kind;
	public final Object alias;
	public final Map category;

	/**
	 * Kind 1 is fixed here, so accept casts alias to BeanToBeanCopier and each value to PropDesc.
	 */
	public EntryConsumer(final BeanToBeanCopier alias, final Map category) {
		kind = 1;
		this.alias = alias;
		this.category = category;
	}

	@Override
	public void accept(final Object name, final Object attribute) {
		switch (kind) {
			case 0:
				AliasAnnotationPostProcessor.a((ForestMap) alias, category, (String) name, (AnnotationAttribute) attribute);
				return;
			default:
				BeanToBeanCopier.a((BeanToBeanCopier) alias, category, (String) name, (PropDesc) attribute);
				return;
		}
	}

	public EntryConsumer(final LinkedForestMap alias, final Map category) {
		kind = 0;
		this.category = category;
		this.alias = alias;
	}
}
