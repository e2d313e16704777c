/*
 * Drives SDK upgrade prompts as a singleton. SDKs report their name and version, which are merged
 * into a map kept in shared preferences. checkUpgrade() first compares those versions with the
 * upgrade list cached by an earlier server request and may post a dialog; it then fetches a fresh
 * list and caches it for the next check. All work runs on one background thread in submission
 * order, so reports, checks and preference writes never overlap, and only the dialog launch moves
 * to the main thread.
 */
package com.kwai.middleware.azeroth.upgrade;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.SdkPreferences;
import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.azeroth.utils.Constants;
import com.kwai.middleware.azeroth.utils.ManifestUtils;
import com.kwai.middleware.azeroth.utils.VersionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkUpgradeManager implements SdkInfoReporter {

    /**
     * The holder class is loaded on the first getInstance() call, which gives lazy, thread-safe
     * creation without locking.
     */
    private static final class SingletonHolder {
        private static final SdkUpgradeManager INSTANCE = new SdkUpgradeManager();
    }

    private Handler mainHandler;
    /**
     * Set while a local check runs, so a second check returns at once.
     */
    private volatile AtomicBoolean checking;
    private Executor executor;

    public static SdkUpgradeManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private SdkUpgradeManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        checking = new AtomicBoolean(false);
        executor = Executors.newSingleThreadExecutor();
    }

    public final void checkUpgrade() {
        // The local check reads the list saved by an earlier request, so what this call fetches
        // first affects the next checkUpgrade().
        executor.execute(this::checkLocalUpgrade);
        executor.execute(this::requestUpgradeInfo);
    }

    private static void saveSdkInfo(String sdkName, String sdkVersion) {
        SdkPreferences sdkPreferences = SdkPreferences.getInstance();
        Map<String, String> sdkInfoMap = sdkPreferences.getSdkInfoMap();
        // A name reported twice keeps only its latest version, and the whole map is rewritten as
        // JSON each time.
        sdkInfoMap.put(sdkName, sdkVersion);
        SharedPreferences sharedPreferences = sdkPreferences.getPreferences();
        sharedPreferences.edit()
                .putString("KEY_CURRENT_SDK_INFO_MAP", Constants.GSON.toJson(sdkInfoMap))
                .apply();
    }

    @Override
    public final void report(String sdkName, String sdkVersion) {
        // Queued on the same executor, so a report lands before any check submitted after it.
        executor.execute(() -> saveSdkInfo(sdkName, sdkVersion));
    }

    private void checkLocalUpgrade() {
        // App version went up: reset the prompt count
        int lastUpgradeAppVersion = SdkPreferences.getInstance()
                .getPreferences()
                .getInt("APP_VERSION", 0);
        if (VersionUtils.getAppVersionCode(AzerothSdk.getInstance().getContext()) > lastUpgradeAppVersion) {
            SdkPreferences.getInstance().setPromptCount(0);
            SdkPreferences sdkPreferences = SdkPreferences.getInstance();
            SharedPreferences sharedPreferences = sdkPreferences.getPreferences();
            sharedPreferences.edit().putInt("APP_VERSION", VersionUtils.getAppVersionCode(AzerothSdk.getInstance().getContext())).apply();
        }

        // Only counts 0 to 3 pass, so at most four dialogs appear per app version. compareAndSet
        // comes last so that the earlier returns never leave the flag set.
        if (!AzerothSdk.getInstance().isUpgradeEnabled() || !ManifestUtils.isCheckAllowed(AzerothSdk.getInstance().getContext()) || SdkPreferences.getInstance().getPromptCount() > 3 || !checking.compareAndSet(false, true)) {
            return;
        }

        List<SdkUpgradeInfo> needUpgradeList = new ArrayList<>();
        // The list was written by the last successful request; an empty string or a stored null
        // parses to null and becomes an empty list.
        String configJson = SdkPreferences.getInstance().getPreferences().getString("KEY_UPGRADE_INFO_LIST", "");
        List<SdkUpgradeInfo> upgradeInfoList = Constants.GSON.fromJson(configJson, Constants.UPGRADE_LIST_TYPE);
        if (upgradeInfoList == null) {
            upgradeInfoList = new ArrayList<>();
        }

        Map<String, String> sdkInfoMap = SdkPreferences.getInstance().getSdkInfoMap();
        for (SdkUpgradeInfo sdkInfo : upgradeInfoList) {
            // An entry is selected only if prompting is allowed, the SDK has reported a version,
            // and the server's version is newer than that one.
            if (sdkInfo.mIsPrompt && sdkInfoMap.containsKey(sdkInfo.mSdkName) && isVersionNewer(sdkInfo.mSdkVersion, sdkInfoMap.get(sdkInfo.mSdkName))) {
                needUpgradeList.add(sdkInfo);
            }
        }
        if (!needUpgradeList.isEmpty()) {
            // The dialog is posted to the main thread after 3000 ms. The count rises once per
            // check that found upgrades, not once per SDK.
            mainHandler.postDelayed(() -> showUpgradeDialog(needUpgradeList), 3000);
            SdkPreferences.getInstance().setPromptCount(SdkPreferences.getInstance().getPromptCount() + 1);
        }
        checking.set(false);
    }

    private static void showUpgradeDialog(List<SdkUpgradeInfo> upgradeInfoList) {
        SdkUpgradeDialogActivity.start(upgradeInfoList);
    }

    // Compares the numeric parts in order; true if version is newer than targetVersion
    private static boolean isVersionNewer(String version, String targetVersion) {
        // If either version is empty or null, there is no upgrade.
        if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(targetVersion)) {
            List<Integer> versionIntegerList = Constants.extractIntegers(version);
            List<Integer> targetVersionIntegerList = Constants.extractIntegers(targetVersion);

            int i;
            for (i = 0; i < versionIntegerList.size() && i < targetVersionIntegerList.size(); ++i) {
                if (!versionIntegerList.get(i).equals(targetVersionIntegerList.get(i))) {
                    // The first differing part decides: integer lists [1, 10, 2] and [1, 9] stop
                    // at index 1 with 10 > 9, so the result is true.
                    return versionIntegerList.get(i) > targetVersionIntegerList.get(i);
                }
            }

            // When all shared parts are equal, only a longer version wins: [1, 2, 1] beats [1, 2],
            // while [1, 2] against [1, 2] or [1, 2, 0] gives false.
            return i < versionIntegerList.size();
        } else {
            return false;
        }
    }

    private void requestUpgradeInfo() {

        // Unlike the local check, this skips the prompt count and the checking flag, so the cached
        // list keeps refreshing after prompts run out.
        if (!AzerothSdk.getInstance().isUpgradeEnabled() || !ManifestUtils.isCheckAllowed(AzerothSdk.getInstance().getContext())) {
            return;
        }

        Map<String, String> request = new HashMap<>();
        request.put("product_name", AzerothSdk.getInstance().getConfig().getProductName());

        JsonArray sdkInfoList = new JsonArray();
        Map<String, String> sdkInfoMap = SdkPreferences.getInstance().getSdkInfoMap();
        for (Map.Entry<String, String> entry : sdkInfoMap.entrySet()) {
            JsonObject sdkInfo = new JsonObject();
            sdkInfo.addProperty("name", entry.getKey());
            sdkInfo.addProperty("version", entry.getValue());
            sdkInfoList.add(sdkInfo);
        }
        // The SDK list travels as one JSON array string of name and version objects inside the
        // request map.
        request.put("sdkinfo", sdkInfoList.toString());
        String rootDomain = AzerothSdk.getInstance().getConfig().isTestEnv() ? "test-infra-admin.example" : "infra-admin.example";
        AzerothSdk.getInstance()
                .newApiBuilder("azeroth")
                .setHost(rootDomain)
                .setUseHttps(true)
                .build()
                .request("/rest/client/middleware/sdkcheck", request, SdkUpgradeResponse.class, new Callback() {

                    @Override
                    public final void onSuccess(Object data) {
                        SdkUpgradeResponse response = (SdkUpgradeResponse) data;
                        new StringBuilder().append(Thread.currentThread()).append(" requestUpgradeInfoList onSuccess").append(Constants.GSON.toJson(data));
                        SdkPreferences sdkPreferences = SdkPreferences.getInstance();
                        List<SdkUpgradeInfo> upgradeInfoList = response.mUpgradeInfoList;
                        SharedPreferences sharedPreferences = sdkPreferences.getPreferences();
                        // Overwrites the cached list; a null list is stored as null JSON, which
                        // the local check treats as empty.
                        sharedPreferences.edit().putString("KEY_UPGRADE_INFO_LIST", Constants.GSON.toJson(upgradeInfoList)).apply();
                    }

                    @Override
                    public final void onError(Throwable throwable) {

                    }
                });
    }
}
