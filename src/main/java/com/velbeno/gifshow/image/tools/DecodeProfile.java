/*
 * Holds one decode measurement. The format gets "_QY265" or "_HEVC" appended, depending on the
 * KpgUtil flag. Missing values become "" or -1; for example, a null format with the flag off gives
 * "_HEVC".
 */
package com.velbeno.gifshow.image.tools;

import com.kwai.sdk.libkpg.KpgUtil;

public final class DecodeProfile {

  public final String format;
  public final long consumeMs;
  public final String bitmapSize;

  public DecodeProfile(String format, Long consumeMs, String bitmapSize) {
    this.format =
        (format == null ? "" : format) + (KpgUtil.isQy265ActuallyEnabled() ? "_QY265" : "_HEVC");
    this.consumeMs = consumeMs == null ? -1 : consumeMs;
    this.bitmapSize = bitmapSize == null ? "" : bitmapSize;
  }

  @Override
  public String toString() {
    return String.format(
        "DecodeProfile, format::%s, consumeMs:%d, bitmapSize:%s",
        this.format, this.consumeMs, this.bitmapSize);
  }
}
