/*
 * Describes a four-tab home screen that adds a random-look page at position 1, between home and
 * follow. Ids, fragments, icons and titles share one positional order. setupTabs appends the
 * custom tab views in that order, and the fragment at position 1 comes from a RequestDetailPlugin
 * fetched through PluginManager. Any index passed to the icon getters must stay within 0 to 3 to
 * match the four-element arrays.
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
import com.velbeno.plugin.RequestDetailPlugin
import com.velbeno.utility.plugin.PluginManager

class RandomLookTabProvider : TabProvider {

    companion object {

    }

    /**
     * Unselected icons by position: 0 home, 1 random look, 2 follow, 3 mine.
     */
    private val normalIcons = intArrayOf(
        drawable.ic_tabbar_home_normal,
        drawable.ic_tabbar_video_normal,
        drawable.ic_tabbar_follow_normal,
        drawable.ic_tabbar_profile_normal
    )

    /**
     * The set is chosen once, at construction. In the spring set only position 1 keeps the
     * ordinary selected video icon; the other three switch to their red variants.
     */
    private val selectedIcons = if(SpringTaskHelper.isSpringActive()) {
        intArrayOf(
            drawable.ic_tabbar_home_red,
            drawable.ic_tabbar_video_selected,
            drawable.ic_tabbar_follow_red,
            drawable.ic_tabbar_profile_red
        )
    } else {
        intArrayOf(
            drawable.ic_tabbar_home_selected,
            drawable.ic_tabbar_video_selected,
            drawable.ic_tabbar_follow_selected,
            drawable.ic_tabbar_profile_selected
        )
    }

    /**
     * Titles are resolved from the application context when the provider is created, in the same
     * order as the icons.
     */
    private val tabTitles = arrayOf(
        GifshowApp.getAppContext().getString(string.home),
        GifshowApp.getAppContext().getString(string.random_look),
        GifshowApp.getAppContext().getString(string.following),
        GifshowApp.getAppContext().getString(string.mine)
    )

    override fun getTabId(index: Int): String {
        // Indexes outside 1 to 3 fall back to "home"; for example -1 gives "home".
        return when (index) {
            1 -> "random_look"
            2 -> "follow"
            3 -> "mine"
            else -> "home"
        }
    }

    override fun getTabIndex(id: String): Int {
        // Unknown ids map to 0, which keeps createTabView within the array bounds.
        return when (id) {
            "random_look" -> 1
            "follow" -> 2
            "mine" -> 3
            else -> 0
        }
    }

    override fun getFragments(): List<VisibilityAwareFragment> {
        // The list order must match getTabIndex, because position 1 pairs the random-look tab with
        // this plugin fragment.
        val fragments = ArrayList<VisibilityAwareFragment>()
        fragments.add(TubeHomeFragment())
        // The page for this slot is whatever fragment the plugin's getTubeDetailFragment returns,
        // obtained on each call to getFragments.
        fragments.add(
            (PluginManager.get<RequestDetailPlugin>(RequestDetailPlugin::class.java)).getTubeDetailFragment()
        )
        fragments.add(FollowTabFragment2())
        fragments.add(MyProfileFragment())
        return fragments
    }

    override fun setupTabs(tabLayout: TabLayout) {
        // If the context is null, no tabs are added.
        val context = tabLayout.context ?: return
        tabLayout.newTab().let { tab ->
            tab.customView = createTabView(context, "home")
            // Tabs are appended unselected, in position order, so their positions match the
            // fragments.
            tabLayout.addTab(tab, false)
        }
        tabLayout.newTab().let { tab ->
            tab.customView = createTabView(context, "random_look")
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
        // With spring active, index 1 still returns the ordinary selected video icon. An index of
        // 4 or more throws ArrayIndexOutOfBoundsException.
        return selectedIcons[index]
    }

    override fun getIconRes(index: Int): Int {
        return normalIcons[index]
    }

    private fun createTabView(context: Context, tabId: String): View {
        val index = getTabIndex(tabId)
        // The tab is inflated without a parent and shows the unselected icon and title for the
        // index resolved from tabId.
        return LayoutInflater.from(context).inflate(layout.layout_tube_main_tab, null).apply {
            findViewById<ImageView>(id.iv_icon).setImageResource(normalIcons[index])
            findViewById<TextView>(id.tv_text).setText(tabTitles[index])
        }
    }
}
