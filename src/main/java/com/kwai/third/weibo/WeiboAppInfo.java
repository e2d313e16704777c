package com.kwai.third.weibo;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.utils.MetaDataUtils;
import com.kwai.middleware.azeroth.utils.Preconditions;

/**
 * Reads the Weibo key, callback and scope from manifest meta-data, caching each one after the
 * first non-empty read.
 */
public final class WeiboAppInfo {

    private static String appKey;
    private static String callbackUrl;
    private static String scope;

    /**
     * Returns the App Key required by the Weibo app.
     *
     * @param context a context to retrieve application init data
     * @return Weibo app key.
     */
    public static String getAppKey(Context context) {
        if (TextUtils.isEmpty(appKey)) {
            // The SDK registry is reached through AzerothSdk, so get() is called before
            // getSdkRegistry().
            AzerothSdk.get();
            AzerothSdk.getSdkRegistry().register("3rd_weibo", "3.1.2.4");
            String value = MetaDataUtils.getMetaData(context, "WEIBO_APP_KEY");
            try {
                // The first 7 characters of the meta-data value are dropped. A missing or
                // too-short value leaves appKey empty, and the check below then throws.
                appKey = value.substring(7);
            } catch (Exception ignored) {
            }
            Preconditions.checkNotEmpty(appKey, "WEIBO_APP_KEY meta-data cannot be null or empty");
        }
        return appKey;
    }

    /**
     * Returns the URL to the callback of the Weibo app.
     *
     * @param context a context to retrieve application init data
     * @return Weibo app callback URL.
     */
    public static String getCallback(Context context) {
        // The callback is used exactly as stored, with no prefix removed, unlike the app key.
        if (TextUtils.isEmpty(callbackUrl)) {
            callbackUrl = MetaDataUtils.getMetaData(context, "WEIBO_CALLBACK");
            Preconditions.checkNotEmpty(callbackUrl, "WEIBO_CALLBACK meta-data cannot be null or empty");
        }
        return callbackUrl;
    }

    /**
     * Returns the required scope.
     *
     * @param context a context to retrieve application init data
     * @return Weibo app scope.
     */
    public static String getScope(Context context) {
        if (TextUtils.isEmpty(scope)) {
            scope = MetaDataUtils.getMetaData(context, "WEIBO_SCOPE");
            Preconditions.checkNotEmpty(scope, "WEIBO_SCOPE meta-data cannot be null or empty");
        }
        return scope;
    }

}
