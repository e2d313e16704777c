/*
 * Watches the share dialog's lifecycle. When the dialog is destroyed, the observer removes itself
 * from that lifecycle and calls setEnabledFlag(true, 6) on the play pager, so the pager is enabled
 * again once the dialog is gone.
 */
package com.velbeno.gifshow.tube2.share

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager

class ShareLifecycleObserver(
        private val dialog: TubeShareDialogFragment,
        private val pager: TubePlayViewPager
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        dialog.lifecycle.removeObserver(this)
        pager.setEnabledFlag(true, 6)
    }
}
