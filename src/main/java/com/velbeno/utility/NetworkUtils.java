package com.velbeno.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/** Reads the device's network state from the platform services. */
public final class NetworkUtils {
  private NetworkUtils() {
  }

  public static ConnectivityManager getConnectivityManager(Context context) {
    return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  private static NetworkInfo getActiveNetwork(Context context) {
    ConnectivityManager manager = getConnectivityManager(context);
    try {
      return manager == null ? null : manager.getActiveNetworkInfo();
    } catch (SecurityException e) {
      return null;
    }
  }

  /** True when there is an active network that is connected. */
  public static boolean isNetworkConnected(Context context) {
    NetworkInfo info = getActiveNetwork(context);
    return info != null && info.isConnected();
  }

  /** True when there is an active network that is available (connected or connecting). */
  public static boolean isNetworkAvailable(Context context) {
    NetworkInfo info = getActiveNetwork(context);
    return info != null && info.isAvailable();
  }

  public static boolean isWifiConnected(Context context) {
    NetworkInfo info = getActiveNetwork(context);
    return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
  }

  /** The current Wi-Fi connection, or null without Wi-Fi service or permission. */
  public static WifiInfo getWifiInfo(Context context) {
    WifiManager manager =
        (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    try {
      return manager == null ? null : manager.getConnectionInfo();
    } catch (SecurityException e) {
      return null;
    }
  }

  /** The SSID of the current Wi-Fi without the quotes the platform puts around it, or "". */
  public static String getSsid(Context context) {
    WifiInfo info = getWifiInfo(context);
    String ssid = info == null ? null : info.getSSID();
    if (ssid == null) {
      return "";
    }
    if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
      ssid = ssid.substring(1, ssid.length() - 1);
    }
    return ssid;
  }

  /** The name of the mobile network operator, or "" when there is none. */
  public static String getIsp(Context context) {
    TelephonyManager manager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String name = manager == null ? null : manager.getNetworkOperatorName();
    return name == null ? "" : name;
  }

  /** The host part of the url, or null when it has none. */
  public static String getHost(String url) {
    return url == null ? null : Uri.parse(url).getHost();
  }
}
