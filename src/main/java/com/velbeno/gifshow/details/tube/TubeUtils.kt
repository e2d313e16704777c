/*
 * Null-tolerant accessors for a photo's tube and episode metadata. They return an empty string or
 * 0 when any link in the chain is null. Cover and picture-label choices prefer the last-seen
 * episode over the first episode.
 */
package com.velbeno.gifshow.details.tube

import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.gifshow.tube.TubeInfo

object TubeUtils {

    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        // Gated only on login state.
        return UserSession.isLogin()
    }

    @JvmStatic
    fun getTubeId(photo: QPhoto?): String {
        return photo?.tubeMeta?.mTubeInfo?.mTubeId ?: ""
    }

    @JvmStatic
    fun getTubeInfo(photo: QPhoto?): TubeInfo? {
        return photo?.tubeMeta?.mTubeInfo
    }

    @JvmStatic
    fun getTubeName(photo: QPhoto?): String {
        return photo?.tubeMeta?.mTubeInfo?.mName ?: ""
    }

    @JvmStatic
    fun getEpisodeNumber(photo: QPhoto?): Long {
        return photo?.tubeMeta?.mTubeEpisodeInfo?.mEpisodeNumber ?: 0L
    }

    @JvmStatic
    fun getEpisodeName(photo: QPhoto?): String {
        return photo?.tubeMeta?.mTubeEpisodeInfo?.mEpisodeName ?: ""
    }

    @JvmStatic
    fun getCoverUrls(info: TubeInfo?): Array<CDNUrl>? {
        // The last-seen episode's covers win only when non-empty. For example, an empty last-seen
        // cover array falls back to the first episode's covers, which may themselves be null.
        val urls = if (info?.mLastSeenEpisode != null) info.mLastSeenEpisode.mCoverUrls else null
        return if (urls != null && urls.isNotEmpty()) {
            if (info?.mLastSeenEpisode != null) info.mLastSeenEpisode.mCoverUrls else null
        } else {
            if (info?.mFirstEpisode != null) info.mFirstEpisode.mCoverUrls else null
        }
    }

    @JvmStatic
    fun isPicLabelShown(info: TubeInfo?): Boolean {
        // Unlike getCoverUrls, any non-null last-seen episode decides the result here. A null
        // answer, such as when no episode exists, counts as false.
        val shouldShow =
            if (info?.mLastSeenEpisode != null) info.mLastSeenEpisode.shouldShowPicLabel() else
                info?.mFirstEpisode?.shouldShowPicLabel()
        return shouldShow == true
    }

}
