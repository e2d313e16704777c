/*
 * Turns CDN URL arrays into Fresco image requests, each wrapped as a KeyedImageRequest that
 * carries one cache key per call. buildRequests does the work: it picks a URL per entry, drops
 * empty or unparsable ones, and applies the optional priority, cache choice, resize, postprocessor
 * and low-memory decode settings. The other public methods only choose the size and key for tube
 * thumbnails or avatars. The result keeps the input order, less any skipped entries.
 */
package com.velbeno.gifshow.util

import android.graphics.Bitmap
import android.net.Uri
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequest.CacheChoice
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.request.Postprocessor
import com.kuaishou.android.feed.config.PhotoImageSize
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.image.KeyedImageRequest
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.init.module.ImageManagerInitModule
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.utility.NumberFormatter
object ImageRequestFactory {
    fun createRequests(tubeId: String, cdnUrls: Array<CDNUrl>, imageSize: PhotoImageSize): Array<ImageRequest> {
        return buildRequests(
                cdnUrls, tubeThumbCacheKey(tubeId),
                width = imageSize.requiredWidth,
                height = imageSize.requiredHeight
        )
    }

    fun buildRequests(cdnUrls: Array<CDNUrl>, cacheKey: String, reqPriority: Priority? = null,
                      cacheChoice : CacheChoice? = null,
                      cdnSizeParam: Int = 0, width: Int = 0, height: Int = 0, postprocessor : Postprocessor?= null): Array<ImageRequest> {
        val result: MutableList<ImageRequest> = ArrayList()
        cdnUrls.map {
            // The size-specific URL is used when getSpecialSizeUrl returns one for cdnSizeParam,
            // which defaults to 0; otherwise the plain url is used.
            it.getSpecialSizeUrl(cdnSizeParam) ?: it.url
        }.forEach { imageUrl ->
            if (NumberFormatter.isEmpty(imageUrl)) {
                return@forEach
            }
            val builder: ImageRequestBuilder = createRequestBuilder(imageUrl) ?: return@forEach
            // NOTE: this is specific to Facebook Fresco
            if(reqPriority != null){
                builder.setRequestPriority(reqPriority)
            }
            if(cacheChoice != null){
                builder.setCacheChoice(cacheChoice)
            }
            // Resizing happens only when both sides are positive, so the default 0 values request
            // no resize.
            if (width > 0 && height > 0) {
                builder.setResizeOptions(ResizeOptions(width, height))
            }
            builder.setPostprocessor(postprocessor)
            // Under low memory, bitmaps decode as RGB_565 at two bytes per pixel without alpha,
            // instead of the four bytes of ARGB_8888.
            if (ImageManagerInitModule.isLowMemory()) {
                builder.setImageDecodeOptions(ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565).build())
            }
            // Every request built in one call shares the same cacheKey.
            result.add(KeyedImageRequest(builder, cacheKey))
        }
        return result.toTypedArray()
    }

    /**
     * Any exception while building the source becomes null, so the caller skips that URL instead
     * of failing the whole batch.
     */
    private fun createRequestBuilder(url: String): ImageRequestBuilder? {
        return try {
            ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        } catch (e: Exception) {
            null
        }
    }

    fun createAvatarRequests(user: User?, headImageSize: HeadImageSize): Array<ImageRequest> {
        val avatars = user?.avatars ?: emptyArray()
        return buildRequests(
            avatars, avatarCacheKey(user),
            width = headImageSize.size, height = headImageSize.size
        )
    }

    private fun avatarCacheKey(user: User?): String {
        // A null user gives the key user_avatar_null, because string concatenation renders null as
        // text.
        return "user_avatar_" + user?.id
    }

    private fun tubeThumbCacheKey(tubeId: String): String {
        return "tube_thumb_$tubeId"
    }
}
