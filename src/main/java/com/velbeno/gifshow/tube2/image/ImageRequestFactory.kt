/*
 * Turns CDN URLs into Fresco image requests, one per usable URL, in input order. Each request gets
 * the optional priority, cache choice, size and options, and RGB_565 decoding on low-memory
 * devices. All requests share one cache key. The key helpers build the prefixed keys that
 * TubeImageBinder uses.
 */
package com.velbeno.gifshow.tube2.image

import android.graphics.Bitmap
import android.net.Uri
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.request.Postprocessor
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.image.KeyedImageRequest
import com.velbeno.gifshow.init.module.ImageManagerInitModule
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.utility.NumberFormatter
object ImageRequestFactory {
    fun createRequests(
        cdnUrls: Array<out CDNUrl>,
        cacheKey: String,
        priority: Priority? = null,
        cacheChoice: ImageRequest.CacheChoice? = null,
        specialSize: Int = 0,
        requiredWidth: Int = 0,
        requiredHeight: Int = 0,
        options: Postprocessor? = null
    ): Array<ImageRequest> {
        val requests = mutableListOf<ImageRequest>()
        // Prefers the URL for specialSize and falls back to the plain url when that returns null.
        val urls = cdnUrls.map { it.getSpecialSizeUrl(specialSize) ?: it.url }
        for (url in urls) {
            if (!NumberFormatter.isEmpty(url)) {
                // URLs that fail to parse are dropped silently, so the result can be shorter than
                // the input, or empty.
                val builder = buildRequestBuilder(url) ?: continue
                priority?.also {
                    builder.setRequestPriority(it)
                }
                cacheChoice?.also {
                    builder.setCacheChoice(cacheChoice)
                }
                // This is applied only when both sizes are positive, so the default zeros skip
                // this step.
                if (requiredWidth > 0 && requiredHeight > 0) {
                    builder.setResizeOptions(ResizeOptions(requiredWidth, requiredHeight))
                }
                builder.setPostprocessor(options)

                if (ImageManagerInitModule.isLowMemory()) {
                    builder.setImageDecodeOptions(ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565).build())
                }
                // Every request carries the same cacheKey.
                KeyedImageRequest(builder, cacheKey)?.also {
                    requests.add(it)
                }
            }

        }
        return requests.toTypedArray()
    }

    /**
     * Any exception from parsing or building becomes null, and the caller skips that URL.
     */
    private fun buildRequestBuilder(url: String): ImageRequestBuilder? {
        return try {
            ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("DEPRECATION")
    internal fun avatarCacheKey(user: User?): String {
        return "user_avatar_${user?.id}"
    }

    internal fun thumbCacheKey(id: String): String {
        return "tube_thumb_$id"
    }
}
