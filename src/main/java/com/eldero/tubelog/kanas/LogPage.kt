package com.eldero.tubelog.kanas

import android.os.Bundle
import com.kwai.kanas.d.i

/**
 * A page is identified by its name; a null name means no page info is built and nothing is cached
 * under it.
 */
interface LogPage {
    fun getPageName(): String?
    fun getPageParams(): Bundle?
    fun getPageRefer(): String?

    fun getPageInfo(): i?

    object PageInfoBuilder {
        @JvmStatic
        fun buildPageInfo(page: LogPage): i? {
            val pageName = page.getPageName()
            return if (pageName != null) {
                val infoBuilder = i.j().a(pageName)

                val params = page.getPageParams()
                if (params != null) {
                    infoBuilder.a(params)
                }

                val refer = page.getPageRefer()
                if (refer != null) {
                    infoBuilder.b(refer)
                }

                infoBuilder.d()
            } else {
                null
            }
        }
    }
}
