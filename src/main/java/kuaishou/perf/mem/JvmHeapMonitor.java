/*
 * Samples process memory, thread and file-descriptor figures, summarizes them each time an
 * activity pauses, and can dump the Java heap to an hprof file. Each monitorHandle call builds a
 * MemoryInfo and posts it to the main thread into a queue of at most 3600 samples that drops the
 * oldest. startMonitor registers activity and process lifecycle callbacks on the main thread;
 * these track live activities and foreground state. Each pause snapshots the queue into a
 * MemoryStatEvent, clears the queue and hands both to a single-thread executor, which computes
 * per-metric start, end, max, min and average plus increments against the previous event before
 * passing the result to JvmHeapReporter.
 */
package kuaishou.perf.mem;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Size;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.common.collect.EvictingQueue;
import com.google.common.collect.ImmutableList;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.concurrent.NamedThreadFactory;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.core.monitor.BaseMonitor;
import kuaishou.perf.core.monitor.MonitorAttachParams;
import kuaishou.perf.core.monitor.MonitorConfig;
import kuaishou.perf.util.tool.DebugLog;
import kuaishou.perf.util.tool.FileDescriptorUtils;

public final class JvmHeapMonitor
        extends BaseMonitor
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String FOREGROUND = "Foreground";
    private static final String BACKGROUND = "Background";
    /**
     * Queue capacity; once the queue is full, each add evicts the oldest sample.
     */
    private static final int MEMORY_STAT_MAX_SIZE = 3600;
    /**
     * These paths are mutable statics because the constructor may redirect them. JvmHeapReporter
     * copies MEMORY_ROOT_PATH into its own statics when that class initializes, so construction
     * order decides which root it uses.
     */
    public static String MEMORY_ROOT_PATH = MonitorConfig.ksRootPath + "/memory";
    public static String HPROF_FILE_DIRECTORY = MEMORY_ROOT_PATH + "/hprof";
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that a start or stop is seen by dumpToFile callers on other threads.
     */
    private volatile boolean mStarting = false;
    private String mCurrentActivity;
    /**
     * Process foreground state, copied into each event; it stays Unknown until the first process
     * ON_START or ON_STOP.
     */
    private String mIsForeground = "Unknown";
    /**
     * Live activities keyed by hashCode in creation order, changed only from lifecycle callbacks
     * on the main thread.
     */
    private LinkedHashMap<Integer, ActivityRecord> mActivityStack = new LinkedHashMap<>();
    /**
     * Touched only on the main thread: adds are posted through UI_HANDLER, and the pause callback
     * drains the queue.
     */
    private EvictingQueue<MemoryInfo> mInfos = EvictingQueue.create(MEMORY_STAT_MAX_SIZE);
    /**
     * Previous event, used as the baseline for increments; read and written only on the executor
     * thread.
     */
    private MemoryStatEvent mLastMemoryStatEvent;
    /**
     * One worker with an unbounded queue processes reports one at a time in pause order, so each
     * compares against the one before it.
     */
    private final Executor mExecutor = new ThreadPoolExecutor(1, 1,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(),
            new NamedThreadFactory("memory-stat"));

    JvmHeapMonitor() {
        // Products other than "ks" keep memory data under the default root path.
        if (!TextUtils.equals("ks", PerfContext.getInstance().getProductName())) {
            MEMORY_ROOT_PATH = MonitorConfig.defaultRootPath + "/memory";
            HPROF_FILE_DIRECTORY = MEMORY_ROOT_PATH + "/hprof";
        }
    }

    @MainThread
    private void registerActivityLifecycleCallbacks(Application application) {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }
    }

    @MainThread
    private void unregisterActivityLifecycleCallbacks(Application application) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        }
    }

    /**
     * Does nothing unless the monitor is started. Creates the parent directory and an empty file
     * when they are missing, then writes the heap dump there; an IOException from any step is
     * printed and the dump is skipped.
     */
    public final void dumpToFile() {
        if (!this.mStarting) {
            return;
        }
        DebugLog.debug("jvmheamp monitor report");
        try {
            String dumpPath = getDumpFilePath();
            File hprofFile = new File(dumpPath);
            if (!hprofFile.exists()) {
                hprofFile.getParentFile().mkdirs();
                hprofFile.createNewFile();
            }
            Debug.dumpHprofData(dumpPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String getDumpFilePath() {
        // The quoted pattern parts are literal, so the name is a slash, the local time to
        // milliseconds and .hprof, joined directly to the hprof directory.
        String timeStamp = new SimpleDateFormat("'/'yyyy-MM-dd_HH-mm-ss_SSS'.hprof'", Locale.US).format(new Date());
        return HPROF_FILE_DIRECTORY + timeStamp;
    }

    @Override
    protected final boolean monitorHandle() {
        collectMemoryStatus();
        return false;
    }

    private void collectMemoryStatus() {
        MemoryInfo info = new MemoryInfo();
        SystemUtil.SystemInfo systemInfo = SystemUtil.getSystemInfo();

        // Used heap is total minus free; for example, 200 MB total with 50 MB free gives 150 MB.
        systemInfo.javaHeap = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());
        systemInfo.pss = android.os.Debug.getPss();

        // Byte values are divided by 1024 twice to get MB, while vss, rss and pss are divided once
        // and so are treated as kilobytes (Debug.getPss reports kilobytes). The int casts
        // truncate, so 1.9 MB becomes 1.
        info.mAvailableMB = (int) ((SystemUtil.getAvailableMemory(PerfContext.getInstance().getApplication()) / 1024L) / 1024L);
        info.mJavaHeapMB = (int) ((systemInfo.javaHeap / 1024L) / 1024L);
        info.mVssMB = ((int) (systemInfo.vss / 1024L));
        info.mRssMB = ((int) (systemInfo.rss / 1024L));
        info.mPssMB = ((int) (systemInfo.pss / 1024L));
        info.mThreadsCount = systemInfo.threadCount;
        info.mFdCount = FileDescriptorUtils.countFiles(MonitorConfig.FD_DIRECTORY);

        // The add is posted to the main thread, so the queue is only touched there and samples
        // arrive in post order.
        UI_HANDLER.post(() -> mInfos.add(info));
    }

    @Override
    protected final boolean attach(MonitorAttachParams attachParams) {
        attachParams.jvmHeapMonitorEnabled = isMonitorEnabled();
        return attachParams.jvmHeapMonitorEnabled;
    }

    @Override
    public final void startMonitor() {
        super.startMonitor();
        this.mStarting = true;
        // Registration is posted to the main thread, which the @MainThread helpers require.
        UI_HANDLER.post(() -> registerActivityLifecycleCallbacks(PerfContext.getInstance().getApplication()));
    }

    @Override
    public final void stopMonitor() {
        super.stopMonitor();
        this.mStarting = false;
        UI_HANDLER.post(() -> unregisterActivityLifecycleCallbacks(PerfContext.getInstance().getApplication()));
    }

    @Override
    protected final boolean isMonitorEnabled() {
        return PerfContext.getInstance().enableAllMonitors || super.isMonitorEnabled();
    }

    @Override
    public final String getName() {
        return JvmHeapMonitor.class.getSimpleName();
    }

    public final void doHeapReportIfNeeded() {
        JvmHeapReporter.getInstance().reportJvmHeapIfNeeded();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Keys use hashCode, so two activities with equal hash codes share one entry.
        mActivityStack.put(Integer.valueOf(activity.hashCode()), new ActivityRecord(activity.getLocalClassName()));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityRecord record = this.mActivityStack.get(Integer.valueOf(activity.hashCode()));
        if (record == null) {
            record = new ActivityRecord(activity.getLocalClassName());
            mActivityStack.put(Integer.valueOf(activity.hashCode()), record);
        }
        // Resume time is in elapsedRealtime milliseconds, and the next pause measures the duration
        // from it. A resume with no prior create adds the entry here.
        record.mResumedElapsed = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // No samples since the last pause means no event; the statistics below need at least one
        // sample.
        if (this.mInfos.size() == 0) {
            return;
        }
        MemoryStatEvent info = new MemoryStatEvent();
        this.mCurrentActivity = activity.getLocalClassName();
        ActivityRecord record = this.mActivityStack.get(Integer.valueOf(activity.hashCode()));
        // A missing record means no resume was seen, so stamping the time now makes the duration
        // 0.
        if (record == null) {
            record = new ActivityRecord(activity.getLocalClassName());
            record.mResumedElapsed = SystemClock.elapsedRealtime();
            this.mActivityStack.put(Integer.valueOf(activity.hashCode()), record);
        }
        // Whole seconds since resume, truncated: 2500 ms gives 2.
        info.mDurationSeconds = ((SystemClock.elapsedRealtime() - record.mResumedElapsed) / 1000L);
        info.mIsForeground = this.mIsForeground;

        info.mTotalMB = ((int) MonitorConfig.totalMemoryMB);
        info.mJavaHeapLimitMB = MonitorConfig.javaHeapLimitMB;

        info.mCurrentActivity = this.mCurrentActivity;
        info.mActivityCount = this.mActivityStack.size();
        // Copies the activities and samples so the executor works on snapshots while the main
        // thread keeps changing the originals. Clearing after the copy starts the next window
        // empty.
        info.mActivityStack = ImmutableList.copyOf(this.mActivityStack.values());

        reportMemoryStat(info, ImmutableList.copyOf(this.mInfos));

        this.mInfos.clear();
    }

    private void reportMemoryStat(MemoryStatEvent info, List<MemoryInfo> infos) {
        this.mExecutor.execute(() -> {
            parseMemoryInfo(info, infos);
            JvmHeapReporter.getInstance().reportMemoryStat(info);
        });
    }

    /**
     * Splits the samples into one list per metric, fills each MemoryStat of the event with that
     * list's figures, and stores the returned difference from the previous event. The first event
     * becomes its own baseline, so its increments are all zero and its last activity is None.
     * After that, the last activity is the previous event's current activity.
     */
    private void parseMemoryInfo(MemoryStatEvent info, @Size(min = 1) List<MemoryInfo> infos) {
        List<Integer> availables = new ArrayList<>();
        List<Integer> javaheaps = new ArrayList<>();
        List<Integer> vsses = new ArrayList<>();
        List<Integer> rsses = new ArrayList<>();
        List<Integer> psses = new ArrayList<>();
        List<Integer> threadsCount = new ArrayList<>();
        List<Integer> fdCount = new ArrayList<>();
        for (MemoryInfo minfo : infos) {
            availables.add(Integer.valueOf(minfo.mAvailableMB));
            javaheaps.add(Integer.valueOf(minfo.mJavaHeapMB));
            vsses.add(Integer.valueOf(minfo.mVssMB));
            rsses.add(Integer.valueOf(minfo.mRssMB));
            psses.add(Integer.valueOf(minfo.mPssMB));
            threadsCount.add(Integer.valueOf(minfo.mThreadsCount));
            fdCount.add(Integer.valueOf(minfo.mFdCount));
        }

        if (this.mLastMemoryStatEvent == null) {
            this.mLastMemoryStatEvent = info;
            info.mLastActivity = "None";
        } else {
            info.mLastActivity = this.mLastMemoryStatEvent.mCurrentActivity;
        }

        info.mAvailableIncrementMB = getMemoryStat(info.mAvailableMB, this.mLastMemoryStatEvent.mAvailableMB, availables);
        info.mJavaHeapIncrementMB = getMemoryStat(info.mJavaHeapMB, this.mLastMemoryStatEvent.mJavaHeapMB, javaheaps);

        info.mLastVssIncrementMB = getMemoryStat(info.mVssMB, this.mLastMemoryStatEvent.mVssMB, vsses);
        info.mLastRssIncrementMB = getMemoryStat(info.mRssMB, this.mLastMemoryStatEvent.mRssMB, rsses);
        info.mLastPssIncrementMB = getMemoryStat(info.mPssMB, this.mLastMemoryStatEvent.mPssMB, psses);

        info.mLastThreadsCountIncrement = getMemoryStat(info.mThreadsCount, this.mLastMemoryStatEvent.mThreadsCount, threadsCount);
        info.mLastFdCountIncrement = getMemoryStat(info.mFdCount, this.mLastMemoryStatEvent.mFdCount, fdCount);

        this.mLastMemoryStatEvent = info;
    }

    /**
     * Writes the start, end, max, min and integer average of the list into newOne, then returns a
     * new MemoryStat holding newOne minus lastOne. Example: samples 100, 120, 110 give start 100,
     * end 110, max 120, min 100 and avg 110; against a previous avg of 105, the avg increment is
     * 5.
     */
    private MemoryStat getMemoryStat(MemoryStat newOne, MemoryStat lastOne, List<Integer> infos) {
        newOne.mStart = infos.get(0).intValue();
        newOne.mEnd = infos.get(infos.size() - 1).intValue();
        newOne.mMax = Collections.max(infos).intValue();
        newOne.mMin = Collections.min(infos).intValue();
        newOne.mAvg = average(infos);

        MemoryStat stat = new MemoryStat();
        stat.mStart = (newOne.mStart - lastOne.mStart);
        stat.mEnd = (newOne.mEnd - lastOne.mEnd);
        stat.mMax = (newOne.mMax - lastOne.mMax);
        stat.mMin = (newOne.mMin - lastOne.mMin);
        stat.mAvg = (newOne.mAvg - lastOne.mAvg);
        return stat;
    }

    /**
     * Integer division truncates, so 3 and 4 average to 3. An empty list would divide by zero,
     * which the pause check prevents.
     */
    private int average(@Size(min = 1) List<Integer> m) {
        int sum = 0;
        for (Integer integer : m) {
            sum += integer.intValue();
        }
        return sum / m.size();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Drops the activity so the next event's stack and count no longer include it.
        this.mActivityStack.remove(Integer.valueOf(activity.hashCode()));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    /**
     * Process-wide ON_STOP from ProcessLifecycleOwner, sent when no activity is started; ON_START
     * below marks the process as foreground again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onBackground() {
        this.mIsForeground = "Background";
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onForeground() {
        this.mIsForeground = "Foreground";
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
