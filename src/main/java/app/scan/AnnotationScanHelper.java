/*
 * Collects, filters and forwards the annotations found on an AnnotatedElement through one or more
 * AnnotationScanner instances. Single-scanner helpers either call the scanner directly or first
 * check support and fall back to doing nothing or to an empty list. getAllAnnotations merges every
 * scanner's results, while getFirstAnnotations uses only the first scanner that supports the
 * element. forEachDirectAnnotation reads the element's own annotations, skips JDK meta-annotations
 * and passes the rest to the consumer at depth 0. No state is kept between calls.
 */
package app.scan;

import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.annotation.a0_2;
import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ObjectUtil;

import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

public final class AnnotationScanHelper {

	// 读取 AnnotationScanner.NOTHING，触发 AnnotationScanner 的类初始化
	static {
		AnnotationScanner scanner = AnnotationScanner.NOTHING;
	}

	/**
	 * 将注解添加到列表中，忽略深度参数
	 */
	public static void addAnnotation(List list, Integer index, Annotation annotation) {
		// 将注解实例 annotation 添加到列表 list 中
		list.add(annotation);
	}


	/**
	 * 对任何注解都返回 true
	 */
	public static boolean acceptAll(Annotation annotation) {
		// The argument is never read, so even null returns true.
		return true;
	}


	/**
	 * 忽略给定的过滤器，返回接受所有注解的谓语
	 */
	public static Predicate acceptAllPredicate(Predicate predicate) {
		// The argument is ignored and a new instance is returned on each call; the
		// Predicate-to-Predicate shape is what lets forEachDirectAnnotation pass this as a
		// Function method reference.
		return new AnnotationAcceptPredicate();
	}


	/**
	 * 扫描注解元素上的直接注解，并将符合条件的注解依次传递给 consumer 进行处理
	 */
	public static void forEachDirectAnnotation(AnnotationScanner thisS, BiConsumer consumerS, AnnotatedElement annotationElement, Predicate predicate) {
		// 若注解过滤器 predicate 为空，则使用默认的过滤器，得到所需的注解过滤器 annotationFilter
		Predicate annotationFilter = ObjectUtil.defaultIfNull(predicate, (Function<Predicate, Predicate>) AnnotationScanHelper::acceptAllPredicate);
		// 获取注解元素 annotationElement 上的所有注解，存入数组 annotations 中，作为待扫描的注解列表
		Annotation[] annotations = annotationElement.getAnnotations();
		// 遍历注解数组 annotations 中的每个注解 annotation：
		for(Annotation annotation : annotations) {
			// 判断注解类型不为 JDK 元注解，且符合注解过滤器 annotationFilter 的条件：
			if( AnnotationUtil.isNotJdkMateAnnotation(((java.lang.annotation.Annotation)annotation).annotationType()) && annotationFilter.test(annotation) ){
				// 直接注解的深度
				var DEPTH_DIRECTLY = 0;
				// 调用 consumer 的 accept 方法，传入注解深度 DEPTH_DIRECTLY 和当前注解 annotation
				consumerS.accept(DEPTH_DIRECTLY, annotation);
			}
		}
	}


	/**
	 * The consumer is reached only through thisS.scan, so an unsupported element produces no
	 * callbacks at all.
	 */
	public static void scanIfSupported(AnnotationScanner thisS, BiConsumer consumerS, AnnotatedElement annotationElement, Predicate predicate) {
		boolean support = thisS.support(annotationElement);
		// 如果 support 为 true，调用扫描器的 scan 方法，传入 consumer、annotationElement 和 predicate
		if (support) {
			// The predicate is passed through unchanged and may be null; the scanner decides how
			// to treat a null filter.
			thisS.scan( consumerS,  annotationElement, predicate);
		}
	}


	/**
	 * 不支持任何元素，直接返回 false
	 */
	public static boolean isNeverSupported(AnnotationScanner thisS, AnnotatedElement annotationElement) {
		// Both arguments are ignored, so every element reports as unsupported, including null.
		return false;
	}

