/*
 * Hands a link to the route that matches it. The path matched is "/host/path" for eldero:// links
 * and the path for http(s) links, so "eldero://profile/12" and "https://<host>/profile/12" reach
 * the same route. The route's handler gets an intent carrying the link as data and as the
 * key_full_url extra, each named group of the pattern as a string extra, the refer entries and
 * the given extras, and the given flags.
 */
package com.velbeno.gifshow.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

object UrlDispatcher {
    const val KEY_FULL_URL = "key_full_url"

    /**
     * Returns false when the link has no path to match or no route matches it; intent, when given,
     * is the intent filled and handed to the route.
     */
    @JvmStatic
    fun dispatch(
        context: Context,
        url: String,
        intent: Intent?,
        flags: Int?,
        refer: Map<String, String>?,
        extras: Bundle?
    ): Boolean {
        val uri = Uri.parse(url)
        val path = when (uri.scheme) {
            "eldero" -> "/" + (uri.host ?: "") + (uri.path ?: "")
            "http", "https" -> uri.path
            else -> null
        } ?: return false
        val (route, matcher) = Router.match(path) ?: return false
        val target = intent ?: Intent()
        target.data = uri
        target.putExtra(KEY_FULL_URL, url)
        for (name in route.pattern.groupNames()) {
            target.putExtra(name, matcher.group(name))
        }
        refer?.forEach { (key, value) -> target.putExtra(key, value) }
        extras?.let { target.putExtras(it) }
        flags?.let { target.addFlags(it) }
        route.action.dispatchPush(context, target)
        return true
    }
}
