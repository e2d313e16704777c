package com.velbeno.gifshow.detail.slideplay;

/** How a detail page is paged. PLAN_C is the vertical slide play of the tube detail. */
public enum SlidePlayPlan {
  PLAN_C;

  public boolean enableSlidePlay() {
    return this == PLAN_C;
  }
}
