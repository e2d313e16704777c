/*
 * Opens urls inside the app: each url first goes to UrlDispatcher, and only unhandled http or
 * https urls fall back to the system browser or an in-app web view. openHomePage and
 * getRandomLookUrl point at fixed app-scheme destinations, and isSupportedScheme checks a url's
 * scheme against the three accepted ones.
 */
package com.velbeno.gifshow.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.webview.TubeWebViewActivity

object UrlRouter {
    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        // Unhandled urls that do not start with http are dropped silently; the prefix check also
        // accepts https.
        if (!openUrlWithOptions(context, url)) {
            if (url.startsWith("http")) {
                val uri = Uri.parse(url)
                // Only the exact value true opens the system browser; a missing or any other outer
                // value keeps the url in the web view.
                val outerParam = uri.getQueryParameter("outer") ?: "false"// 在系统浏览器中打开
                if ("true" == outerParam) {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // The application context is not an Activity, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppEnv.get().getAppContext().startActivity(intent)
                } else {
                    TubeWebViewActivity.launch(context, url)
                }
            }
        }
    }

    fun openHomePage() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("eldero://home"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppEnv.get().getAppContext().startActivity(intent)
    }

    fun openUrlWithOptions(
        context: Context,
        url: String?,
        flags: Int? = null,
        refer: Map<String, String>? = null,
        extras: Bundle? = null
    ): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        val scheme = Uri.parse(url)
        val host = scheme.host
        // For hosts containing "eldero", every "eldero/" substring in the url is stripped before
        // dispatch; other urls pass through unchanged.
        return UrlDispatcher.dispatch(context, if (host.isNullOrEmpty() || !host.contains("eldero")) {
            url
        } else {
            url.replace("eldero/", "")
        }, null, flags, refer, extras)
    }

    fun isSupportedScheme(url: String): Boolean {
        val scheme = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return false
        }
        // The match is case-sensitive, and a url without a scheme gives null, which is not in the
        // list, so both cases return false.
        return listOf("http", "https", "eldero").contains(scheme?.scheme)
    }

    fun getRandomLookUrl(): String {
        return "eldero://home/random_look"
    }
}
