/*
 * Bridge call that makes sure the user is logged in before it answers the page. On the UI thread
 * it reads an optional message from the JSON params. If no account is logged in, it starts the
 * login flow with that message and replies once the flow returns. A user who is already logged in
 * gets success at once.
 */
package com.velbeno.gifshow.webview.bridge

import android.app.Activity
import com.eldero.accountinterface.AccountPlugin
import com.eldero.logininterface.LoginPlugin
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.function.BaseFunction
import com.velbeno.gifshow.R
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.webview.LoginHelper
import com.velbeno.utility.ThreadHelper
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.functions.Consumer
import org.json.JSONObject

class LoginFunction(val activity: Activity, view: YodaBaseWebView?) : BaseFunction(view) {
    override fun execute(first: String?, second: String?, params: String?, last: String?) {
        ThreadHelper.runOnUiThread({ ->
            var message = ""
            // Bad or null params only leave the message empty, and the login check still runs.
            try {
                val jsonObject = JSONObject(params)
                message = jsonObject.optString("message", "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val accountPlugin = PluginManager.get(AccountPlugin::class.java)
            if (!accountPlugin.isLogin) {
                PluginManager.get(LoginPlugin::class.java)
                        .startLoginWithResult(activity, message).subscribe(
                                Consumer<Boolean> { aBoolean ->
                                    if (aBoolean!!) {
                                        // Login follow-up runs before the page is told of success.
                                        LoginHelper.onLoggedIn()
                                        sendSuccess(first, second, last)
                                    } else {
                                        // A false result and a failed login stream both reply with
                                        // error 10000 and the login prompt text.
                                        sendError(first, second, 10000,
                                                ScreenUtils.getString(R.string.login_prompt_activity), last)
                                    }
                                },
                                Consumer<Throwable> { sendError(first, second, 10000, ScreenUtils.getString(R.string.login_prompt_activity), last) })
            } else {
                sendSuccess(first, second, last)
            }
        })
    }
}
