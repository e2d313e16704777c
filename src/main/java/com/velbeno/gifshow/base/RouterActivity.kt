/*
 * Abstract entry activity that runs InitCallbacks' activity create, resume and destroy hooks and tries to
 * route the launching intent's URI through DeepLinkRouter. It finishes at once when routing
 * succeeds. Swipe-back and page tracking are turned off, and the final modifiers stop subclasses
 * from turning them back on.
 */
package com.velbeno.gifshow.base

import android.os.Bundle
import com.velbeno.gifshow.router.DeepLinkRouter
import com.velbeno.gifshow.init.InitCallbacks
import com.velbeno.utility.singleton.SingletonManager

abstract class RouterActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SingletonManager.get(InitCallbacks::class.java).onActivityCreatedWithState(this, savedInstanceState)

        val intent = getIntent()
        // Routing runs only when the intent has a data URI and DeepLinkRouter can handle it; a
        // missing intent or missing data counts as not handled.
        val handleResult = intent != null && intent.getData()?.toString()?.let { url ->
            DeepLinkRouter.canHandle(url) && DeepLinkRouter.route(this, url)
        } ?: false
        if (handleResult) {
            // This finish never clears DeepLinkRouter, because BaseActivity.finish skips
            // RouterActivity instances.
            finish()
            return
        }
    }

    override fun onResume() {
        super.onResume()
        SingletonManager.get(InitCallbacks::class.java).onActivityCreated(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        SingletonManager.get(InitCallbacks::class.java).onActivityDestroyed(this)
    }

    final override fun isSwipeBackEnabled(): Boolean = false

    final override fun shouldReport() = false
}
