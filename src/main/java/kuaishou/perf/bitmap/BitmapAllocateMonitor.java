/*
 * Tracks large bitmaps allocated in the main process and reports three cases: bitmaps that live
 * too long, bitmaps that exist while heap use is over a percent of MemoryConstants.MAX_MEMORY, and
 * the same Bitmap object being recorded twice. onBitmapAllocated captures each allocation on the
 * calling thread and posts it to the monitor's handler. There, handleAllocatedInfo scans the
 * shared static list and appends the new entry, and monitorHandle rescans the same list on the
 * periodic check. Every scan removes entries whose bitmap was collected or recycled. Settings come
 * from chained setters called in attach, and nothing is recorded until startMonitor sets mStarted.
 */
package kuaishou.perf.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.core.graphics.BitmapCompat;
import android.text.TextUtils;

import com.google.common.collect.Iterables;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.core.monitor.BaseMonitor;
import kuaishou.perf.core.monitor.MemoryConstants;
import kuaishou.perf.core.monitor.MonitorAttachParams;
import kuaishou.perf.util.tool.ProcessUtils;

public class BitmapAllocateMonitor extends BaseMonitor {
    private static final String TAG = "BitmapAllocateMonitor";
    private BitmapAllocatedListener mListener;
    private boolean mStarted = false;
    private boolean mMonitorDuplicateAllocate = false;
    /**
     * Threshold in bytes. Only bitmaps whose allocation byte count is strictly greater than this
     * are tracked, so 0 tracks any bitmap with a non-zero size.
     */
    private int mMonitorBitmapWhichMemoryAllocateMoreThan = 0;
    /**
     * Percent of MemoryConstants.MAX_MEMORY. A value of 0 or less makes isProcessMemoryExceedLimit
     * always false, which disables every memory-limit report.
     */
    private int mDumpBitmapAllocatedWhenMemoryExceedPercent = 0;
    /**
     * Milliseconds between periodic checks, returned by getDelayMills. When it is 0 or less,
     * monitorHandle returns true after its scan, the same value it returns when not started.
     */
    private int mPeriodCheckerInterval = 0;
    /**
     * Age in milliseconds after which a still-live tracked bitmap is put in the periodic exceed
     * report.
     */
    private long mBitmapMaxExistTime = 0;
    /**
     * Static, so every instance shares it, and stopMonitor on any instance empties it. Entries
     * hold only weak references, so tracking never keeps a bitmap alive.
     */
    private static List<BitmapAllocatedInfo> mAllocatedInfos = new ArrayList<>();

    public interface BitmapAllocatedListener {
        void onBitmapExistTimeExceed(List<BitmapAllocatedInfo> list);

        void onDuplicateBitmapAllocated(BitmapAllocatedInfo bitmapAllocatedInfo, BitmapAllocatedInfo bitmapAllocatedInfo2);

        void onMemoryReachLimit(List<BitmapAllocatedInfo> list);
    }

    @Override // kuaishou.perf.core.monitor.BaseMonitor
    public String getName() {
        return "BitmapAllocateMonitor";
    }

    @Override // kuaishou.perf.core.monitor.BaseMonitor
    protected boolean attach(MonitorAttachParams attachInfo) {
        boolean needMonitor = isMonitorEnabled();
        if (!needMonitor) {
            return needMonitor;
        }
        PerfContext.getInstance().setBitmapMonitor(this);
        initBitmapMonitor();
        return needMonitor;
    }

    @Override // kuaishou.perf.core.monitor.BaseMonitor
    protected boolean isMonitorEnabled() {
        PerfContext inst = PerfContext.getInstance();
        Context context = inst.getContext();
        String processName = ProcessUtils.getProcessName(context);
        // True only when the current process name equals the package name, i.e. the main process,
        // and the base class also enables monitoring.
        return (!TextUtils.isEmpty(processName) && processName.equals(context.getPackageName())) && super.isMonitorEnabled();
    }

