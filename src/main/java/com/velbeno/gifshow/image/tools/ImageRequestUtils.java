/*
 * Turns URL strings or CDN entries into Fresco image requests. Each URL passes through
 * buildRequestBuilder, and URLs that fail to parse are dropped, so the output can be shorter than
 * the input or empty. buildRequestsWithPriority wraps each request in a KeyedImageRequest that
 * shares one cache key across the array. toImageRequests makes plain requests.
 */
package com.velbeno.gifshow.image.tools;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.velbeno.gifshow.image.KeyedImageRequest;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ImageRequestUtils {

  @NonNull
  public static ImageRequest[] toImageRequests(
      @Nullable Iterable<String> urls, int width, int height, Postprocessor controllerListener,
          boolean isProgressiveRendering) {
    // Null input gives an empty array, never null.
    if (urls == null) {
      return new ImageRequest[0];
    }
    List<ImageRequest> result = new ArrayList<>();
    for (String url : urls) {
      ImageRequestBuilder imageRequestBuilder = buildRequestBuilder(url);
      if (imageRequestBuilder != null) {
        // Resizing applies only when both sides are positive; otherwise no resize options are set.
        if (width > 0 && height > 0) {
          imageRequestBuilder.setResizeOptions(new ResizeOptions(width, height));
        }
        if (controllerListener != null) {
          imageRequestBuilder.setPostprocessor(controllerListener);
        }
        // Progressive rendering asks the decoder for preview frames.
        if (isProgressiveRendering) {
          imageRequestBuilder.setImageDecodeOptions(new ImageDecodeOptionsBuilder().setDecodePreviewFrame(true).build());
        }
        ImageRequest imageRequest = imageRequestBuilder.build();
        result.add(imageRequest);
      }
    }
    return result.toArray(new ImageRequest[result.size()]);
  }

  public static List<String> urlsToStrings(CDNUrl[] urls) {
    List<String> result = new ArrayList<>();
    // urls and every entry must be non-null, or the loop throws.
    for (CDNUrl url : urls) {
      result.add(url.getUrl());
    }
    return result;
  }

  /** A non-empty local file named in the uri fragment takes the place of the uri. */
  @Nullable
  private static ImageRequestBuilder buildRequestBuilder(String url) {
    try {
      Uri uri = Uri.parse(url);
      String filePath = uri.getFragment();
      // File.length returns 0 for a missing file, so a fragment naming a missing file keeps the
      // original URI.
      if (!TextUtils.isEmpty(filePath)) {
        File file = new File(filePath);
        if (file.length() > 0) {
          uri = Uri.fromFile(file);
        }
      }
      return ImageRequestBuilder.newBuilderWithSource(uri);
    } catch (Exception e) {
      return null;
    }
  }

  @NonNull
  public static ImageRequest[] buildRequests(
      @Nullable CDNUrl[] urls,
      @Nullable String urlFallback,
      @NonNull String cacheKey,
      int w,
      int h,
      Postprocessor controllerListener) {
    // Special size 0 means each entry's plain getUrl is used; priority and cache choice stay at
    // defaults.
    return buildRequestsWithPriority(
        urls, urlFallback, cacheKey, null, null, 0, w, h, controllerListener);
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
    List<ImageRequest> result = new ArrayList<>();
    // One slot more than the CDN list, with the fallback in the last slot. Example: two CDN
    // entries give [cdn0, cdn1, fallback]; a null list gives [fallback].
    String[] urlStrs = new String[urls == null ? 1 : urls.length + 1];
    urlStrs[urlStrs.length - 1] = urlFallback;
    for (int i = 0; urls != null && i < urls.length; i++) {
      urlStrs[i] = (specialSize > 0 ? urls[i].getSpecialSizeUrl(specialSize) : urls[i].getUrl());
    }

    for (String urlStr : urlStrs) {
      // Null or empty strings are skipped, so a null fallback adds no request.
      if (!TextUtils.isEmpty(urlStr)) {
        ImageRequestBuilder imageRequestBuilder = buildRequestBuilder(urlStr);
        if (imageRequestBuilder != null) {
          if (priority != null) {
            imageRequestBuilder.setRequestPriority(priority);
          }
          if (cacheChoice != null) {
            imageRequestBuilder.setCacheChoice(cacheChoice);
          }
          if (w > 0 && h > 0) {
            imageRequestBuilder.setResizeOptions(new ResizeOptions(w, h));
          }
          // Set every time, so a null postprocessor is set too.
          imageRequestBuilder.setPostprocessor(controllerListener);
          // Every request in the array carries the same cacheKey, whichever URL it loads.
          KeyedImageRequest request =
              new KeyedImageRequest(imageRequestBuilder, cacheKey);
          result.add(request);
        }
      }
    }
    return result.toArray(new ImageRequest[result.size()]);
  }
}
