package com.kwai.auth.callback;

import android.content.Context;

/**
 * AuthCallback uri scheme
 */
public final class CallbackUri {

    /**
     * Build result Uri
     *
     * @param context context
     * @return Built Uri
     */
    public static String buildResultUri(Context context) {
        StringBuilder uri = new StringBuilder();
        uri.append(context.getPackageName());
        uri.append("://");
        uri.append("login/result");
        return uri.toString();
    }
}
