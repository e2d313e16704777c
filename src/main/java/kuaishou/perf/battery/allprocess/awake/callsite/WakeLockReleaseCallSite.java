/*
 * Release-side call record that carries only the base fields and is typed wake_lock_release. It
 * adds no map entries, so toMap yields callType, lock and the formatted stack.
 */
package kuaishou.perf.battery.allprocess.awake.callsite;

import kuaishou.perf.util.tool.StackTraceUtils;

public final class WakeLockReleaseCallSite extends CallSite {

  public WakeLockReleaseCallSite(String lock, StackTraceElement[] stackTraceElements) {
    super("wake_lock_release", lock, stackTraceElements);
  }

  @Override
  public final String toString() {
    // Used only for logging; callTimeText appears here but not in toMap.
    return "WakeLockReleaseCallSite{"
        + "lock="
        + lock
        + ", "
        + "callType="
        + callType
        + ", "
        + "mCallTime="
        + callTimeText
        + ", "
        + "mStackTraceElements="
        + StackTraceUtils.formatStackTrace(stackTraceElements)
        + '}';
  }
}
