/*
 * Base activity that reports its page entry to TubeLogger: onCreate turns off the library's
 * automatic page view on the current page record, stamps its creation time and reports, and every
 * resume after the first reports again.
 */
package com.eldero.tubelog

import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import com.eldero.tubelog.kanas.LogPage
import com.eldero.tubelog.kanas.TubeLogger
import com.kwai.kanas.Kanas
import com.kwai.kanas.page.PageRecord
import com.kwai.middleware.azeroth.Azeroth
import java.lang.ref.WeakReference

open class PageLogActivity : AppCompatActivity(), LogPage {
    @JvmField
    var pageRef: WeakReference<LogPage>? = null

    final override fun getPageInfo() = LogPage.PageInfoBuilder.buildPageInfo(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In debug mode a missing current page record throws instead of silently skipping these
        // settings.
        val record = Kanas.get().lifecycleCallbacks.currentPageRecord
        if (record !is PageRecord && Azeroth.get().isDebugMode) {
            throw IllegalStateException("This method should be called before Activity's onResume(), otherwise nothing happens!")
        }

        record?.apply {
            autoPageView = false
            createTime = SystemClock.elapsedRealtime()
        }

        if (shouldReport()) {
            reportEnter()
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            return // 由onCreate负责处理
        }
        reportEnter()
    }

    override fun getPageName(): String? = javaClass.simpleName

    override fun getPageParams(): Bundle? = null

    override fun getPageRefer(): String? = null

    /**
     * Cleared by the first onResume, which follows onCreate's report, so only later resumes
     * report.
     */
    private var firstResume = true

    fun reportEnter() {
        // A live referenced page is reported instead of this one, even when shouldReport returns
        // false.
        val ref = pageRef?.get()
        if (ref != null) {
            // do flush cache
            TubeLogger.cachePage(ref)
        } else if (shouldReport()) {
            TubeLogger.cachePage(this)
        }
    }

    open fun shouldReport() = true
}
