/*
 * Stand-in for the video prefetcher's source (obfuscated com.kwai.video.b.a.c_2): a url and
 * its cache key.
 */
package com.kwai.video.b.a;

public class c_2 {
  public final String a;
  public final String b;

  public c_2(String url, String cacheKey) {
    a = url;
    b = cacheKey;
  }
}
