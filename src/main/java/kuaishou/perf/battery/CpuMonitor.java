/*
 * Samples this process's CPU time from /proc/self/stat and forwards it to the battery stats
 * provider. AwakeMonitor.startMonitor builds a CpuMonitor and posts its CpuPollTask on the shared
 * background looper after pollIntervalMillis (1 s). Each run then re-posts itself after
 * timeoutMillis (10 s), so sampling continues until stopMonitor removes the callback. Each sample
 * carries the pid, the process name and four CPU tick counters as strings, with report type 0.
 * getTotalCpuTime separately sums system-wide CPU time from /proc/stat.
 */
package kuaishou.perf.battery;

import android.content.Context;
import android.os.Handler;

import com.kwai.thread.BackgroundThread;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.SystemUtil;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.battery.allprocess.context.AppContextHolder;
import kuaishou.perf.battery.allprocess.upload.util.ReportUtil;
import kuaishou.perf.util.tool.DebugLog;

/**
 * 快照间隔10s
 */
public final class CpuMonitor {

  /**
   * Read once at class load and compared with the first token of the stat line, which in
   * /proc/self/stat is the process id.
   */
  private static final String pid = String.valueOf(android.os.Process.myPid());

  /**
   * Delay between consecutive samples after the first; the poll task re-posts itself with this
   * value.
   */
  private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(10L);
  /**
   * Used only for the first post in AwakeMonitor.startMonitor, so the first sample arrives 1 s
   * after start and later ones every 10 s.
   */
  public static final long pollIntervalMillis = TimeUnit.SECONDS.toMillis(1);

  public Handler handler;
  public CpuPollTask snapshot;
  private Context context;

  public CpuMonitor(Context context) {
    handler = new Handler(BackgroundThread.getInstance().getLooper());
    // The task captures timeoutMillis here, so the sampling period is set by this argument, not by
    // pollIntervalMillis.
    snapshot = new CpuPollTask(timeoutMillis);
    this.context = context;
  }

  public final class CpuPollTask implements Runnable {
    long delayMillis;

    CpuPollTask(long delayMillis) {
      this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
      try {
        try (RandomAccessFile reader = new RandomAccessFile("/proc/self/stat", "r")) {
          String line;
          while ((line = reader.readLine()) != null) {
            String[] toks = line.split("\\s+");
            // Index 16 is read below, so a line needs at least 17 whitespace-separated tokens.
            if (toks.length <= 16) continue;
            if (NumberFormatter.isEqual(toks[0], pid)) {
              // Indexes 13 to 16 are fields 14 to 17 of the proc stat format: user and system
              // ticks of this process, then of its waited-for children. They are cumulative since
              // process start, not per interval.
              long utime = Long.parseLong(toks[13]);
              long stime = Long.parseLong(toks[14]);
              long cutime = Long.parseLong(toks[15]);
              long cstime = Long.parseLong(toks[16]);

              String process = PerfContext.getInstance().getProcessName();
              // The process name is compared with the literal string "null", and SystemUtil
              // supplies the name when it matches.
              if (NumberFormatter.isEqual("null", process)) {
                process = SystemUtil.getProcessName(context);
              }
              AppContextHolder appContextHolder = AppContextHolder.getInstance();
              DebugLog.debug("getCpuStatsMap pid %s process %s utime %s stime %s cutime %s cstime %s"
                  , pid, process, utime, stime, cutime, cstime);
              HashMap<String, String> extras = new HashMap<>();
              extras.put("pid", pid);
              extras.put("process", process);
              extras.put("utime", String.valueOf(utime));
              extras.put("stime", String.valueOf(stime));
              extras.put("cutime", String.valueOf(cutime));
              extras.put("cstime", String.valueOf(cstime));
              // Type 0 marks CPU samples; AwakeReporter sends 1 for alarms and 2 for wake locks.
              ReportUtil.reportToBatteryStatsProvider(appContextHolder.context, extras, 0);
              break;
            }
          }
        }
      } catch (IOException e) {
        DebugLog.logThrowable("error in network stat", e);
      }
      // Re-posting sits outside the try, so a failed read still schedules the next sample.
      handler.postDelayed(this, delayMillis);
    }
  }

  /**
   * 获取总的cpu时间片，计算方法 user+system+nice+idle+iowait+irq+softirq
   *
   * @return 总的cpu时间片
   */
  public static long getTotalCpuTime() {
    try (RandomAccessFile reader = new RandomAccessFile("/proc/stat", "r")) {
      String load = reader.readLine();
      if (load == null) return 0;
      String[] toks = load.split("\\s+");
      // Split on whitespace, the aggregate first line gives "cpu" at index 0 and counters at 1 to
      // 7; for example 100 5 50 800 10 2 3 returns 970. An empty file, any other first line or an
      // IOException returns 0.
      if (toks.length > 7 && toks[0].equals("cpu")) {
        long user = Long.parseLong(toks[1]);
        long nice = Long.parseLong(toks[2]);
        long system = Long.parseLong(toks[3]);
        long idle = Long.parseLong(toks[4]);
        long iowait = Long.parseLong(toks[5]);
        long irq = Long.parseLong(toks[6]);
        long softirq = Long.parseLong(toks[7]);
        return user + nice + system + idle + iowait + irq + softirq;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return 0;
  }
}
