package com.eldero.third.utils;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbeno.gifshow.GifshowApp;

/** Asks the WeChat SDK whether WeChat is on the device and new enough for login. */
public final class WeChatUtils {
    /** The app id WeChatSSOActivity registers with. */
    static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private WeChatUtils() {
    }

    static IWXAPI api() {
        return WXAPIFactory.createWXAPI(GifshowApp.getAppContext(), APP_ID, true);
    }

    public static boolean isWeChatInstalled() {
        return api().isWXAppInstalled();
    }

    /** Installed and speaking at least the SDK's minimum API level. */
    public static boolean isWeChatSupported() {
        IWXAPI api = api();
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.MIN_SDK_INT;
    }
}
