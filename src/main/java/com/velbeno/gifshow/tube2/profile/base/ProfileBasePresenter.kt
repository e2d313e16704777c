/*
 * Profile header presenter with edit actions: on top of UserProfilePresenter it lets subclasses
 * wire their click streams in bindActions (run once, after the header views are set up) and
 * routes a tag click to triggerEdit. The injected typeface and view model are supplied by the
 * subclass.
 */
package com.velbeno.gifshow.tube2.profile.base

import android.graphics.Typeface
import androidx.lifecycle.LifecycleOwner

abstract class ProfileBasePresenter(lifecycleOwner: LifecycleOwner) : UserProfilePresenter(lifecycleOwner) {

    open val typeface: Typeface? get() = null

    override fun onCreate() {
        super.onCreate()
        bindActions()
    }

    open fun bindActions() {}

    open fun triggerEdit() {}

    override fun onTagClick() {
        triggerEdit()
    }
}
