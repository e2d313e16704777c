/*
 * Serializable snapshot of process memory figures: each measured quantity and each increment gets
 * its own MemoryStat, created with the object so none starts null, next to plain fields for
 * activity count, duration, totals and the current and last activity.
 */
package kuaishou.perf.mem;

import java.io.Serializable;
import java.util.List;

public class MemoryStatEvent implements Serializable {
    /**
     * Set explicitly so that adding or changing fields does not alter the computed id and stop
     * older serialized copies from being read.
     */
    private static final long serialVersionUID = 7912588944877229606L;

    public MemoryStat mAvailableMB = new MemoryStat();
    public MemoryStat mJavaHeapMB = new MemoryStat();
    public MemoryStat mVssMB = new MemoryStat();
    public MemoryStat mRssMB = new MemoryStat();
    public MemoryStat mPssMB = new MemoryStat();
    public MemoryStat mThreadsCount = new MemoryStat();
    public MemoryStat mFdCount = new MemoryStat();
    public MemoryStat mAvailableIncrementMB = new MemoryStat();
    public MemoryStat mJavaHeapIncrementMB = new MemoryStat();
    public MemoryStat mLastVssIncrementMB = new MemoryStat();
    public MemoryStat mLastRssIncrementMB = new MemoryStat();
    public MemoryStat mLastPssIncrementMB = new MemoryStat();
    public MemoryStat mLastThreadsCountIncrement = new MemoryStat();
    public MemoryStat mLastFdCountIncrement = new MemoryStat();

    public int mActivityCount;
    public long mDurationSeconds;
    public int mTotalMB;
    public int mJavaHeapLimitMB;
    public List<ActivityRecord> mActivityStack;
    public String mCurrentActivity;
    public String mLastActivity;
    public String mIsForeground;
}
