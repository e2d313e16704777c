/*
 * Counts the entries under the configured thread directory on each monitor pass. When that count
 * is above the configured threshold, it dumps thread names and stacks and hands them to the
 * reporter. isConditionMatched must run before reportThreadInfo, because it stores the count that
 * the debug path shows.
 */
package kuaishou.perf.thread;

import androidx.annotation.NonNull;

import java.io.File;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.core.monitor.BaseMonitor;
import kuaishou.perf.core.monitor.MonitorAttachParams;
import kuaishou.perf.core.monitor.MonitorConfig;

public class ThreadCountMonitor extends BaseMonitor {

    private int mCurrentThreadCount;

    @Override
    protected boolean monitorHandle() {
        if (isConditionMatched()) {
            String threadInfo = ThreadInfoDumper.dump();
            if (threadInfo != null) {
                reportThreadInfo(threadInfo);
            }
            // Returns true whenever the threshold was passed, even when the dump came back null
            // and nothing was reported.
            return true;
        }
        return false;
    }

    @Override
    protected boolean attach(MonitorAttachParams monitorAttachParams) {
        // The enabled flag is written onto the attach params and also returned as the attach
        // result.
        monitorAttachParams.enabled = isMonitorEnabled();
        return monitorAttachParams.enabled;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    private void reportThreadInfo(@NonNull String threadInfo) {
        if (PerfContext.getInstance().isDebug()) {
            ThreadInfoReporter.saveAndNotify(mCurrentThreadCount, threadInfo);
        } else {
            ThreadInfoReporter.report(threadInfo);
        }
    }

    private boolean isConditionMatched() {
        //noinspection ConstantConditions
        File[] threadDirs = MonitorConfig.threadDir.listFiles();
        // A null listing counts as zero threads. The test is strict, so with a threshold of 300
        // only 301 or more entries trigger a dump.
        mCurrentThreadCount = threadDirs == null ? 0 : threadDirs.length;
        return mCurrentThreadCount > MonitorConfig.threshold;
    }
}
