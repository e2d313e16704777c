/*
 * Reads subscriber and device ids through TelephonyManager; getImeis chooses a per-slot read on
 * API 23 and later, else the single-IMEI read.
 */
package com.kwai.middleware.azeroth.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Identifiers of the SIM and the phone; each is empty when the phone state may not be read.
 */
public final class TelephonyUtils {
  private TelephonyUtils() {
  }

  @SuppressLint({"MissingPermission", "HardwareIds"})
  public static String getImsi(Context context) {
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      // No telephony service or no subscriber id both give "".
      String imsi = tm == null ? null : tm.getSubscriberId();
      return imsi == null ? "" : imsi;
    } catch (SecurityException e) {
      return "";
    }
  }

  public static String getImei(Context context) {
    return DeviceUtils.getImei(context);
  }

  /** The IMEI of each phone slot that has one. */
  @SuppressLint({"MissingPermission", "HardwareIds"})
  public static List<String> getImeis(Context context) {
    List<String> imeis = new ArrayList<>();
    // Before API 23 there is no per-slot read, so the list holds at most the one IMEI getImei
    // returns.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      String imei = getImei(context);
      if (!TextUtils.isEmpty(imei)) {
        imeis.add(imei);
      }
      return imeis;
    }
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (tm != null) {
        // A dual-SIM phone reports 2 slots, so slots 0 and 1 are read; an empty slot is skipped,
        // leaving fewer entries than slots.
        for (int slot = 0; slot < tm.getPhoneCount(); slot++) {
          String imei = tm.getDeviceId(slot);
          if (!TextUtils.isEmpty(imei)) {
            imeis.add(imei);
          }
        }
      }
    } catch (SecurityException e) {
      // no permission: none
    }
    // A SecurityException midway keeps the IMEIs already added.
    return imeis;
  }
}
