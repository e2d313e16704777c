/*
 * Intercepts the wake lock acquire and release calls. Each callback locates the binder and the
 * Integer flags by argument type, plus the String tag for acquire. It captures the current stack
 * with a fresh Throwable and then returns HookCallback's default beforeCall result. Acquires go to
 * AwakeReporter.reportWakeLock, while releases are turned into a WakeLockReleaseCallSite here and
 * sent directly to ReportUtil as a string map.
 */
package kuaishou.perf.battery.allprocess.hooks;

import android.os.IBinder;

import com.velbeno.utility.CollectionUtils;

import java.lang.reflect.Method;

import kuaishou.perf.battery.allprocess.awake.AwakeReporter;
import kuaishou.perf.battery.allprocess.awake.callsite.WakeLockReleaseCallSite;
import kuaishou.perf.battery.allprocess.upload.util.ReportUtil;
import kuaishou.perf.util.hook.HookCallback;
import kuaishou.perf.util.hook.HookName;
import kuaishou.perf.util.hook.HookTarget;
import kuaishou.perf.util.tool.DebugLog;

@HookTarget(targetClass = PowerHooks.class, methodName = "power", description = "all")
public class PowerHooks {

  @HookName(value = "power")
  private static class ReleaseWakeLock extends HookCallback {
    @Override
    public boolean beforeCall(Object obj, Method method, Object... args) {
      int iBinderIndex = CollectionUtils.indexOfType(args, IBinder.class, 0);
      int flagIndex = CollectionUtils.indexOfType(args, Integer.class);

      IBinder iBinder = (IBinder) args[iBinderIndex];
      int flag = (int) args[flagIndex];

      AwakeReporter reporter = AwakeReporter.getInstance();
      Throwable throwable = new Throwable();

      // The binder's toString becomes the lock string, and the Throwable's stack, taken inside
      // this hook, becomes the call site. The reporting context comes from the AwakeReporter
      // singleton.
      WakeLockReleaseCallSite callSite =
          new WakeLockReleaseCallSite(iBinder.toString(), throwable.getStackTrace());
      ReportUtil.reportToBatteryStatsProvider(reporter.context, callSite.toMap(), 3);

      DebugLog.debug("[wake lock] REMOVE_POWER_ACTION");
      return super.beforeCall(obj, method, args);
    }

    @Override
    public String getMethodName() {
      return "releaseWakeLock";
    }
  }

  @HookName(value = "power")
  private static class AcquireWakeLock extends HookCallback {
    @Override
    public boolean beforeCall(Object obj, Method method, Object... args) {
      DebugLog.debug("in acqurie hook call");
      int iBinderIndex = CollectionUtils.indexOfType(args, IBinder.class, 0);
      int flagIndex = CollectionUtils.indexOfType(args, Integer.class);
      int tagIndex = CollectionUtils.indexOfType(args, String.class);

      // The (int) cast unboxes, so the located flag argument must be a non-null Integer.
      IBinder iBinder = (IBinder) args[iBinderIndex];
      int flag = (int) args[flagIndex];

      String tag = (String) args[tagIndex];
      Throwable throwable = new Throwable();
      // Both acquire hooks pass null as the fifth argument.
      AwakeReporter.getInstance().reportWakeLock(throwable, iBinder, flag, tag, null);

      return super.beforeCall(obj, method, args);
    }

    @Override
    public String getMethodName() {
      return "acquireWakeLock";
    }
  }

  @HookName(value = "power")
  private static class AcquireWakeLockWithUid extends HookCallback {

    @Override
    public boolean beforeCall(Object obj, Method method, Object... args) {
      int iBinderIndex = CollectionUtils.indexOfType(args, IBinder.class, 0);
      int flagIndex = CollectionUtils.indexOfType(args, Integer.class);
      int tagIndex = CollectionUtils.indexOfType(args, String.class);

      IBinder iBinder = (IBinder) args[iBinderIndex];
      int flag = (int) args[flagIndex];

      String tag = (String) args[tagIndex];
      Throwable throwable = new Throwable();
      AwakeReporter.getInstance().reportWakeLock(throwable, iBinder, flag, tag, null);

      return super.beforeCall(obj, method, args);
    }

    @Override
    public String getMethodName() {
      return "acquireWakeLockWithUid";
    }
  }

}
