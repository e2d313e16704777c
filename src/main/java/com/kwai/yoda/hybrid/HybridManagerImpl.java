/*
 * Implements the hybrid manager by calling two update endpoints and managing package folders in
 * the app files directory. checkBizUpdate sends stored biz versions and, on success, saves the
 * returned app config and new versions. checkPackageUpdate sends installed package versions, then
 * deletes, skips or downloads a folder under filesDir for each returned package and collects load
 * records for YodaLogger. State is shared through the singleton's bizVersions field, the
 * YodaBridge config map and HybridSpStore keys. Much of the reading and writing runs as
 * ThreadPools tasks, so the constructor's loads may not be finished when the first request is
 * built.
 */
package com.kwai.yoda.hybrid;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.google.gson.annotations.SerializedName;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.async.ThreadPools;
import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.azeroth.utils.StringUtils;
import com.kwai.middleware.azeroth.network.ApiClient;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.cache.YodaCache;
import com.kwai.yoda.logger.HybridLoadParams;
import com.kwai.yoda.logger.YodaLogger;
import com.kwai.yoda.logger.ResultType;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridConfigParams;
import com.kwai.yoda.model.HybridPackageInfo;
import com.kwai.yoda.util.DebugLogger;
import com.kwai.yoda.util.FileSizeUtil;
import com.kwai.yoda.util.TextFileUtil;
import com.kwai.yoda.util.JsonUtil;
import com.kwai.yoda.util.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
final class HybridManagerImpl extends HybridManager {

    /**
     * Volatile so a thread that sees a non-null value in getInstance also sees the fully
     * constructed object.
     */
    private static volatile HybridManagerImpl instance;

    private final String logTag = "HybridManagerImpl";

    Set<Object> observers = new HashSet<>();

    Context context;

    /**
     * Maps biz id to its last known version; null until the loadBizVersions task finishes, then
     * replaced as a whole after each successful biz update.
     */
    Map<String, Integer> bizVersions;

    private HybridManagerImpl() {
        context = AzerothSdk.getInstance().getContext();
        loadBizVersions();
        // Stored app config and package config map are restored off the calling thread, so
        // getAppConfig and getHybridConfigMap may still return earlier values right after
        // construction.
        ThreadPools.submit(new Runnable() {
            @Override
            public void run() {
                AppConfigParams appConfigParams = (AppConfigParams) HybridSpStore.loadObject(context, "key_biz_config");
                setAppConfig(appConfigParams);
                Map<String, HybridPackageInfo> map = HybridSpStore.loadMap(context, "key_hybrid_config");
                YodaBridge.get().setPackageConfigMap(map);
            }
        });
    }

