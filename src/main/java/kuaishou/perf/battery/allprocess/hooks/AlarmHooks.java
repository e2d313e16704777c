/*
 * Intercepts the alarm methods set and setRepeating. Each callback pulls the pending intent and
 * the Integer and Long arguments out of the argument list by type rather than by position, then
 * passes them to the shared AwakeReporter. The set callback also picks up an optional WorkSource,
 * while setRepeating always reports a null one.
 */
package kuaishou.perf.battery.allprocess.hooks;

import android.app.PendingIntent;
import android.os.WorkSource;

import com.velbeno.utility.CollectionUtils;

import java.lang.reflect.Method;

import kuaishou.perf.battery.allprocess.awake.AwakeReporter;
import kuaishou.perf.util.hook.HookCallback;
import kuaishou.perf.util.hook.HookName;
import kuaishou.perf.util.hook.HookTarget;
import kuaishou.perf.util.tool.DebugLog;

@HookTarget(targetClass = AlarmHooks.class, methodName = "alarm", description = "all")
public class AlarmHooks {

  @HookName(value = "alarm")
  private static class SetRepeating extends HookCallback {
    @Override
    public boolean beforeCall(Object obj, Method method, Object... args) {
      DebugLog.debug(" setRepeat() invoked ");
      // A negative index means no PendingIntent argument was found; in that case null is reported
      // instead of failing.
      int pendingIntentIndex = CollectionUtils.indexOfType(args, PendingIntent.class, 0);
      PendingIntent pendingIntent = pendingIntentIndex < 0 ? null : (PendingIntent) args[pendingIntentIndex];

      int wakeupIndex = CollectionUtils.indexOfType(args, Integer.class);
      int elapseRealTimeIndex = CollectionUtils.indexOfType(args, Long.class);

      // The (int) and (long) casts on Object unbox, so the located arguments must be a non-null
      // Integer and a non-null Long.
      int wakeup = (int) args[wakeupIndex];
      long triggerAtMillis = (long) args[elapseRealTimeIndex];

      AwakeReporter reporter = AwakeReporter.getInstance();
      new Throwable();
      reporter.reportAlarm(wakeup, triggerAtMillis, pendingIntent, null);

      // Returns true after reporting; the hooked call's arguments are left unchanged.
      return true;
    }

    @Override
    public String getMethodName() {
      return "setRepeating";
    }
  }


  @HookName(value = "alarm")
  private static class Set extends HookCallback {
    @Override
    public boolean beforeCall(Object obj, Method method, Object... args) {
      DebugLog.debug("in alarm hook call");
      int pendingIntentIndex = CollectionUtils.indexOfType(args, PendingIntent.class, 0);
      PendingIntent pendingIntent = pendingIntentIndex < 0 ? null : (PendingIntent) args[pendingIntentIndex];

      int workSourceIndex = CollectionUtils.indexOfType(args, WorkSource.class);
      WorkSource workSource = null;

      // WorkSource is optional. Without one, null is reported, and toString is reached only when
      // an instance was found.
      if (workSourceIndex >= 0) {
        workSource = (WorkSource) args[workSourceIndex];
        DebugLog.debug("worksource %s ", workSource.toString());
      }

      int wakeupIndex = CollectionUtils.indexOfType(args, Integer.class);
      int elapseRealTimeIndex = CollectionUtils.indexOfType(args, Long.class);

      int wakeup = (int) args[wakeupIndex];
      long triggerAtMillis = (long) args[elapseRealTimeIndex];

      AwakeReporter reporter = AwakeReporter.getInstance();
      new Throwable();
      reporter.reportAlarm(wakeup, triggerAtMillis, pendingIntent, workSource);

      return true;
    }

    @Override
    public String getMethodName() {
      return "set";
    }

  }

}
