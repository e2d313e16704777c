/*
 * Content provider whose only working entry point is call. Callers name an action in method. They
 * either omit extras to read or write the awake-monitor switch, or attach a serialized string map
 * under EVENT_MAP to report CPU, wake lock or alarm events. Report events are parsed or passed on
 * to the MainProcessBackgroundBatteryReporter singleton. Every path except the switch getter
 * returns null.
 */
package kuaishou.perf.battery.allprocess.upload;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.utility.NumberFormatter;

import java.util.HashMap;

import kuaishou.perf.util.tool.DebugLog;
import kuaishou.perf.util.tool.MonitorPrefs;

public class BatteryStatsProvider extends ContentProvider {

  public static final String EVENT_MAP = "event_msg";

  @Override
  public boolean onCreate() {
    return false;
  }

  @Nullable
  @Override
  public synchronized Bundle call(@NonNull String method, @Nullable String arg,
      @Nullable Bundle extras) {

    if (extras == null) {
      // 这里是用于跨进程获取一些信息的方法（不必上报）
      if (NumberFormatter.textEquals("switch:getter",
          method)) {
        // 获取主进行的开关信息
        DebugLog.debug("switch stat get");
        Bundle bundle = new Bundle();
        // Defaults to true when the preference was never written, so the monitor counts as on
        // until it is switched off.
        bundle.putBoolean("switch:key",
            MonitorPrefs.prefs.getBoolean("IS_AWAKE_MONITOR_SWITCH_OPEN", true));

        return bundle;
      } else if (NumberFormatter.textEquals("switch:setter",
          method)) {
        DebugLog.debug("switch stat setting");

        // Any arg other than the text "true", such as "false" or "1", turns the switch off.
        if (NumberFormatter.textEquals(arg, "true")) {
          MonitorPrefs.setAwakeMonitorSwitch(true);
        } else {
          MonitorPrefs.setAwakeMonitorSwitch(false);
        }
      }
      return null;
    }

    // The cast is unchecked, so a map holding other value types fails only when one of its values
    // is used.
    HashMap<String, String> eventMap = (HashMap<String, String>) extras
        .getSerializable(EVENT_MAP);
    // 上报主进程的相关信息
    if (NumberFormatter.textEquals("battery:cpu", method)) {
      DebugLog.debug("[__cpu_] cpu stats:" + eventMap);

      String pid = eventMap.get("pid");
      String processName = eventMap.get("process");
      // Each time field must be present and numeric. A stored "120" parses to 120L, while a
      // missing key gives null and Long.parseLong throws NumberFormatException.
      long utime = Long.parseLong(eventMap.get("utime"));
      long stime = Long.parseLong(eventMap.get("stime"));
      long cutime = Long.parseLong(eventMap.get("cutime"));
      long cstime = Long.parseLong(eventMap.get("cstime"));

      MainProcessBackgroundBatteryReporter.getInstance()
          .onCpuStat(pid, processName, utime, stime, cutime, cstime);
    } else if (NumberFormatter
        .textEquals("battery:wlock:set", method)) {
      DebugLog.debug("[__wake_lock_] set power wake lock:" + eventMap);

      // Wake lock and alarm maps are forwarded as received.
      MainProcessBackgroundBatteryReporter.getInstance().onPowerWakeLockAcquireEvent(eventMap);
    } else if (NumberFormatter
        .textEquals("battery:wlock:release", method)) {
      DebugLog.debug("[__wake_lock] release power wake lock:" + eventMap);

      MainProcessBackgroundBatteryReporter.getInstance().onPowerWakeLockRemoveEvent(eventMap);
    } else if (NumberFormatter
        .textEquals("battery:alarm", method)) {
      DebugLog.debug("[__alarm_ ] set %s ", eventMap);

      MainProcessBackgroundBatteryReporter.getInstance().onAlarmReceived(eventMap);
    }

    // Unrecognised methods fall through to here and are ignored.
    return null;
  }

  @Nullable
  @Override
  public String getType(@NonNull Uri uri) {
    // The data-access overrides are inert: they return null or 0 and touch no data.
    return null;
  }

  @Nullable
  @Override
  public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
    return null;
  }

  @Override
  public int delete(@NonNull Uri uri, @Nullable String selection,
      @Nullable String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
      @Nullable String[] selectionArgs) {
    return 0;
  }

  @Nullable
  @Override
  public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
      @Nullable String[] selectionArgs, @Nullable String sortOrder) {
    return null;
  }
}
