/*
 * Registers a ManualFrameRateMonitor wrapping a FrameRateMonitor with MonitorRegistry, then drives
 * the main looper by hand with the Choreographer paused, so frames arrive only as the test moves
 * the clock. The first test measures a window and expects a positive rate. The second cancels a
 * window with a short timeout and opens another with a longer one, then checks that the first
 * timeout did not end the second window.
 */
package kuaishou.perf.fps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import kuaishou.perf.core.MonitorRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** A registered frame-rate monitor counts the main thread's frames over a window. */
@RunWith(RobolectricTestRunner.class)
public class FrameRateMonitorTest {

  @Test
  public void aStartedWindowMeasuresTheFrameRate() {
    ManualFrameRateMonitor monitor = new ManualFrameRateMonitor(new FrameRateMonitor());
    MonitorRegistry.register(monitor);
    // Registration comes before init, so init sees this monitor.
    MonitorRegistry.init();

    // Frames come only as the clock moves, one each 16 ms.
    ShadowChoreographer.setPaused(true);
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    monitor.startInner(null, 0);
    // 50 steps of 20 ms move the clock 1000 ms, room for about 62 frames at a 16 ms frame delay.
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
    }
    FrameRateResult result = monitor.stop();

    assertTrue(String.valueOf(result.fps), result.fps > 0);
  }

  @Test
  public void aCancelledWindowsTimeoutLeavesTheNextWindowOpen() {
    ManualFrameRateMonitor monitor = new ManualFrameRateMonitor(new FrameRateMonitor());
    MonitorRegistry.register(monitor);
    MonitorRegistry.init();

    ShadowChoreographer.setPaused(true);
    // The cancelled window would time out at 100 ms.
    monitor.startInner(new ReportCallback() {}, 100);
    monitor.cancel();
    monitor.startInner(new ReportCallback() {}, 1000);
    // 500 ms passes the cancelled window's 100 but not the open window's 1000, so that one must
    // still be detecting.
    shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);

    assertTrue(monitor.isDetecting());
  }
}
