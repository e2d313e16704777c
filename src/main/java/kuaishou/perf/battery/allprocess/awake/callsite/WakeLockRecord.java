/*
 * Acquire-side call record that adds the wake lock flags and tag to the base fields, for logging
 * through toString and for reporting through toMap.
 */
package kuaishou.perf.battery.allprocess.awake.callsite;

import java.util.HashMap;

import kuaishou.perf.util.tool.StackTraceUtils;

public final class WakeLockRecord extends CallSite {

  private int flags;
  private String tag;

  public WakeLockRecord(String lock, StackTraceElement[] stackTraceElements, int flags, String extraTag) {
    super("wake_lock_acquire", lock, stackTraceElements);
    this.flags = flags;
    this.tag = extraTag;
  }

  @Override
  public final String toString() {
    return "WakeLockAcquireCallSite{ "
        + "lock=" + lock
        + ", "
        + "flags="
        + flags
        + ", "
        + "tag='"
        + tag
        + '\''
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

  @Override
  public final HashMap<String, String> toMap() {
    HashMap<String, String> map = super.toMap();
    // Flags go out as a decimal string, so flags 1 becomes "1". A null tag is kept as a null value
    // in the map.
    map.put("flags", flags + "");
    map.put("tag", tag);
    return map;
  }
}
