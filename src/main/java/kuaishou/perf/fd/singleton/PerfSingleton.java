/*
 * Lazy singleton: the holder class initializes, creating the one instance, on the first
 * getInstance call.
 */
package kuaishou.perf.fd.singleton;

public final class PerfSingleton {
    public static PerfSingleton getInstance() {
        return SingletonHolder.INSTANCE;
    }

    static final class SingletonHolder {
        static PerfSingleton INSTANCE = new PerfSingleton();
    }
}
