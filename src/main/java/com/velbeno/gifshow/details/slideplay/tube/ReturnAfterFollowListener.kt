/*
 * Logs RETURN_DIRECTLY with FollowRemindHelper's current logged-in value, even when activity is
 * null, then leaves the page if an activity exists.
 */
package com.velbeno.gifshow.details.slideplay.tube

import android.app.Activity
import android.content.DialogInterface

class ReturnAfterFollowListener(private val activity: Activity?) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    FollowRemindHelper.logReturnDirectly(FollowRemindHelper.loggedInValue)

    activity?.onBackPressed()
  }
}
