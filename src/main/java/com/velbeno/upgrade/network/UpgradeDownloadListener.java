/*
 * Callbacks for the lifecycle of one upgrade download, from start to end.
 */
package com.velbeno.upgrade.network;

public interface UpgradeDownloadListener {
  void onStart();

  // percent: 0 - 100
  void onProgress(int percent);

  void onFailure(Throwable error);

  void onFinish();

  void onCancel();
}
