package com.kwai.third.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.utils.MetaDataUtils;
import com.kwai.middleware.azeroth.utils.Preconditions;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the WeChat app id and the pending requests, keyed by transaction, that are waiting for a
 * response.
 */
public final class WechatManager {

    private static final Map<String, PendingRequest> pendingRequests = new HashMap<>();
    private static String appId;

    /**
     * Returns the App ID required by the WeChat app.
     *
     * @param context a context to retrieve application init data
     * @return Wechat app id.
     */
    public static String getAppId(Context context) {
        // Cached after the first non-empty read. The value is used as stored, with no prefix
        // removed.
        if (TextUtils.isEmpty(appId)) {
            appId = MetaDataUtils.getMetaData(context, "WECHAT_APP_ID");
            Preconditions.checkNotEmpty(appId, "WECHAT_APP_ID meta-data cannot be null or empty");
        }
        return appId;
    }

    /**
     * Creates a {@link IWXAPI} instance.
     *
     * @param context the context, using the application one
     * @return the created instance
     */
    public static IWXAPI createApi(Context context) {
        AzerothSdk.get();
        AzerothSdk.getSdkRegistry().register("3rd_wecaht", "5.3.1.2");
        // Builds a new API object on every call, which isWechatInstalled also does.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), getAppId(context), true);
        api.registerApp(getAppId(context));
        return api;
    }

    /**
     * Registers a listener for a pending request.
     *
     * @param key         A key to track your request, must be unique
     * @param requestCode requestCode handed back with the response
     * @param state       state string handed back with the response
     * @param listener    the response listener
     */
    public static synchronized void register(
            String key,
            int requestCode,
            String state,
            WechatResponseListener listener) {
        // Registering a key that already exists replaces the earlier request, whose listener is
        // then never called.
        pendingRequests.put(key, new PendingRequest(requestCode, state, listener));
    }

    /**
     * Unregister a listener for the given key.
     *
     * @param key the key to unregister
     */
    public static synchronized void unregister(String key) {
        pendingRequests.remove(key);
    }

    /** The WeChat API for sending requests, registered with the app id. */
    public static IWXAPI getApi(Context context) {
        return createApi(context);
    }

    public static boolean isAvailable(Context context) {
        return isWechatInstalled(context);
    }

    /**
     * Registers a listener for the share request sent under {@code transaction}; the scene is
     * handed back as the request code.
     */
    public static void addShareListener(String transaction, int scene, String state,
            final WechatShareListener listener) {
        register(transaction, scene, state, (requestCode, responseState, result) -> {
            WechatShareResult shareResult = new WechatShareResult();
            shareResult.success = result.success;
            shareResult.errorCode = result.errorCode;
            shareResult.errorMessage = result.errorMessage;
            listener.onShareResult(result.errorCode, result.errorMessage, shareResult);
        });
    }

    public static boolean isWechatInstalled(Context context) {
        return createApi(context).isWXAppInstalled();
    }

    public static synchronized void dispatchResponse(BaseResp response) {
        String key = response.transaction;
        if (key == null) {
            return;
        }
        // The entry is removed before the callback runs, so each registration is answered at most
        // once.
        PendingRequest pending = pendingRequests.remove(key);
        if (pending == null) {
            return;
        }
        int requestCode = pending.requestCode;
        String state = pending.state;
        WechatResponseListener listener = pending.listener;
        // Clears the reference held by the request object, so it no longer holds on to the
        // listener.
        pending.listener = null;

        WechatResult result = new WechatResult();
        // Errors other than OK and user cancel leave both flags false. Read errorCode for those.
        result.success = response.errCode == BaseResp.ErrCode.ERR_OK;
        result.cancelled = response.errCode == BaseResp.ErrCode.ERR_USER_CANCEL;
        result.errorCode = response.errCode;
        result.errorMessage = response.errStr;
        result.response = response;
        // 发起授权时传入的key和回调返回的response里的transaction是一致的
        listener.onWechatResponse(requestCode, state, result);
    }

    /**
     * requestCode, state and listener are stored at register time and handed back unchanged.
     */
    public static final class PendingRequest {
        int requestCode;
        String state;
        WechatResponseListener listener;

        public PendingRequest(int requestCode, String state, WechatResponseListener listener) {
            this.requestCode = requestCode;
            this.state = state;
            this.listener = listener;
        }
    }

}
