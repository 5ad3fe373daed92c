package app.scan;

import cn.hutool.core.annotation.scanner.ElementAnnotationScanner;
import cn.hutool.core.codec.Hashids;
import cn.hutool.core.collection.IterUtil;
import cn.hutool.core.date.format.GlobalCustomFormat;
import cn.hutool.core.map.LinkedForestMap;
import cn.hutool.core.map.TreeEntry;
import cn.hutool.core.map.multi.Table;
import cn.hutool.core.stream.SimpleCollector;

import java.util.Date;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Twelve unrelated mappings share this class, chosen by index; the input type must match the
 * branch.
 */
public final class IndexedMapFunction implements Function {

	// 声明公共 final 成员变量 index，用于存储内部逻辑分支索引
	public final int index;

	public IndexedMapFunction(int index) {
		// 将内部逻辑分支索引 index 赋值给成员变量 this.index
		this.index = index;
	}


	// 重写 apply 方法：按配置的索引调度并执行对应的逻辑，返回处理后的结果
	@Override
	public final Object apply(Object input) {
		// 声明变量 i，存储当前实例的 index 值，用于分支判断
		int i = this.index;

		// 根据当前实例的 index 值执行对应的分发逻辑
		switch(i) {
			// Any index outside 0 to 11 lands here; the input must be a Map.Entry whose value is a
			// String, or a ClassCastException follows.
			default:{
				// 当 index 为其他值时，返回 Map.Entry 的值（强转为字符串）
				var r = (String) ((Map.Entry)input).getValue();
				return r;
			}
			case 11:{
				// 当 index 为 11 时，执行 SimpleCollector#a 方法，并返回执行结果
				var r = SimpleCollector.a(input);
				return r;
			}
			// Returns a live key-set view, not a copy.
			case 10:{
				// 当 index 为 10 时，返回 Map 的键集合
				return (Object) ((Map)input).keySet();
			}
			case 9:{
				// 当 index 为 9 时，执行 Table.Cell#getValue 方法（获取值），并返回执行结果
				var r = ((Table.Cell)input).getValue();
				return r;
			}
			case 8:{
				// 当 index 为 8 时，执行 Map.Entry#getKey 方法（获取键），并返回执行结果
				var r = ((java.util.Map.Entry)input).getKey();
				return r;
			}
			case 7:{
				// 当 index 为 7 时，执行 LinkedForestMap.TreeEntryNode#e 方法，并返回执行结果
				var r = LinkedForestMap.TreeEntryNode.e((Predicate)input);
				return r;
			}
			case 6:{
				// 当 index 为 6 时，执行 TreeEntry#getDeclaredParent 方法（获取父节点），并返回执行结果
				var r = ((TreeEntry)input).getDeclaredParent();
				return r;
			}
			// The exception is returned, not thrown, so it can be used as a supplier result.
			case 5:{
				// 当 index 为 5 时，以输入的字符串为消息创建 NoSuchElementException 并返回
				var r = new NoSuchElementException((String)input);
				return r;
			}
			case 4:{
				// 当字段 index 为 4 时，执行 GlobalCustomFormat#b 方法，并返回执行结果
				var r = GlobalCustomFormat.b((Date)input);
				return r;
			}
			// A null input gives the text "null", not an empty string.
			case 3:{
				// 当字段 index 为 3 时，返回对象的字符串形式
				var r = String.valueOf(input);
				return r;
			}
			case 2:{
				// 当 index 为 2 时，执行 IterUtil#a 方法，并返回执行结果
				var r = IterUtil.a(input);
				return r;
			}
			// The input must be an Object array; a primitive array fails the cast.
			case 1:{
				// 当 index 为 1 时，执行 Hashids#g 方法，并返回执行结果
				var r = Hashids.g((Object[])input);
				return r;
			}
			case 0:{
				// 当 index 为 0 时，执行 ElementAnnotationScanner#b 方法，并返回执行结果
				var r = ElementAnnotationScanner.b((Predicate)input);
				return  r;
			}
		}
	}

	@Override
	public final Function compose(Function function) {
		return Function.super.compose(function);
	}


	// 重写 andThen 方法：将当前 IndexedMapFunction 实例与给定的 after 函数组合后返回
	@Override
	public final Function andThen(Function after) {
		return Function.super.andThen(after);
	}
}
