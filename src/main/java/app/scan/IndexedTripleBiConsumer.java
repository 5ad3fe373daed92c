package app.scan;

import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;
import cn.hutool.core.map.multi.ListValueMap;
import cn.hutool.core.util.XmlUtil;

import java.lang.annotation.Annotation;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

// 绑定两个对象，按索引分发的 BiConsumer
public final class IndexedTripleBiConsumer implements BiConsumer {

	// 声明公共 final 成员变量 index，用于存储内部逻辑分支索引
	public final int index;
    public final Object first;
    public final Object second;

	public IndexedTripleBiConsumer(int index, Object first, Object second) {
		// 将内部逻辑分支索引 index 赋值给成员变量 this.index
		this.index = index;
        this.first = first;
        this.second = second;
	}
    
	// 重写 accept 方法：按配置的索引调度并执行对应的逻辑，并处理参数类型转换
	@Override
	public final void accept(Object key, Object value) {
		// 声明变量 i，存储当前实例的 index 值，用于分支判断
		int i =   this.index;

		// 根据当前实例的 index 值执行对应的分发逻辑
        var boundFirst = this.first;
        var boundSecond =this.second;
		switch(i) {
			// Any index other than 0 lands here; first must be a Node and second a Document, while
			// key and value pass through uncast.
			default:{
				// 当 index 为其他值时，执行 XmlUtil#a 方法，绑定的对象分别强转为 Node 和 Document
				XmlUtil.a((Node)boundFirst, (Document)boundSecond, key, value);
				return;
			}
			// first must be the filter Predicate and second the ListValueMap; key carries the
			// depth.
			case 0:{
				// 当 index 为 0 时，执行 GenericAnnotationScanner#g 方法，第一个输入参数强转为整数、第二个输入参数强转为注解实例
				GenericAnnotationScanner.g((Predicate)boundFirst, (ListValueMap)boundSecond, (Integer)key, (Annotation)value);
				return;
			}
		}
	}


	@Override
	public final BiConsumer andThen(BiConsumer after) {
		return BiConsumer.super.andThen(after);
	}
}
