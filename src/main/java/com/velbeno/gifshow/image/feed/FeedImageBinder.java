/*
 * Binds feed covers and user avatars into a KwaiImageView through Fresco. Each method builds an
 * ImageRequest array with CoverImageRequests, sets a placeholder on the view, asks the view for a
 * controller builder over those requests, and installs the built controller. The two cover binders
 * differ in which request set they use and in the order of their parameters.
 */
package com.velbeno.gifshow.image.feed;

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
import com.kuaishou.android.feed.cover.FeedMetaAccessor;
import com.kuaishou.android.model.feed.BaseFeed;
import com.kuaishou.android.model.user.User;
import com.velbeno.gifshow.image.ImageRequestBuilder2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.tools.CoverImageRequests;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.util.PlaceholderProvider;

public final class FeedImageBinder {
    public static void bindFeedImage(@NonNull KwaiImageView view, @NonNull BaseFeed feed, @NonNull PhotoImageSize photoImageSize,
                                     @Nullable ControllerListener<ImageInfo> controllerListener,
                                     @Nullable ImageRequestBuilder2 imageRequestBuilder2, @Nullable Postprocessor ffmpegCoverRequestListener, @Nullable int placeHolderColor) {
        // Requests come from the feed's regular cover metadata, and the postprocessor argument is
        // handed down to the request factory along with them.
        ImageRequest[] imageRequests = CoverImageRequests.buildCoverRequests(FeedMetaAccessor.getCoverMeta(feed), photoImageSize, ffmpegCoverRequestListener);
        view.setPlaceHolderImage(new ColorDrawable(placeHolderColor));
        PipelineDraweeControllerBuilder controllerBuilder = view.createControllerBuilder(controllerListener, imageRequestBuilder2, imageRequests);
        // When the view returns no builder, the controller is set to null, which clears whatever
        // the view was showing before.
        view.setController(controllerBuilder != null ? controllerBuilder.build() : null);
    }

    /**
     * Unlike bindFeedImage, the postprocessor comes before the ImageRequestBuilder2 here, so
     * callers switching between the two must reorder those arguments.
     */
    public static void bindFeedImageWithColor(@NonNull KwaiImageView view, @NonNull BaseFeed feed, @NonNull PhotoImageSize photoImageSize,
                                              @Nullable ControllerListener<ImageInfo> controllerListener,
                                              @Nullable Postprocessor ffmpegCoverRequestListener, @Nullable ImageRequestBuilder2 imageRequestBuilder2, @ColorInt int placeHolderColor) {
        // The ff cover requests are preferred, and the regular thumbnail requests are built only
        // when that set comes back empty.
        ImageRequest[] imageRequests = CoverImageRequests.buildCoverRequestsWithFallback(FeedMetaAccessor.getCoverMeta(feed), photoImageSize, ffmpegCoverRequestListener);
        view.setPlaceHolderImage(new ColorDrawable(placeHolderColor));
        PipelineDraweeControllerBuilder controllerBuilder = view.createControllerBuilder(controllerListener, imageRequestBuilder2, imageRequests);
        view.setController(controllerBuilder != null ? controllerBuilder.build() : null);
    }

    public static void bindUserAvatar(@NonNull KwaiImageView view, @NonNull User user, @NonNull HeadImageSize imageSize) {
        // BIG gets the big avatar placeholder, and every other HeadImageSize gets the standard
        // one.
        view.setPlaceHolderImage(imageSize == HeadImageSize.BIG ? PlaceholderProvider.getBigAvatarPlaceholder() : PlaceholderProvider.getAvatarPlaceholder());
        // No listener or ImageRequestBuilder2 is passed, so the avatar's cache choice comes only
        // from the requests themselves.
        PipelineDraweeControllerBuilder controllerBuilder = view.createControllerBuilder(null, null, CoverImageRequests.buildAvatarRequests(user, imageSize));
        view.setController(controllerBuilder != null ? controllerBuilder.build() : null);
    }
}
