/*
 * Turns alarm and wake-lock events into key/value maps and sends them to the battery stats
 * provider, using type 1 for alarms and 2 for wake locks. One eager singleton holds the context
 * that AwakeMonitor.initMonitorInternal sets; both report methods pass that context to ReportUtil,
 * so they depend on initialisation having run first.
 */
package kuaishou.perf.battery.allprocess.awake;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.os.WorkSource;

import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.SystemUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.battery.allprocess.awake.callsite.WakeLockRecord;
import kuaishou.perf.battery.allprocess.upload.util.ReportUtil;
import kuaishou.perf.util.tool.DebugLog;

public final class AwakeReporter {

  private static AwakeReporter instance = new AwakeReporter();
  private final long secondMillis;
  public Context context;
  private HashMap<String, String> extras;

  public static AwakeReporter getInstance() {
    return instance;
  }

  public AwakeReporter() {
    secondMillis = TimeUnit.SECONDS.toMillis(1);
    extras = new HashMap<>();
  }

  public final void reportAlarm(int type, long triggerAtMillis, PendingIntent operation, WorkSource workSource) {
    HashMap<String, String> extras = new HashMap<>();
    String process = PerfContext.getInstance().getProcessName();
    if (NumberFormatter.isEqual("null", process)) {
      process = SystemUtil.getProcessName(context);
    }
    extras.put("process", process);
    if (workSource != null) extras.put("worksrc", workSource.toString());
    // Seconds until the trigger, using integer division: a trigger 65500 ms after now gives "65",
    // and a trigger already past gives a negative value.
    extras.put("triggerDur", String.valueOf((triggerAtMillis - SystemClock.elapsedRealtime()) / secondMillis));
    extras.put("type", String.valueOf(type));
    // The action is looked up only on API 18 and above with a non-null PendingIntent, through a
    // reflective getIntent call.
    if (Build.VERSION.SDK_INT >= 18 && operation != null) {

      try {
        Intent intent = kuaishou.perf.util.reflect.app.PendingIntent.getIntent.call(operation);
        if (intent != null) {
          extras.put("action", intent.getAction());
        }
      } catch (Exception e) {
        // A failed reflective lookup only drops the action field; the report is still sent.
        e.printStackTrace();
      }
    }
    ReportUtil.reportToBatteryStatsProvider(context, extras, 1);
  }

  public final void reportWakeLock(Throwable throwable, IBinder token, int flags, String tag, String packageName) {
    // The token string identifies the wake lock, and the throwable's stack trace records the code
    // that acquired it.
    WakeLockRecord wakeLockRecord = new WakeLockRecord(token.toString()
        , throwable.getStackTrace(), flags, tag);
    ReportUtil.reportToBatteryStatsProvider(context, wakeLockRecord.toMap(), 2);
    DebugLog.debug("[wake lock] ACQUIRE_POWER_ACTION");
  }
}
