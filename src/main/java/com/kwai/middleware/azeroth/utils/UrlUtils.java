package com.kwai.middleware.azeroth.utils;

import android.net.Uri;

import java.util.Locale;

/**
 * URL helpers.
 */
public final class UrlUtils {
  private UrlUtils() {
  }

  /** The URL with its scheme and host in lower case; "" for null. */
  public static String normalize(String url) {
    if (url == null) {
      return "";
    }
    Uri uri = Uri.parse(url.trim());
    Uri.Builder builder = uri.buildUpon();
    if (uri.getScheme() != null) {
      builder.scheme(uri.getScheme().toLowerCase(Locale.US));
    }
    if (uri.getEncodedAuthority() != null) {
      builder.encodedAuthority(uri.getEncodedAuthority().toLowerCase(Locale.US));
    }
    return builder.build().toString();
  }

  /** The URL's host, or null when it has none. */
  public static String getHost(String url) {
    return url == null ? null : Uri.parse(url).getHost();
  }
}
