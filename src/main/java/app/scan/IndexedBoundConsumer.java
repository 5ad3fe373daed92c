package app.scan;

import cn.hutool.core.annotation.scanner.ElementAnnotationScanner;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.jsoup.parser.Tag;

/**
 * Two unrelated actions share this class, chosen by index; obj is bound at construction and cast
 * per branch.
 */
public final class IndexedBoundConsumer implements Consumer {

	// 声明公共 final 成员变量 index，用于存储内部逻辑分支索引
	public final int index;
    public final Object obj;

	public IndexedBoundConsumer(Object obj, int index) {
		// 将内部逻辑分支索引 index 赋值给成员变量 this.index
		this.index = index;
        this.obj = obj;
	}


	// 重写 accept 方法：按配置的索引调度并执行对应的逻辑，并处理参数类型转换
	@Override
	public final void accept(Object input) {
		// 将当前绑定的对象赋值给变量 bound，用于后续逻辑处理
		var bound = obj;
		// 声明变量 i，存储当前实例的 index 值，用于分支判断
		int i = this.index;

		// 根据当前实例的 index 值执行对应的分发逻辑
		switch(i) {
			// Any index other than 0 lands here; obj must be a Map.Entry and the input a Tag.
			default:{
				// 当 index 为其他值时，执行 Tag#d 方法，将输入参数强转为 Tag 类型后执行
				Tag.d((Map.Entry) bound, (Tag) input);
				return;
			}
			// obj must be the BiConsumer the annotation is passed on with.
			case 0:{
				// 当 index 为 0 时，执行 ElementAnnotationScanner#c 方法，将输入参数强转为 Annotation 类型后执行
				ElementAnnotationScanner.c((BiConsumer) bound, (Annotation)input);
				return;
			}
		}
	}

	@Override
	public final Consumer andThen(Consumer after) {
		return Consumer.super.andThen(after);
	}
}
