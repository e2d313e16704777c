/*
 * Builds an ordered, duplicate-free array of usable URLs: valid CDN URLs first in list order, then
 * the fallback url, whose path is turned into a file URI when it names an existing local file.
 */
package com.velbeno.gifshow.util;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.common.collect.Iterables;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class UrlUtils {

  public static String[] getValidUrls(List<CDNUrl> cdnUrls, String url) {
    String[] urls;
    List<String> urlList = new ArrayList<>();

    if (cdnUrls != null) {
      for (CDNUrl cdnUrl : cdnUrls) {
        if (isValidUrl(cdnUrl.getUrl()) && !urlList.contains(cdnUrl.getUrl())) {
          urlList.add(cdnUrl.getUrl());
        }
      }
    }

    if (isValidUrl(url) && !urlList.contains(url)) {
      if (isLocalFile(url)) {
        urlList.add(Uri.fromFile(new File(url)).toString());
      } else {
        urlList.add(url);
      }
    }
    urls = Iterables.toArray(urlList, String.class);

    return urls;
  }

  /**
   * Valid means non-empty and either an http or https URL, an existing regular file, or a content
   * URI whose host is media.
   */
  private static boolean isValidUrl(String url) {
    if (TextUtils.isEmpty(url)) {
      return false;
    }

    if (URLUtil.isNetworkUrl(url)) {
      return true;
    }

    if (isLocalFile(url)) {
      return true;
    }

    return TextUtils.equals("content", Uri.parse(url).getScheme())
        && TextUtils.equals("media", Uri.parse(url).getHost());
  }

  private static boolean isLocalFile(String url) {
    if (TextUtils.isEmpty(url)) {
      return false;
    }
    File file = new File(url);
    return file.exists() && file.isFile();
  }
}
