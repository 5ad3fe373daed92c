package app.loader;

/**
 * The class DefiningClassLoader always answers with this program's copy.
 */
public final class SharedClass {
}
