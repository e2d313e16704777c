/*
 * Pools TraceRecord objects so records can be reused instead of allocated. obtain takes a record
 * from a shared list or creates one, then fills it; recycle clears it and puts it back. Both lock
 * the list, so several threads can use the pool. A record is not used after recycle, since a later
 * obtain can hand it out again.
 */
package kuaishou.perf.block.systrace.record;

import java.util.LinkedList;
import java.util.List;

public final class TraceRecord {

    /**
     * Unbounded; it grows to the largest number of records recycled and not yet obtained again.
     */
    private static final List<TraceRecord> pool = new LinkedList<>();

    public String sectionName;

    public long startTime;

    public StackTraceElement[] stackTrace;

    public static TraceRecord obtain(String sectionName, long startTime, StackTraceElement[] stackTrace) {
        TraceRecord record;
        synchronized (pool) {
            if (pool.isEmpty()) {
                record = new TraceRecord();
            } else {
                // Taking the head of a LinkedList is constant time.
                record = pool.remove(0);
            }
        }

        record.sectionName = sectionName;
        record.startTime = startTime;
        record.stackTrace = stackTrace;

        return record;
    }

    public final void recycle() {
        sectionName = null;
        startTime = 0L;
        stackTrace = null;

        synchronized (pool) {
            pool.add(this);
        }
    }
}
