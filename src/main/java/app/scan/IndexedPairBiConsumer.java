package app.scan;

import cn.hutool.core.net.url.UrlQuery;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Two unrelated actions share this class, chosen by index; obj is cast per branch.
 */
public final class IndexedPairBiConsumer implements BiConsumer {

	// 声明公共 final 成员变量 index，用于存储内部逻辑分支索引
	public final int index;

    public final Object obj;
	public IndexedPairBiConsumer(Object obj, int index) {
		// 将内部逻辑分支索引 index 赋值给成员变量 this.index
		this.index = index;
        this.obj =  obj;
	}

	// 重写 accept 方法：按配置的索引调度并执行对应的逻辑，并处理参数类型转换
	@Override
	public final void accept(Object key, Object value) {
		// 根据当前实例的 index 值执行对应的分发逻辑
		switch(this.index) {
			// Any index other than 0 lands here; obj must be a UrlQuery and the key a
			// CharSequence.
			default:{
				// 当 index 为其他值时，将键值对添加到绑定的 UrlQuery 中
				((UrlQuery) this.obj).add((CharSequence) key, value);
				return;
			}
			// obj must be a List; key carries the depth, value the annotation.
			case 0:{
				// 当 index 为 0 时，将注解加入绑定的列表
				AnnotationScanHelper.addAnnotation((List)this.obj, (Integer) key, (Annotation) value);
				return;
			}
		}
	}

	// 重写 andThen 方法：将当前 IndexedPairBiConsumer 实例与给定的 after BiConsumer 组合后返回
	@Override
	public final BiConsumer andThen(BiConsumer after) {
		return BiConsumer.super.andThen(after);
	}
}
