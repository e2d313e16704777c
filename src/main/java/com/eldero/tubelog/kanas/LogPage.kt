/*
 * Defines what a loggable page exposes and turns it into a Kanas Page: PageInfoBuilder builds one
 * only when the page has a name, adding params and the refer string as details when they are
 * present.
 */
package com.eldero.tubelog.kanas

import android.os.Bundle
import com.kwai.kanas.interfaces.Page

interface LogPage : PageInfo {
    override fun getPageName(): String?
    override fun getPageParams(): Bundle?
    fun getPageRefer(): String?
    override fun getPageUrl(): String? = getPageRefer()

    fun getPageInfo(): Page?

    object PageInfoBuilder {
        @JvmStatic
        fun buildPageInfo(page: LogPage): Page? {
            val pageName = page.getPageName()
            return if (pageName != null) {
                val infoBuilder = Page.builder().name(pageName)

                val params = page.getPageParams()
                if (params != null) {
                    infoBuilder.params(params)
                }

                val refer = page.getPageRefer()
                if (refer != null) {
                    infoBuilder.details(refer)
                }

                infoBuilder.build()
            } else {
                null
            }
        }
    }
}
