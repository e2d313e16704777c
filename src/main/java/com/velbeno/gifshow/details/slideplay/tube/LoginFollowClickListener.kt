/*
 * Logs LOGIN_AND_FOLLOW even without an activity, follows the user only when an activity exists,
 * and always dismisses the dialog rather than leaving the page.
 */
package com.velbeno.gifshow.details.slideplay.tube

import android.app.Activity
import android.content.DialogInterface
import com.velbeno.gifshow.util.FollowHelper

class LoginFollowClickListener(
  private val activity: Activity?,
  private val userId: String
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    FollowRemindHelper.logLoginAndFollow()
    activity?.let {
      FollowHelper.followUser(it, userId, true, false, 8)
    }
    dialog.dismiss()
  }
}