    private void initBitmapMonitor() {
        // Converts configuration units: megabytes to bytes (5 becomes 5 * 1024 * 1024 = 5242880)
        // and seconds to milliseconds (30 becomes 30000). Duplicate monitoring is off here, so
        // handleAllocatedInfo scans only when heap use is over the limit.
        enableDuplicateAllocateMonitor(false).setDumpBitmapAllocatedMemoryLimit(PerfContext.getInstance().bitmapMemoryLimitPercent).monitorBitmapWhichMemoryAllocateMoreThan(PerfContext.getInstance().bitmapSizeLimitMb * 1024 * 1024).enableIntervalChecherForMemory(PerfContext.getInstance().bitmapCheckIntervalSeconds * 1000, PerfContext.getInstance().bitmapMaxExistSeconds * 1000).setListener(new BitmapAllocatedListener() { // from class: kuaishou.perf.bitmap.BitmapAllocateMonitor.1
            @Override // kuaishou.perf.bitmap.BitmapAllocateMonitor.BitmapAllocatedListener
            public void onMemoryReachLimit(List<BitmapAllocatedInfo> bitmaps) {
                if (bitmaps != null && !bitmaps.isEmpty()) {
                    Log.debug(BitmapAllocateMonitor.TAG, "memory reach limit, bitmaps: " + bitmaps.size() + bitmaps.toString());
                    sendLog(Iterables.toArray(bitmaps, BitmapAllocatedInfo.class), "MemoryReachLimit");
                }
            }

            @Override // kuaishou.perf.bitmap.BitmapAllocateMonitor.BitmapAllocatedListener
            public void onBitmapExistTimeExceed(List<BitmapAllocatedInfo> bitmaps) {
                if (bitmaps != null && !bitmaps.isEmpty()) {
                    Log.debug(BitmapAllocateMonitor.TAG, "bitmap exist too long: \n" + bitmaps.size() + bitmaps.toString());
                    sendLog(Iterables.toArray(bitmaps, BitmapAllocatedInfo.class), "BitmapExistTimeExceed");
                }
            }

            @Override // kuaishou.perf.bitmap.BitmapAllocateMonitor.BitmapAllocatedListener
            public void onDuplicateBitmapAllocated(BitmapAllocatedInfo origin, BitmapAllocatedInfo newAllocated) {
                Log.debug(BitmapAllocateMonitor.TAG, "duplicate, origin:" + origin.toString() + "\nnew:\n" + newAllocated.toString());
                sendLog(new BitmapAllocatedInfo[]{origin, newAllocated}, "DuplicateBitmapAllocated");
            }

            // Builds one report text from the common-info log string, followed by a "bitmap<i>:
            // <info>" line per entry. A duplicate pair, for example, gives bitmap0 (the earlier
            // entry) and bitmap1 (the new one).
            private void sendLog(BitmapAllocatedInfo[] infos, String exception) {
                int size = infos.length;
                StringBuilder stack = new StringBuilder();
                stack.append(PerfContext.getInstance().getCommonInfo().toLogString());
                for (int i = 0; i < size; i++) {
                    stack.append("bitmap").append(i).append(": ").append(infos[i].toString()).append("\n");
                }
                PerfContext.getInstance();
            }
        });
    }

    @Override // kuaishou.perf.core.monitor.BaseMonitor
    protected boolean monitorHandle() {
        // Without mStarted or a listener, nothing is scanned or reported.
        if (!this.mStarted || this.mListener == null) {
            return true;
        }
        // Heap use is sampled once, so every entry in this pass is judged against the same
        // reading.
        boolean isMemoryReachLimit = isProcessMemoryExceedLimit();
        long currMill = System.currentTimeMillis();
        Iterator<BitmapAllocatedInfo> it = mAllocatedInfos.iterator();
        List<BitmapAllocatedInfo> exceedList = new ArrayList<>();
        List<BitmapAllocatedInfo> memroyReachLimmitList = new ArrayList<>();
        while (true) {
            boolean isInfoBad = true;
            if (!it.hasNext()) {
                break;
            }
            BitmapAllocatedInfo info = it.next();
            if (info != null && info.isBitmapAvailable()) {
                isInfoBad = false;
            }
            if (!isInfoBad) {
                // Example: with mBitmapMaxExistTime 30000 and an entry created 40000 ms ago, 40000
                // > 30000, so it is reported. It stays in the list and is reported again on every
                // later check for as long as it lives.
                if (currMill - info.mCreatedTime > this.mBitmapMaxExistTime) {
                    exceedList.add(info);
                }
                if (isMemoryReachLimit) {
                    memroyReachLimmitList.add(info);
                }
            } else {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // pruning dead entries in the same pass.
                it.remove();
            }
        }
        // Both lists are built in one pass and then each is delivered with a single listener call,
        // not one call per entry.
        if (!exceedList.isEmpty()) {
            this.mListener.onBitmapExistTimeExceed(exceedList);
        }
        if (isMemoryReachLimit && !memroyReachLimmitList.isEmpty()) {
            this.mListener.onMemoryReachLimit(memroyReachLimmitList);
        }
        return this.mPeriodCheckerInterval <= 0;
    }

