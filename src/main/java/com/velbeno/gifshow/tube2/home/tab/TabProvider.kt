package com.velbeno.gifshow.tube2.home.tab

import com.google.android.material.tabs.TabLayout
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment

interface TabProvider {

    /**
     * Ids and indexes must map both ways, so getTabIndex(getTabId(i)) returns i for every tab
     * position.
     */
    fun getTabId(index: Int): String

    fun getTabIndex(id: String): Int

    /**
     * The list order must match the tab order built by setupTabs.
     */
    fun getFragments(): List<VisibilityAwareFragment>

    fun setupTabs(tabLayout: TabLayout)

    /**
     * Icon for the tab at [index] when it is selected.
     */
    fun getSelectedIconRes(index: Int): Int

    /**
     * Icon for the tab at [index] when it is not selected.
     */
    fun getIconRes(index: Int): Int

}
