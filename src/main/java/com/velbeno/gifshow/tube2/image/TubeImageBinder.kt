/*
 * Binds images into KwaiImageView for tube covers, user avatars and long-atlas photos. Each bind
 * builds a request array through ImageRequestFactory with a cache key and target size, then sets a
 * placeholder, and finally sets a controller built from those requests. bindLongAtlasPhoto first
 * fixes the view's aspect ratio and then reuses bindTubeCover.
 */
package com.velbeno.gifshow.tube2.image

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.facebook.drawee.generic.RoundingParams
import com.kuaishou.android.feed.config.PhotoImageSize
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.AtlasItemModel
import com.velbeno.gifshow.tube2.widget.LabelForegroundDrawable
import com.velbeno.gifshow.util.PlaceholderProvider
import com.velbeno.utility.ViewUtils

object TubeImageBinder {
    @JvmStatic
    fun bindTubeCover(
        view: KwaiImageView,
        id: String?,
        cdnUrls: Array<out CDNUrl>?,
        imageSize: PhotoImageSize,
        holderColorId: Int = R.color.tube_cover_background,
        showLabel: Boolean = false,
        cornerRadiusDp: Int = 0
    ) {
        // A null URL array returns before anything is touched, so the view keeps its previous
        // placeholder, foreground and controller.
        val urls = cdnUrls ?: return

        // A null id becomes empty for the cache key, and the factory only applies the size when
        // both dimensions are positive.
        val requests = ImageRequestFactory.createRequests(
            urls,
            ImageRequestFactory.thumbCacheKey(id.orEmpty()),
            requiredWidth = imageSize.requiredWidth,
            requiredHeight = imageSize.requiredHeight
        )

        // A holderColorId of 0 names no colour: the placeholder is cleared instead.
        view.setPlaceHolderImage(if (holderColorId == 0) null
            else ColorDrawable(ContextCompat.getColor(AppEnv.get().appContext, holderColorId)))

        if (showLabel) {
            // Sizes whose radio is at most SMALL's get the small label, and larger ones get the
            // large label.
            val labelResId = if (imageSize.radio <= PhotoImageSize.SMALL.radio) {
                R.drawable.feed_pic_label
            } else {
                R.drawable.feed_pic_label_large
            }
            val drawable = view.resources.getDrawable(labelResId, null)
            view.setForegroundDrawable(LabelForegroundDrawable(drawable))
        } else {
            // Clearing here removes any label left from an earlier bind of the same view.
            view.setForegroundDrawable(null)
        }

        // A positive radius rounds the cover's corners by that many dp; 0 keeps them square.
        if (cornerRadiusDp > 0) {
            view.hierarchy.roundingParams =
                RoundingParams.fromCornersRadius(ViewUtils.dip2px(view.context, cornerRadiusDp.toFloat()).toFloat())
        }

        val controller = view.createControllerBuilder(null, null, requests)
        view.setController(controller?.build())
    }

    @JvmStatic
    fun bindHeadImage(view: KwaiImageView, user: User?, headImageSize: HeadImageSize) {
        // A null user or avatar list yields no requests, and a null user puts "null" into the
        // cache key.
        val requests = ImageRequestFactory.createRequests(
            cdnUrls = user?.avatars.orEmpty(),
            cacheKey = ImageRequestFactory.avatarCacheKey(user),
            requiredWidth = headImageSize.size,
            requiredHeight = headImageSize.size
        )

        val placeHolderRes = if (headImageSize == HeadImageSize.BIG) {
            user?.sex
            PlaceholderProvider.getBigAvatarPlaceholder()
        } else {
            user?.sex
            PlaceholderProvider.getAvatarPlaceholder()
        }
        view.setPlaceHolderImage(placeHolderRes)

        val controller = view.createControllerBuilder(null, null, requests)
        view.setController(controller?.build())
    }

    @JvmStatic
    fun bindLongAtlasPhoto(view: KwaiImageView, model: AtlasItemModel, imageSize: PhotoImageSize) {
        val urls = model.urls ?: return

        // The ratio is width over height, so 1080 by 1920 gives 0.5625; a missing dimension falls
        // back to a square.
        var ratio = if (model.width != 0 && model.height != 0) {
            model.width.toFloat() / model.height.toFloat()
        } else {
            1f
        }
        if (ratio == 0f) {
            ratio = 1f
        }
        view.setAspectRatio(ratio)
        // No id is passed, and the label stays off by default.
        bindTubeCover(
            view,
            null,
            urls,
            imageSize,
            R.color.photos_background
        )
    }
}
