/*
 * Defines the hybrid package manager API: checking biz and package updates, downloading one
 * package and measuring installed package sizes, with getManager returning the single
 * HybridManagerImpl instance. App config lives in a static field of YodaBridge, so setAppConfig
 * and getAppConfig share one value across all callers, while the package config map comes from the
 * YodaBridge instance.
 */
package com.kwai.yoda.hybrid;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridPackageInfo;

import java.util.Map;

public abstract class HybridManager {

    /**
     * Creates the implementation on first call; its constructor starts background loads of stored
     * versions and configs.
     */
    public static HybridManager getManager() {
        return HybridManagerImpl.getInstance();
    }

    /**
     * 检查业务更新，获取业务基准版本
     */
    public abstract void checkBizUpdate(String interfaceUrl);

    /**
     * 检查套餐更新
     */
    public abstract void checkPackageUpdate(String interfaceUrl);

    /**
     * 下载套餐
     *
     * @param hyId         hyId
     * @param url          url
     * @param wifiOnly     true时仅在WIFI下下载
     * @param checksum     校验值
     * @param targetFolder 目标地址
     * @param callback     下载回调
     */
    public abstract void downloadPackage(@NonNull String hyId, @NonNull String url, boolean wifiOnly, @NonNull String checksum, @NonNull String targetFolder, @Nullable HybridDownloadCallback callback);

    /**
     * 获取所有套餐大小
     *
     * @return map, key-hyid, value-size
     */
    public abstract Map<String, Double> getPackageSizes();

    /**
     * Replaces the shared config read by the security checker and the update code; null is stored
     * as given.
     */
    public static void setAppConfig(AppConfigParams config) {
        YodaBridge.sAppConfigParams = config;
    }

    public static AppConfigParams getAppConfig() {
        return YodaBridge.sAppConfigParams;
    }

    public static Map<String, HybridPackageInfo> getHybridConfigMap() {
        return YodaBridge.get().getHybridConfigMap();
    }
}
