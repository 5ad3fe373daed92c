/*
 * For one attribute name and attribute of a synthesized annotation, finds a Link of a type the
 * processor handles, resolves the annotation it points to through the synthesizer, and has the
 * processor handle the source and linked attributes together.
 */
package cn.hutool.core.annotation;


import java.util.function.BiConsumer;

/**
 * 将属性名及属性交给 {@link AbstractLinkAnnotationPostProcessor} 处理
 */
public final class e_2 implements BiConsumer{

	public final AbstractLinkAnnotationPostProcessor a;
	public final AnnotationSynthesizer b;
	public final SynthesizedAnnotation c;

	public e_2(final AbstractLinkAnnotationPostProcessor processor,final AnnotationSynthesizer synthesizer,final SynthesizedAnnotation annotation){
		this.a=processor;
		this.b=synthesizer;
		this.c=annotation;
	}

	@Override
	public final void accept(final Object k,final Object v){
		// An attribute carrying a Link of a handled type is processed with its linked attribute.
		final Link link=a.getLinkAnnotation((AnnotationAttribute)v,a.processTypes());
		// Attributes without a matching Link are skipped.
		if(link==null){
			return;
		}
		final SynthesizedAnnotation linkedAnnotation=a.getLinkedAnnotation(link,b,c.annotationType());
		// When the synthesizer holds no linked annotation, nothing is processed.
		if(linkedAnnotation==null){
			return;
		}
		// The linked attribute is looked up by the name the Link gives, and the result is passed
		// on without a null check.
		final AnnotationAttribute linkedAttribute=linkedAnnotation.getAttributes().get(link.attribute());
		// The source attribute is fetched again from the annotation by its name rather than taken
		// from the value passed in.
		a.processLinkedAttribute(b,link,c,c.getAttributes().get((String)k),linkedAnnotation,linkedAttribute);
	}

	public final BiConsumer andThen(final BiConsumer consumer){
		return BiConsumer.super.andThen(consumer);
	}
}
