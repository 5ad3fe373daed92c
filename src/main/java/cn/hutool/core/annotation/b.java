/*
 * Performs one of three side effects on the target held at construction, picked by kind: run a
 * post-processor over each synthesized annotation of a synthesizer, copy a map entry into a map,
 * or append a path segment to a URL builder.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.net.url.UrlBuilder;


import java.util.Map;
import java.util.function.Consumer;

/**
 * 多种消费操作<br>
 * 按 {@link #a} 选择要执行的操作, {@link #b} 为操作对象
 */
public final class b implements Consumer{

	public final int a;
	public final Object b;

	public b(final Object target,final int kind){
		this.a=kind;
		b=target;
	}

	@Override
	public final void accept(final Object p){
		switch(a){
			// Kind 0 hands the synthesizer and the processor passed in to c_2, whose accept calls
			// process on every value of the synthesized-annotation map.
			case 0:{
				((AbstractAnnotationSynthesizer<?>)b).synthesizedAnnotationMap.values().forEach(new c_2((AbstractAnnotationSynthesizer)b,(SynthesizedAnnotationPostProcessor)p));
				return;
			}
			case 1:{
				((Map)b).put(((Map.Entry)p).getKey(),((Map.Entry)p).getValue());
				return;
			}
			// Any kind other than 0 or 1 treats the target as a UrlBuilder and the input as a
			// String.
			default:{
				((UrlBuilder)b).addPathSegment((String)p);
				return;
			}
		}
	}

	public final Consumer andThen(final Consumer consumer){
		final int kind=a;
		return Consumer.super.andThen(consumer);
	}

}
