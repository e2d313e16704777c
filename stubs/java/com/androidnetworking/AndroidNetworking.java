/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
 * registry serves: only the file download the hybrid packages use.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public final class AndroidNetworking {
  private AndroidNetworking() {
  }

  /** Starts building a download of url into dirPath/fileName. */
  public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
    return new ANRequest.DownloadBuilder(url, dirPath, fileName);
  }
}
