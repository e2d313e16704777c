/*
 * Hosts HistoryFragment as the entire content view. The status bar is translucent, and the page
 * name matches the one the fragment reports.
 */
package com.velbeno.gifshow.tube2.subject.history

import android.os.Bundle
import com.velbeno.gifshow.base.BaseActivity

class TubeSubjectHistoryActivity: BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        with(supportFragmentManager) {
            beginTransaction().replace(android.R.id.content, HistoryFragment()).commitAllowingStateLoss()
        }
    }

    override fun isStatusBarTranslucent() = true

    override fun getPageName() = "SPECIAL_AGGR_PAGE"

    companion object {

    }
}
