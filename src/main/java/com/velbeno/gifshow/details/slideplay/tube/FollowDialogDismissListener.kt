/*
 * On dismissal, re-enables swiping through the optional SwipeToggle and calls reportEnter when the
 * activity is a PageLogActivity.
 */
package com.velbeno.gifshow.details.slideplay.tube

import android.app.Activity
import android.content.DialogInterface
import com.eldero.tubelog.PageLogActivity

class FollowDialogDismissListener(
  private val swipeToggle: FollowGuide.SwipeToggle?,
  private val activity: Activity?
) : DialogInterface.OnDismissListener {
  override fun onDismiss(dialog: DialogInterface?) {
    swipeToggle?.enableSwipe()
    (activity as? PageLogActivity)?.reportEnter()
  }
}
