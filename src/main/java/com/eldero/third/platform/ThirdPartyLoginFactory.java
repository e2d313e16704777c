/*
 * Picks the login implementation for a platform name.
 */
package com.eldero.third.platform;

import android.content.Context;

public final class ThirdPartyLoginFactory {

    public static ThirdPartyLogin create(Context context, String platform) {

        // Matching is exact and case-sensitive. Unknown names fall through to
        // UnsupportedPlatformLogin, and a null name throws NullPointerException from the string
        // switch.
        switch (platform) {
            case "QQ":
                return new QqLogin(context);
            case "WECHAT":
                return new WeChatLogin(context);
            case "KUAI_SHOU":
                return new KuaiShouLogin(context);
        }
        return new UnsupportedPlatformLogin(context);
    }
}
