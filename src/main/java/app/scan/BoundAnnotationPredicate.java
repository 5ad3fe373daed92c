/*
 * Holds one bound object and a branch index, and tests input against it. With index 0, it is true
 * when the input annotation differs from the bound AnnotatedElement. With any other index, it is
 * true when the input DateTime is absent from the bound List.
 */
package app.scan;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.util.ObjectUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.List;
import java.util.function.Predicate;

// 声明 BoundAnnotationPredicate 类，实现 Predicate 函数式接口（用于带捕获参数、按索引分发的谓语过滤）
public final class BoundAnnotationPredicate implements Predicate {

    /**
     * The runtime type must match the index: an AnnotatedElement for 0 and a List for anything
     * else, or test throws ClassCastException.
     */
    public final Object obj;
	// 声明公共构造方法，传入被捕获的对象和分支索引，构造 BoundAnnotationPredicate 实例
	public BoundAnnotationPredicate(Object obj, int index) {
        this.obj = obj;
        this.index = index;
	}

	// 重写 test 方法：根据分支索引调用对应的判断逻辑
	@Override
	public final boolean test(Object input) {
		switch(this.index) {
			// default comes first in the source, but the switch still sends index 0 to case 0;
			// every other value, negative ones included, lands here.
			default:{
				// 当 index 为其他值时，判断日期不在绑定的日期列表中
				var r = !((List) this.obj).contains((DateTime) input);
				return r;
			}
			case 0:{
				// 当 index 为 0 时，判断注解不是绑定的注解元素本身
				var r =ObjectUtil.notEqual((Annotation) input, (AnnotatedElement) this.obj);
				return r;
			}
		}
	}
    
    public final int index;
	@Override
	public final Predicate and(Predicate other) {
		return Predicate.super.and(other);
	}

	// 重写 negate 方法：调用 Predicate 默认实现取反当前谓语逻辑
	@Override
	public final Predicate negate() {
		return Predicate.super.negate();
	}

	@Override
	public final Predicate or(Predicate other) {
		return Predicate.super.or(other);
	}
}
