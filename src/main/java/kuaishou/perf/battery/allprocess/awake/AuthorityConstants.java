/*
 * Provider authority suffix, to which AwakeMonitor prepends the package name once per process.
 */
package kuaishou.perf.battery.allprocess.awake;

public final class AuthorityConstants {
  public static String authority = "_Sdk_BatteryStatsAuthority";
}
