/*
 * Follow guide for tube pages. isTubeEmbedded is true, so backListener skips the repeat-count
 * reset and goes straight to the dialog checks. Follow state and author come from tubeInfo. The
 * pager is looked up in the activity at bind time. Page selection adds backListener to the top
 * activity's interceptors and unselection removes it, with no target recording.
 */
package com.velbeno.gifshow.details.slideplay.tube

import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.details.slideplay.pager.TubePlayTouchViewPager
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager
import com.velbeno.gifshow.init.ActivityTracker
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.util.BooleanUtils
import com.velbeno.gifshow.util.TubeUtils
import com.velbeno.utility.singleton.SingletonManager

open class TubeFollowGuide : FollowGuide() {
  private var viewPager: TubePlayViewPager? = null

  @JvmField
  var tubeInfo: TubeInfo? = null

  @JvmField
  var slidePlayListeners: MutableList<SlidePlayListener>? = null

  private val listener: SlidePlayListenerAdapter = object : SlidePlayListenerAdapter() {
      public override fun onPageSelected() {
        val tracker: ActivityTracker? = SingletonManager.get(
          ActivityTracker::class.java
        )
        tracker?.topActivityWrapper?.addBackPressInterceptor(backListener)
      }

      public override fun onPageUnselected() {
        val tracker: ActivityTracker? = SingletonManager.get(
          ActivityTracker::class.java
        )
        tracker?.topActivityWrapper?.removeBackPressInterceptor(backListener)
      }
    }

  public final override fun isFollowing(): Boolean {
    // Follow state is delegated to TubeUtils.isFollowed on tubeInfo, and BooleanUtils.isTrue
    // decides the result when tubeInfo is null.
    return BooleanUtils.isTrue(tubeInfo?.let { TubeUtils.isFollowed(it) })
  }

  public final override fun getAuthorId(): String {
    return tubeInfo?.mUser?.id ?: ""
  }

  final override fun onBind() {
    slidePlayListeners?.add(listener)
    // viewPager stays null when the activity or the view is missing, and then the swipe toggling
    // does nothing.
    viewPager = getActivity()?.findViewById(DetailResources.id.slide_play_view_pager)
  }

  final override fun onUnbind() {
    slidePlayListeners?.remove(listener)
  }

  final override fun getPager(): TubePlayTouchViewPager? {
    // The cast throws if the found view is not a TubePlayTouchViewPager.
    return viewPager as TubePlayTouchViewPager?
  }

  /**
   * The final overrides keep subclasses of this open class from changing the follow checks or the
   * embedded behaviour.
   */
  final override val isTubeEmbedded: Boolean get() = true
}
