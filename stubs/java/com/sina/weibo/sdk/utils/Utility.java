// Stand-in for the Sina Weibo share SDK (com.sina.weibo.sdk, old IWeiboShareAPI line), which no registry serves.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public final class Utility {
    private Utility() {
    }

    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
