package com.velbeno.gifshow.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A Fresco drawee view that loads an image from a url, a list of CDN urls (the first one that
 * loads wins) or a file.
 */
public class KwaiImageView extends SimpleDraweeView {

    public KwaiImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public KwaiImageView(Context context) {
        super(context);
    }

    public KwaiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPlaceHolderImage(@DrawableRes int resId) {
        getHierarchy().setPlaceholderImage(resId);
    }

    public void setPlaceHolderImage(@Nullable Drawable drawable) {
        getHierarchy().setPlaceholderImage(drawable);
    }

    /** A drawable drawn over the image (for example a label); null removes it. */
    public void setForegroundDrawable(@Nullable Drawable drawable) {
        getHierarchy().setOverlayImage(drawable);
    }

    /** Loads the url; null clears the image (the placeholder shows). */
    public void bindUrl(@Nullable String url) {
        setImageURI(url == null ? null : Uri.parse(url), null);
    }

    public void bindUrls(@Nullable CDNUrl[] urls) {
        bindUrls(urls == null ? null : Arrays.asList(urls));
    }

    /** Loads the first of the CDN urls that succeeds. */
    public void bindUrls(@Nullable List<CDNUrl> urls) {
        List<ImageRequest> requests = new ArrayList<>();
        if (urls != null) {
            for (CDNUrl url : urls) {
                if (url != null && url.getUrl() != null) {
                    requests.add(ImageRequest.fromUri(url.getUrl()));
                }
            }
        }
        PipelineDraweeControllerBuilder builder =
                createControllerBuilder(null, null, requests.toArray(new ImageRequest[0]));
        setController(builder == null ? null : builder.build());
    }

    /** Loads a local file, decoded at about the given size. */
    public void bindFile(@Nullable File file, int width, int height) {
        if (file == null) {
            setController(null);
            return;
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(file));
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        setController(createControllerBuilder(null, null, new ImageRequest[]{request.build()}).build());
    }

    /**
     * A controller builder for these requests (the first that loads is shown), replacing this
     * view's controller; null when there is no request.
     */
    @Nullable
    public PipelineDraweeControllerBuilder createControllerBuilder(
            @Nullable ControllerListener<ImageInfo> listener, @Nullable Object callerContext,
            @Nullable ImageRequest[] requests) {
        if (requests == null || requests.length == 0) {
            return null;
        }
        return Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setCallerContext(callerContext)
                .setControllerListener(listener)
                .setFirstAvailableImageRequests(requests);
    }
}
