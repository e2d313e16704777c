/*
 * Describes a page for logging; getLogPage builds a log page from the name and adds params and URL
 * only when they are present.
 */
package com.eldero.tubelog.kanas

import android.os.Bundle
import com.kwai.kanas.interfaces.Page

interface PageInfo {
    fun getPageName(): String?
    fun getPageParams(): Bundle?
    fun getPageUrl(): String?
    fun getLogPage(): Page? {
        // A null name returns null at once, so params and URL are never read and the page is not
        // logged.
        return getPageName()?.let {
            val logPage = Page.builder().name(it)
            getPageParams()?.let { params ->
                logPage.params(params)
            }
            getPageUrl()?.let { url ->
                logPage.details(url)
            }
            logPage.build()
        }
    }
}
