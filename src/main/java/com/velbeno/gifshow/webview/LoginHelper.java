package com.velbeno.gifshow.webview;

import android.webkit.CookieManager;

/**
 * Called when a login started from a web page has succeeded.
 */
public final class LoginHelper {
    private LoginHelper() {
    }

    /** Writes the web view's cookies to storage, so the page's next requests carry the new session. */
    public static void onLoggedIn() {
        CookieManager.getInstance().flush();
    }
}