    // 单例
    public static HybridManagerImpl getInstance() {
        // The first check avoids locking once the instance exists; the second, made under the
        // class lock, stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (HybridManagerImpl.class) {
                if (instance == null) {
                    instance = new HybridManagerImpl();
                }
            }
        }
        return instance;
    }

    @WorkerThread
    private static void deleteRecursively(File file) {
        if (file.isFile()) {
            System.out.println(file.getAbsoluteFile());
            file.delete();
            return;
        }
        String[] fileNames = file.list();
        for (String fileName : fileNames) {
            deleteRecursively(new File(file.getAbsoluteFile() + "/" + fileName));
        }
        System.out.println(file.getAbsoluteFile());
        file.delete();
    }

    /**
     * Compares canonical paths, which resolve .. segments and symlinks, and appends a separator so
     * a sibling such as files2 does not pass as inside files. For example, a hyId of ../shared
     * gives a canonical path outside filesDir and returns false. Any IOException counts as
     * outside.
     */
    private static boolean isInsideDir(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    private void loadBizVersions() {
        // Runs asynchronously; when nothing is stored, an empty map is used instead, so later
        // loops over bizVersions see null only before this task completes.
        ThreadPools.submit(new Runnable() {
            @Override
            public void run() {
                bizVersions = HybridSpStore.loadMap(context, "key_biz_version");
                if (bizVersions == null) {
                    bizVersions = new HashMap<>();
                }
            }
        });
    }

    /**
     * Builds the packageList form field: a JSON array of hyId and version pairs taken from the
     * current config map, with each hyId encoded and the whole array encoded again with
     * StringUtils.encode.
     */
    private Map<String, String> buildPackageListParams() {
        Map<String, String> params = new HashMap<>();
        List<HybridRequestBodyParams> list = new ArrayList<>();
        try {
            for (String hyid : getHybridConfigMap().keySet()) {
                HybridPackageInfo packageInfo = getHybridConfigMap().get(hyid);
                // Entries with null info are skipped. An exception partway through still sends the
                // entries gathered so far, or an empty array at worst.
                if (packageInfo != null) {
                    HybridRequestBodyParams model = new HybridRequestBodyParams();
                    model.mHyId = StringUtils.encode(hyid);
                    model.mVersion = packageInfo.mVersion;
                    list.add(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("packageList", StringUtils.encode(JsonUtil.toJson(list)));
        return params;
    }

    @Override
    public void checkBizUpdate(String interfaceUrl) {
        ApiClient client = AzerothSdk.getInstance().requestBuilder("")
                .setHost(null)
                .build();
        Map<String, String> params = new HashMap<>();

        List<BizRequestBodyParams> list = new ArrayList<>();
        // If the background load has not yet set bizVersions, another load is started and this
        // request goes out with an empty list instead of waiting.
        if (bizVersions == null) {
            loadBizVersions();
        } else {
            for (String bizId : bizVersions.keySet()) {
                Integer bizVersion = bizVersions.get(bizId);
                if (bizVersion != null) {
                    BizRequestBodyParams model = new BizRequestBodyParams();
                    model.mBizId = StringUtils.encode(bizId);
                    model.mVersion = bizVersion;
                    list.add(model);
                }
            }
        }
        // The biz list is serialized to JSON, encoded, and sent as the only form parameter.
        params.put("", StringUtils.encode(JsonUtil.toJson(list)));
        client.request("/rest/zt/appsupport/hybrid/biz/checkupdate",
                "POST",
                null,
                params,
                null,
                AppConfigParams.class,
                new Callback() {
                    @Override
                    public void onSuccess(Object response) {
                        AppConfigParams appConfigParams = (AppConfigParams) response;

                        DebugLogger.logInfo(logTag, JsonUtil.toJson(appConfigParams));
                        // A degraded response leaves the current config, stored versions and
                        // domain flags untouched.
                        if (appConfigParams.mDegraded) {
                            return;
                        }
                        setAppConfig(appConfigParams);

                        // The task reads the config again through getAppConfig instead of using
                        // this response, so it saves whatever config is current when it runs.
                        ThreadPools.submit(new Runnable() {
                            @Override
                            public void run() {
                                AppConfigParams appConfigParams = HybridManager.getManager().getAppConfig();
                                if (appConfigParams != null && appConfigParams.mBizInfoList != null) {
                                    Map<String, Integer> map = new HashMap<>();
                                    // Rebuilds the version map from mBizInfoList; a later entry
                                    // with the same bizId overwrites an earlier one.
                                    for (AppConfigParams.BizInfo bizInfo : appConfigParams.mBizInfoList) {
                                        if (bizInfo != null) {
                                            map.put(bizInfo.mBizId, bizInfo.mVersion);
                                        }
                                    }

                                    bizVersions = map;
                                    HybridSpStore.saveMap(context, "key_biz_version", bizVersions);
                                } else {
                                    // With no biz list, the empty map is kept only in memory and
                                    // the key_biz_version entry is not rewritten.
                                    bizVersions = new HashMap<>();
                                }
                                HybridSpStore.saveObject(context, "key_biz_config", appConfigParams);
                            }
                        });

                        // When domain info is present, offline packages and WebView preloading are
                        // switched in the Yoda config at once on the callback thread, before the
                        // save task may have run.
                        if (appConfigParams.mDomainInfo != null) {
                            YodaBridge.get().getConfig().setOfflinePackageEnable(appConfigParams.mDomainInfo.enableOfflinePackage);
                            YodaBridge.get().getConfig().setPreloadWebViewEnable(appConfigParams.mDomainInfo.enablePreloadWebView);
                        }

                        for (Object observer : observers) {
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Falls back to TextFileUtil.content when the error or its message is
                        // missing.
                        DebugLogger.logInfo(logTag, (error != null && !StringUtils.isEmpty(error.getMessage())) ? error.getMessage() : TextFileUtil.content);
                    }
                });
    }

    @Override
    public void checkPackageUpdate(String interfaceUrl) {
        ApiClient client = AzerothSdk.getInstance().requestBuilder("")
                .setHost(null)
                .build();

        // The version list reflects the config map as it is now, which may be from before the
        // constructor's background restore.
        Map<String, String> params = buildPackageListParams();

        client.request("/rest/zt/appsupport/hybrid/pkg/checkupdate",
                "POST",
                null,
                params,
                null,
                HybridConfigParams.class,
                new Callback() {
                    @Override
                    public void onSuccess(Object response) {
                        HybridConfigParams hybridConfigParams = (HybridConfigParams) response;

                        DebugLogger.logInfo(logTag, JsonUtil.toJson(hybridConfigParams));
                        // Only result code 1 with a package list is processed; any other response
                        // changes nothing locally.
                        if (hybridConfigParams != null && hybridConfigParams.mResultCode == 1
                                && hybridConfigParams.mPackageInfoList != null) {
                            // records and packageInfoSet are shared by the synchronous branches
                            // and the later download callbacks, and the batch is sent to
                            // YodaLogger whenever their sizes are equal. For example, with one
                            // removed package and one downloading package, the removal makes both
                            // sizes 1 and logs once, and the download finish makes both 2 and logs
                            // again with both records. Disabled packages join the set without
                            // adding a record.
                            final List<HybridLoadParams.HybridRecord> records = new ArrayList<>();
                            final Set<HybridPackageInfo> packageInfoSet = new HashSet<>();

                            for (final HybridPackageInfo packageInfo : hybridConfigParams.mPackageInfoList) {
                                if (packageInfo == null) {
                                    continue;
                                }

                                // Each package gets the folder filesDir/hyId, which is also the
                                // layout that getPackageSizes scans.
                                final File filesDir = AzerothSdk.getInstance().getContext().getFilesDir();
                                final String packageDir = filesDir.
                                        getAbsolutePath() + File.separator + packageInfo.mHyId;
                                // A hyId that resolves outside filesDir, such as one containing
                                // .., is neither stored nor acted on.
                                if (!isInsideDir(filesDir, new File(packageDir))) {
                                    DebugLogger.logInfo(logTag, "invalid hyId: " + packageInfo.mHyId);
                                    continue;
                                }

                                if (HybridManagerImpl.getHybridConfigMap() != null) {
                                    // The server entry replaces the local one before the branches
                                    // below, so disabled packages and packages that are not
                                    // downloaded also keep their latest config.
                                    HybridManagerImpl.getHybridConfigMap().put(packageInfo.mHyId, packageInfo);
                                }

                                // 没有下载地址时移除套餐
                                if (StringUtils.isEmpty(packageInfo.mPackageUrl)) {
                                    // The size is read before the delete task is queued, so the
                                    // REMOVE record carries the size of the folder being removed.
                                    // A folder without a manifest has no entry and is logged as 0,
                                    // and a size of 1024.9 is logged as 1024.
                                    final Double size = HybridManager.getManager().getPackageSizes().get(packageInfo.mHyId);
                                    ThreadPools.submit(new Runnable() {
                                        @Override
                                        public void run() {
                                            File file = new File(packageDir);
                                            if (file.exists()) {
                                                deleteRecursively(file);
                                            }
                                        }
                                    });
                                    // The cache and config entry are dropped immediately, while
                                    // the folder is deleted later on the pool.
                                    YodaCache.removeCache(packageInfo.mHyId);
                                    if (HybridManagerImpl.getHybridConfigMap() != null) {
                                        HybridManagerImpl.getHybridConfigMap().remove(packageInfo.mHyId);
                                    }
                                    // 统计
                                    HybridLoadParams.HybridRecord record = new HybridLoadParams.HybridRecord();
                                    record.mResultType = ResultType.REMOVE;
                                    record.mHyId = packageInfo.mHyId;
                                    record.mSize = size != null ? size.intValue() : 0;
                                    records.add(record);

                                    packageInfoSet.add(packageInfo);
                                    if (records.size() == packageInfoSet.size()) {
                                        YodaLogger.logHybridLoad(records);
                                    }
                                    continue;
                                } else {
                                    // Type 1 deletes the local folder but keeps the entry in the
                                    // config map and adds no record.
                                    if (packageInfo.mPackageType == 1) {
                                        // 如果套餐是禁用状态
                                        ThreadPools.submit(new Runnable() {
                                            @Override
                                            public void run() {
                                                File file = new File(packageDir);
                                                if (file.exists()) {
                                                    deleteRecursively(file);
                                                }
                                            }
                                        });

                                        packageInfoSet.add(packageInfo);
                                        if (records.size() == packageInfoSet.size()) {
                                            YodaLogger.logHybridLoad(records);
                                        }
                                        continue;
                                    }
                                    // loadType为1或2时下载，为2时仅在WIFI下下载
                                    if (packageInfo.mLoadType == 1 || packageInfo.mLoadType == 2) {
                                        // Load types other than 1 and 2 are neither downloaded nor
                                        // logged. With load type 2 and no WIFI, downloadPackage
                                        // returns without a callback, so that package never
                                        // reaches records or packageInfoSet.
                                        downloadPackage(packageInfo.mHyId,
                                            packageInfo.mPackageUrl,
                                            packageInfo.mLoadType == 2,
                                            packageInfo.mChecksum,
                                            packageDir,
                                            new HybridDownloadCallback() {
                                                @Override
                                                public void onFinish(long fileSize) {
                                                    super.onFinish(fileSize);
                                                    // 统计
                                                    HybridLoadParams.HybridRecord record = new HybridLoadParams.HybridRecord();
                                                    record.mResultType = ResultType.SUCCESS;
                                                    record.mHyId = packageInfo.mHyId;
                                                    // fileSize is whatever the download listener
                                                    // reports, while the REMOVE branch uses the measured
                                                    // folder size.
                                                    record.mSize = fileSize;
                                                    record.mUrl = StringUtils.encode(packageInfo.mPackageUrl);
                                                    records.add(record);
                                                    packageInfoSet.add(packageInfo);
                                                    if (records.size() == packageInfoSet.size()) {
                                                        YodaLogger.logHybridLoad(records);
                                                    }
                                                }

                                                @Override
                                                public void onFailure(ResultType errorCode, String errorMsg) {
                                                    super.onFailure(errorCode, errorMsg);
                                                    // 统计
                                                    HybridLoadParams.HybridRecord record = new HybridLoadParams.HybridRecord();
                                                    // The failure type comes from the listener or from
                                                    // the parameter check in downloadPackage; the
                                                    // message is encoded for the log.
                                                    record.mResultType = errorCode;
                                                    record.mHyId = packageInfo.mHyId;
                                                    record.mUrl = StringUtils.encode(packageInfo.mPackageUrl);
                                                    record.mErrorMessage = StringUtils.encode(errorMsg);
                                                    records.add(record);
                                                    packageInfoSet.add(packageInfo);
                                                    if (records.size() == packageInfoSet.size()) {
                                                        YodaLogger.logHybridLoad(records);
                                                    }
                                                }
                                            });
                                    }

                                }

                            }
                            // Saved once after the loop, so the stored map includes the additions
                            // and removals made above.
                            ThreadPools.submit(new Runnable() {
                                @Override
                                public void run() {
                                    HybridSpStore.saveMap(context, "key_hybrid_config", HybridManagerImpl.getHybridConfigMap());
                                }
                            });
                        }

                        for (Object observer : observers) {
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        DebugLogger.logInfo(logTag, error.getMessage());
                    }
                });
    }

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
    @Override
    public void downloadPackage(@NonNull String hyId, @NonNull String url, boolean wifiOnly, @NonNull String checksum, @NonNull String targetFolder, final HybridDownloadCallback callback) {
        final File targetFolderFile = new File(targetFolder);
        // The wrapper logs each outcome and forwards it to the caller's callback only when one is
        // given, so callback may be null.
        HybridDownloadCallback callbackWrapper = new HybridDownloadCallback() {
            @Override
            public void onFinish(long fileSize) {
                super.onFinish(fileSize);
                DebugLogger.logInfo(logTag, "onFinish");
                if (callback != null) {
                    callback.onFinish(fileSize);
                }
            }

            @Override
            public void onFailure(ResultType errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                DebugLogger.logInfo(logTag, "onFailure : " + errorMsg);
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }
        };
        // An empty url or checksum fails at once with OTHER through the wrapper.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(checksum)) {
            callbackWrapper.onFailure(ResultType.OTHER, "params invalid");
            return;
        }
        // A WIFI-only request made off WIFI returns without calling either callback;
        // NetworkConnectChangedReceiver retries such packages when WIFI connects.
        if (wifiOnly && !"WIFI".equals(NetworkUtil.getNetworkType(AzerothSdk.getInstance().getContext()))) {
            return;
        }
        // The archive is downloaded into the root of filesDir under a name built from url and
        // checksum and tagged with the checksum. ResourceDownloadListener receives the target
        // folder, hyId and wrapper, so the caller's callback is reached only through the wrapper.
        String dirPath = AzerothSdk.getInstance().getContext().getFilesDir().getAbsolutePath();
        String fileName = ResourcePaths.buildLocalName(url, checksum);
        // 下载，并设置下载回调
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag(checksum)
                .setPriority(Priority.MEDIUM)
                .build()
                .startDownload(new ResourceDownloadListener(url, checksum, targetFolderFile, hyId, callbackWrapper));
    }

    /**
     * 获取所有套餐大小
     *
     * @return map, key-hyid, value-size
     */
    @Override
    public Map<String, Double> getPackageSizes() {
        // Only direct children of filesDir that hold a _manifest_.json are counted. They are keyed
        // by folder name, which matches the hyId folders created by checkPackageUpdate, and
        // FileSizeUtil.calculateSize measures the whole folder.
        File dirPath = AzerothSdk.getInstance().getContext().getFilesDir();
        Map<String, Double> sizeMap = new HashMap<>();
        if (dirPath.exists()) {
            File[] list = dirPath.listFiles();
            for (File file : list) {
                if (new File(file + File.separator + "_manifest_.json").exists()) {
                    sizeMap.put(file.getName(), FileSizeUtil.calculateSize(file));
                }
            }
        }
        return sizeMap;
    }

    /**
     * The SerializedName annotations give the JSON keys hyId and version for one installed package
     * in packageList.
     */
    class HybridRequestBodyParams implements Serializable {
        private static final long serialVersionUID = 8456175766202882744L;

        @SerializedName("hyId")
        String mHyId = TextFileUtil.content;

        @SerializedName("version")
        int mVersion;
    }

    /**
     * One element of the biz update list, with the JSON keys bizId and version.
     */
    class BizRequestBodyParams implements Serializable {
        private static final long serialVersionUID = 8456175766202882744L;

        @SerializedName("bizId")
        String mBizId = TextFileUtil.content;

        @SerializedName("version")
        int mVersion;
    }

}
