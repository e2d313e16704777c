/*
 * Empty marker interface; ManualFrameRateMonitor only checks that it is non-null before scheduling
 * a timeout.
 */
package kuaishou.perf.fps;

public interface ReportCallback {
}
