package com.velbeno.gifshow.util;

import android.provider.Settings;

import com.velbeno.gifshow.AppEnv;

/** The device id that logs and crash reports carry: the platform's ANDROID_ID, read once. */
public final class DeviceIdProvider {
  private static String sDeviceId;

  private DeviceIdProvider() {
  }

  public static synchronized String getDeviceId() {
    if (sDeviceId == null) {
      String id = Settings.Secure.getString(AppEnv.get().getAppContext().getContentResolver(),
          Settings.Secure.ANDROID_ID);
      sDeviceId = id == null ? "" : id;
    }
    return sDeviceId;
  }
}
