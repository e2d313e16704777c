/*
 * Callback a settings row runs when tapped, given the tapped view.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.view.View

interface ItemClickListener {
  fun onClick(view: View)
}
