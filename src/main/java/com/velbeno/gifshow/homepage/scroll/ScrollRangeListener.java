/*
 * A single-method listener that receives a minimum and a maximum scroll distance as ints.
 */
package com.velbeno.gifshow.homepage.scroll;

public interface ScrollRangeListener {
  void onScrollRangeChanged(int minScrollDistance, int maxScrollDistance);
}
