/*
 * A single-method source of the UpgradeRequester that performs upgrade checks.
 */
package com.velbeno.upgrade.network;

/**
 * 外部网络请求器
 */
public interface UpgradeRequesterProvider {
  UpgradeRequester getRequester();
}
