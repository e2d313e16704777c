/*
 * Classifies a QPhoto by the concrete class of its entity feed and, for picture feeds, by
 * commonMeta's type or atlasType. Every method returns false or an empty string for a null photo.
 */
package com.velbeno.gifshow.util

import com.kuaishou.android.model.feed.PhotoType
import com.kuaishou.android.model.feed.PictureFeed
import com.kuaishou.android.model.feed.VideoFeed
import com.velbeno.gifshow.entity.QPhoto

object FeedTypeUtils {

/**
 * 是否是图片
 */
@JvmStatic
fun isPictureType(photo: QPhoto?): Boolean {
    if (null == photo) {
        return false
    }
    val feed = photo.entity

    // A PictureFeed with null commonMeta counts as not a picture, and the type must equal
    // PhotoType.PICTURE converted to Int.
    return feed is PictureFeed && feed.commonMeta != null
            && feed.commonMeta!!.type == PhotoType.PICTURE.toInt()
}

/**
 * 是否是长图
 */
@JvmStatic
fun isLongPicture(photo: QPhoto?): Boolean {
    if (null == photo) {
        return false
    }
    val feed = photo.entity

    return (feed is PictureFeed && feed.commonMeta != null
            && feed.commonMeta!!.atlasType == 2)
}

/**
 * 是否是视频
 */
@JvmStatic
fun isVideo(photo: QPhoto?): Boolean {
    if (null == photo) {
        return false
    }

    return photo.entity != null && photo.entity is VideoFeed
}

@JvmStatic
fun getPhotoTypeLabel(photo: QPhoto?): String {
    if (null == photo) {
        return ""
    }

    val feed = photo.entity ?: return ""

    // A PictureFeed with null commonMeta has a null atlasType, so it falls to the unknown-picture
    // label rather than the generic unknown one.
    when (feed) {
        is VideoFeed -> {
            return "视频"
        }
        is PictureFeed -> {
            val atlasType = feed.commonMeta?.atlasType
            when (atlasType) {
                1 -> return "单图"
                2 -> return "长图"
                3 -> return "图集电影"
                else -> return "未知图片类型"
            }
        }
        else ->  {
            return "未知"
        }
    }
}
}
