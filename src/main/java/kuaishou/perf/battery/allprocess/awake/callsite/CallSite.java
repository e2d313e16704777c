/*
 * Base record of one intercepted call. The constructor stamps the current wall-clock time as both
 * milliseconds and formatted text, and keeps the call type, lock key and captured stack. toMap
 * flattens these into string pairs, which subclasses extend before reporting.
 */
package kuaishou.perf.battery.allprocess.awake.callsite;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kuaishou.perf.util.tool.StackTraceUtils;

public abstract class CallSite {

  /**
   * Every instance shares this formatter. Each format call therefore locks on it, because
   * SimpleDateFormat is not thread-safe.
   */
  protected static SimpleDateFormat dateFormat =
      new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

  protected String lock;
  protected String callType;
  protected long callTime;
  protected String callTimeText;
  protected StackTraceElement[] stackTraceElements;

  protected boolean released = false;

  public CallSite(String callType, String lock, StackTraceElement[] stackTraceElements) {
    this.callType = callType;
    this.stackTraceElements = stackTraceElements;
    this.callTime = System.currentTimeMillis();
    synchronized (dateFormat) {
      this.callTimeText = dateFormat.format(new Date(callTime));
    }
    this.lock = lock;
  }

  public HashMap<String, String> toMap() {
    HashMap<String, String> map = new HashMap<>();
    map.put("callType", callType);
    map.put("lock", lock);
    map.put("mStackTraceElements", StackTraceUtils.formatStackTrace(stackTraceElements));
    return map;
  }
}
