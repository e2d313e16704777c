/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
 * registry serves: only the set-up and the file download the hybrid packages use.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;

public final class AndroidNetworking {
  private AndroidNetworking() {
  }

  private static volatile OkHttpClient sClient;
  private static volatile HttpLoggingInterceptor.Level sLogLevel = HttpLoggingInterceptor.Level.NONE;

  public static void initialize(Context context) {
    initialize(context, new OkHttpClient());
  }

  /** Downloads go through this client from now on. */
  public static void initialize(Context context, OkHttpClient client) {
    sClient = client;
  }

  public static OkHttpClient getClient() {
    OkHttpClient client = sClient;
    return client != null ? client : (sClient = new OkHttpClient());
  }

  public static void enableLogging(HttpLoggingInterceptor.Level level) {
    sLogLevel = level;
  }

  public static HttpLoggingInterceptor.Level getLogLevel() {
    return sLogLevel;
  }

  /** Starts building a download of url into dirPath/fileName. */
  public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
    return new ANRequest.DownloadBuilder(url, dirPath, fileName);
  }
}
