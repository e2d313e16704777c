/*
 * Stand-in for Fast Android Networking's download callback (see AndroidNetworking).
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
  void onDownloadComplete();

  void onError(ANError anError);
}
