/*
 * Holds the per-tab icons and titles and builds the tab views and child screens for the bottom
 * bar: index 0 is home, 1 is follow and 2 is mine. Every array here must follow the same order as
 * createFragmentList, because callers index them all by tab position.
 */
package com.velbeno.gifshow.tube2.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbeno.gifshow.GifshowApp
import androidx.fragment.app.Fragment
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.follow.FollowTabFragment
import com.velbeno.gifshow.tube2.profile.me.MeProfileFragment

object TubeHomeTabs {

    /**
     * TubeHomeFragment2 swaps a tab between this array and pressedIcons by its position.
     */
    @JvmStatic
    val normalIcons = intArrayOf(TubeResources.ColorResources.tabbar_icon_home_normal, TubeResources.ColorResources.tabbar_icon_flow_normal, TubeResources.ColorResources.tabbar_icon_mine_normal)
    @JvmStatic
    val pressedIcons = intArrayOf(TubeResources.ColorResources.tabbar_icon_home_pressed, TubeResources.ColorResources.tabbar_icon_tabbar_icon_follow_pressed, TubeResources.ColorResources.tabbar_icon_mine_pressed)

    /**
     * Resolved once from the application context when the object is first used, so the titles stay
     * fixed after that.
     */
    private val titles = arrayOf(
            GifshowApp.getAppContext().getString(TubeResources.string.home),
            GifshowApp.getAppContext().getString(TubeResources.string.following),
            GifshowApp.getAppContext().getString(TubeResources.string.mine))


    /**
     * Inflates with no parent and sets the normal icon and the title; an index outside 0..2 throws
     * ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun createTabView(context: Context, index: Int): View{
        return LayoutInflater.from(context).inflate(TubeResources.LayoutResources.layout_tube_main_tab, null).also { it ->
            it.findViewById<ImageView>(TubeResources.IdResources.iv_icon).setImageResource(normalIcons[index])
            it.findViewById<TextView>(TubeResources.IdResources.tv_text).setText(titles[index])
        }
    }

    /**
     * Returns new instances on every call, in home, follow, mine order.
     */
    @JvmStatic
    fun createFragmentList(): List<Fragment> {
        val list = mutableListOf<Fragment>()
        list.add(TubeHomeFragment())
        list.add(FollowTabFragment())
        list.add(MeProfileFragment())
        return list
    }

}
