/*
 * Supplies the page name ACCESS_GUIDE_POP to the logging library, with null page params and
 * referrer. Showing the page caches this object with TubeLogger, and a static helper logs an
 * OPEN_ACCESS action without needing an instance.
 */
package com.velbeno.gifshow.tube2.log

import android.os.Bundle
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.LogPage
import com.eldero.tubelog.kanas.TubeLogger

class AccessGuidePopLog : LogPage {

    companion object {
        fun logOpenAccess() {
            // Both detail arguments are passed as null.
            ActionLogger.logActionDetailed("OPEN_ACCESS", null, null)
        }
    }

    override fun getPageParams(): Bundle? {
        return null
    }

    override fun getPageRefer(): String? {
        return null
    }

    fun logShow() {
        // Showing only caches this page with TubeLogger; nothing else is logged here.
        TubeLogger.cachePage(this)
    }

    override fun getPageInfo() = LogPage.PageInfoBuilder.buildPageInfo(this)

    override fun getPageName(): String {
        return "ACCESS_GUIDE_POP"
    }
}
