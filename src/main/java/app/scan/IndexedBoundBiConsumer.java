package app.scan;

import cn.hutool.core.bean.PropDesc;
import cn.hutool.core.bean.copier.BeanToMapCopier;
import cn.hutool.core.lang.Dict;
import cn.hutool.core.map.LinkedForestMap;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Four unrelated two-argument actions share this class, chosen by index; the bound obj's type must
 * match the branch.
 */
public final class IndexedBoundBiConsumer implements BiConsumer {

	// 声明公共 final 成员变量 index，用于存储内部逻辑分支索引
	public final int index;
    public final Object obj;

	public IndexedBoundBiConsumer(Object obj, int index) {
		// 将内部逻辑分支索引 index 赋值给成员变量 this.index
		this.index = index;
        this.obj = obj;
	}


	@Override
	public final void accept(Object first, Object second) {
		// 将当前绑定的对象赋值给变量 bound，用于后续逻辑处理
		var bound = obj;
		// 根据当前实例的 index 值执行对应的分发逻辑
        int index = this.index;
		switch(index) {
			// Any index other than 0, 1 or 2 falls here; first must be an Integer.
			default:{
				// 当 index 为其他值时，执行 LinkedForestMap.TreeEntryNode#f 方法
				LinkedForestMap.TreeEntryNode.f((LinkedForestMap.TreeEntryNode)bound, (Integer)first, (LinkedForestMap.TreeEntryNode)second);
				return;
			}
			// Put into the bound Dict under a String key; a non-String key throws
			// ClassCastException.
			case 2:{
				// 当 index 为 2 时，将键值对放入绑定的 Dict 中
				((Dict)bound).put((String)first, second);
				return;
			}
			case 1:{
				// 当 index 为 1 时，执行 BeanToMapCopier#a 方法，第一个输入参数强转为字符串、第二个输入参数强转为 PropDesc 类型后执行
				BeanToMapCopier.a((BeanToMapCopier)bound, (String)first, (PropDesc)second);
				return;
			}
			// collectAnnotations builds this with index 0 so every scanned annotation lands in its
			// list; the depth in first is dropped.
			case 0:{
				// 当 index 为 0 时，将注解添加到绑定的列表中
				AnnotationScanHelper.addAnnotation((List) bound, (Integer)first, (Annotation)second);
				return;
			}
		}
	}

	@Override
	public final BiConsumer andThen(BiConsumer after) {
		return BiConsumer.super.andThen(after);
	}
}
