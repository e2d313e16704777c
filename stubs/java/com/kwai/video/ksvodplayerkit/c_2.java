/*
 * Stand-in for the vod player kit's buffer info (obfuscated c_2): b is the buffered length and
 * c the total length, in milliseconds.
 */
package com.kwai.video.ksvodplayerkit;

public class c_2 {
  public long b;
  public long c;

  public c_2(long buffered, long total) {
    b = buffered;
    c = total;
  }
}
