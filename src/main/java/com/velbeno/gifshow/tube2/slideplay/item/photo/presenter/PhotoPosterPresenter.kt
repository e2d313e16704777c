/*
 * Loads the preview image into the poster view each time the card binds, taking one of two paths.
 * Long atlas photos get an AtlasItemModel built from the first picture's URLs and size, which
 * TubeImageBinder binds. All other photos get image requests built from the cover thumbnail at
 * MIDDLE size, shown over a solid placeholder colour. The photo field must be set before onBind,
 * and any missing piece (photo, entity, cover, picture feed) ends the bind early and leaves the
 * view as it was.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter

import android.graphics.drawable.ColorDrawable

import androidx.core.content.ContextCompat

import com.kuaishou.android.feed.config.PhotoImageSize
import com.kuaishou.android.feed.cover.ThumbCacheKeys
import com.kuaishou.android.model.feed.PictureFeed
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.util.ImageRequestFactory
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.AtlasItemModel
import com.velbeno.gifshow.util.coverMeta
import com.velbeno.gifshow.util.FeedTypeUtils

class PhotoPosterPresenter : BaseCardPresenter() {
    private val posterViewDelegate = bindView<KwaiImageView>(TubeResources.IdResources.poster)

    private val posterView: KwaiImageView by posterViewDelegate

    var photo: QPhoto? = null

    override fun onBind() {
        super.onBind()

        // Long atlas photos show their first picture, other photos show the cover thumbnail
        if (FeedTypeUtils.isLongPicture(photo)) {
            // A safe cast, so an entity that is not a PictureFeed gives a null model, and the
            // elvis return below ends the bind without touching the view.
            val picturePhoto = photo?.entity as? PictureFeed
            val model = if (picturePhoto == null) {
                null
            } else {
                AtlasItemModel().apply {
                    // getOrNull(0) turns an empty or missing URL or size list into null instead of
                    // an index error; missing sizes fall back to 0 width and height.
                    urls = picturePhoto.mPictureMeta?.pictureUrls?.getOrNull(0)
                    width = picturePhoto.mPictureMeta?.pictureSizes?.getOrNull(0)?.width ?: 0
                    height = picturePhoto.mPictureMeta?.pictureSizes?.getOrNull(0)?.height ?: 0
                }
            } ?: return
            TubeImageBinder.bindLongAtlasPhoto(posterView, model, PhotoImageSize.MIDDLE)
        } else {
            val entity = photo?.entity ?: return
            // A photo without cover meta loads nothing and keeps whatever image the view already
            // had.
            val cover = entity?.coverMeta ?: return
            val view = posterView
            val imageSize = PhotoImageSize.MIDDLE
            // Target size comes from the cover's own dimensions, scaled by the MIDDLE size rule.
            val width = imageSize.getWidth(cover)
            val height = imageSize.getHeight(cover)
            // Requests use the cover thumbnail URLs, keyed by the thumb cache key and sized to the
            // width and height above.
            val requests = ImageRequestFactory.buildRequests(
                cover.mCoverThumbnailUrls, ThumbCacheKeys.getThumbCacheKey(cover),
                null, null, 0, width, height, null
            )
            val color = ContextCompat.getColor(
                AppEnv.get().appContext, TubeResources.ColorResources.photo_cover_place_holder_color
            )
            // The placeholder is set before the controller, so the colour shows until the
            // thumbnail decodes.
            view.setPlaceHolderImage(ColorDrawable(color))
            // If the builder returns null, the controller is set to null.
            view.setController(view.createControllerBuilder(null, null, requests)?.build())
        }
    }
}
