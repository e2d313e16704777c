package com.velbeno.upgrade.network;

/**
 * Returns an int from the downloader, which DownloadUpgradeAction takes from
 * DownloadManager.start.
 */
public interface UpgradeDownloader {

  /**
   * 异步 http 下载
   *
   * @param path 下载的路径
   * @param name 下载的文件名称
   * @param isNotification 是否显示下载通知
   * @param isAutoInstall 下载完成后是否自动安装
   */
  int download(String url, String path, String name, boolean isNotification, boolean isAutoInstall,
      UpgradeDownloadListener listener);
}
