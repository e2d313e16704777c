/*
 * Per-metric summary of a sample window (first, last, maximum, minimum and integer average), also
 * reused to hold the differences between two windows.
 */
package kuaishou.perf.mem;

import java.io.Serializable;

public class MemoryStat
        implements Serializable {
    private static final long serialVersionUID = -4539108429703183912L;
    public int mStart;
    public int mEnd;
    public int mMax;
    public int mMin;
    public int mAvg;
}
