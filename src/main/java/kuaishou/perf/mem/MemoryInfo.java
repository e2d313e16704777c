/*
 * One memory sample: available memory, Java heap, VSS, RSS and PSS in megabytes, plus thread and
 * file-descriptor counts.
 */
package kuaishou.perf.mem;

import java.io.Serializable;

public final class MemoryInfo
        implements Serializable {
    private static final long serialVersionUID = -7330029405537854245L;
    public int mAvailableMB;
    public int mJavaHeapMB;
    public int mVssMB;
    public int mRssMB;
    public int mPssMB;
    public int mThreadsCount;
    public int mFdCount;
}
