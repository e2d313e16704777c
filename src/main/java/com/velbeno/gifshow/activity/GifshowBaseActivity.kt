/*
 * Base activity that the app's screens extend. On create it sets up the status bar and, unless a
 * subclass opts out, swipe-back. It owns a CompositeDisposable that subclasses fill through
 * addDisposable and that is disposed in onDestroy. It keeps a resumed flag in step with onResume
 * and onPause. It passes onActivityResult on to the registered callbacks and offers back presses
 * to the registered interceptors before the default handling runs. Finishing the root activity of
 * a task opens home, except for LaunchActivity.
 */
package com.velbeno.gifshow.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.eldero.tubelog.PageLogActivity
import com.velbeno.callback.ActivityCallback
import com.velbeno.gifshow.base.swipe.SwipeHelper
import com.velbeno.gifshow.listener.backpress.BackPressInterceptor
import com.velbeno.gifshow.router.UrlRouter
import com.velbeno.utility.StatusBarUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.LinkedList

open class GifshowBaseActivity : PageLogActivity() {
    /**
     * This is a var because a disposed CompositeDisposable disposes anything added later straight
     * away, so onCreate swaps in a new one when the old one was disposed.
     */
    private var disposables = CompositeDisposable()

    // 当前界面是否处于 Resume 状态
    @JvmField
    var resumed = false

    /**
     * onActivityResult 回调
     */
    private val activityCallbacks = HashSet<ActivityCallback>()
    /**
     * 加入的点击回退拦截器，该拦截器允许我们在点击回退时拦截该事件 回调到我们所定义的函数
     */
    private val backPressInterceptors = LinkedList<BackPressInterceptor>()

    companion object {
        @JvmStatic
        fun getPageName2(): String {
            return ""
        }

        fun getPageUrl(): String {
            return ""
        }
    }




    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar colour is always transparent, and subclasses decide translucency through
        // isStatusBarTranslucent.
        StatusBarUtils.setupStatusBar(this, Color.TRANSPARENT, isStatusBarTranslucent(), true)
        if (shouldUseSwipeBack()) {
            SwipeHelper(this)
        }

        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
    }




    public override fun onDestroy() {
        super.onDestroy()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }




    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * 是否状态栏半透明
     */
    open fun isStatusBarTranslucent(): Boolean {
        return false
    }



    /**
     * 是否需要使用左右滑动回退功能
     */
    open fun shouldUseSwipeBack(): Boolean {
        return true
    }



    fun addDisposableIfNotNull(disposable: Disposable?) {
        if (disposable != null) {
            addDisposable(disposable)
        }
    }

    fun addActivityCallback(activityCallback: ActivityCallback) {
        if (!activityCallbacks.contains(activityCallback)) {
            activityCallbacks.add(activityCallback)
        }
    }

    fun removeActivityCallback(activityCallback: ActivityCallback) {
        activityCallbacks.remove(activityCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The callbacks are copied to an array first, so a callback that adds or removes itself
        // during dispatch does not change the HashSet while it is being iterated; the order of the
        // calls is not defined.
        val callbackList = arrayOfNulls<ActivityCallback>(activityCallbacks.size)
        activityCallbacks.toArray(callbackList)
        for (callback in callbackList) {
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

    override fun onBackPressed() {
        // The list is walked from index 0, which holds the most recently added interceptor, so the
        // newest interceptor gets the first chance to consume the press.
        for (interceptor in backPressInterceptors) {
            // 只要一个 Interceptor 声明了已处理，就不再去向上层回传回退事件
            if (interceptor.onBackPressed()) {
                return
            }
        }
        // If the default back handling throws IllegalStateException, the activity is finished
        // directly instead of crashing.
        try {
            super.onBackPressed()
        } catch (e: IllegalStateException) {
            finish()
        }

    }

    override fun finish() {
        // Finishing the last activity in its task opens the home page through UrlRouter;
        // LaunchActivity is excluded from this.
        if (isTaskRoot && this !is LaunchActivity) {
            UrlRouter.openHomePage()
        }
        super.finish()
    }

    fun addBackPressInterceptor(backPressInterceptor: BackPressInterceptor) {
        if (!backPressInterceptors.contains(backPressInterceptor)) {
            // A duplicate registration is ignored, and a new interceptor is inserted at the front
            // so it is consulted before older ones.
            backPressInterceptors.add(0, backPressInterceptor)
        }
    }

    fun removeBackPressInterceptor(backPressInterceptor: BackPressInterceptor) {
        backPressInterceptors.remove(backPressInterceptor)
    }
}
