/*
 * Holds one measurement: average frames per second with its System.nanoTime start and stop.
 */
package kuaishou.perf.fps;

public final class FrameRateResult {
    public double fps;
    public long startTime;
    public long stopTime;
}
