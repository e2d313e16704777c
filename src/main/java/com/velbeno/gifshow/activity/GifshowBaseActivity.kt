/*
 * Base activity that the app's screens extend. It is a BaseActivity, which sets up the status bar
 * and, unless a subclass opts out through shouldUseSwipeBack, swipe-back, owns the disposables,
 * the resumed flag, the activity-result callbacks and the back-press interceptors, so that a cast
 * of its screens to either base holds. Finishing the root activity of a task opens home, except
 * for LaunchActivity.
 */
package com.velbeno.gifshow.activity

import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.router.UrlRouter

open class GifshowBaseActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun getPageName2(): String {
            return ""
        }

        fun getPageUrl(): String {
            return ""
        }
    }

    override fun isSwipeBackEnabled(): Boolean = shouldUseSwipeBack()

    /**
     * 是否需要使用左右滑动回退功能
     */
    open fun shouldUseSwipeBack(): Boolean {
        return true
    }

    override fun finish() {
        // Finishing the last activity in its task opens the home page through UrlRouter;
        // LaunchActivity is excluded from this.
        if (isTaskRoot && this !is LaunchActivity) {
            UrlRouter.openHomePage()
        }
        super.finish()
    }
}
