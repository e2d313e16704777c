/*
 * Describes a three-tab home screen (home, follow, mine) by keeping tab ids, fragments, icons and
 * titles in the same positional order. getTabId and getTabIndex convert between position and id,
 * getFragments builds the pages in that order, and setupTabs appends one custom tab view per
 * position to a TabLayout. Every lookup by index relies on positions 0 to 2 lining up across all
 * of these members.
 */
package com.velbeno.gifshow.tube2.home.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.velbeno.gifshow.GifshowApp
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment
import com.velbeno.gifshow.tube2.TubeResources.drawable
import com.velbeno.gifshow.tube2.TubeResources.id
import com.velbeno.gifshow.tube2.TubeResources.layout
import com.velbeno.gifshow.tube2.TubeResources.string
import com.velbeno.gifshow.tube2.follow.FollowTabFragment2
import com.velbeno.gifshow.tube2.home.TubeHomeFragment
import com.velbeno.gifshow.tube2.profile.me.MyProfileFragment
import com.velbeno.gifshow.tube2.utils.SpringTaskHelper

class HomeTabProvider : TabProvider {

    companion object {

    }

    /**
     * Unselected icons by position: 0 home, 1 follow, 2 mine.
     */
    private val normalIcons = intArrayOf(
        drawable.ic_tabbar_home_normal,
        drawable.ic_tabbar_follow_normal,
        drawable.ic_tabbar_profile_normal
    )

    /**
     * The selected icon set is picked once, when the provider is constructed, so a later change in
     * SpringTaskHelper.isSpringActive() does not affect this instance.
     */
    private val selectedIcons = if(SpringTaskHelper.isSpringActive()) {
        intArrayOf(
            drawable.ic_tabbar_home_red,
            drawable.ic_tabbar_follow_red,
            drawable.ic_tabbar_profile_red
        )
    } else {
        intArrayOf(
            drawable.ic_tabbar_home_selected,
            drawable.ic_tabbar_follow_selected,
            drawable.ic_tabbar_profile_selected
        )
    }

    /**
     * Titles are read from the application context at construction time.
     */
    private val tabTitles = arrayOf(
        GifshowApp.getAppContext().getString(string.home),
        GifshowApp.getAppContext().getString(string.following),
        GifshowApp.getAppContext().getString(string.mine)
    )

    override fun getTabId(index: Int): String {
        // Any index other than 1 or 2, including negatives, maps to "home"; for example 5 gives
        // "home".
        return when (index) {
            1 -> "follow"
            2 -> "mine"
            else -> "home"
        }
    }

    override fun getTabIndex(id: String): Int {
        // Unknown ids fall back to 0, so createTabView always gets an index inside the
        // three-element arrays.
        return when (id) {
            "follow" -> 1
            "mine" -> 2
            else -> 0
        }
    }

    override fun getFragments(): List<VisibilityAwareFragment> {
        // Each call creates new fragment instances, in the same order as the index mapping.
        val fragments = ArrayList<VisibilityAwareFragment>()
        fragments.add(TubeHomeFragment())
        fragments.add(FollowTabFragment2())
        fragments.add(MyProfileFragment())
        return fragments
    }

    override fun setupTabs(tabLayout: TabLayout) {
        val context = tabLayout.context ?: return
        tabLayout.newTab().let { tab ->
            tab.customView = createTabView(context, "home")
            // Passing false adds the tab without selecting it, so the caller chooses the initial
            // tab.
            tabLayout.addTab(tab, false)
        }
        tabLayout.newTab().let { tab ->
            tab.customView = createTabView(context, "follow")
            tabLayout.addTab(tab, false)
        }
        tabLayout.newTab().let { tab ->
            tab.customView = createTabView(context, "mine")
            tabLayout.addTab(tab, false)
        }
    }

    override fun getSelectedIconRes(index: Int): Int {
        // Indexes the array directly, so an index outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return selectedIcons[index]
    }

    override fun getIconRes(index: Int): Int {
        return normalIcons[index]
    }

    private fun createTabView(context: Context, tabId: String): View {
        val index = getTabIndex(tabId)
        // The view is inflated without a parent, and the tab starts with its unselected icon.
        return LayoutInflater.from(context).inflate(layout.layout_tube_main_tab, null).apply {
            findViewById<ImageView>(id.iv_icon).setImageResource(normalIcons[index])
            findViewById<TextView>(id.tv_text).setText(tabTitles[index])
        }
    }
}
