package kuaishou.perf.core.monitor;

/** Memory limits of this process. */
public final class MemoryConstants {
    /** Largest Java heap this process may grow to, in bytes. */
    public static final long MAX_MEMORY = Runtime.getRuntime().maxMemory();

    private MemoryConstants() {
    }
}
