/*
 * Builds Fresco ImageRequest arrays for feed covers and user avatars, and probes whether a cover
 * of any size is already decoded in memory. The public builders read URLs, a cache id and target
 * dimensions from CoverMeta or User. They pass these to one of two private helpers that delegate
 * to ImageRequestFactory: one takes only dimensions, and the other also takes priority, cache
 * choice and a fixed width. The ff cover and the regular thumbnail use different cache ids, and
 * the fallback builder chooses between them.
 */
package com.velbeno.gifshow.image.tools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.android.feed.config.PhotoImageSize;
import com.kuaishou.android.feed.cover.ThumbCacheKeys;
import com.kuaishou.android.model.feed.BaseFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.user.User;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.NumberFormatter;

import java.util.Locale;

public final class CoverImageRequests {
    @Nullable
    public static ImageRequest findCachedCoverRequest(@NonNull BaseFeed feed) {
        PhotoImageSize[] sizes = PhotoImageSize.values();
        CoverMeta coverMeta;
        int width, height;
        ImageRequest[] requests;
        // Sizes are tried in enum declaration order and, within a size, requests in array order,
        // and the first request found in the bitmap memory cache is returned.
        for (PhotoImageSize s : sizes) {
            // This is re-read on every pass, and when the feed has no CoverMeta every size is
            // skipped and the method returns null.
            coverMeta = feed.get(CoverMeta.class);
            if (coverMeta != null) {
                width = s.getWidth(coverMeta);
                height = s.getHeight(coverMeta);
                // These requests are built without a postprocessor and serve only as a cache
                // probe, since isInBitmapMemoryCache only checks and fetches nothing.
                requests = buildRequestsSized(
                        coverMeta.mCoverThumbnailUrls, coverMeta.mCoverThumbnailUrl, ThumbCacheKeys.getThumbCacheKey(coverMeta),
                        width, height, null);
                for (ImageRequest request : requests) {
                    if (com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInBitmapMemoryCache(request)) {
                        return request;
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    public static ImageRequest findCachedFfCoverRequest(@NonNull BaseFeed feed) {
        PhotoImageSize[] sizes = PhotoImageSize.values();
        CoverMeta coverMeta;
        ImageRequest[] requests;
        for (PhotoImageSize s : sizes) {
            coverMeta = feed.get(CoverMeta.class);
            if (coverMeta != null) {
                // This is the same probe as findCachedCoverRequest, but it runs against the ff
                // cover URLs and their ff cache id.
                requests = buildFfCoverRequests(coverMeta, s, null);
                for (ImageRequest request : requests) {
                    if (com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInBitmapMemoryCache(request)) {
                        return request;
                    }
                }
            }
        }
        return null;
    }

    @NonNull
    public static ImageRequest[] buildCoverRequests(
            @NonNull CoverMeta coverMeta, @NonNull PhotoImageSize size,
            @Nullable com.facebook.imagepipeline.request.Postprocessor requestListener) {
        final int width = size.getWidth(coverMeta);
        final int height = size.getHeight(coverMeta);
        // Priority and cache choice are passed as null and the fixed width as 0, leaving those
        // choices to ImageRequestFactory.
        return buildRequestsWithOptions(coverMeta.mCoverThumbnailUrls, coverMeta.mCoverThumbnailUrl, ThumbCacheKeys.getThumbCacheKey(coverMeta),
                null, null, 0, width, height, requestListener);
    }

    @NonNull
    public static ImageRequest[] buildAvatarRequests(@NonNull User user, @NonNull HeadImageSize headImageSize) {
        // Users the viewer follows or has asked to follow go to Fresco's small-image disk cache,
        // and all other users use the default one.
        ImageRequest.CacheChoice cacheLevel = user.isFollowingOrFollowRequesting()
                ? ImageRequest.CacheChoice.SMALL : ImageRequest.CacheChoice.DEFAULT;
        final CDNUrl[] avatars = user.getAvatars();
        final String extUrl = user.getAvatar();
        final int size = headImageSize.getSize();

        final String idFromUrl;
        // The first CDN entry's URL is the preferred basis for the cache id, and the extra avatar
        // URL is used only when NumberFormatter reports this one empty.
        if (avatars != null && avatars.length > 0) {
            idFromUrl = avatars[0].getUrl();
        } else {
            idFromUrl = null;
        }

        // 使用头像url作为photoId来缓存.
        final String photoId = String.format(Locale.US, "%s%s_%d",
                "user_avatar_",
                NumberFormatter.isEmpty(idFromUrl) ?
                        NumberFormatter.isEmpty(extUrl) ? "" : extUrl
                        : idFromUrl,
                size);
        // Avatars are square, so one size value fills the fixed width, the width and the height
        // alike.
        return buildRequestsWithOptions(avatars, extUrl, photoId,
                null, cacheLevel, size, size, size, null);
    }

    @NonNull
    private static ImageRequest[] buildFfCoverRequests(
            @NonNull CoverMeta coverMeta, @NonNull PhotoImageSize size,
            @Nullable com.facebook.imagepipeline.request.Postprocessor requestListener) {
        // For example, a live id of 42 gives the cache id photo_thumb_42_ff.
        String photoId = "photo_thumb_" + coverMeta.mPhotoLiveId + "_ff";
        int width = size.getWidth(coverMeta);
        int height = size.getHeight(coverMeta);
        return buildRequestsSized(coverMeta.mFFCoverThumbnailUrls, coverMeta.mFFCoverThumbnailUrl, photoId,
                width, height, requestListener);
    }

    @NonNull
    public static ImageRequest[] buildCoverRequestsWithFallback(
            @NonNull CoverMeta coverMeta, @NonNull PhotoImageSize size,
            @Nullable com.facebook.imagepipeline.request.Postprocessor requestListener) {

        // These requests are built first, and the regular thumbnail requests are made only when
        // this array has no elements.
        ImageRequest[] ffRequests = buildFfCoverRequests(coverMeta, size, requestListener);
        if (ffRequests.length > 0) {
            return ffRequests;
        } else {
            String photoId = ThumbCacheKeys.getThumbCacheKey(coverMeta);
            int width = size.getWidth(coverMeta);
            int height = size.getHeight(coverMeta);
            // The fallback also goes through the dimensions-only helper, so unlike
            // buildCoverRequests it passes no priority, cache choice or fixed width.
            return buildRequestsSized(coverMeta.mCoverThumbnailUrls, coverMeta.mCoverThumbnailUrl, photoId,
                    width, height, requestListener);
        }
    }

    @NonNull
    private static ImageRequest[] buildRequestsSized(@Nullable CDNUrl[] urls, @Nullable String extUrl, @NonNull String photoId,
                                                     int width, int height,
                                                     @Nullable com.facebook.imagepipeline.request.Postprocessor requestListener) {
        return ImageRequestFactory.buildRequests(urls, extUrl, photoId, width, height, requestListener);
    }

    @NonNull
    private static ImageRequest[] buildRequestsWithOptions(@Nullable CDNUrl[] urls,
                                                           @Nullable String extUrl,
                                                           @NonNull String photoId,
                                                           Priority priority, ImageRequest.CacheChoice cacheChoice, int fixWidth,
                                                           int width, int height,
                                                           @Nullable com.facebook.imagepipeline.request.Postprocessor requestListener) {
        return ImageRequestFactory.buildRequestsWithPriority(urls, extUrl, photoId, priority, cacheChoice,
                fixWidth, width, height, requestListener);
    }
}
