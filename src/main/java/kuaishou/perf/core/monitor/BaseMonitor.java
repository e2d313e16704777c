package kuaishou.perf.core.monitor;

import android.os.Handler;
import android.os.HandlerThread;

import kuaishou.perf.core.PerfContext;

/**
 * A monitor runs monitorHandle on its own thread every getDelayMills milliseconds, from
 * startMonitor until stopMonitor or until monitorHandle returns true.
 */
public abstract class BaseMonitor {

    private static final long DEFAULT_DELAY_MILLIS = 60 * 1000;

    private HandlerThread mThread;
    private Handler mHandler;

    private final Runnable mCheckTask = new Runnable() {
        @Override
        public void run() {
            boolean done;
            try {
                done = monitorHandle();
            } catch (Throwable t) {
                PerfContext.report();
                done = false;
            }
            long delay = getDelayMills();
            if (!done && delay > 0) {
                getHandler().postDelayed(this, delay);
            }
        }
    };

    public abstract String getName();

    /** Sets params' flag for this monitor and says whether it is enabled. */
    protected abstract boolean attach(MonitorAttachParams params);

    /** One periodic check; true ends the checks. */
    protected abstract boolean monitorHandle();

    public boolean initMonitor(MonitorAttachParams params) {
        return attach(params);
    }

    /** Attaches, initializes and starts this monitor when it is enabled. */
    public final boolean start(MonitorAttachParams params) {
        if (!initMonitor(params)) {
            return false;
        }
        startMonitor();
        return true;
    }

    public void startMonitor() {
        long delay = getDelayMills();
        if (delay > 0) {
            getHandler().postDelayed(mCheckTask, delay);
        }
    }

    public void stopMonitor() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mCheckTask);
        }
    }

    protected boolean isMonitorEnabled() {
        PerfContext context = PerfContext.getInstance();
        return context.isForceEnabled() || (context.isMonitorEnabled() && getOnlineSwitch());
    }

    /** Whether this monitor is switched on for released builds. */
    protected boolean getOnlineSwitch() {
        return true;
    }

    protected long getDelayMills() {
        return DEFAULT_DELAY_MILLIS;
    }

    protected void postRunnableOnHandler(Runnable runnable) {
        getHandler().post(runnable);
    }

    private synchronized Handler getHandler() {
        if (mHandler == null) {
            mThread = new HandlerThread("perf-" + getName());
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
        }
        return mHandler;
    }
}
