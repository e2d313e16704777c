/*
 * Exposes one shared instance through a nested holder class, which the JVM initializes on first
 * access.
 */
package kuaishou.perf.thread.singleton;

public final class Singleton {

    public static final class InstanceHolder {
        public static Singleton INSTANCE = new Singleton();
    }
}
