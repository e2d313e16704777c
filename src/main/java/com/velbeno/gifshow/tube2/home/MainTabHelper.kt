package com.velbeno.gifshow.tube2.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbeno.gifshow.GifshowApp
import com.eldero.tubelog.PageLogFragment as BaseFragment
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.profile.me.MeProfileFragment

object MainTabHelper {

  private val tabIconNormal = intArrayOf(TubeResources.DrawableRes.tabbar_icon_home_normal,
      TubeResources.DrawableRes.tabbar_icon_mine_normal)
  private val tabIconPressed = intArrayOf(TubeResources.DrawableRes.tabbar_icon_home_pressed,
      TubeResources.DrawableRes.tabbar_icon_mine_pressed)
  private val tabTitles = arrayOf(
      GifshowApp.getAppContext().getString(TubeResources.StringRes.home),
      GifshowApp.getAppContext().getString(TubeResources.StringRes.mine)
  )

  @JvmStatic
  fun getTabIconNormal(): IntArray {
    return tabIconNormal
  }

  @JvmStatic
  fun getTabIconPressed(): IntArray {
    return tabIconPressed
  }

  @JvmStatic
  fun createTabFragments(): List<BaseFragment> {
    return mutableListOf<BaseFragment>().apply {
      val homeFragment = TubeHomeFragment()

      add(homeFragment)
      add(MeProfileFragment())
    }
  }

  @SuppressLint("InflateParams")
  @JvmStatic
  fun createTabView(context: Context, index: Int): View {
    val root = LayoutInflater.from(context).inflate(TubeResources.LayoutRes.layout_tube_main_tab, null)
    root.findViewById<ImageView>(TubeResources.IdRes.iv_icon).setImageResource(tabIconNormal[index])
    val tabText: TextView = root.findViewById(TubeResources.IdRes.tv_text)
    tabText.text = tabTitles[index]
    return root
  }
}