	/**
	 * 将调用转发给注解扫描器的 getAnnotations 方法
	 */
	public static List getAnnotationList(AnnotatedElement element, AnnotationScanner sc) {
        // No support check is made here, unlike getAnnotationsIfSupported, so the scanner receives
        // whatever element it is given.
        return sc.getAnnotations(element);
    }

	/**
	 * 判断注解扫描器是否支持该注解元素
	 */
	public static boolean isSupported(AnnotatedElement annotatedElement, AnnotationScanner scannerS) {
		// The filter in getFirstAnnotations uses this to pick the first scanner that can handle
		// the element.
		return scannerS.support(annotatedElement);
	}


	/**
	 * 将调用转发给注解扫描器的 getAnnotationsIfSupport 方法
	 */
	public static List getScannerAnnotations(AnnotatedElement element, AnnotationScanner s) {
		// The support decision is left to the scanner's own getAnnotationsIfSupport;
		// getAllAnnotations calls this once for each scanner.
		return s.getAnnotationsIfSupport(element);
	}


	/**
	 * 若扫描器支持该注解元素，则获取其注解，否则返回空列表
	 */
	public static List getAnnotationsIfSupported(AnnotationScanner thisS, AnnotatedElement annotationElement) {
		// For example, an unsupported element gives Collections.emptyList(), which is immutable,
		// so callers must not add to the returned list.
		return thisS.support(annotationElement) ? thisS.getAnnotations(annotationElement) : Collections.emptyList();
	}


	/**
	 * 扫描注解元素，将扫描到的所有注解收集到列表中返回
	 */
	public static List collectAnnotations(AnnotationScanner thisS, AnnotatedElement annotationElement) {
		// 创建注解列表 list
		List list = new ArrayList();
		// 扫描注解元素，将每个注解添加到 list 中，不使用过滤器
		thisS.scan((index, annotation) -> addAnnotation(list, (Integer) index, (Annotation) annotation), annotationElement, null);
		// 返回 list
		return list;
	}

	/**
	 * 使用所有扫描器获取注解元素上的注解，并合并为一个列表
	 */
	public static List<Annotation> getAllAnnotations(AnnotatedElement element, AnnotationScanner... s) {
		// The early exit fires only when the element is null and at least one scanner is given; an
		// empty scanner array skips it and still yields an empty list from a stream with no items.
		if ( ObjectUtil.isNull (element) && ArrayUtil.isNotEmpty(s) ) {
			return Collections.emptyList();
		}
		// Stream.of keeps the order of the scanner arguments, so annotations from earlier scanners
		// come first in the collected list, and an annotation reported by two scanners is kept
		// twice.
		return (List) Stream.of(s)
				// 使用每个注解扫描器获取 element 上的注解
				.map(scanner -> getScannerAnnotations(element, (AnnotationScanner) scanner))
				// 展平各扫描器返回的结果
				.flatMap(new a0_2(1))
				//收集成List
				.collect(Collectors.toList());
	}

	/**
	 * 使用第一个支持该注解元素的扫描器获取注解
	 */
	public static List<Annotation> getFirstAnnotations(AnnotatedElement element, AnnotationScanner... s) {
		// The same guard as getAllAnnotations: it returns early only for a null element together
		// with a non-empty scanner array.
		if ( ObjectUtil.isNull (element) && ArrayUtil.isNotEmpty(s) ) {
			return Collections.emptyList();
		}
		// findFirst stops the stream at the first supporting scanner. For scanners A
		// (unsupported), B and C (both supported), only B's getAnnotations is used and C is never
		// asked; if none is supported, the result is an empty list.
		List annotations = (List) Stream.of(s)
				// 过滤出支持当前元素 element 的注解扫描器
				.filter(scanner -> isSupported(element, scanner))
				.findFirst()
				// 使用第一个注解扫描器获取 element 的注解
				.map(scanner -> getAnnotationList(element, scanner))
				// 若不存在支持当前元素的注解扫描器，则由默认提供者给出结果
				.orElseGet(Collections::emptyList);
		// 返回结果
		return annotations;
	}
}
