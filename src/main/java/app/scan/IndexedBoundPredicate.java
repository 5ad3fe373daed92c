package app.scan;

import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;
import cn.hutool.core.convert.impl.EnumConverter;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.function.Predicate;

import model.KeyedItem;
import text.TextMatcher;

/**
 * One class serves four unrelated tests, chosen by index, with obj bound at construction; obj's
 * type must match the branch chosen.
 */
public final class IndexedBoundPredicate implements Predicate {

	// 声明公共 final 成员变量 index，用于存储内部逻辑分支索引
	public final int index;
    public final Object obj;

	public IndexedBoundPredicate(Object obj, int index) {
		// 将内部逻辑分支索引 index 赋值给成员变量 this.index
		this.index = index;
        this.obj = obj;
	}

	// 重写 test 方法：根据配置的分支索引调用对应的判断逻辑，并返回结果
	@Override
	public final boolean test(Object input) {
		// 将当前绑定的对象赋值给变量 bound，用于后续逻辑处理
		var bound = obj;
		// 根据当前实例的 index 值执行对应的分发逻辑
		switch(this.index) {
			// Any index other than 0, 1 or 2 falls here, so obj must be a String and the input a
			// KeyedItem.
			default:{
				// 当 index 为其他值时，判断绑定的字符串与条目的键是否匹配
				var r = TextMatcher.matches((String)bound, (CharSequence)((KeyedItem)input).getKey());
				return r;
			}
			// obj must be a Class and the input a Method.
			case 2:{
				// 当 index 为 2 时，执行 EnumConverter#a 方法，并返回执行结果（参数强转为 Method 类型后执行）
				var r = EnumConverter.a((Class)bound, (Method)input);
				return r;
			}
			// obj must be a Set and the input a Class.
			case 1:{
				// 当 index 为 1 时，执行 MetaAnnotationScanner#a 方法，并返回执行结果（参数强转为 Class 类型后执行）
				var r = MetaAnnotationScanner.a((Set)bound, (Class)input);
				return r;
			}
			// Used by getFirstAnnotations to keep only scanners that support the bound element.
			case 0:{
				// 当 index 为 0 时，判断扫描器是否支持绑定的元素（参数强转为 AnnotationScanner 类型后执行）
				var r = AnnotationScanHelper.isSupported((AnnotatedElement)bound, (AnnotationScanner)input);
				return r;
			}
		}
	}

	@Override
	public final Predicate and(Predicate other) {
		return Predicate.super.and(other);
	}

	@Override
	public final Predicate or(Predicate other) {
		return Predicate.super.or(other);
	}

	@Override
	public final Predicate negate() {
		return Predicate.super.negate();
	}
}
