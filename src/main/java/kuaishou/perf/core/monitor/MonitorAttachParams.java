package kuaishou.perf.core.monitor;

/** What a monitor decided when it was attached. */
public class MonitorAttachParams {
    public boolean enabled;
    public boolean fpsMonitorEnabled;
    public boolean jvmHeapMonitorEnabled;
}
