package app.scan;

import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;

import java.lang.annotation.Annotation;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

// 声明 BoundAnnotationConsumer 类，实现 Consumer 函数式接口（用于带捕获参数的注解消费）
public final class BoundAnnotationConsumer implements Consumer {

	// 声明公共 final 成员变量 components，用于存储注解扫描器
	public final GenericAnnotationScanner components;
	// 声明公共 final 成员变量 consumer，用于存储被捕获的 BiConsumer
	public final BiConsumer consumer;
	// 声明公共 final 成员变量 baseDepth，用于存储扫描基础深度
	public final Integer baseDepth;
	// 声明公共 final 成员变量 filter，用于存储注解谓语的过滤逻辑
	public final Predicate filter;

	// 声明公共构造方法，传入扫描器实例、被捕获的 BiConsumer、扫描基础深度和注解谓语，构造 BoundAnnotationConsumer 实例
	public BoundAnnotationConsumer(GenericAnnotationScanner annotationScanner, BiConsumer consumer, Integer baseDepth, Predicate predicate) {
		this.components = annotationScanner;
		this.consumer = consumer;
		this.baseDepth = baseDepth;
		this.filter = predicate;
	}

	// 重写 accept 方法：将捕获的参数与当前注解一起交给扫描器处理
	@Override
	public final void accept(Object input) {
		// 调用 GenericAnnotationScanner#c 方法：传入扫描器、捕获的 BiConsumer、扫描基础深度、过滤谓语和当前注解
		GenericAnnotationScanner.c(components, consumer, baseDepth, filter, (Annotation)input);
	}

	// 重写 andThen 方法：与 Consumer 接口的默认实现保持一致（用于多消费逻辑串联）
	@Override
	public final Consumer andThen(Consumer after) {
		return Consumer.super.andThen(after);
	}
}
