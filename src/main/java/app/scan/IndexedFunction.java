package app.scan;


import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

// 声明 IndexedFunction 类，实现函数式接口 Function（按索引分发到不同的映射逻辑）
public final class IndexedFunction implements Function {

	// 声明公共 final 成员变量 index，用于存储内部逻辑分支索引
	public final int index;

	// 声明公共构造方法，基于指定的内部逻辑分支索引 index 构造 IndexedFunction 实例
	public IndexedFunction(int index) {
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
			// Any index other than 0 or 1 lands here, so a mistyped index silently returns the key
			// set instead of failing; the input must be a Map.
			default:{
				// 当 index 为其他值时，返回 Map 的键集合
				var r = ((Map)input).keySet();
				return r;
			}
			// The value collection is a view of the map, so later changes to the map show through
			// it.
			case 1:{
				// 当 index 为 1 时，返回 Map 的值集合
				return (Object) ((Map)input).values();
			}
			// The input must be a Predicate; any other type throws ClassCastException here.
			case 0:{
				// 当 index 为 0 时，返回接受全部注解的过滤器
				return (Object) AnnotationScanHelper.acceptAllPredicate((Predicate)input);
			}
		}
	}

	/**
	 * Delegates to the interface default; kept final so the dispatch class cannot be subclassed
	 * with different composition.
	 */
	@Override
	public final Function compose(Function function) {
		return Function.super.compose(function);
	}

	// 重写 andThen 方法：将当前 IndexedFunction 实例与给定的 after 函数组合后返回
	@Override
	public final Function andThen(Function after) {
		return Function.super.andThen(after);
	}
}
