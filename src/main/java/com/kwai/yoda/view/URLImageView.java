/*
 * A Fresco drawee view that loads an image from a URI. loadImage builds an image request, which
 * asks for resizing only when both sizes are positive. It then builds a controller that reuses the
 * view's current controller and carries the caller's listener. That controller is installed on the
 * view, and the request is returned to the caller.
 */
package com.kwai.yoda.view;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * @desc 专门用于加载URL地址图标的ImageView
 */
public class URLImageView extends SimpleDraweeView {

  public URLImageView(Context context) {
    super(context);
  }

  /**
   * 加载网络图片
   */
  public final ImageRequest loadImage(@NonNull Uri uri,
                                             int width, int height,
                                             ControllerListener<ImageInfo> listener) {
    // The width and height are passed to the request, and the listener to the controller.
    ImageRequest request = buildRequest(uri, width, height);
    // Installing the controller is what starts the load; the returned request is the same object
    // the controller was given.
    setController(buildController(listener, request).build());
    return request;
  }

  /**
   * 构建Fresco图片请求
   */
  private static ImageRequest buildRequest(@NonNull Uri uri, int width, int height) {
    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
    // Both sizes must be positive to resize: loadImage(uri, 0, 120, l) sets no ResizeOptions, so
    // the image is decoded at its full size.
    if (width > 0 && height > 0) {
      requestBuilder.setResizeOptions(new ResizeOptions(width, height));
    }
    return requestBuilder.build();
  }

  /**
   * 构建Fresco Controller
   */
  private PipelineDraweeControllerBuilder buildController(ControllerListener<ImageInfo> listener, ImageRequest request) {
    // Passing the current controller lets Fresco reuse it for the new request when it can, instead
    // of always making a fresh one.
    PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setOldController(getController());
    return builder.setImageRequest(request).setControllerListener(wrapListener(listener));
  }

  /**
   * 目前直接返回传入的listener
   */
  private static ControllerListener<ImageInfo> wrapListener(ControllerListener<ImageInfo> listener) {
    return listener;
  }

}
