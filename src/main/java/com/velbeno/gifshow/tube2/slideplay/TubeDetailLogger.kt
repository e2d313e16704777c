/*
 * Provides static tube-detail logging hooks, callable from Java through `@JvmStatic`. Most bodies
 * are empty, so calling them records nothing. Only the episode-click, like and tube-info methods
 * send a fixed action name through `ActionLogger.logAction`.
 */
package com.velbeno.gifshow.tube2.slideplay

import com.eldero.tubelog.kanas.ActionLogger
import com.kuaishou.android.model.mix.QComment
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.recycler.binding.RecyclerFragment

object TubeDetailLogger {
    @JvmStatic
    fun logPhoto(photo: QPhoto) {
    }

    @JvmStatic
    fun logPhotoShow(photo: QPhoto) {
    }

    @JvmStatic
    fun logPhotoPlay(photo: QPhoto) {
    }

    @JvmStatic
    fun logCommentPhoto(photo: QPhoto, comment: QComment) {
    }

    @JvmStatic
    fun logPhotoPause(photo: QPhoto) {
    }

    @JvmStatic
    fun logPhotoResume(photo: QPhoto) {
    }

    @JvmStatic
    fun logPhotoShare(photo: QPhoto) {
    }

    @JvmStatic
    fun logPhotoCommentOpen(photo: QPhoto) {
    }

    @JvmStatic
    fun logPhotoCollect(photo: QPhoto) {
    }

    @JvmStatic
    fun logPhotoDownload(photo: QPhoto) {
    }

    @JvmStatic
    fun logPhotoReport(photo: QPhoto) {
    }

    /**
     * Sends only the action name; the photo argument is not included in the log.
     */
    @JvmStatic
    fun logClickEpisode(photo: QPhoto) {
        ActionLogger.logAction("CLICK_EPISODE")
    }

    /** A drag on the progress bar or the player moved playback to a new position. */
    @JvmStatic
    fun logSeek(photo: QPhoto) {
        ActionLogger.logAction("SEEK_PROGRESS")
    }

    @JvmStatic
    fun logLikePhoto(photo: QPhoto) {
        ActionLogger.logAction("LIKE_PHOTO")
    }

    @JvmStatic
    fun logPhotoFragment(photo: QPhoto, fragment: RecyclerFragment) {
    }

    /**
     * Takes no photo, so the logged action carries no per-photo context.
     */
    @JvmStatic
    fun logClickTubeInfo() {
        ActionLogger.logAction("CLICK_TUBE_INFO")
    }

    @JvmStatic
    fun logPhotoUnlike(photo: QPhoto) {
    }

    @JvmStatic
    fun logPhotoClick(photo: QPhoto) {
    }

    @JvmStatic
    fun logClickAvatar(photo: QPhoto) {
    }

    @JvmStatic
    fun logClickAnthology(photo: QPhoto) {
    }

    @JvmStatic
    fun logCommentButtonClick(photo: QPhoto) {
    }
}
