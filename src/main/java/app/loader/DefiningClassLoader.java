package app.loader;

import java.lang.reflect.Method;

/**
 * Class loader that pins one shared class to this program's copy and can define classes from raw
 * bytes.
 */
public final class DefiningClassLoader
        extends ClassLoader {
    public static final Class<?>[] defineClassParams
            = {String.class, byte[].class, int.class, int.class};
    public static final String className = SharedClass.class.getName();

    public DefiningClassLoader(ClassLoader defining) {
        super(defining);
    }

    // The shared class is always served from this program's own copy.
    @Override
    public final synchronized Class<?> loadClass(String name, boolean resolve)
            throws ClassNotFoundException {
        // Returning this loader's own class keeps a single class identity, so casts between code
        // from both loaders still succeed.
        if (name.equals(className)) {
            return SharedClass.class;
        }
        return super.loadClass(name, resolve);
    }

    // Defines the class in the parent loader, or in this loader when that fails.
    public final Class<?> defineBytes(String name, byte[] bytes) {
        try {
            // Reflection reaches the protected defineClass of the parent; if that call throws for
            // any reason, the class is defined here instead.
            Method defineClass = ClassLoader.class.getDeclaredMethod("defineClass", defineClassParams);
            defineClass.setAccessible(true);
            return (Class) defineClass.invoke(getParent(), name, bytes, 0, bytes.length);
        } catch (Exception ex) {
            return defineClass(name, bytes, 0, bytes.length);
        }
    }
}
