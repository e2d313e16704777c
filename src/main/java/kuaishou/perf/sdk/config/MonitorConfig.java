package kuaishou.perf.sdk.config;

/**
 * Memory facts the monitors and the image cache size themselves by.
 */
public final class MonitorConfig {

    /** Largest Java heap this process may grow to, in megabytes. */
    public static final long memoryMaxMb = Runtime.getRuntime().maxMemory() / (1024 * 1024);

    private MonitorConfig() {
    }
}
