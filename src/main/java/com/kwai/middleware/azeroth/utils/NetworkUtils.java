package com.kwai.middleware.azeroth.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Network state.
 */
public final class NetworkUtils {
  private NetworkUtils() {
  }

  /** The active network, or null when offline or the state may not be read. */
  @SuppressLint("MissingPermission")
  public static NetworkInfo getActiveNetworkInfo(Context context) {
    try {
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      return cm == null ? null : cm.getActiveNetworkInfo();
    } catch (SecurityException e) {
      return null;
    }
  }

  public static boolean isNetworkConnected(Context context) {
    return com.velbeno.utility.NetworkUtils.isNetworkConnected(context);
  }

  public static boolean isWifiConnected(Context context) {
    return com.velbeno.utility.NetworkUtils.isWifiConnected(context);
  }

  /**
   * The generation of the mobile network: "2g", "3g", "4g", or "" for any other type or without
   * telephony.
   */
  @SuppressLint("MissingPermission")
  public static String getMobileNetworkType(Context context) {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (tm == null) {
      return "";
    }
    int type;
    try {
      type = tm.getNetworkType();
    } catch (SecurityException e) {
      return "";
    }
    switch (type) {
      case TelephonyManager.NETWORK_TYPE_GPRS:
      case TelephonyManager.NETWORK_TYPE_EDGE:
      case TelephonyManager.NETWORK_TYPE_CDMA:
      case TelephonyManager.NETWORK_TYPE_1xRTT:
      case TelephonyManager.NETWORK_TYPE_IDEN:
      case 16:
        return "2g";
      case TelephonyManager.NETWORK_TYPE_UMTS:
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
      case 6:
      case 8:
      case 9:
      case 10:
      case 12:
      case 14:
      case 15:
      case 17:
        return "3g";
      case TelephonyManager.NETWORK_TYPE_LTE:
      case 18:
      case 19:
        return "4g";
      default:
        return "";
    }
  }

  /** "ANDROID_" and the device's Android id, or null when the id cannot be read. */
  @SuppressLint("HardwareIds")
  public static String getDeviceId(Context context) {
    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    return TextUtils.isEmpty(androidId) ? null : "ANDROID_" + androidId;
  }
}
