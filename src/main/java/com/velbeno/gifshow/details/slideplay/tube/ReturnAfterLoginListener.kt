/*
 * Logs RETURN_DIRECTLY with the not-logged-in value 0, even when activity is null, then leaves the
 * page if an activity exists.
 */
package com.velbeno.gifshow.details.slideplay.tube

import android.app.Activity
import android.content.DialogInterface

class ReturnAfterLoginListener(private val activity: Activity?) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    FollowRemindHelper.logReturnDirectly(FollowRemindHelper.notLoggedInValue)
    activity?.onBackPressed()
  }
}
