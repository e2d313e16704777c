/*
 * Declares a single-method callback that receives the clicked View.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.view.View

interface OnItemClickListener {
  fun onClick2(view: View)
}
