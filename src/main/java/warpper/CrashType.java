/*
 * Crash kinds, each carrying the directory name used for its logs.
 */
package warpper;

public enum CrashType {
  JAVA_CRASH("java_crash_log"),
  NATIVE_CRASH("native_crash_log"),
  ANR_CRASH("anr_crash_log");

  public final String mDir;

  CrashType(String dir) {
    mDir = dir;
  }
}
