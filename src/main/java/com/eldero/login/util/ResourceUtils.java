/*
 * Static lookups of colours and strings through the application context from GifshowApp, so callers
 * need no Context; getFormattedString fills in the string's format arguments.
 */
package com.eldero.login.util;

import com.velbeno.gifshow.GifshowApp;

public final class ResourceUtils {

    public static int getColor(int id) {
        return GifshowApp.getAppContext().getResources().getColor(id);
    }

    public static String getStringById(final int stringId) {
        return GifshowApp.getAppContext().getResources().getString(stringId);
    }

    public static String getFormattedString(final int resId, final Object... args) {
        return GifshowApp.getAppContext().getString(resId, args);
    }
}
