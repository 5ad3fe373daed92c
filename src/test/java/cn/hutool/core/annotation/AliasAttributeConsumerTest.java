/*
 * Checks AliasAttributeConsumer on its own. Named.name is an alias of value, and Target sets only
 * value. Linking the two attributes, running the consumer over the attribute map and writing the
 * map back makes both read "chapter".
 */
package cn.hutool.core.annotation;

import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;
import cn.hutool.core.map.LinkedForestMap;
import org.junit.Test;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class AliasAttributeConsumerTest {

	@Retention(RetentionPolicy.RUNTIME)
	@interface Named {
		String value() default "";

		/**
		 * Alias names value as the root that name should read.
		 */
		@Alias("value")
		String name() default "";
	}

	@Named("chapter")
	static class Target {
	}

	@Test
	public void anAliasedAttributeReadsItsRootAttribute() {
		// A synthesizer without post-processors: the aliasing is done here by the consumers.
		final SynthesizedAggregateAnnotation aggregate = new GenericSynthesizedAggregateAnnotation(
				Collections.singletonList(Target.class.getAnnotation(Named.class)), SynthesizedAnnotationSelector.NEAREST_AND_OLDEST_PRIORITY,
				new CacheableSynthesizedAnnotationAttributeProcessor(), Collections.emptyList(), new MetaAnnotationScanner());
		final SynthesizedAnnotation named = aggregate.getSynthesizedAnnotation(Named.class);
		// Before aliasing, name still reads its own empty default.
		assertEquals("", named.getAttributeValue("name"));

		final Map<String, AnnotationAttribute> attributes = new LinkedHashMap<>(named.getAttributes());
		final LinkedForestMap<String, AnnotationAttribute> aliases = new LinkedForestMap<>(false);
		// Links value as the parent of name, so name resolves to value as its root.
		aliases.putLinkedNodes("value", attributes.get("value"), "name", attributes.get("name"));
		attributes.forEach(new AliasAttributeConsumer(aliases, attributes));
		// The rewired attributes take effect only once they are written back into the synthesized
		// annotation.
		AnnotationAttributesFiller.setAttributes(named, attributes);

		assertEquals("chapter", named.getAttributeValue("name"));
		// value keeps the string given on Target.
		assertEquals("chapter", named.getAttributeValue("value"));
	}
}
