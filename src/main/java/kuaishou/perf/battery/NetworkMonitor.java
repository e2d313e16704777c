/*
 * Tracks this app uid's traffic from the xt_qtaguid stats file and passes it to
 * MainProcessBackgroundBatteryReporter. AwakeMonitor creates one only in the main process and
 * posts pollTask after startDelayMillis (2 s); each run then re-posts itself every 30 s. The first
 * successful read stores a baseline, and every later read reports received and sent bytes and
 * packets as differences from that baseline. The baseline fields and firstSample are touched only
 * inside pollTask, on the background looper's thread.
 */
package kuaishou.perf.battery;

import android.os.Handler;

import com.kwai.thread.BackgroundThread;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kuaishou.perf.battery.allprocess.upload.MainProcessBackgroundBatteryReporter;
import kuaishou.perf.util.tool.DebugLog;

public final class NetworkMonitor {
  /**
   * Parsed stat lines keyed by the uid column; readQtaguidStats stores at most one entry.
   */
  public static final class QtaguidStats {
    HashMap<String, String[]> statsByUid;

    public QtaguidStats() {
      statsByUid = new HashMap<>();
    }
  }

  private static final String uid = String.valueOf(android.os.Process.myUid());

  /**
   * Stays true until the first read that finds this uid, so that read sets the baseline instead of
   * reporting.
   */
  private boolean firstSample;
  public Handler handler;

  private final long pollIntervalMillis;
  public final long startDelayMillis;

  private long baseRxPackets;
  private long baseRxBytes;
  private long baseTxPackets;
  private long baseTxBytes;

  public Runnable pollTask;

  public NetworkMonitor() {
    this.firstSample = true;
    handler = new Handler(BackgroundThread.getInstance().getLooper());
    pollTask = new Runnable() {
      @Override
      public final void run() {
        NetworkMonitor.QtaguidStats stats = readQtaguidStats();
        // A read failure, or a kept line for another uid, records nothing, and the task still
        // re-schedules below.
        if (stats != null && stats.statsByUid.get(uid) != null) {
          // Columns 5 to 8 are taken as received bytes, received packets, sent bytes and sent
          // packets, in that order.
          long rxb = Long.parseLong(stats.statsByUid.get(uid)[5]);
          long rxp = Long.parseLong(stats.statsByUid.get(uid)[6]);
          long txb = Long.parseLong(stats.statsByUid.get(uid)[7]);
          long txp = Long.parseLong(stats.statsByUid.get(uid)[8]);

          if (firstSample) {
            firstSample = false;

            baseRxBytes = rxb;
            baseRxPackets = rxp;
            baseTxBytes = txb;
            baseTxPackets = txp;
          } else {
            // Differences are taken against the first sample, not the previous one, so they keep
            // growing: with a 1000-byte base, a later 4000 reports 3000 and a still later 6000
            // reports 5000.
            long rxbdiff = rxb - baseRxBytes;
            long rxpdiff = rxp - baseRxPackets;
            long txbdiff = txb - baseTxBytes;
            long txpdiff = txp - baseTxPackets;
            MainProcessBackgroundBatteryReporter.getInstance()
                .onNetworkStat(rxbdiff, rxpdiff, txbdiff, txpdiff);
          }
        }
        handler.postDelayed(pollTask, pollIntervalMillis);
      }
    };
    // Assigned after pollTask is built, which is fine because the runnable reads it only when it
    // runs, after construction.
    pollIntervalMillis = TimeUnit.SECONDS.toMillis(30L);
    startDelayMillis = TimeUnit.SECONDS.toMillis(2L);
  }

  private static QtaguidStats readQtaguidStats() {
    DebugLog.verbose("refreshNetworkStat");
    try (RandomAccessFile reader = new RandomAccessFile("/proc/net/xt_qtaguid/stats", "r")) {
      QtaguidStats stats = new QtaguidStats();
      String load;
      while ((load = reader.readLine()) != null) {
        String[] napkins = load.split("\\s+");
        if (napkins.length <= 0) continue;
        // keeps only the first line whose column 4 is "0", keyed by its uid column
        if (napkins[4].equalsIgnoreCase("0")) {
          stats.statsByUid.put(napkins[3], napkins);
          break;
        }
      }
      // An empty map comes back when no line matches; null comes back only when the file cannot be
      // opened or read.
      return stats;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }
}
