/*
 * Gives Fresco cache keys built on a base string from requestCacheKey instead of always the full
 * URI. Bitmap keys add resize, rotation and decode options. Postprocessed keys also add the
 * postprocessor's key and class name. Encoded keys wrap the base string in a TaggedCacheKey with
 * the caller context. Options set on a KeyedImageRequest override the factory-wide options. With
 * no options at all, a keyed request uses its own cache key and a plain request uses its full URI.
 */
package com.velbeno.gifshow.image.tools;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.util.UriUtil;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;
import com.kwai.sdk.libkpg.loader.TaggedCacheKey;
import com.velbeno.gifshow.image.KeyedImageRequest;
import com.velbeno.gifshow.image.common.CacheKeyOptions;

import java.util.Locale;

/**
 * 我们期望缓存按照uri里面的path部分进行匹配，而不是参数等其他内容，所以重写cachekey算法。
 * 使用方便起见，这个factory可以根据不同的请求进行具体的key生成设置，也可以设置全局的key生成规则
 */
public final class ImageCacheKeyFactory implements CacheKeyFactory {

  /**
   * Null means keys come from a request's own cache key or its full URI.
   */
  @Nullable private CacheKeyOptions cacheKeyOptions;

  public ImageCacheKeyFactory(CacheKeyOptions cacheKeyOptions) {
    this.cacheKeyOptions = cacheKeyOptions;
  }

  /** Key without postprocessor information. */
  @Override
  public CacheKey getBitmapCacheKey(ImageRequest request, Object callerContext) {
    return new BitmapMemoryCacheKey(
        requestCacheKey(request),
        request.getResizeOptions(),
        request.getRotationOptions(),
        request.getImageDecodeOptions(),
        null /* postprocessor */,
        null /* postprocessorCacheKey */,
        callerContext);
  }

  /** Key including the postprocessor's own key and class name. */
  @Override
  public CacheKey getPostprocessedBitmapCacheKey(ImageRequest request, Object callerContext) {
    Postprocessor postprocessor = request.getPostprocessor();
    CacheKey postprocessorKey = null;
    String postprocessorName = null;
    // Without a postprocessor, both extra fields stay null, so the key holds the same fields as
    // getBitmapCacheKey.
    if (postprocessor != null) {
      postprocessorKey = postprocessor.getPostprocessorCacheKey();
      postprocessorName = postprocessor.getClass().getName();
    }
    return new BitmapMemoryCacheKey(
        requestCacheKey(request),
        request.getResizeOptions(),
        request.getRotationOptions(),
        request.getImageDecodeOptions(),
        postprocessorKey,
        postprocessorName,
        callerContext);
  }

  @Override
  public CacheKey getEncodedCacheKey(ImageRequest request, @Nullable Object callerContext) {
    return getEncodedCacheKey(request, request.getSourceUri(), callerContext);
  }

  @Override
  public CacheKey getEncodedCacheKey(ImageRequest request, Uri uri, @Nullable Object callerContext) {
    return new TaggedCacheKey(requestCacheKey(request), callerContext);
  }

  private String requestCacheKey(ImageRequest request) {
    if (request instanceof KeyedImageRequest) {
      KeyedImageRequest kwaiRequest = (KeyedImageRequest) request;
      CacheKeyOptions options;
      // Example: the factory is set to URL and the request carries PATH, so the request's PATH
      // wins.
      if (kwaiRequest.getCacheKeyOptions() != null) {
        options = kwaiRequest.getCacheKeyOptions();
      } else {
        options = cacheKeyOptions;
      }
      if (options != null) {
        return keyByOptions(options, request);
      } else {
        return kwaiRequest.getCacheKey();
      }
    } else {
      if (cacheKeyOptions != null) {
        return keyByOptions(cacheKeyOptions, request);
      } else {
        // A plain request with no options gives the full URI string, query included.
        return request.getSourceUri().toString();
      }
    }
  }

  @Nullable
  private static String uriPath(Uri uri) {
    if (uri.isHierarchical() && UriUtil.isNetworkUri(uri) && !TextUtils.isEmpty(uri.getPath())) {
      return uri.getPath();
    }
    return null;
  }

  private String keyByOptions(@NonNull CacheKeyOptions options, @NonNull ImageRequest request) {
    Uri uri = request.getSourceUri();
    switch (options) {
      // Example: path "/img/a.jpg" with width 300 and height 400 gives "/img/a.jpg_300_400".
      // Non-keyed requests or URIs without a path fall back to the full URI.
      case PATH_CDN_SIZE:
        {
          String path = uriPath(uri);
          if (path != null && request instanceof KeyedImageRequest) {
            KeyedImageRequest kwaiRequest = (KeyedImageRequest) request;
            return String.format(
                Locale.US,
                "%s_%d_%d",
                path,
                kwaiRequest.getWidth(),
                kwaiRequest.getHeight());
          } else {
            return uri.toString();
          }
        }
      case PATH:
        {
          String path = uriPath(uri);
          if (path != null) {
            return path;
          } else {
            return uri.toString();
          }
        }
      case URL:
      default:
        {
          return uri.toString();
        }
    }
  }
}
