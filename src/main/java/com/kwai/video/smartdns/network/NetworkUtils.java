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
      case TelephonyManager.NETWORK_TYPE_LTE: {
        return "4G";
      }
      case TelephonyManager.NETWORK_TYPE_HSDPA:
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
      case TelephonyManager.NETWORK_TYPE_HSPA:
      case TelephonyManager.NETWORK_TYPE_HSUPA:
      case TelephonyManager.NETWORK_TYPE_EHRPD:
      case TelephonyManager.NETWORK_TYPE_HSPAP:
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
      case TelephonyManager.NETWORK_TYPE_UMTS: {
        return "3G";
      }
      case TelephonyManager.NETWORK_TYPE_IDEN:
      case TelephonyManager.NETWORK_TYPE_GPRS:
      case TelephonyManager.NETWORK_TYPE_EDGE:
      case TelephonyManager.NETWORK_TYPE_CDMA:
      case TelephonyManager.NETWORK_TYPE_1xRTT: {
        return "2G";
      }
      default: {
        return "Unknown-mobile";
      }
    }
  }
}
