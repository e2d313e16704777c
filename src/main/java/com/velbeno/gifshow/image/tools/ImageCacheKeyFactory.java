package com.velbeno.gifshow.image.tools;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.cache.common.a_2;
import com.facebook.common.util.d_2;
import com.facebook.imagepipeline.b.c_2;
import com.facebook.imagepipeline.b.f;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.b_2;
import com.kwai.sdk.libkpg.cache.KpgCacheKey;
import com.velbeno.gifshow.image.KwaiImageRequest;
import com.velbeno.gifshow.image.common.CacheKeyOptions;

import java.util.Locale;

/**
 * 我们期望缓存按照uri里面的path部分进行匹配，而不是参数等其他内容，所以重写cachekey算法。
 * 使用方便起见，这个factory可以根据不同的请求进行具体的key生成设置，也可以设置全局的key生成规则
 */
public final class ImageCacheKeyFactory implements f {

  @Nullable private CacheKeyOptions cacheKeyOptions;

  public ImageCacheKeyFactory(CacheKeyOptions cacheKeyOptions) {
    this.cacheKeyOptions = cacheKeyOptions;
  }

  /** Key without postprocessor information. */
  @Override
  public a_2 a(ImageRequest request, Object callerContext) {
    return new c_2(
        requestCacheKey(request),
        request.f(),
        request.g(),
        request.i(),
        null /* postprocessor */,
        null /* postprocessorCacheKey */,
        callerContext);
  }

  /** Key including the postprocessor's own key and class name. */
  @Override
  public a_2 b(ImageRequest request, Object callerContext) {
    b_2 postprocessor = request.r();
    a_2 postprocessorKey = null;
    String postprocessorName = null;
    if (postprocessor != null) {
      postprocessorKey = postprocessor.b();
      postprocessorName = postprocessor.getClass().getName();
    }
    return new c_2(
        requestCacheKey(request),
        request.f(),
        request.g(),
        request.i(),
        postprocessorKey,
        postprocessorName,
        callerContext);
  }

  @Override
  public a_2 c(ImageRequest request, @Nullable Object callerContext) {
    return a(request, request.b(), callerContext);
  }

  @Override
  public a_2 a(ImageRequest request, Uri uri, @Nullable Object callerContext) {
    return new KpgCacheKey(requestCacheKey(request), callerContext);
  }

  private String requestCacheKey(ImageRequest request) {
    if (request instanceof KwaiImageRequest) {
      KwaiImageRequest kwaiRequest = (KwaiImageRequest) request;
      CacheKeyOptions options;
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
        return request.b().toString();
      }
    }
  }

  @Nullable
  private static String uriPath(Uri uri) {
    if (uri.isHierarchical() && d_2.b(uri) && !TextUtils.isEmpty(uri.getPath())) {
      return uri.getPath();
    }
    return null;
  }

  private String keyByOptions(@NonNull CacheKeyOptions options, @NonNull ImageRequest request) {
    Uri uri = request.b();
    switch (options) {
      case PATH_CDN_SIZE:
        {
          String path = uriPath(uri);
          if (path != null && request instanceof KwaiImageRequest) {
            KwaiImageRequest kwaiRequest = (KwaiImageRequest) request;
            return String.format(
                Locale.US,
                "%s_%d_%d",
                path,
                kwaiRequest.getCdnWidth(),
                kwaiRequest.getCdnHeight());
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
