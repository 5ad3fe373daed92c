/*
 * Maps its input by a kind fixed at construction: unwrap a synthesized annotation, pass a
 * character to a Hashids helper, wrap the input in a weak reference, take a tree entry's root,
 * call toString, or get the cipher of a cipher wrapper.
 */
package cn.hutool.core.annotation;

import cn.hutool.core.codec.Hashids;
import cn.hutool.core.map.TreeEntry;
import cn.hutool.crypto.CipherWrapper;

import j$.util.function.Function$_CC;

import java.lang.ref.WeakReference;
import java.util.function.Function;

/**
 * 多种映射函数<br>
 * 按 {@link #a} 选择要执行的映射
 */
public final class d0_2 implements Function{

	public final int a;

	public d0_2(final int kind){ a=kind; }

	public final Function andThen(final Function function){
		final int kind=a;
		return Function$_CC.$default$andThen(this,function);
	}

	@Override
	public final Object apply(final Object t){
		switch(a){
			case 0:{
				return (((SynthesizedAnnotation)t).getAnnotation());
			}
			case 1:{
				return (Hashids.f((Character)t));
			}
			case 2:{
				// The weak reference does not keep the input reachable, so its get may later
				// return null once the input is collected.
				return (new WeakReference<>(t));
			}
			case 3:{
				return (((TreeEntry)t).getRoot());
			}
			case 4:{
				// A null input throws NullPointerException here.
				return (t.toString());
			}
			default:{
				return (((CipherWrapper)t).getCipher());
			}
		}
	}

	public final Function compose(final Function function){
		final int kind=a;
		return Function$_CC.$default$compose(this,function);
	}

}
