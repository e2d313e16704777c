package kuaishou.perf.core;

import java.util.ArrayList;
import java.util.List;

import kuaishou.perf.core.monitor.BaseMonitor;
import kuaishou.perf.core.monitor.MonitorAttachParams;

/** The monitors of this process: each is attached, initialized and started once by init. */
public final class MonitorRegistry {

    private static final List<BaseMonitor> sMonitors = new ArrayList<>();
    private static final List<BaseMonitor> sStarted = new ArrayList<>();

    private MonitorRegistry() {
    }

    public static synchronized void register(BaseMonitor monitor) {
        if (!sMonitors.contains(monitor)) {
            sMonitors.add(monitor);
        }
    }

    /** Starts every registered monitor not started yet whose attach enables it. */
    public static synchronized void init() {
        for (BaseMonitor monitor : sMonitors) {
            if (sStarted.contains(monitor)) {
                continue;
            }
            sStarted.add(monitor);
            if (monitor.start(new MonitorAttachParams())) {
                continue;
            }
            sStarted.remove(monitor);
        }
    }
}
