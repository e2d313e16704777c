/*
 * Adapts the UpgradeDownloader contract onto DownloadManager by building a DownloadRequest from
 * the URL, directory, file name and two flags, then starting it. An anonymous TaskListener
 * forwards download events to the UpgradeDownloadListener: prepare becomes onStart, progress
 * becomes a percent, reset becomes onCancel, error becomes onFailure and complete becomes
 * onFinish. Every forwarding step is skipped when the listener is null, so a null listener is
 * allowed.
 */
package com.velbeno.upgrade.download;

import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.download.TaskListener;
import com.velbeno.upgrade.network.UpgradeDownloadListener;
import com.velbeno.upgrade.network.UpgradeDownloader;

public final class DownloadUpgradeAction implements UpgradeDownloader {

  public DownloadUpgradeAction() {
  }

  @Override public final int download(String url, String filePath, String fileName,
      boolean isNotification, boolean isAutoInstall, final UpgradeDownloadListener listener) {

    DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(url);
    request.setDestinationDir(filePath);
    request.setDestinationFileName(fileName);
    if (isNotification) {
      request.setNotificationVisibility(3);
    } else {
      request.setNotificationVisibility(0);
    }
    request.setInstallAfterDownload(isAutoInstall);
    // 强制不重新下载
    request.setIsNotForceReDownload(true);

    // The int that DownloadManager.start returns is passed back unchanged as this method's result.
    return DownloadManager.getInstance().start(request, new TaskListener() {

      // Integer percent, e.g. 512 of 2048 bytes gives 25. No percent is reported while the total
      // is unknown (zero or negative).
      @Override public void onProgress(DownloadTask task, int soFar, int total) {
        if (listener != null && total > 0) {
          listener.onProgress((int) ((double) soFar / (double) total * 100));
        }

      }

      @Override public void onPrepare(DownloadTask task) {
        if (listener != null) {
          listener.onStart();
        }
      }

      @Override public void onReset() {
        if (listener != null) {
          listener.onCancel();
        }
      }

      @Override public void onError(DownloadTask task, Throwable error) {
        if (listener != null) {
          listener.onFailure(error);
        }
      }

      @Override public void onComplete(DownloadTask task) {
        if (listener != null) {
          listener.onFinish();
        }
      }
    });
  }
}