    @Override // kuaishou.perf.core.monitor.BaseMonitor
    protected long getDelayMills() {
        return this.mPeriodCheckerInterval;
    }

    public BitmapAllocateMonitor enableDuplicateAllocateMonitor(boolean enable) {
        this.mMonitorDuplicateAllocate = enable;
        return this;
    }

    public BitmapAllocateMonitor setDumpBitmapAllocatedMemoryLimit(int percent) {
        this.mDumpBitmapAllocatedWhenMemoryExceedPercent = percent;
        return this;
    }

    public BitmapAllocateMonitor monitorBitmapWhichMemoryAllocateMoreThan(int size) {
        this.mMonitorBitmapWhichMemoryAllocateMoreThan = size;
        return this;
    }

    public BitmapAllocateMonitor enableIntervalChecherForMemory(int interval, long bitmapMaxExistTime) {
        this.mPeriodCheckerInterval = interval;
        this.mBitmapMaxExistTime = bitmapMaxExistTime;
        return this;
    }

    public BitmapAllocateMonitor setListener(BitmapAllocatedListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override // kuaishou.perf.core.monitor.BaseMonitor
    public void startMonitor() {
        super.startMonitor();
        // Set after the base start, so onBitmapAllocated and monitorHandle ignore everything until
        // then.
        this.mStarted = true;
    }

    @Override // kuaishou.perf.core.monitor.BaseMonitor
    public void stopMonitor() {
        super.stopMonitor();
        this.mStarted = false;
        // Clears the static list shared by all instances, so tracked history does not survive a
        // stop and restart.
        mAllocatedInfos.clear();
    }

    /**
     * Ignores calls when the monitor is not started, and ignores null, recycled or too-small
     * bitmaps. The stack trace and heap reading are taken on the caller's thread, so the trace
     * shows the allocating call site. The scan and list update run later on the handler.
     */
    public void onBitmapAllocated(Bitmap bitmap, String methodInfo, boolean needCheckDuplicate) {
        if (!this.mStarted) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        if (bitmap.isRecycled()) {
            return;
        }
        if (BitmapCompat.getAllocationByteCount(bitmap) <= this.mMonitorBitmapWhichMemoryAllocateMoreThan) {
            return;
        }
        final BitmapAllocatedInfo allocatedInfo = new BitmapAllocatedInfo();
        allocatedInfo.bitmapWeakReference = new WeakReference<>(bitmap);
        allocatedInfo.mCreatedTime = System.currentTimeMillis();
        allocatedInfo.methodInfo = methodInfo;
        allocatedInfo.stackTraceElements = Thread.currentThread().getStackTrace();
        final boolean isMemoryReachLimit = isProcessMemoryExceedLimit();
        postRunnableOnHandler(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                BitmapAllocateMonitor.this.handleAllocatedInfo(isMemoryReachLimit, needCheckDuplicate, bitmap, allocatedInfo);
            }
        });
    }

    /**
     * Scans only when heap use was over the limit at allocation time or the caller asked for a
     * duplicate check. The inner test also needs duplicate monitoring on (or heap over the limit),
     * a listener, and a bitmap that is not yet recycled.
     */
    private void handleAllocatedInfo(boolean isMemoryReachLimit, boolean needCheckDuplicate, Bitmap bitmap, BitmapAllocatedInfo allocatedInfo) {
        if (isMemoryReachLimit || needCheckDuplicate) {
            if ((this.mMonitorDuplicateAllocate || isMemoryReachLimit) && this.mListener != null && !bitmap.isRecycled()) {
                List<BitmapAllocatedInfo> memroyReachLimmitList = new ArrayList<>();
                Iterator<BitmapAllocatedInfo> it = mAllocatedInfos.iterator();
                while (it.hasNext()) {
                    BitmapAllocatedInfo info = it.next();
                    boolean isInfoBad = true;
                    if (info != null && info.isBitmapAvailable()) {
                        isInfoBad = false;
                    }
                    if (!isInfoBad) {
                        if (isMemoryReachLimit) {
                            memroyReachLimmitList.add(info);
                        }
                        // Because the new entry is appended only after this loop, it is never
                        // compared with itself. A match means the identical Bitmap object was
                        // already tracked.
                        if (this.mMonitorDuplicateAllocate && needCheckDuplicate && isBitmapSame(bitmap, info.bitmapWeakReference.get())) {
                            this.mListener.onDuplicateBitmapAllocated(info, allocatedInfo);
                        }
                    } else {
                        it.remove();
                    }
                }
                if (isMemoryReachLimit && !memroyReachLimmitList.isEmpty()) {
                    this.mListener.onMemoryReachLimit(memroyReachLimmitList);
                }
            }
        }
        // Appended whether or not a scan ran, so repeated reports of one Bitmap object give
        // several entries.
        mAllocatedInfos.add(allocatedInfo);
    }

    public void addBitmapStackTrace(Bitmap bitmap, StackTraceElement[] stackTraceElements) {
        // Posted to the same handler as handleAllocatedInfo, so the list is read and changed from
        // the same handler as in the allocation path.
        postRunnableOnHandler(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                BitmapAllocateMonitor.this.appendStackTrace(bitmap, stackTraceElements);
            }
        });
    }

    /**
     * Prepends the new trace to the first live entry that holds the same Bitmap object and then
     * stops. For example, 10 new frames plus 20 recorded frames become 31 elements, counting the
     * splitter. Dead entries are pruned only up to the match.
     */
    private void appendStackTrace(Bitmap bitmap, StackTraceElement[] stackTraceElements) {
        boolean isInfoBad;
        if (bitmap == null || bitmap.isRecycled() || stackTraceElements == null) {
            return;
        }
        Iterator<BitmapAllocatedInfo> it = mAllocatedInfos.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            BitmapAllocatedInfo info = it.next();
            if (info != null && info.isBitmapAvailable()) {
                isInfoBad = false;
            } else {
                isInfoBad = true;
            }
            if (!isInfoBad) {
                if (isBitmapSame(bitmap, info.bitmapWeakReference.get())) {
                    // new trace, a splitter line, then the trace recorded at allocation
                    Class<StackTraceElement> componentType = StackTraceElement.class;
                    StackTraceElement[][] stackTraceElementArr = new StackTraceElement[3][];
                    stackTraceElementArr[0] = stackTraceElements;
                    stackTraceElementArr[1] = new StackTraceElement[]{new StackTraceElement("splitter", "-----", "", 0)};
                    stackTraceElementArr[2] = info.stackTraceElements;
                    info.stackTraceElements = ArrayUtil.concat(componentType, stackTraceElementArr);
                    return;
                }
            } else {
                it.remove();
            }
        }
    }

    private boolean isBitmapSame(Bitmap newBitmap, Bitmap oldBitmap) {
        // Compares references, not pixels or sizes.
        return newBitmap == oldBitmap;
    }

    private boolean isProcessMemoryExceedLimit() {
        if (this.mDumpBitmapAllocatedWhenMemoryExceedPercent <= 0) {
            return false;
        }
        // Used heap is total minus free memory. With percent 80, the limit is MAX_MEMORY * 80 /
        // 100.0, i.e. 0.8 of MAX_MEMORY, and the double division keeps the fraction.
        if (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory() > (MemoryConstants.MAX_MEMORY * this.mDumpBitmapAllocatedWhenMemoryExceedPercent) / 100.0d) {
            return true;
        }
        return false;
    }

    /**
     * Returns a fresh list of live entries and prunes dead ones as a side effect. Before start it
     * returns an empty list without touching the shared list.
     */
    public List<BitmapAllocatedInfo> getAllAllocatedInfos() {
        List<BitmapAllocatedInfo> resultInfoList = new ArrayList<>();
        if (!this.mStarted) {
            return resultInfoList;
        }
        Iterator<BitmapAllocatedInfo> it = mAllocatedInfos.iterator();
        while (it.hasNext()) {
            BitmapAllocatedInfo info = it.next();
            boolean isInfoBad = true;
            if (info != null && info.isBitmapAvailable()) {
                isInfoBad = false;
            }
            if (!isInfoBad) {
                resultInfoList.add(info);
            } else {
                it.remove();
            }
        }
        return resultInfoList;
    }
}
