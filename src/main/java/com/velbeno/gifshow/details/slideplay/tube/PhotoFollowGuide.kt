/*
 * Follow guide for photo and video detail pages, configured through injected fields. On bind it
 * adds pageListener to slidePlayListeners. Selecting the page adds backListener to the top
 * activity's back-press interceptors, and unselecting removes it. Both leaving the page and
 * pressing back record the tube id with FollowRemindHelper when the author is not followed and
 * enough was watched.
 */
package com.velbeno.gifshow.details.slideplay.tube

import android.os.SystemClock
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.detail.PhotoDetailActivity
import com.velbeno.gifshow.detail.controller.DetailController
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter
import com.velbeno.gifshow.details.slideplay.pager.TubePlayTouchViewPager
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.init.ActivityTracker
import com.velbeno.gifshow.log.PhotoDetailLogger
import com.velbeno.gifshow.util.FeedTypeUtils
import com.velbeno.utility.singleton.SingletonManager

/**
 * 图片/视频详情页的关注引导
 */
class PhotoFollowGuide : FollowGuide() {

  @JvmField
  var photoDetailParam: PhotoDetailActivity.PhotoDetailParam? = null

  @JvmField
  var loggerRef: Holder<PhotoDetailLogger?>? = null

  @JvmField
  var photo: QPhoto? = null

  @JvmField
  var playerHolder: DetailController? = null

  @JvmField
  var slidePlayListeners: MutableList<SlidePlayListener?>? = null

  @JvmField
  var viewPager: TubePlayViewPager? = null

  public override fun isFollowing(): Boolean {
    // Yields false when the param, photo or user is missing, so the guide treats the author as not
    // followed.
    return photoDetailParam?.mPhoto?.user?.isFollowingOrFollowRequesting ?: false
  }

  public override fun getAuthorId(): String {
    return photoDetailParam?.mPhoto?.user?.id ?: ""
  }

  override val isTubeEmbedded: Boolean
    get() = false

  override fun getPager(): TubePlayTouchViewPager? {
    // A null pager passes through the cast; a non-null pager that is not a TubePlayTouchViewPager
    // throws ClassCastException.
    return viewPager as TubePlayTouchViewPager?
  }

  override fun onBackPressedPrepare() {
    showFollowGuideIfNeeded()
  }

  private val pageListener: SlidePlayListenerAdapter = object : SlidePlayListenerAdapter() {
      override fun onPageSelected() {
        val tracker: ActivityTracker? = SingletonManager.get(
          ActivityTracker::class.java
        )
        tracker?.topActivityWrapper?.addBackPressInterceptor(backListener)
      }

      override fun onPageUnselected() {
        // Records before removing the interceptor, so leaving by swipe counts the same as leaving
        // by back press.
        showFollowGuideIfNeeded()
        val tracker: ActivityTracker? = SingletonManager.get(
          ActivityTracker::class.java
        )
        tracker?.topActivityWrapper?.removeBackPressInterceptor(backListener)
      }
    }

  override fun onBind() {
    slidePlayListeners?.add(pageListener)
  }

  override fun onUnbind() {
    slidePlayListeners?.remove(pageListener)
  }

  private fun showFollowGuideIfNeeded() {
    if (!isFollowing() && isWatchTimeEnough()) {
      // A photo without tube info records an empty id.
      FollowRemindHelper.recordTarget(photo?.tubeMeta?.mTubeInfo?.mTubeId ?: "")
    }
  }

  private fun isWatchTimeEnough(): Boolean {
    if (FeedTypeUtils.isVideo(photo)) {
      // The +1 binds to 0L, so the duration is 1 only when the player is missing; otherwise it is
      // the player's own duration. For example, position 6000 over duration 10000 gives a ratio of
      // 0.6, which is then compared with threshold.
      val duration = (playerHolder?.player?.getDuration() ?: 0L + 1)
      val ratio: Double = (playerHolder?.player?.getCurrentPosition()?.toDouble() ?: 0.0) / duration
      return ratio > FollowRemindHelper.threshold
    } else if (FeedTypeUtils.isLongPicture(photo) || FeedTypeUtils.isPictureType(photo)) {
      // For pictures, watch time is the time since the logger's enterTime. The !! throws
      // NullPointerException if the holder, its logger or enterTime is null.
      val duration: Long = (SystemClock.elapsedRealtime() - (loggerRef?.get()?.enterTime)!!)
      return duration > FollowRemindHelper.intervalMillis
    }
    // Other feed types never count as watched enough, so no target is recorded for them.
    return false
  }
}
