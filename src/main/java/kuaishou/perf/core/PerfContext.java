package kuaishou.perf.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import kuaishou.perf.core.monitor.BaseMonitor;
import kuaishou.perf.util.reflect.app.ActivityThread;
import kuaishou.perf.util.tool.DebugLog;
import kuaishou.perf.util.tool.ProcessUtils;

/**
 * Settings and shared state of the performance monitors: the application, process and product,
 * the thresholds the monitors read, and where their results go.
 */
public final class PerfContext {

    private static final PerfContext INSTANCE = new PerfContext();

    /** When set, monitors run whatever their online switch says. */
    public boolean enableAllMonitors;
    /** Share of the open-file limit above which file descriptors are dumped. */
    public float fdCountRatioThreshold = 0.8F;
    /** A white-listed device detects main-thread blocks at a fifth of the usual thresholds. */
    public boolean inBlockWhiteList;
    /** Uploads dumped files (heap dumps); null keeps them local. */
    public UploadTask uploadTask;

    public int bitmapMemoryLimitPercent = 80;
    public int bitmapSizeLimitMb = 5;
    public int bitmapCheckIntervalSeconds = 30;
    public int bitmapMaxExistSeconds = 60;

    private Application mApplication;
    private String mChannel = "ks";
    private String mProductName = "ks";
    private boolean mDebug;
    private boolean mForceEnabled;
    private boolean mLocalReportEnabled;
    private boolean mMonitorEnabled = true;
    private long mBlockThresholdMillis = 500;
    private long mSampleIntervalMillis = 50;
    private final long mStartTimeMillis = System.currentTimeMillis();
    private EventReporter mEventReporter;
    private BaseMonitor mBitmapMonitor;
    private int mErrorCount;

    /** Receives the events the monitors report. */
    public interface EventReporter {
    }

    private PerfContext() {
    }

    public static PerfContext getInstance() {
        return INSTANCE;
    }

    /** Counts an error a monitor caught and logs it; monitors go on after it. */
    public static void report() {
        synchronized (INSTANCE) {
            INSTANCE.mErrorCount++;
        }
        DebugLog.error("perf monitor error #%d", INSTANCE.mErrorCount);
    }

    /** Sets the application; until then it is the one the framework runs. */
    public void init(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        if (mApplication == null && ActivityThread.currentApplication != null) {
            mApplication = ActivityThread.currentApplication.call();
        }
        return mApplication;
    }

    public Context getContext() {
        return getApplication();
    }

    public String getProcessName() {
        return ProcessUtils.getProcessName(getContext());
    }

    public boolean isDebug() {
        return mDebug;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public String getChannel() {
        return mChannel;
    }

    public String getProductName() {
        return mProductName;
    }

    public long getBlockThresholdMillis() {
        return mBlockThresholdMillis;
    }

    public long getSampleIntervalMillis() {
        return mSampleIntervalMillis;
    }

    public long getStartTimeMillis() {
        return mStartTimeMillis;
    }

    public boolean isForceEnabled() {
        return mForceEnabled;
    }

    public boolean isLocalReportEnabled() {
        return mLocalReportEnabled;
    }

    public boolean isMonitorEnabled() {
        return mMonitorEnabled;
    }

    public boolean isEnableAll() {
        return enableAllMonitors;
    }

    public EventReporter getEventReporter() {
        return mEventReporter;
    }

    public BaseMonitor getBitmapMonitor() {
        return mBitmapMonitor;
    }

    public void setBitmapMonitor(BaseMonitor monitor) {
        mBitmapMonitor = monitor;
    }

    public CommonInfo getCommonInfo() {
        return new CommonInfo(getProcessName(), mChannel, mProductName,
                SystemClock.elapsedRealtime(), System.currentTimeMillis() - mStartTimeMillis);
    }

    /** Facts about the process put in front of each text report. */
    public static final class CommonInfo {
        final String process;
        final String channel;
        final String product;
        final long uptimeMillis;
        final long runMillis;

        CommonInfo(String process, String channel, String product, long uptimeMillis, long runMillis) {
            this.process = process;
            this.channel = channel;
            this.product = product;
            this.uptimeMillis = uptimeMillis;
            this.runMillis = runMillis;
        }

        public String toLogString() {
            return "product: " + product + "\nchannel: " + channel + "\nprocess: " + process
                    + "\npid: " + Process.myPid() + "\nmodel: " + Build.MODEL + "\nsdk: " + Build.VERSION.SDK_INT
                    + "\nuptime: " + uptimeMillis + "\nrunning: " + runMillis + "\n";
        }
    }
}
