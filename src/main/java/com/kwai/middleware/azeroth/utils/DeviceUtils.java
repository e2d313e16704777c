package com.kwai.middleware.azeroth.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device identifiers.
 */
public final class DeviceUtils {
  private DeviceUtils() {
  }

  /** The IMEI, or "" when the phone state may not be read or there is none. */
  @SuppressLint({"MissingPermission", "HardwareIds"})
  public static String getImei(Context context) {
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      String imei = tm == null ? null : tm.getDeviceId();
      return imei == null ? "" : imei;
    } catch (SecurityException e) {
      return "";
    }
  }
}
