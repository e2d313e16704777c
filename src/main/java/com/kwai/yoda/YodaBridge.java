/*
 * Process-wide singleton that holds the active BridgeInitConfig, the foreground flag that Yoda's
 * lifecycle observer updates, and the current map of hybrid package info keyed by string.
 */
package com.kwai.yoda;

import androidx.annotation.Keep;

import com.kwai.yoda.tracker.YodaHybridTracker;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridPackageInfo;

import java.util.HashMap;
import java.util.Map;

@Keep
public class YodaBridge {

  public static final String SDK_NAME = "yoda";

  /**
   * App层配置
   */
  public static AppConfigParams sAppConfigParams;

  /**
   * Never null: it starts empty and is reset to an empty map when null is passed to
   * setPackageConfigMap.
   */
  private Map<String, HybridPackageInfo> mPackageConfigMap = new HashMap<>();

  private BridgeInitConfig mConfig;

  /**
   * Stays false until Yoda's observer receives its first ON_START.
   */
  private boolean isForeground = false;

  private YodaBridge() {
  }

  private static final class YodaBridgeHolder {
    static final YodaBridge instance = new YodaBridge();
  }

  public static YodaBridge get() {
    return YodaBridgeHolder.instance;
  }

  public Map<String, HybridPackageInfo> getHybridConfigMap() {
    return mPackageConfigMap;
  }

  /**
   * 更新离线包配置
   *
   * @param hybridConfigMap Map<String, HybridPackageInfo>
   */
  public void setPackageConfigMap(Map<String, HybridPackageInfo> hybridConfigMap) {
    if (hybridConfigMap != null) {
      // The caller's map is stored as given, so later changes to it show through
      // getHybridConfigMap; each key is then reported to YodaHybridTracker.
      mPackageConfigMap = hybridConfigMap;
      for (String key : hybridConfigMap.keySet()) {
        YodaHybridTracker.track(key);
      }
    } else {
      mPackageConfigMap = new HashMap<>();
    }
  }

  /**
   * 初始化
   *
   * @param bridgeInitConfig BridgeInitConfig
   */
  public void init(BridgeInitConfig bridgeInitConfig) {
    if (bridgeInitConfig == null) {
      throw new IllegalStateException("Yoda init() fail");
    }

    mConfig = bridgeInitConfig;
  }

  public BridgeInitConfig getConfig() {
    return mConfig;
  }

  public void setForeground(boolean foreground) {
    isForeground = foreground;
  }

  public boolean isForeground() {
    return isForeground;
  }
}
