/*
 * Runnable that opens the privacy policy page in an in-app web view, using the login activity.
 */
package com.eldero.login

import com.velbeno.gifshow.webview.TubeWebViewActivity

internal class OpenPrivacyPolicyRunnable(private val activity: LoginActivity) : Runnable {
    override fun run() {
        TubeWebViewActivity.launch(activity, "https://pages.example/block/activity/page/bWlUePbs")
    }
}
