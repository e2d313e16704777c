/*
 * Gives the app's URL router the first chance at each web view navigation. The base client handles
 * the URL only when the router declines it. Both overloads share one check.
 */
package com.velbeno.gifshow.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.bridge.YodaWebViewClient
import com.velbeno.gifshow.init.ActivityTracker
import com.velbeno.gifshow.router.UrlRouter
import com.velbeno.utility.singleton.SingletonManager

class TubeWebViewClient(private val webView: YodaBaseWebView) : YodaWebViewClient(webView) {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return shouldHandleInApp(request?.url?.toString()) || super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
        return shouldHandleInApp(s) || super.shouldOverrideUrlLoading(view, s)
    }


    /**
     * Returns false, so the base client loads the URL, when the URL is null or no top activity is
     * tracked.
     */
    private fun shouldHandleInApp(url: String?): Boolean {
        if (url == null) {
            return false
        }
        // 由路由判断该 url 是否在应用内处理
        val activity = SingletonManager.get(ActivityTracker::class.java)?.getTopActivity() ?: return false
        // A true result from the router stops the web view from loading the URL itself.
        return UrlRouter.openUrlWithOptions(activity, url)
    }
}
