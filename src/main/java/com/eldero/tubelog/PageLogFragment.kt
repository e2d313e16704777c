/*
 * Fragment base for page logging that has no page name by default, so getPageInfo yields null
 * until a subclass overrides getPageName.
 */
package com.eldero.tubelog

import android.os.Bundle
import com.eldero.tubelog.kanas.LogPage
import com.trello.rxlifecycle3.components.support.RxFragment

open class PageLogFragment : RxFragment() , LogPage {
    override fun getPageName(): String? = null

    override fun getPageParams(): Bundle? = null

    override fun getPageRefer(): String? = null

    final override fun getPageInfo() = LogPage.PageInfoBuilder.buildPageInfo(this)
}
