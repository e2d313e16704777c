/*
 * Carries a caller-chosen cache key alongside a Fresco image request built from the given builder.
 */
package com.velbeno.gifshow.image;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velbeno.gifshow.image.common.CacheKeyOptions;

public final class KeyedImageRequest extends ImageRequest {
    @NonNull
    private final String cacheKey;
    @Nullable
    private final CacheKeyOptions cacheKeyOptions;
    private final int width;
    private final int height;


    /**
     * The key is expected non-null and may be empty; this constructor leaves cache key options
     * null and width and height 0, so the getters return those values.
     */
    public KeyedImageRequest(ImageRequestBuilder builder, @NonNull String key) {
        super(builder);
        cacheKey = key;
        cacheKeyOptions = null;
        width = 0;
        height = 0;
    }

    @NonNull
    public final String getCacheKey() {
        // An empty key falls back to the string form of the source uri, so callers always get a non-null key.
        if (!TextUtils.isEmpty(cacheKey)) {
            return cacheKey;
        } else {
            return getSourceUri().toString();
        }
    }

    @Nullable
    public final CacheKeyOptions getCacheKeyOptions() {
        return cacheKeyOptions;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
