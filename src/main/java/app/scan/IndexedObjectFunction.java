package app.scan;

import cn.hutool.core.annotation.scanner.FieldAnnotationScanner;
import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;
import cn.hutool.core.codec.Hashids;
import cn.hutool.core.map.MapUtil;

import j$.util.Objects;

import java.util.function.Function;
import java.util.function.Predicate;

import text.TextMatcher;

/**
 * Five unrelated mappings share this class, chosen by index.
 */
public final class IndexedObjectFunction implements Function {

	// 声明公共 final 成员变量 index，用于存储内部逻辑分支索引
	public final int index;

	public IndexedObjectFunction(int index) {
		// 将内部逻辑分支索引 index 赋值给成员变量 this.index
		this.index = index;
	}


	// 重写 apply 方法：按配置的索引调度并执行对应的逻辑，返回处理后的结果
	@Override
	public final Object apply(Object input) {
		// 根据当前实例的 index 值执行对应的分发逻辑
		switch(this.index) {
			// Any index outside 0 to 3 lands here. The mode value is read only for that side
			// effect and otherwise unused.
			default:{
				// 读取 TextMatcher.mode，触发 TextMatcher 的类初始化
				int mode = TextMatcher.mode;
				// 返回对象的字符串形式，对象为 null 时返回空字符串
				return Objects.toString(input, "");
			}
			case 3:{
				// 当 index 为 3 时，执行 MapUtil#a 方法，并返回执行结果
				var r = MapUtil.a(input);
				return r;
			}
			// The input must be a boxed Character; a null input fails when unboxed, if the callee
			// takes char.
			case 2:{
				// 当 index 为 2 时，执行 Hashids#m 方法，并返回执行结果
				return Hashids.m(    ( Character )input);
			}
			// Cases 0 and 1 both expect a Predicate and return what the scanner helper builds from
			// it.
			case 1:{
				// 当 index 为 1 时，执行 MetaAnnotationScanner#d 方法，并返回执行结果
				var r = MetaAnnotationScanner.d((Predicate)input);
				return r;
			}
			
			case 0:{
				// 当 index 为 0 时，执行 FieldAnnotationScanner#a 方法，并返回执行结果
				var r = FieldAnnotationScanner.a((Predicate)input);
				return r;
			}
		}
	}

	@Override
	public final Function compose(Function function) {
		return Function.super.compose(function);
	}


	// 重写 andThen 方法：将当前 IndexedObjectFunction 实例与给定的 after 函数组合后返回
	@Override
	public final Function andThen(Function after) {
		return Function.super.andThen(after);
	}
}
