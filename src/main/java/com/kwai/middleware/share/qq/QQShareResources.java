/*
 * Holds Android string resource IDs as int constants marked @StringRes, so lint can check they are
 * passed where string resources are expected.
 */
package com.kwai.middleware.share.qq;

import androidx.annotation.StringRes;

/**
 * 字符串资源 ID
 */
public final class QQShareResources {

    public static final class Strings {

        /**
         * These are compile-time constants, so callers inline the values and must be recompiled if
         * they change.
         */
        @StringRes
        public static final int app_name = 2131689513;

        @StringRes
        public static final int azeroth_upgrade_forced = 2131689518;

        @StringRes
        public static final int azeroth_upgrade_info = 2131689519;

        @StringRes
        public static final int azeroth_upgrade_recommended = 2131689520;

        @StringRes
        public static final int status_bar_notification_info_overflow = 2131689916;

    }

}
