/*
 * Static hooks for slide-play logging. Only the two click methods and logLikePhoto send an action
 * name to ActionLogger. Every other method has an empty body, so calling it has no effect. No
 * method reads its photo argument, including the three that log.
 */
package com.velbeno.gifshow.details.slideplay

import com.eldero.tubelog.kanas.ActionLogger
import com.kuaishou.android.model.mix.QComment
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment

object SlidePlayLogger2 {

  @JvmStatic
  fun logTubeInfoClick() {
    ActionLogger.logAction("CLICK_TUBE_INFO")
  }

  @JvmStatic
  fun logEpisodeClick(photo: QPhoto) {
    ActionLogger.logAction("CLICK_EPISODE")
  }

  @JvmStatic
  fun logLikePhoto(photo: QPhoto) {
    ActionLogger.logAction("LIKE_PHOTO")
  }

  @JvmStatic
  fun validatePhoto(photo: QPhoto) {}

  @JvmStatic
  fun validatePhotoComment(photo: QPhoto, comment: QComment) {}

  @JvmStatic
  fun validatePhotoFragment(photo: QPhoto, fragment: VisibilityAwareFragment) {}

  @JvmStatic
  fun onPhotoShow(photo: QPhoto) {}

  @JvmStatic
  fun onPhotoPlay(photo: QPhoto) {}

  @JvmStatic
  fun onPhotoPause(photo: QPhoto) {}

  @JvmStatic
  fun onPhotoEnd(photo: QPhoto) {}

  @JvmStatic
  fun onPhotoRefresh(photo: QPhoto) {}

  @JvmStatic
  fun onPhotoScroll(photo: QPhoto) {}

  @JvmStatic
  fun onPhotoHide(photo: QPhoto) {}

  @JvmStatic
  fun onPhotoReset(photo: QPhoto) {}

  @JvmStatic
  fun onPhotoFocus(photo: QPhoto) {}

  @JvmStatic
  fun onPhotoRelease(photo: QPhoto) {}

}
