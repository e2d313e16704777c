/*
 * Bridge call that opens a URL read from the JSON params, using the app router on the UI thread.
 */
package com.velbeno.gifshow.webview.bridge

import android.app.Activity
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.function.BaseFunction
import com.velbeno.gifshow.router.UrlRouter
import com.velbeno.utility.ThreadHelper
import org.json.JSONObject

class OpenPageFunction(val activity: Activity, view: YodaBaseWebView?) : BaseFunction(view) {
    override fun execute(first: String?, second: String?, params: String?, last: String?) {
        try {
            val jsonObject = JSONObject(params)
            val url = jsonObject.optString("url", "")
            ThreadHelper.runOnUiThread({ -> UrlRouter.openUrl(activity, url) })
        } catch (e: Exception) {
            e.printStackTrace()
            // Unparsable params reply with error 125007 and the exception message, and no success
            // is sent.
            sendError(first, second, 125007, e.message, last)
            return
        }
        // Success means only that the params parsed. The router's outcome is not reported.
        sendSuccess(first, second, last)
    }
}
