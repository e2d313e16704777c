/*
 * Builds ordered request arrays for covers and avatars, and checks Fresco's bitmap memory cache
 * for covers already decoded. The builders hand off to ImageRequestUtils. It turns a CDN list plus
 * a fallback URL into requests that share one cache key, in list order with the fallback last. The
 * cache lookups rebuild, for each PhotoImageSize, requests like those the binders make, and return
 * the first one found.
 */
package com.velbeno.gifshow.image.tools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;
import com.kuaishou.android.feed.config.PhotoImageSize;
import com.kuaishou.android.feed.cover.ThumbCacheKeys;
import com.kuaishou.android.model.feed.BaseFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.user.User;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.NumberFormatter;

import java.util.Locale;

public final class ImageRequestFactory {
  /** 从缓存中获取静态封面图 */
  @Nullable
  public static ImageRequest findCachedCoverRequest(@NonNull BaseFeed baseFeed) {
    // Sizes are tried in enum order, and the first cached request wins. A feed without CoverMeta
    // skips every pass and returns null.
    for (PhotoImageSize photoImageSize : PhotoImageSize.values()) {
      CoverMeta coverMeta = baseFeed.get(CoverMeta.class);
      if (coverMeta == null) {
        continue;
      }
      int w = photoImageSize.getWidth(coverMeta);
      int h = photoImageSize.getHeight(coverMeta);
      String cacheKey = ThumbCacheKeys.getThumbCacheKey(coverMeta);
      ImageRequest[] requests =
          ImageRequestUtils.buildRequests(
              coverMeta.mCoverThumbnailUrls, coverMeta.mCoverThumbnailUrl, cacheKey, w, h, null);
      for (ImageRequest request : requests) {
        // Within one size, requests are checked in priority order, so a cached CDN entry beats a
        // cached fallback.
        if (Fresco.getImagePipeline().isInBitmapMemoryCache(request)) {
          return request;
        }
      }
    }
    return null;
  }

  /** 从缓存中获取首帧封面图 */
  @Nullable
  public static ImageRequest findCachedFfCoverRequest(@NonNull BaseFeed baseFeed) {
    for (PhotoImageSize photoImageSize : PhotoImageSize.values()) {
      CoverMeta coverMeta = baseFeed.get(CoverMeta.class);
      if (coverMeta == null) {
        continue;
      }
      // Built like the binder's first-frame requests, but without a postprocessor.
      ImageRequest[] requests = createFfThumbRequests(coverMeta, photoImageSize, null);
      for (ImageRequest request : requests) {
        if (Fresco.getImagePipeline().isInBitmapMemoryCache(request)) {
          return request;
        }
      }
    }
    return null;
  }

  /** 获取头像的{@link ImageRequest}，返回数组是有优先级 */
  @NonNull
  public static ImageRequest[] createAvatarRequests(
      @NonNull User user, @NonNull HeadImageSize size) {
    // Followed or follow-requested users go to the SMALL disk cache choice; everyone else uses
    // DEFAULT.
    ImageRequest.CacheChoice cacheChoice =
        user.isFollowingOrFollowRequesting()
            ? ImageRequest.CacheChoice.SMALL
            : ImageRequest.CacheChoice.DEFAULT;
    return buildAvatarRequests(
        user.getAvatars(), user.getAvatar(), size.getSize(), null, cacheChoice, null);
  }

  /** 创建首帧封面图{@link ImageRequest}数组, 返回数组是有优先级 */
  @NonNull
  public static ImageRequest[] createFfThumbRequests(
      @NonNull CoverMeta coverMeta,
      @NonNull PhotoImageSize size,
      @Nullable Postprocessor controllerListener) {
    // Example: mPhotoLiveId 123 gives "photo_thumb_123_ff"; every URL in the array shares it.
    String cacheKey = "photo_thumb_" + coverMeta.mPhotoLiveId + "_ff";
    int w = size.getWidth(coverMeta);
    int h = size.getHeight(coverMeta);
    return buildRequests(
        coverMeta.mFFCoverThumbnailUrls,
        coverMeta.mFFCoverThumbnailUrl,
        cacheKey,
        w,
        h,
        controllerListener);
  }

  /**
   * size goes in as the special size, so each CDN entry's getSpecialSizeUrl(size) is used, and as
   * both resize dimensions.
   */
  @NonNull
  public static ImageRequest[] buildAvatarRequests(
      CDNUrl[] urls,
      String urlFallback,
      int size,
      @Nullable Priority priority,
      @Nullable ImageRequest.CacheChoice cacheChoice,
      @Nullable Postprocessor controllerListener) {
    String cacheKey = avatarCacheKey(urls, urlFallback, size);
    return buildRequestsWithPriority(
        urls, urlFallback, cacheKey, priority, cacheChoice, size, size, size, controllerListener);
  }

  @NonNull
  public static ImageRequest[] buildRequests(
      @Nullable CDNUrl[] urls,
      @Nullable String urlFallback,
      @NonNull String cacheKey,
      int w,
      int h,
      Postprocessor controllerListener) {
    return ImageRequestUtils.buildRequests(
        urls, urlFallback, cacheKey, w, h, controllerListener);
  }

  @NonNull
  public static ImageRequest[] buildRequestsWithPriority(
      @Nullable CDNUrl[] urls,
      @Nullable String urlFallback,
      @NonNull String cacheKey,
      Priority priority,
      ImageRequest.CacheChoice cacheChoice,
      int specialSize,
      int w,
      int h,
      Postprocessor controllerListener) {
    return ImageRequestUtils.buildRequestsWithPriority(
        urls,
        urlFallback,
        cacheKey,
        priority,
        cacheChoice,
        specialSize,
        w,
        h,
        controllerListener);
  }

  @NonNull
  private static String avatarCacheKey(CDNUrl[] urls, String urlFallback, int size) {
    String firstUrl = urls != null && urls.length > 0 ? urls[0].getUrl() : null;
    if (NumberFormatter.isEmpty(firstUrl)) {
      firstUrl = urlFallback;
    }
    if (NumberFormatter.isEmpty(firstUrl)) {
      firstUrl = "";
    }
    return String.format(Locale.US, "%s%s_%d", "user_avatar_", firstUrl, size);
  }
}
