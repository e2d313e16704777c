/*
 * Routes a link that started an activity from outside (launcher, browser, push) through
 * UrlRouter's routes, without UrlRouter's web fallback. It remembers the link that opened the
 * task until the task's root activity finishes and calls clear.
 */
package com.velbeno.gifshow.router

import android.app.Activity
import android.os.Bundle

object DeepLinkRouter {
    @Volatile
    private var routedLink: String? = null

    /** True for links of a scheme the app opens: http, https and eldero. */
    @JvmStatic
    fun canHandle(url: String): Boolean = UrlRouter.isSupportedScheme(url)

    /** True when a route took the link. */
    @JvmStatic
    @JvmOverloads
    fun route(
        activity: Activity,
        url: String,
        flags: Int? = null,
        refer: Map<String, String>? = null,
        extras: Bundle? = null
    ): Boolean {
        val handled = UrlRouter.openUrlWithOptions(activity, url, flags, refer, extras)
        if (handled) {
            routedLink = url
        }
        return handled
    }

    @JvmStatic
    fun clear() {
        routedLink = null
    }
}
