/*
 * Loads the poster image for a photo item: long pictures use their first picture URL and size, and
 * other items use the entity's cover metadata.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter

import com.kuaishou.android.feed.config.PhotoImageSize
import com.kuaishou.android.model.feed.PictureFeed
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.detail.slideplay.SlidePlayState
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.gifshow.util.coverMeta
import com.velbeno.gifshow.util.FeedTypeUtils

class PhotoPosterPresenter : BasePresenter() {

    @JvmField
    var photo: QPhoto? = null

    private val mPosterView: KwaiImageView by bindView(DetailResources.IdRes.poster)

    override fun onBind() {
        super.onBind()
        if (FeedTypeUtils.isLongPicture(photo)) {
            // For a long picture, urls gets the first picture URL, position the first picture's
            // width and count its height, falling back to null or 0 when the meta or its lists are
            // missing or empty. A null photo, or an entity that is not a PictureFeed, returns
            // early and loads nothing.
            val slidePlayState = photo?.let { q ->
                val photoEntity = q.entity
                if (photoEntity is PictureFeed) {
                    SlidePlayState().apply {
                        urls = photoEntity.mPictureMeta?.pictureUrls?.getOrNull(0)
                        val size = photoEntity.mPictureMeta?.pictureSizes?.getOrNull(0)
                        position = size?.width ?: 0
                        count = size?.height ?: 0
                    }
                } else null
            } ?: return
            ImageBinder.setPhotoModelImage(mPosterView, slidePlayState, PhotoImageSize.MIDDLE)
        } else {
            // When the entity has no cover metadata, this code does not touch the poster view.
            photo?.entity?.coverMeta?.let {
                ImageBinder.setCoverImage(
                    mPosterView,
                    it,
                    PhotoImageSize.MIDDLE,
                    DetailResources.ColorRes2.photo_cover_place_holder_color
                )
            }
        }
    }

}
