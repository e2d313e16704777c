/*
 * Base activity that adds status bar setup, optional swipe-back, a container of disposables
 * cleared on destroy, activity-result callbacks and a stack of back-press interceptors. Subclasses
 * tune its behaviour through isSwipeBackEnabled and isStatusBarTranslucent, and both are read once
 * in onCreate. onActivityResult passes each result to every registered callback. onBackPressed
 * asks the interceptors, newest first, before falling back to the default handling. finish clears
 * DeepLinkRouter state when the activity is the root of its task and is not a RouterActivity.
 */
package com.velbeno.gifshow.base

import android.content.Intent
import android.os.Bundle
import com.eldero.tubelog.PageLogActivity
import com.velbeno.callback.ActivityCallback
import com.velbeno.gifshow.router.DeepLinkRouter
import com.velbeno.gifshow.base.swipe.SwipeHelper
import com.velbeno.gifshow.listener.backpress.BackPressInterceptor
import com.velbeno.utility.StatusBarUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.LinkedList

@Suppress("LeakingThis")
open class BaseActivity: PageLogActivity() {

    @JvmField
    var resumed = false

    /**
     * A disposed CompositeDisposable disposes anything added to it at once, so onCreate swaps in a
     * fresh one when needed.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    private val activityCallbacks: HashSet<ActivityCallback> = hashSetOf()
    private val backPressInterceptors = LinkedList<BackPressInterceptor>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // isStatusBarTranslucent and isSwipeBackEnabled are called from onCreate, so overrides
        // must not depend on subclass state that is set up later.
        StatusBarUtils.setupStatusBar(this, 0, isStatusBarTranslucent(), true)

        if (isSwipeBackEnabled()) {
            // The helper is created for its effect on this activity, and no reference to it is
            // kept.
            SwipeHelper(this)
        }

        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun addDisposableIfNotNull(disposable: Disposable?) {
        if (disposable != null) {
            addDisposable(disposable)
        }
    }

    fun addActivityCallback(activityCallback: ActivityCallback) {
        // Adding the same callback twice has no effect.
        if (!activityCallbacks.contains(activityCallback)) {
            activityCallbacks.add(activityCallback)
        }
    }

    fun removeActivityCallback(activityCallback: ActivityCallback) {
        activityCallbacks.remove(activityCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The callbacks are copied into an array first, so a callback can remove itself or others
        // during the loop without a ConcurrentModificationException.
        val tmpArr = arrayOfNulls<ActivityCallback>(activityCallbacks.size)
        activityCallbacks.toArray<ActivityCallback>(tmpArr)
        for (callback in tmpArr) {
            callback?.onActivityCallback(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    open fun isSwipeBackEnabled(): Boolean = true

    open fun isStatusBarTranslucent(): Boolean = false

    override fun onBackPressed() {
        // Iteration starts at the list head, which holds the most recently added interceptor, and
        // the first one that returns true consumes the press.
        for (onBackPressInterceptor in backPressInterceptors) {
            if (onBackPressInterceptor.onBackPressed()) {
                return
            }
        }
        // If the default handling throws IllegalStateException, the activity finishes instead of
        // crashing.
        try {
            super.onBackPressed()
        } catch (e: IllegalStateException) {
            finish()
        }
    }

    override fun finish() {
        // 如果该 Activity 是 Task 的根，并且不是 RouterActivity，清空 DeepLink
        if (isTaskRoot && this !is RouterActivity) {
            DeepLinkRouter.clear()
        }
        super.finish()
    }

    fun addBackPressInterceptor(backPressInterceptor: BackPressInterceptor) {
        if (!backPressInterceptors.contains(backPressInterceptor)) {
            // New interceptors go to the head so they are asked first, and re-adding an existing
            // one keeps its old position.
            backPressInterceptors.add(0, backPressInterceptor)
        }
    }

    fun removeBackPressInterceptor(backPressInterceptor: BackPressInterceptor) {
        backPressInterceptors.remove(backPressInterceptor)
    }

    companion object {
        fun getPageName() = ""
    }
}
