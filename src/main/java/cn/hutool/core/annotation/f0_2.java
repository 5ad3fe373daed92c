package cn.hutool.core.annotation;


import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * 将序号及注解交给 {@link GenericSynthesizedAggregateAnnotation} 处理
 */
public final class f0_2 implements BiConsumer{
	public final GenericSynthesizedAggregateAnnotation a;
	/**
	 * Declared as a Map, but the constructor only accepts a LinkedHashMap.
	 */
	public final Map b;
	public final Annotation c;

	public f0_2(final GenericSynthesizedAggregateAnnotation owner,final LinkedHashMap map,final Annotation annotation){
		this.a=owner;
		this.b=map;
		this.c=annotation;
	}

	@Override
	public final void accept(final Object k,final Object v){
		// Each meta annotation found under the captured root annotation goes into the map; the
		// owner's selector chooses when its type is already there.
		final Annotation annotation=(Annotation)v;
		final SynthesizedAnnotation oldAnnotation=(SynthesizedAnnotation)b.get(annotation.annotationType());
		final SynthesizedAnnotation newAnnotation=new GenericSynthesizedAggregateAnnotation.MetaAnnotation(c,annotation,(Integer)k+1,b.size());
		if(oldAnnotation==null){
			b.put(annotation.annotationType(),newAnnotation);
		}else{
			b.put(annotation.annotationType(),a.annotationSelector.choose(oldAnnotation,newAnnotation));
		}
	}

	public final BiConsumer andThen(final BiConsumer consumer){
		return BiConsumer.super.andThen(consumer);
	}
}
