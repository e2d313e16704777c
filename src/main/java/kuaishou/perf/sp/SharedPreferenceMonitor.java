/*
 * Counts SharedPreferences writes and logs periodic reports. initMonitor builds the helpers when
 * enabled; startMonitor runs the two reflection inits in order and, only if both succeed, posts
 * two repeating tasks on the main looper. The cache task walks the framework's SharedPreferences
 * cache, registers this object as change listener on every instance not seen before and remembers
 * its file name; each change callback then appends a WriteIoRecord and updates the peak QueuedWork
 * queue size. The dump task runs every minute, logs a report through SpStatReport once enough
 * writes have piled up, and then resets the counters.
 */
package kuaishou.perf.sp;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import kuaishou.perf.core.monitor.BaseMonitor;
import kuaishou.perf.core.monitor.MonitorAttachParams;
import kuaishou.perf.util.tool.DebugLog;

public final class SharedPreferenceMonitor extends BaseMonitor implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * A full report prints only once at least 800 changes have been counted since the last reset;
     * below that only the count is logged.
     */
    private static final int DISK_WRITE_THRESHOLD = 800;

    /**
     * Cap for the cache task's doubling delay: 120000 ms.
     */
    private static final int CHECK_SP_LIST_INTERVAL_MS = 2 * 60 * 1000;
    private final long CACHE_CHECK_INTERVAL = TimeUnit.SECONDS.toMillis(1);
    private final long DUMP_SPINFO_INTERVAL = TimeUnit.SECONDS.toMillis(60);

    /**
     * Weak keys let an entry vanish once its SharedPreferences is collected, so size() counts the
     * seen instances that are still alive.
     */
    private WeakHashMap<Object, String> mSpFileMap = new WeakHashMap<>();
    private List<WriteIoRecord> mWriteIoList = new ArrayList<>();
    private Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * add() returning false keeps a listener from being registered twice on the same instance.
     */
    private HashSet<SharedPreferences> mRegisteredSharedPreference = new HashSet<>();

    private boolean mIsInitSuccess;

    private SharedPreferencesCache mSharedPreferenceStore;
    private QueuedWorkStore mSharedPreferencesQueueWorkStore;
    private SpStatReport mStat;

    @Override
    public final boolean initMonitor(MonitorAttachParams params) {
        DebugLog.debug("sp monitor init");
        super.initMonitor(params);
        if (params.enabled) {
            mSharedPreferencesQueueWorkStore = new QueuedWorkStore();
            mSharedPreferenceStore = new SharedPreferencesCache();
            mStat = new SpStatReport();
            return true;
        }
        return false;
    }

    @Override
    public final void startMonitor() {
        mIsInitSuccess = mSharedPreferencesQueueWorkStore.init();
        if (!mIsInitSuccess) {
            DebugLog.warn("SharedPreferencesQueueWorkStore init failed！！");
            return;
        }

        // If either init fails, neither task is posted and the monitor stays idle.
        mIsInitSuccess = mSharedPreferenceStore.initCacheMap();
        if (!mIsInitSuccess) {
            DebugLog.warn("SharedPreferenceStore init failed！！");
            return;
        }
        mUiHandler.postDelayed(mCheckCacheMapTask, CACHE_CHECK_INTERVAL);
        mUiHandler.postDelayed(mDumpSpInfoTask, DUMP_SPINFO_INTERVAL);
    }

    @Override
    protected final boolean attach(MonitorAttachParams params) {
        // Always turns the given params off and reports false.
        params.enabled = false;
        return params.enabled;
    }


    private final Runnable mCheckCacheMapTask = new Runnable() {
        // Delays run 1 s, 2 s, 4 s and so on up to 64 s; the next doubled value, 128000, is
        // clipped to 120000 and stays there.
        private long retryDelayMs = 1000;

        @Override
        public void run() {
            DebugLog.debug("check cachemap in sp monitor");
            // Iterates the framework's live map directly, not a copy.
            Iterator<Map.Entry<String, Object>> iterator = mSharedPreferenceStore.cacheMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                SharedPreferences sp = (SharedPreferences) entry.getValue();
                if (mRegisteredSharedPreference.add(sp)) {
                    File f = mSharedPreferencesQueueWorkStore.getFile(sp);
                    // Only the file name is kept, not its path, so same-named files in different
                    // folders merge in the report.
                    mSpFileMap.put(sp, f.getName());
                    sp.registerOnSharedPreferenceChangeListener(SharedPreferenceMonitor.this);
                }
            }

            // re-check with a doubling delay, capped at CHECK_SP_LIST_INTERVAL_MS
            mUiHandler.postDelayed(this, retryDelayMs);
            retryDelayMs = Math.min(CHECK_SP_LIST_INTERVAL_MS, 2 * retryDelayMs);
        }
    };

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences pref, final String key) {
        final String file = mSpFileMap.get(pref);
        mSpIoCount++;
        mWriteIoList.add(new WriteIoRecord(file, key, System.currentTimeMillis()));
        QueuedWorkStore queuedWorkStore = mSharedPreferencesQueueWorkStore;
        // Samples the QueuedWork queue length on each change and keeps the largest; the SDK check
        // matches the one in QueuedWorkStore.init(), so the field read here is the one that was
        // set.
        mIoQueuePeekSize = Math.max(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? queuedWorkStore.finishers.size()
                : queuedWorkStore.pendingFinishers.size(), mIoQueuePeekSize);
    }


    private int mIoQueuePeekSize = 0;
    private int mSpIoCount = 0;

    private final Runnable mDumpSpInfoTask = new Runnable() {
        @Override
        public void run() {
            // Below the threshold nothing is reset, so counts keep adding up across minutes until
            // a report is due.
            if (mSpIoCount < DISK_WRITE_THRESHOLD) {
                DebugLog.debug("spIoCount=" + mSpIoCount);
            } else {
                SpStatReport stat = mStat;
                int fileCount = mSpFileMap.size();
                int ioCount = mSpIoCount;
                // This is the same list object as mWriteIoList, so it is read in full before the
                // clear below.
                List<WriteIoRecord> ioList = mWriteIoList;
                int peekSize = mIoQueuePeekSize;
                // Measured from the last report, or from SpStatReport creation for the first one;
                // e.g. 180000 ms gives 3.0 minutes, and 900 writes over that span give 900 / 180 =
                // 5.0 per second.
                long elapsedMs = System.currentTimeMillis() - stat.startTimeMillis;
                stat.startTimeMillis = System.currentTimeMillis();
                float minutes = (float) elapsedMs / TimeUnit.MINUTES.toMillis(1);
                String s = stat.format.format(minutes);
                StringBuilder sb = new StringBuilder();
                sb.append("过去").append(s).append("分钟的SharedPreference使用情况统计:\n\n写磁盘IO:")
                        .append(ioCount).append("次\n\n共正在使用:")
                        .append(fileCount).append("个 SharedPreference文件\n\n平均写入频率:")
                        .append(stat.format.format((float) ioCount / (elapsedMs / 1000L)))
                        .append("次/s\n\n磁盘IO队列size峰值:")
                        .append(peekSize)
                        .append("\n\n按Sp文件写入频度，Top20是:\n");
                stat.appendTopFiles(ioList, sb, 20);
                sb.append("\n按Key写入频度，Top20是:\n");
                stat.appendTopFileKeyPairs(ioList, sb, 20);
                DebugLog.warn(sb.toString());
                StringBuilder fileListSb = new StringBuilder();
                fileListSb.append("发生过写入的Sp文件列表:\n");
                SpStatReport.appendFileList(ioList, fileListSb);
                DebugLog.warn(fileListSb.toString());
                mSpIoCount = 0;
                mIoQueuePeekSize = 0;
                mWriteIoList.clear();
            }

            // Reschedules itself every 60 s whether or not a report was printed.
            mUiHandler.postDelayed(this, DUMP_SPINFO_INTERVAL);
        }
    };

    @Override
    public final String getName() {
        return getClass().getSimpleName();
    }

    @Override
    protected final boolean monitorHandle() {
        return false;
    }
}
