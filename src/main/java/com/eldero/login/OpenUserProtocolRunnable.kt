/*
 * Runnable that opens the user protocol page in an in-app web view, using the login activity.
 */
package com.eldero.login

import com.velbeno.gifshow.webview.TubeWebViewActivity

internal class OpenUserProtocolRunnable(private val activity: LoginActivity) : Runnable {
    override fun run() {
        TubeWebViewActivity.launch(activity, "https://pages.example/block/activity/page/FlggxuBC")
    }
}
