/*
 * Picks the CDN URL array for a photo by checking the runtime type of its feed entity and reading
 * the matching metadata.
 */
package com.velbeno.gifshow.detail.media

import com.kuaishou.android.model.feed.PictureFeed
import com.kuaishou.android.model.feed.VideoFeed
import com.kuaishou.android.model.mix.PictureMeta
import com.kuaishou.android.model.mix.VideoMeta
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.model.CDNUrl

object PhotoCdnUrls {
    @JvmStatic
    fun getCdnUrls(qPhoto: QPhoto): Array<CDNUrl>? {
        // For example, a picture feed gives PictureMeta's music URLs and a video feed gives
        // VideoMeta's video URLs. Any other entity type returns null, so callers must handle null.
        return when (qPhoto.entity) {
            is PictureFeed -> qPhoto.entity.get(PictureMeta::class.java).musicUrls
            is VideoFeed -> qPhoto.entity.get(VideoMeta::class.java).mVideoUrls
            else -> null
        }
    }
}
