/*
 * Reports whether the device has a connected active network and turns that network into a label:
 * Wi-Fi becomes the SSID, mobile becomes a coarse generation label, and anything else a fixed
 * fallback. getNetworkType2 drives the private helpers, each of which queries its own system
 * service.
 */
package com.kwai.video.smartdns.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public final class NetworkUtils {
  public static boolean isNetworkConnected(Context context) {
    ConnectivityManager cm = (ConnectivityManager)
        context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null) {
      return false;
    }

    NetworkInfo info = cm.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  /**
   * Returns "unknown" only when ConnectivityManager is missing. A disconnected or absent active
   * network yields "others", as does a connected network that is neither Wi-Fi nor mobile.
   */
  public static String getNetworkType2(Context context) {
    ConnectivityManager cm = (ConnectivityManager)
        context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null) {
      return "unknown";
    }
    String network = "others";
    NetworkInfo info = cm.getActiveNetworkInfo();
    if (null == info || !info.isConnected()) {
      return network;
    }
    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
      network = getWifiSsid(context);
    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
      network = getMobileNetworkType(context);
    }
    return network;
  }

  /**
   * The SSID is returned exactly as WifiInfo reports it; "unknown-wifi" is used only when no
   * WifiInfo could be read.
   */
  private static String getWifiSsid(Context context) {
    String wifiDefSsid = "unknown-wifi";
    WifiInfo info = getWifiInfo(context);
    if (info != null) {
      return info.getSSID();
    } else {
      return wifiDefSsid;
    }
  }

  private static WifiInfo getWifiInfo(Context context) {
    WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    if (wm == null) {
      return null;
    }
    // A failing getConnectionInfo call is swallowed, so callers see the same null as when
    // WifiManager is absent.
    try {
      return wm.getConnectionInfo();
    } catch (Exception exception) {
      return null;
    }
  }

  private static String getMobileNetworkType(Context context) {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // Maps raw network-type codes to labels; any code not listed here falls through to
    // "Unknown-mobile".
    switch (tm.getNetworkType()) {
      case 13: {
        return "4G";
      }
      case 8:
      case 12:
      case 10:
      case 9:
      case 14:
      case 15:
      case 5:
      case 6:
      case 3: {
        return "3G";
      }
      case 11:
      case 1:
      case 2:
      case 4:
      case 7: {
        return "2G";
      }
      default: {
        return "Unknown-mobile";
      }
    }
  }
}
