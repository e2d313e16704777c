/*
 * Thin wrappers over TextUtils, Normalizer and URLEncoder that treat null as a normal input rather
 * than an error.
 */
package com.kwai.middleware.azeroth.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import java.text.Normalizer;

/**
 * Null-safe string helpers.
 */
public final class StringUtils {
  private StringUtils() {
  }

  public static boolean isEmpty(CharSequence s) {
    // A blank " " has length 1 and so is not empty.
    return s == null || s.length() == 0;
  }

  public static boolean equals(CharSequence a, CharSequence b) {
    // Two nulls are equal; two Strings compare by content, other CharSequences char by char.
    return TextUtils.equals(a, b);
  }

  public static boolean isEqual(CharSequence a, CharSequence b) {
    return TextUtils.equals(a, b);
  }

  public static String emptyIfNull(String s) {
    return s == null ? "" : s;
  }

  public static String nullToEmpty(String s) {
    return s == null ? "" : s;
  }

  public static String nullIfEmpty(String s) {
    return isEmpty(s) ? null : s;
  }

  public static String defaultIfEmpty(String s, String defaultValue) {
    return isEmpty(s) ? defaultValue : s;
  }

  /** The text in Unicode canonical composed form (NFC), so equal text compares equal. */
  public static String normalize(String s) {
    // For example "e" followed by combining U+0301 becomes the single character U+00E9.
    return s == null ? null : Normalizer.normalize(s, Normalizer.Form.NFC);
  }

  /** URL-encodes s as UTF-8; "" for null. */
  public static String encode(String s) {
    if (s == null) {
      return "";
    }
    try {
      // Spaces become "+" and reserved characters are percent-escaped: "a b&c" gives "a+b%26c".
      return URLEncoder.encode(s, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
