/*
 * Hosts a TubeRankFragment that fills the content area. The screen has a translucent status bar,
 * and a swipe-back gesture is routed to the normal back press.
 */
package com.velbeno.gifshow.tube2.rank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.gifshow.util.SwipeUtils
import com.velbeno.gifshow.widget.SwipeLayout

class TubeRankActivity : GifshowBaseActivity() {
  private lateinit var rankFragment: TubeRankFragment

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Swiping back calls onBackPressed, so it behaves exactly like the back key.
    SwipeUtils.attach(this, BackPressListener())

    rankFragment = TubeRankFragment()
    supportFragmentManager.beginTransaction()
        .replace(android.R.id.content, rankFragment)
        .commitAllowingStateLoss()
  }

  override fun isStatusBarTranslucent(): Boolean {
    return true
  }

  inner class BackPressListener : SwipeLayout.OnSwipedListenerAdapter() {
    override fun onSwiped() {
      onBackPressed()
    }
  }

  companion object {

    /**
     * Opens the ranking screen from any activity; the intent carries no extras.
     */
    fun start(activity: Activity) {
      activity.startActivity(Intent(activity, TubeRankActivity::class.java))
    }
  }
}
