/*
 * Dialog button handler that, when an activity is present, logs FOLLOW_AND_RETURN, follows the
 * given user through FollowHelper, leaves the page with onBackPressed and calls
 * ToastAnimations.makeRes with the follow-success string. With a null activity it does nothing,
 * not even logging.
 */
package com.velbeno.gifshow.details.slideplay.tube

import android.app.Activity
import android.content.DialogInterface
import com.kuaishou.android.toast.ToastAnimations
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.util.FollowHelper

class FollowConfirmClickListener(
  private val activity: Activity?,
  private val userId: String
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    activity?.let {
      FollowRemindHelper.logFollowAndReturn()
      FollowHelper.followUser(activity, userId, true, false, 8)
      activity.onBackPressed()
      ToastAnimations.makeRes(DetailResources.string.follow_guide_dialog_follow_success)
    }
  }
}
