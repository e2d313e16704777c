package com.velbeno.gifshow.detail.slideplay;

/** Asks for the pager item at a position to be preloaded. */
public class PreloadInfo {
  public final int mPosition;
  /** True when the ask comes from the user dragging toward the item, false from caching. */
  public final boolean mFromSlide;

  public PreloadInfo(int position, boolean fromSlide) {
    mPosition = position;
    mFromSlide = fromSlide;
  }
}
