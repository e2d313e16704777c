/*
 * Monitor that fires when the number of entries in MonitorConfig.FD_DIRECTORY exceeds a threshold,
 * then dumps them as JSON and reports it. The threshold is fixed when the class loads, as
 * MAX_OPEN_FILES times a ratio. In the target process, one channel takes the ratio from a
 * PerfContext field and the others from the stored preference "fdCountRatioThreshold". Other
 * processes, and a missing preference, use 0.8. The report goes to a local file or to the server
 * path, depending on PerfContext.
 */
package kuaishou.perf.fd;

import androidx.annotation.NonNull;

import com.velbeno.utility.SystemUtil;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.core.monitor.BaseMonitor;
import kuaishou.perf.core.monitor.MonitorAttachParams;
import kuaishou.perf.core.monitor.MonitorConfig;
import kuaishou.perf.fd.singleton.PerfSingleton;
import kuaishou.perf.util.tool.DebugLog;
import kuaishou.perf.util.tool.FileDescriptorUtils;
import kuaishou.perf.util.tool.MonitorPrefs;

public class FileDescriptorMonitor extends BaseMonitor {
    public static final float FD_COUNT_RATIO_THRESHOLD;
    public static final int FD_COUNT_THRESHOLD;

    static {
        PerfSingleton.getInstance();
        FD_COUNT_RATIO_THRESHOLD =
            SystemUtil.isTargetProcess(PerfContext.getInstance().getContext())
                ? (PerfContext.getInstance().getChannel().equals("ks") ? PerfContext.getInstance().fdCountRatioThreshold :
                MonitorPrefs.prefs.getFloat("fdCountRatioThreshold", 0.8F))
                : 0.8F;
        // The cast truncates. If MAX_OPEN_FILES were 1024, a 0.8 ratio gives 819.2, which becomes
        // 819.
        FD_COUNT_THRESHOLD = (int) (MonitorConfig.MAX_OPEN_FILES * FD_COUNT_RATIO_THRESHOLD);
    }

    @Override
    protected boolean monitorHandle() {
        // Returns true whenever the threshold is exceeded, even when the dump is null and nothing
        // is reported.
        boolean res = false;
        if (isConditionMatched()) {
            res = true;
            String fdJsonNullable = FileDescriptorDumper.toJson();
            if (fdJsonNullable != null) {
                reportFileDescriptor(fdJsonNullable);
            }
        }
        return res;
    }

    @Override
    protected boolean attach(MonitorAttachParams params) {
        // Writes the enabled state into the caller's params and also returns it.
        params.enabled = isMonitorEnabled();
        return params.enabled;
    }

    private void reportFileDescriptor(@NonNull String json) {
        DebugLog.debug("reportFileDescriptor %s", json);
        if (PerfContext.getInstance().isLocalReportEnabled()) {
            FileDescriptorReporter.reportToLocal(json);
        } else {
            FileDescriptorReporter.reportToServer(json);
        }
    }

    private boolean isConditionMatched() {
        DebugLog.debug("fdcount : %s , threshold : %s",
            FileDescriptorUtils.countFiles(MonitorConfig.FD_DIRECTORY), FD_COUNT_THRESHOLD);
        // The directory is counted again here, apart from the logged count, so the two can differ.
        // The test is strictly greater, so a count equal to the threshold does not fire.
        return FileDescriptorUtils.countFiles(MonitorConfig.FD_DIRECTORY) > FD_COUNT_THRESHOLD;
    }

    @Override
    public String getName() {
        return "FileDescriptorMonitor";
    }
}
