package com.kwai.middleware.azeroth.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
}
