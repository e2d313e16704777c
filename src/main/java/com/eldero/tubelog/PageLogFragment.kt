package com.eldero.tubelog

import android.os.Bundle
import com.eldero.tubelog.kanas.LogPage
import com.trello.rxlifecycle3.a.a.b_2

/**
 * Fragment base whose page name is null by default, so buildPageInfo returns null until a subclass
 * names it.
 */
open class PageLogFragment : b_2() , LogPage {
    override fun getPageName(): String? = null

    override fun getPageParams(): Bundle? = null

    override fun getPageRefer(): String? = null

    final override fun getPageInfo() = LogPage.PageInfoBuilder.buildPageInfo(this)
}
