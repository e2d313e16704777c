/*
 * Routes share operations to per-platform ShareApi implementations held in a singleton registry
 * keyed by an integer platform id, and records statistics about each step through ShareStatLogger.
 * Callers register an implementation with registerApi, then query isAppInstalled or canShare, or
 * call share, which looks the platform up again at call time. Each query computes its answer on
 * the calling thread and hands only the logging to ThreadPools. share wraps the caller's callback
 * so that start, success, cancel and failure are forwarded to the caller first and then logged
 * with the request serialised to JSON.
 */
package com.kwai.middleware.sharekit;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.async.ThreadPools;
import com.kwai.middleware.azeroth.utils.Constants;
import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.middleware.sharekit.api.ImageDownloader;
import com.kwai.middleware.sharekit.api.ShareApi;
import com.kwai.middleware.sharekit.api.ShareCallback;
import com.kwai.middleware.sharekit.common.ShareException;
import com.kwai.middleware.sharekit.model.ShareRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ShareManager {

    public ImageDownloader imageDownloader;

    /**
     * Returns the single instance, created on the first call through JVM initialisation of the
     * holder class.
     */
    public static ShareManager getInstance() {
        return ShareManagerHolder.INSTANCE;
    }

    /**
     * Maps a platform id to its implementation; a ConcurrentHashMap, so registrations and lookups
     * from different threads can run without extra locking.
     */
    private Map<Integer, ShareApi> apis = new ConcurrentHashMap<>();

    private static final class ShareManagerHolder {
        private static final ShareManager INSTANCE = new ShareManager();
    }

    private ShareManager() {
    }

    /**
     * Registers or replaces the implementation for a platform and returns the one it displaced, or
     * null if none was registered. The null check runs only in debug mode; otherwise a null
     * shareApi reaches ConcurrentHashMap.put, which throws NullPointerException.
     */
    @Nullable
    public final ShareApi registerApi(int platform, @NonNull ShareApi shareApi) {
        if (AzerothSdk.getInstance().isDebugMode()) {
            Preconditions.checkNotNull(shareApi);
        }
        return apis.put(platform, shareApi);
    }

    /**
     * Returns null for a platform with no registered implementation, which callers here treat as
     * not installed or unable to share.
     */
    @Nullable
    private ShareApi getApi(int platform) {
        return apis.get(platform);
    }

    public final boolean isAppInstalled(int platform) {
        ShareApi shareApi = getApi(platform);
        // An unregistered platform reports false without asking any implementation.
        boolean appInstalled = shareApi != null && shareApi.isInstalled();
        // The answer is already fixed in appInstalled; only the share_app_installed statistic is
        // sent to a pool thread, so the return does not wait on logging.
        ThreadPools.execute(()->{
            logInstalled(appInstalled, platform);
        });
        return appInstalled;
    }

    private static void logInstalled(boolean installed, int platform) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("installed", installed);
        jsonObject.addProperty("platform", platform);
        ShareStatLogger.getInstance().logCustomStatEvent("share_app_installed", jsonObject.toString());
    }

    private static void logEnable(boolean enable, int platform, int shareType, boolean isThroughSystemShare, boolean isOnlyClientShare) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("enable", enable);
        jsonObject.addProperty("platform", platform);
        jsonObject.addProperty("shareType", shareType);
        jsonObject.addProperty("throughSystemShare", isThroughSystemShare);
        jsonObject.addProperty("onlyClientShare", isOnlyClientShare);
        ShareStatLogger.getInstance().logCustomStatEvent("share_enable", jsonObject.toString());
    }

    /**
     * Returns true only if a ShareApi is registered for the platform and it accepts the request's
     * share type and its system-share and client-only flags. Every call also logs a share_enable
     * event with these four inputs and the result.
     */
    public final boolean canShare(int platform, @NonNull ShareRequest shareRequest) {
        if (AzerothSdk.getInstance().isDebugMode()) {
            Preconditions.checkNotNull(shareRequest);
        }
        int shareType = shareRequest.getShareType();
        boolean throughSystemShare = shareRequest.isThroughSystemShare();
        boolean onlyClientShare = shareRequest.isOnlyClientShare();
        ShareApi shareApi = getApi(platform);
        boolean result = shareApi != null && shareApi.canShare(shareType, throughSystemShare, onlyClientShare);
        ThreadPools.execute(() -> {
            logEnable(result, platform, shareType, throughSystemShare, onlyClientShare);
        });
        return result;
    }

    public final boolean share(FragmentActivity fragmentActivity,
                                int platform, @NonNull ShareRequest shareRequest,
                                @Nullable ShareCallback shareCallback) {
        if (AzerothSdk.getInstance().isDebugMode()) {
            Preconditions.checkNotNull(shareRequest);
        }
        // Wraps the caller's callback so that every share event is also logged
        ShareCallback finalShareCallback = new ShareCallback() {
            @Override
            public final void onStart() {
                // The caller's callback is optional; with null, each event is still logged.
                if (shareCallback != null) {
                    shareCallback.onStart();
                }
                // Logging starts only after the caller's onStart returns, and then runs on a pool
                // thread.
                ThreadPools.execute(()->{
                    logStart(shareRequest);
                });
            }

            private void logStart(@NonNull ShareRequest shareRequest) {
                ShareStatLogger.getInstance().logEvent("share_start",
                        "request", Constants.GSON.toJson(shareRequest));
            }


            @Override
            public final void onSuccess() {
                if (shareCallback != null) {
                    shareCallback.onSuccess();
                }
                ThreadPools.execute(()->{
                    logSuccess(shareRequest);
                });
            }

            private void logSuccess(@NonNull ShareRequest shareRequest) {
                ShareStatLogger.getInstance().logEvent("share_success",
                        "request", Constants.GSON.toJson(shareRequest));
            }

            @Override
            public final void onCancel() {
                if (shareCallback != null) {
                    shareCallback.onCancel();
                }
                ThreadPools.execute(()->{
                    logCancel(shareRequest);
                });
            }

            private void logCancel(@NonNull ShareRequest shareRequest) {
                ShareStatLogger.getInstance().logEvent("share_canceled",
                        "request", Constants.GSON.toJson(shareRequest));
            }

            @Override
            public final void onFailure(Throwable throwable) {
                // The throwable is passed unchanged to the caller and is also recorded as a stack
                // trace string in the share_failed event.
                if (shareCallback != null) {
                    shareCallback.onFailure(throwable);
                }
                ThreadPools.execute(()->{
                    logFailure(shareRequest, throwable);
                });
            }

            private void logFailure(@NonNull ShareRequest shareRequest, Throwable throwable) {
                ShareStatLogger.getInstance().logEvent("share_failed",
                        "request", Constants.GSON.toJson(shareRequest),
                                "throwable", Log.getStackTraceString(throwable));
            }
        };
        // onStart fires before the platform lookup, so even a request that ends in the
        // ShareException below produces a share_start followed by a share_failed event.
        finalShareCallback.onStart();
        ShareApi shareApi = getApi(platform);
        // canShare repeats the lookup and logs its own share_enable event, so each share call also
        // emits that statistic.
        if (shareApi != null && canShare(platform, shareRequest)) {
            try {
                shareApi.share(fragmentActivity, shareRequest, finalShareCallback);
            } catch (Throwable e) {
                // An exception thrown by the implementation becomes onFailure, yet the method
                // still returns true: true means the request was handed to an implementation, not
                // that sharing succeeded.
                finalShareCallback.onFailure(e);
            }
            return true;
        }
        // Reached both when no implementation is registered and when the registered one rejects
        // the request; the message names the platform.
        finalShareCallback.onFailure(new ShareException("IShareApi not found or cannot share. platform: " + platform));
        return false;
    }
}
