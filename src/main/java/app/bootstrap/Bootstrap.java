/*
 * Creates one Bootstrap instance when the class is initialized.
 */
package app.bootstrap;

public final class Bootstrap {
	// 类加载时创建一个实例
	static {
		new Bootstrap();
	}
}
