/*
 * Entry activity that dispatches an incoming link and then closes itself. A launcher start on top
 * of a running task ends at once. Otherwise, a data URI that DeepLinkRouter accepts is routed
 * along with any push payload and the provider extra. When routing does not report success and
 * this activity is the task root, TubeMainActivity is opened. Every path ends by finishing this
 * activity.
 */
package com.velbeno.gifshow.tube

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.velbeno.gifshow.push.TubePushMessageData
import com.velbeno.gifshow.router.DeepLinkRouter
import com.velbeno.gifshow.tube2.home.TubeMainActivity

class RouterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val handle: Boolean
        // A launcher start on top of an existing task only closes this activity.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action: String? = getIntent().getAction()
                if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(action)
                ) {
                    finish()
                    return
                }
            }
        }
        // handle is true only when the intent has a data URI, the router can handle it and route
        // returns true. A missing intent or URI gives false.
        handle = intent?.data?.toString()?.run {
            val provider: String = getIntent().getStringExtra("provider") ?: ""
            val pushData = Bundle()
            if (DeepLinkRouter.canHandle(this)) {
                getIntent().getSerializableExtra("PUSH_MSG_DATA")
                    ?.let {
                        pushData.putSerializable(
                            "PUSH_MSG_DATA",
                            it as TubePushMessageData
                        )
                    }
                pushData.putString("provider", provider)
                DeepLinkRouter.route(this@RouterActivity, this, null, null, pushData)
            } else {
                false
            }
        } ?: false
        if (handle) {
            finish()
            return
        }
        if (isTaskRoot) {
            Intent(this, TubeMainActivity::class.java).apply {
                // The flag is true when a URI was given but not handled, and false when there was
                // none.
                putExtra("is_from_un_handle_link", !intent?.data?.toString().isNullOrEmpty())
            }.run {
                startActivity(this)
            }
        }
        finish()
    }

    // Retries with an empty intent when finishing fails.
    override fun finish() {
        kotlin.runCatching { super.finish() }.onFailure {
            intent = Intent()
            super.finish()
        }
    }
}
