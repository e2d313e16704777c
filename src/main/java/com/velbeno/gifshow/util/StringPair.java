package com.velbeno.gifshow.util;

/**
 * Two strings, with an optional third (null when built from two).
 */
public final class StringPair {
  public final String first;
  public final String second;
  public final String third;

  public StringPair(String first, String second) {
    this(first, second, null);
  }

  public StringPair(String first, String second, String third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
