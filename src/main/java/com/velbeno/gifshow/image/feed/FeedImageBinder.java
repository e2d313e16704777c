package com.velbeno.gifshow.image.feed;

import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.a.a.e;
import com.facebook.drawee.controller.c_2;
import com.facebook.imagepipeline.e.f;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.b_2;
import com.kuaishou.android.feed.config.PhotoImageSize;
import com.kuaishou.android.feed.helper.FeedCoverHelper;
import com.kuaishou.android.model.feed.BaseFeed;
import com.kuaishou.android.model.user.User;
import com.velbeno.gifshow.image.ImageRequestBuilder2;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.tools.CoverImageRequests;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.util.PlaceholderProvider;

public final class FeedImageBinder {
    public static void bindFeedImage(@NonNull KwaiBindableImageView view, @NonNull BaseFeed feed, @NonNull PhotoImageSize photoImageSize,
                                     @Nullable c_2<f> controllerListener,
                                     @Nullable ImageRequestBuilder2 imageRequestBuilder2, @Nullable b_2 ffmpegCoverRequestListener, @Nullable int placeHolderColor) {
        ImageRequest[] imageRequests = CoverImageRequests.buildCoverRequests(FeedCoverHelper.getCoverMeta(feed), photoImageSize, null);
        view.setPlaceHolderImage(new ColorDrawable(placeHolderColor));
        e controllerBuilder = view.createControllerBuilder(controllerListener, imageRequestBuilder2, imageRequests);
        view.setController(controllerBuilder != null ? controllerBuilder.c() : null);
    }

    public static void bindFeedImageWithColor(@NonNull KwaiBindableImageView view, @NonNull BaseFeed feed, @NonNull PhotoImageSize photoImageSize,
                                              @Nullable c_2<f> controllerListener,
                                              @Nullable b_2 ffmpegCoverRequestListener, @Nullable ImageRequestBuilder2 imageRequestBuilder2, @ColorInt int placeHolderColor) {
        ImageRequest[] imageRequests = CoverImageRequests.buildCoverRequestsWithFallback(FeedCoverHelper.getCoverMeta(feed), photoImageSize, null);
        view.setPlaceHolderImage(new ColorDrawable(placeHolderColor));
        e controllerBuilder = view.createControllerBuilder(controllerListener, imageRequestBuilder2, imageRequests);
        view.setController(controllerBuilder != null ? controllerBuilder.c() : null);
    }

    public static void bindUserAvatar(@NonNull KwaiBindableImageView view, @NonNull User user, @NonNull HeadImageSize imageSize) {
        view.setPlaceHolderImage(imageSize == HeadImageSize.BIG ? PlaceholderProvider.getBigAvatarPlaceholder() : PlaceholderProvider.getAvatarPlaceholder());
        e controllerBuilder = view.createControllerBuilder(null, null, CoverImageRequests.buildAvatarRequests(user, imageSize));
        view.setController(controllerBuilder != null ? controllerBuilder.c() : null);
    }
}
