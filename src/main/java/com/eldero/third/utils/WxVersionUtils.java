package com.eldero.third.utils;

/** Whether the installed WeChat can answer a SendAuth request. */
public final class WxVersionUtils {
    private WxVersionUtils() {
    }

    public static boolean isSupported() {
        return WeChatUtils.isWeChatSupported();
    }
}
