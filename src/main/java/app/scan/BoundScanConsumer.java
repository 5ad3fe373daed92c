package app.scan;

import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

// 声明 BoundScanConsumer 类，实现 BiConsumer 函数式接口（用于带捕获参数的扫描结果消费）
public final class BoundScanConsumer implements BiConsumer {

	// 声明公共 final 成员变量 components，用于存储注解扫描器
	public final GenericAnnotationScanner components;
	// 声明公共 final 成员变量 consumer，用于存储被捕获的 BiConsumer
	public final BiConsumer consumer;
	public final Predicate filter;
	// 声明公共构造方法，传入扫描器实例、被捕获的 BiConsumer 和过滤谓语，构造 BoundScanConsumer 实例
	public BoundScanConsumer(GenericAnnotationScanner component, BiConsumer consumer, Predicate filter) {
		this.components = component;
		 this.consumer = consumer;
		 this.filter = filter;
	}

	// 重写 accept 方法：将捕获的参数与深度和注解列表一起交给扫描器处理
	@Override
	public final void accept(Object key, Object value) {
		// 将第一个参数强转为 Integer 类型，赋值给变量 depth
		Integer depth = (Integer) key;
		// 将第二个参数强转为 List 类型，赋值给变量 annotations
		List annotations = (List) value;
		// 调用 GenericAnnotationScanner#a 方法：传入扫描器、捕获的 BiConsumer、过滤谓语、深度和注解列表
		GenericAnnotationScanner.a(components, consumer, filter, depth, annotations);
	}

	// 重写 andThen 方法：与 BiConsumer 接口的默认实现保持一致（用于多消费逻辑串联）
	public final BiConsumer andThen(BiConsumer after) {
		return BiConsumer.super.andThen(after);
	}
}
