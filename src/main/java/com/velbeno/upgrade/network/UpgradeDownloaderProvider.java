/*
 * A single-method source of the UpgradeDownloader that performs downloads.
 */
package com.velbeno.upgrade.network;

/**
 * 外部下载器
 */
public interface UpgradeDownloaderProvider {
  UpgradeDownloader getDownloader();
}
