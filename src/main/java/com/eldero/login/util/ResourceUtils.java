/*
 * Static lookups of colours and strings through the application context from AppEnv2, so callers
 * need no Context; getFormattedString fills in the string's format arguments.
 */
package com.eldero.login.util;

import com.velbeno.gifshow.AppEnv2;

public final class ResourceUtils {

    public static int getColor2(int id) {
        return AppEnv2.getAppContext().getResources().getColor(id);
    }

    public static String getStringById(final int stringId) {
        return AppEnv2.getAppContext().getResources().getString(stringId);
    }

    public static String getFormattedString(final int resId, final Object... args) {
        return AppEnv2.getAppContext().getString(resId, args);
    }
}
