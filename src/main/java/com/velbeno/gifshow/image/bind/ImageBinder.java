/*
 * Binds avatar and cover images to an image view. Each method picks a placeholder and sets it
 * first. It then builds an ordered array of requests through ImageRequestFactory, passes them to
 * the view's createControllerBuilder, and installs the built controller, or null when no builder
 * comes back. Cover binding with fallback tries first-frame thumbnails before static ones. Plain
 * cover binding goes straight to static thumbnails.
 */
package com.velbeno.gifshow.image.bind;

import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;
import com.kuaishou.android.feed.config.PhotoImageSize;
import com.kuaishou.android.feed.cover.ThumbCacheKeys;
import com.kuaishou.android.feed.cover.FeedMetaAccessor;
import com.kuaishou.android.model.feed.BaseFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.user.User;
import com.velbeno.gifshow.entity.QCurrentUser;
import com.velbeno.gifshow.image.ImageRequestBuilder2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.image.tools.ImageRequestFactory;
import com.velbeno.gifshow.util.PlaceholderProvider;

public final class ImageBinder {

  public static void bindHeadImage(
      @NonNull KwaiImageView imageView,
      @NonNull QCurrentUser currentUser,
      @NonNull HeadImageSize headImageSize) {
    int placeHolderRes;
    // Only BIG gets the large placeholder; SMALL and MIDDLE share the regular one.
    if (headImageSize == HeadImageSize.BIG) {
      currentUser.getSex();
      placeHolderRes = PlaceholderProvider.getBigAvatarPlaceholder();
    } else {
      currentUser.getSex();
      placeHolderRes = PlaceholderProvider.getAvatarPlaceholder();
    }
    imageView.setPlaceHolderImage(placeHolderRes);
    // Requests are tried in CDN list order with the single avatar URL last. The enum size, for
    // example 200 for BIG, serves as the special CDN size and as both resize dimensions. No
    // priority, cache choice or postprocessor is set.
    PipelineDraweeControllerBuilder holder =
        imageView.createControllerBuilder(
            null,
            null,
            ImageRequestFactory.buildAvatarRequests(
                currentUser.getAvatars(),
                currentUser.getAvatar(),
                headImageSize.getSize(),
                null,
                null,
                null));
    // A null builder clears the controller, so no earlier image stays bound.
    imageView.setController(holder != null ? holder.build() : null);
  }

  /**
   * Prefers first-frame cover thumbnails and falls back to static cover thumbnails. The view shows
   * a solid colour placeholder.
   */
  public static void bindCoverImageWithFallback(
      @NonNull KwaiImageView imageView,
      @NonNull BaseFeed baseFeed,
      @NonNull PhotoImageSize photoImageSize,
      @Nullable ControllerListener<ImageInfo> listener,
      @Nullable Postprocessor listener1,
      @Nullable ImageRequestBuilder2 cVar,
      @ColorInt int bgColor) {
    CoverMeta coverMeta = FeedMetaAccessor.getCoverMeta(baseFeed);
    // All first-frame requests share the key "photo_thumb_<mPhotoLiveId>_ff", and the
    // postprocessor is attached to each one.
    ImageRequest[] requests = ImageRequestFactory.createFfThumbRequests(coverMeta, photoImageSize, listener1);
    // An array length is never negative, so this branch runs only when no first-frame URL gave a
    // request. That happens when the list and the fallback are both empty or fail to parse.
    if (requests.length <= 0) {
      // Static thumbnails use a different cache key from first-frame ones, so the two never share
      // cache entries.
      String cacheKey = ThumbCacheKeys.getThumbCacheKey(coverMeta);
      int w = photoImageSize.getWidth(coverMeta);
      int h = photoImageSize.getHeight(coverMeta);
      requests =
          ImageRequestFactory.buildRequests(
              coverMeta.mCoverThumbnailUrls,
              coverMeta.mCoverThumbnailUrl,
              cacheKey,
              w,
              h,
              listener1);
    }
    ColorDrawable placeHolderDrawable = new ColorDrawable(bgColor);
    imageView.setPlaceHolderImage(placeHolderDrawable);

    // The postprocessor is already inside each request; only listener and cVar go to the builder.
    PipelineDraweeControllerBuilder holder = imageView.createControllerBuilder(listener, cVar, requests);
    imageView.setController(holder != null ? holder.build() : null);
  }

  /**
   * Binds only static cover thumbnails, with no first-frame attempt. With null priority, null
   * cache choice and special size 0, each CDN entry's plain URL is used.
   */
  public static void bindCoverImage(
      @NonNull KwaiImageView imageView,
      @NonNull BaseFeed baseFeed,
      @NonNull PhotoImageSize photoImageSize,
      @Nullable ControllerListener<ImageInfo> listener,
      @Nullable ImageRequestBuilder2 cVar,
      @Nullable Postprocessor listener1,
      @Nullable int bgColor) {
    CoverMeta coverMeta = FeedMetaAccessor.getCoverMeta(baseFeed);
    int w = photoImageSize.getWidth(coverMeta);
    int h = photoImageSize.getHeight(coverMeta);
    ImageRequest[] mainImageRequests =
        ImageRequestFactory.buildRequestsWithPriority(
            coverMeta.mCoverThumbnailUrls,
            coverMeta.mCoverThumbnailUrl,
            ThumbCacheKeys.getThumbCacheKey(coverMeta),
            null,
            null,
            0,
            w,
            h,
            listener1);
    ColorDrawable placeHolderDrawable = new ColorDrawable(bgColor);
    imageView.setPlaceHolderImage(placeHolderDrawable);

    PipelineDraweeControllerBuilder holder = imageView.createControllerBuilder(listener, cVar, mainImageRequests);
    imageView.setController(holder == null ? null : holder.build());
  }

  /**
   * Picks the placeholder by the user's sex and size. The requests come from createAvatarRequests,
   * which also picks the cache choice from the follow state.
   */
  public static void bindUserAvatar(
      @NonNull KwaiImageView imageView,
      @NonNull User user,
      @NonNull HeadImageSize headImageSize) {

    int placeHolderRes;
    if (headImageSize == HeadImageSize.BIG) {
      placeHolderRes = PlaceholderProvider.getBigAvatarPlaceholderBySex(user.getSex());
    } else {
      placeHolderRes = PlaceholderProvider.getAvatarPlaceholderBySex(user.getSex());
    }
    imageView.setPlaceHolderImage(placeHolderRes);
    PipelineDraweeControllerBuilder holder =
        imageView.createControllerBuilder(
            null, null, ImageRequestFactory.createAvatarRequests(user, headImageSize));
    imageView.setController(holder != null ? holder.build() : null);
  }
}
