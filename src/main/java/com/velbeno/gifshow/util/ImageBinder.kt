/*
 * Puts cover, CDN, sized, avatar and slide-play images onto a KwaiImageView. Each method asks
 * ImageRequestFactory for an array of requests and passes it to the view's
 * createControllerBuilder. The built controller is assigned last, after the placeholder and
 * foreground are set. Every method except setCdnImage sets a placeholder, either a color or an
 * avatar drawable.
 */
package com.velbeno.gifshow.util

import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.kuaishou.android.feed.cover.ThumbCacheKeys
import com.kuaishou.android.feed.config.PhotoImageSize
import com.kuaishou.android.model.mix.CoverMeta
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.AppResources
import com.velbeno.gifshow.detail.slideplay.SlidePlayState
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.gifshow.widget.AspectRatioDrawable

object ImageBinder {
    @JvmStatic
    fun setCoverImage(view: KwaiImageView, coverMeta: CoverMeta, imageSize: PhotoImageSize, @ColorRes placeHolderColor: Int) {
        // The resize target comes from imageSize evaluated against this cover meta, not from a
        // fixed size.
        val requests = ImageRequestFactory.buildRequests(
            coverMeta.mCoverThumbnailUrls, ThumbCacheKeys.getThumbCacheKey(coverMeta),
            width = imageSize.getWidth(coverMeta), height = imageSize.getHeight(coverMeta)
        )
        // The color is resolved against the application context, not the view's own context.
        val color = ContextCompat.getColor(AppEnv.get().application, placeHolderColor)
        view.setPlaceHolderImage(ColorDrawable(color))
        val controller = view.createControllerBuilder(null, null, requests)
        view.controller = controller?.build()
    }

    @JvmStatic
    fun setImageUrlsWithDefaults(view: KwaiImageView, key: String?, cdnUrls: Array<CDNUrl>?, imageSize: PhotoImageSize, @ColorRes placeHolderColor: Int = AppResources.Colors.tube_cover_background, showLabel: Boolean = false) {
        setImageUrls(view, key, cdnUrls, imageSize, placeHolderColor, showLabel)
    }

    @JvmStatic
    fun setImageUrls(view: KwaiImageView, key: String?, cdnUrls: Array<CDNUrl>?, imageSize: PhotoImageSize, @ColorRes placeHolderColor: Int, showLabel: Boolean) {
        // A null URL array returns before anything is touched, so the placeholder, foreground and
        // controller from an earlier bind stay as they were.
        cdnUrls ?: return
        val thumbKey = key ?: ""
        val requests = ImageRequestFactory.createRequests(thumbKey, cdnUrls, imageSize)
        view.setPlaceHolderImage(ColorDrawable(ContextCompat.getColor(AppEnv.get().application, placeHolderColor)))
        if (showLabel) {
            // Any size whose radio does not exceed SMALL's, SMALL itself included, gets the
            // compact label; larger radios get the large one.
            val drawable: Int = if (imageSize.radio <= PhotoImageSize.SMALL.radio) {
                AppResources.IconResources.feed_pic_label
            } else {
                AppResources.IconResources.feed_pic_label_large
            }
            val labelDrawable = view.resources.getDrawable(drawable, null)
            view.setForegroundDrawable(AspectRatioDrawable(labelDrawable))
        } else {
            // Clearing the foreground keeps a reused view from showing a label left over from an
            // earlier bind.
            view.setForegroundDrawable(null)
        }
        val controller = view.createControllerBuilder(null, null, requests)
        // If the builder is null, the view's controller is set to null, replacing any earlier one.
        view.controller = controller?.build() ?: null
    }

    @JvmStatic
    fun setCdnImage(view: KwaiImageView, cdnUrls: Array<CDNUrl>?, imageSize: PhotoImageSize) {
        cdnUrls ?: return
        // No placeholder is set on this path and the requests carry no cache key id, so a
        // placeholder from an earlier bind stays in place.
        val requests = ImageRequestFactory.buildRequests(
            cdnUrls, "", width = imageSize.requiredWidth, height = imageSize.requiredHeight
        )
        val controller = view.createControllerBuilder(null, null, requests)
        view.controller = controller?.build()
    }

    @JvmStatic
    fun setSizedImage(view: KwaiImageView, cdnUrls: Array<CDNUrl>, width: Int, height: Int, cacheKey: String?, placeHolderResId: Int) {
        // A null cacheKey is replaced by an empty key. width and height become resize options only
        // when both are positive.
        val requests = ImageRequestFactory.buildRequests(
            cdnUrls, cacheKey ?: "", width = width, height = height
        )
        val color = ContextCompat.getColor(AppEnv.get().application, AppResources.Colors.tube_cover_background)
        view.setPlaceHolderImage(ColorDrawable(color))
        val controller = view.createControllerBuilder(null, null, requests)
        view.controller = controller?.build()
    }

    @JvmStatic
    fun setHeadImage(view: KwaiImageView, user: User?, headImageSize: HeadImageSize) {
        // A null user, or one with no avatars, gives an empty request array. BIG gets its own
        // placeholder, and every other size gets the regular avatar one.
        val requests = ImageRequestFactory.createAvatarRequests(user, headImageSize)
        view.setPlaceHolderImage(
            if (headImageSize == HeadImageSize.BIG) PlaceholderProvider.getBigAvatarPlaceholder() else PlaceholderProvider.getAvatarPlaceholder()
        )
        val controller = view.createControllerBuilder(null, null, requests)
        view.controller = controller?.build()
    }

    @JvmStatic
    fun setPhotoModelImage(view: KwaiImageView, model: SlidePlayState, imageSize: PhotoImageSize) {
        // Without urls the method returns before changing the aspect ratio.
        val urls = model.urls ?: return
        val position = model.position
        val count = model.count
        // The ratio is position divided by count, and it falls back to 1 when either is zero. For
        // example, position 3 and count 4 give 0.75, while position 0 gives 1.
        val ratio = if (position != 0 && count != 0) position.toFloat() / count else 1f
        view.setAspectRatio(if (ratio == 0f) 1f else ratio)
        // This path always uses the photos background color, shows no label and passes no key.
        setImageUrlsWithDefaults(view, null, urls, imageSize, AppResources.Colors.photos_background, false)
    }
}
