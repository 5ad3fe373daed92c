package app.scan;


import java.lang.annotation.Annotation;
import java.util.function.IntFunction;

/**
 * Array-sized factory shape, as used by stream toArray: a new annotation array of that size.
 */
public final class MethodAnnotationIntFunction implements IntFunction {

	// 重写 apply 方法：按给定长度创建注解数组
	@Override
	public final Object apply(int size) {
		// The size comes from the caller and is passed on unchanged.
		var t = new Annotation[size];
		// 返回处理后的结果 t
		return t;
	}

}
