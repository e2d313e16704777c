/*
 * Holds one FollowStatusStore for its lifetime and disposes the store's event subscription when
 * cleared.
 */
package com.velbeno.gifshow.details.slideplay.viewmodel

import androidx.lifecycle.ViewModel
import com.velbeno.gifshow.details.slideplay.viewmodel.state.FollowStatusStore

class FollowStateViewModel : ViewModel() {
  val state = FollowStatusStore()

  override fun onCleared() = state.dispose()
}
