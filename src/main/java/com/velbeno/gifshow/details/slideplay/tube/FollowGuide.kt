/*
 * Presenter base that, on back press, decides whether to show a dialog asking the user to follow
 * the author. Subclasses supply the follow state, author id, pager and embedded flag. backListener
 * combines these with shared counters in FollowRemindHelper and timestamps in CommonPreferences.
 * Subclasses must register backListener with a back-press chain themselves. When a dialog opens,
 * swiping is disabled through swipeToggle, and that toggle is also handed to the dismiss listener.
 */
package com.velbeno.gifshow.details.slideplay.tube

import android.os.SystemClock
import androidx.appcompat.app.AlertDialog
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.details.slideplay.pager.TubePlayTouchViewPager
import com.velbeno.gifshow.details.tube.TubeUtils
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.page.callback.BackPressHandler
import com.velbeno.gifshow.util.DialogUtils

abstract class FollowGuide : BasePresenter() {
  /**
   * 是不是已关注，如果是，就不显示
   */
  open fun isFollowing(): Boolean {
    return false
  }

  /**
   * 作者ID
   */
  open fun getAuthorId(): String {
    // When not overridden, this empty id is what the follow click listeners receive.
    return ""
  }

  /**
   * Only disableSwipe is called in this class; the whole toggle is also passed to the dismiss
   * listeners.
   */
  interface SwipeToggle {
    fun enableSwipe()
    fun disableSwipe()
  }

  /**
   * Priority 6 is what this handler reports to the back-press chain.
   */
  protected val backListener: BackPressHandler =
      object : BackPressHandler() {
        public override fun getPriority(): Int {
          return 6
        }

        // Returns true only when this call created a dialog; it returns false when the author is
        // already followed or no dialog condition holds.
        public override fun onBackPressed(): Boolean {
          // Runs first so a subclass can update FollowRemindHelper before repeatCount is read, as
          // PhotoFollowGuide does by calling recordTarget.
          onBackPressedPrepare()
          var showDialog = false
          if (!isFollowing()) {
            // The activity may be null; title and description then become null through the safe
            // calls.
            val activity = getActivity()
            val authorId = getAuthorId()
            val isTubeEmbedded = this@FollowGuide.isTubeEmbedded
            val toggle = swipeToggle
            // Non-embedded guides with repeatCount below maxShowCount only call reset and show
            // nothing; for example, with count 1 and max 3, this returns false. Embedded guides
            // always skip to the dialog checks.
            if (FollowRemindHelper.repeatCount < FollowRemindHelper.maxShowCount &&
              !isTubeEmbedded) {
              FollowRemindHelper.reset()
            } else {
              // TubeUtils.isFeatureEnabled picks the branch: the logined layout, logged as
              // LOGGED_IN and capped by maxRemindCount, or the unlogined layout capped by
              // maxPopCount.
              if (TubeUtils.isFeatureEnabled()) {
                // A dialog needs both an expired stored time and a display count under the cap.
                // The time and count are written before showing, so another back press inside the
                // period shows nothing. The stored time is SystemClock.elapsedRealtime,
                // milliseconds since boot.
                if (FollowRemindHelper.isExpired(CommonPreferences.followGuideDialogLogin) &&
                  CommonPreferences.followGuideDialogLoginDisplayTimes < FollowRemindHelper.maxRemindCount) {
                  CommonPreferences.followGuideDialogLogin = SystemClock.elapsedRealtime()
                  CommonPreferences.followGuideDialogLoginDisplayTimes += 1
                  FollowRemindHelper.reset()
                  val title = activity?.getBaseContext()?.getString(DetailResources.string.follow_guide_dialog_title)
                  val combineBy = activity?.getBaseContext()?.getString(DetailResources.string.follow_guide_dialog_desc)
                  // Counters are updated and true is returned even when createAlertDialog returns
                  // null.
                  val dialog: AlertDialog? =
                    DialogUtils.createAlertDialog(activity, DetailResources.layout.dialog_follow_guide_logined, title, combineBy,
                                    true, FollowRemindHelper.ReturnAfterFollowListener(activity), true,
                                    FollowRemindHelper.FollowConfirmClickListener(activity, authorId), false, null,
                                    FollowRemindHelper.FollowDialogDismissListener(toggle, activity))
                  dialog?.show()
                  FollowRemindHelper.logFollowRemindPop(FollowRemindHelper.LOGGED_IN)
                  // Swiping stays off while the dialog is up so the pager cannot be paged away
                  // underneath it.
                  toggle?.disableSwipe()
                  showDialog = true
                }
              } else {
                // Same steps as the other branch, but with the unlogined timestamp, the unlogined
                // count and maxPopCount.
                if (FollowRemindHelper.isExpired(CommonPreferences.followGuideDialogUnLogin) &&
                  CommonPreferences.followGuideDialogUnLoginDisplayTimes < FollowRemindHelper.maxPopCount) {
                  CommonPreferences.followGuideDialogUnLogin = SystemClock.elapsedRealtime()
                  CommonPreferences.followGuideDialogUnLoginDisplayTimes += 1
                  FollowRemindHelper.reset()
                  val title = activity?.getBaseContext()?.getString(DetailResources.string.follow_guide_dialog_title)
                  val combineBy = activity?.getBaseContext()?.getString(DetailResources.string.follow_guide_dialog_desc)
                  val dialog: AlertDialog? =
                    DialogUtils.createAlertDialog(activity, DetailResources.layout.dialog_follow_guide_unlogined, title,
                                    combineBy, true,
                                    FollowRemindHelper.ReturnAfterLoginListener(activity), true,
                                    FollowRemindHelper.LoginFollowClickListener(activity, authorId), false,
                                    null,
                                    FollowRemindHelper.LoginDialogDismissListener(toggle, activity))
                  dialog?.show()
                  // 记录展示登录弹框
                  FollowRemindHelper.logFollowRemindPop(FollowRemindHelper.NOT_LOGGED_IN)
                  toggle?.disableSwipe()
                  showDialog = true
                }
              }
            }
          }
          return showDialog
        }
      }

  /**
   * 为 true 时，无论重复次数多少都会尝试弹出关注引导
   */
  open val isTubeEmbedded: Boolean
    get() = false

  /**
   * 滑动开关，弹出引导时禁用滑动
   */
  private val swipeToggle: SwipeToggle = object : SwipeToggle {
      // Both methods do nothing when getPager returns null.
      public override fun enableSwipe() {
        val pager: TubePlayTouchViewPager? = getPager()
        if (pager != null) {
          pager.setSwipeEnabled(true, 7)
        }
      }

      public override fun disableSwipe() {
        val pager: TubePlayTouchViewPager? = getPager()
        if (pager != null) {
          pager.setSwipeEnabled(false, 7)
        }
      }
    }

  /**
   * With this default of null, swipeToggle has no effect unless a subclass returns a pager.
   */
  open fun getPager(): TubePlayTouchViewPager? {
    return null
  }

  /**
   * 返回键处理前调用，子类可 override
   */
  open fun onBackPressedPrepare() {
  }
}
