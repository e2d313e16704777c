/*
 * Abstract base for start-up activities: swipe-back and reporting are forced off, and create,
 * resume and destroy are forwarded to the InitCallbacks singleton.
 */
package com.velbeno.gifshow.base

import android.os.Bundle
import com.velbeno.gifshow.init.InitCallbacks
import com.velbeno.utility.singleton.SingletonManager

abstract class InitActivity : BaseActivity() {
    final override fun isSwipeBackEnabled() = false
    final override fun shouldReport(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SingletonManager.get(InitCallbacks::class.java).onActivityCreatedWithState(this, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, although it reports onActivityCreated.
        SingletonManager.get(InitCallbacks::class.java).onActivityCreated(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        SingletonManager.get(InitCallbacks::class.java).onActivityDestroyed(this)
    }
}
