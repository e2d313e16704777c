/*
 * Holds a sampling ratio, an enabled flag and a five-minute flush interval.
 */
package kuaishou.perf.block;

import java.util.concurrent.TimeUnit;

public final class BlockConfig {
    public double ratio = 0.0;
    public boolean enabled = false;

    public static final long FLUSH_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5);
}
