package com.velbeno.gifshow.detail.slideplay;

import android.util.DisplayMetrics;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.utility.SystemUtil;

import java.util.Locale;

/** Screen facts the slide-play detail lays out by. */
public final class SlidePlayDetailHelper {
  private static int screenWidth;
  private static int screenHeight;

  private SlidePlayDetailHelper() {}

  /** Reads the screen size once; later calls keep it. */
  public static void init() {
    if (screenWidth > 0) {
      return;
    }
    DisplayMetrics metrics = GifshowApp.getAppContext().getResources().getDisplayMetrics();
    screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
    screenHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
  }

  /** The tube detail pages vertically, as SlidePlayPlan.PLAN_C. */
  public static boolean isSlidePlayMode() {
    return SlidePlayPlan.PLAN_C.enableSlidePlay();
  }

  public static boolean isChineseLanguage() {
    return SystemUtil.isChineseLocale(Locale.getDefault());
  }

  /**
   * A video wider in shape than the portrait screen is fitted whole and centered; a taller one is
   * cropped to the screen width.
   */
  public static boolean shouldFitCenter(int videoWidth, int videoHeight) {
    init();
    if (videoWidth <= 0 || videoHeight <= 0) {
      return false;
    }
    return (long) videoHeight * screenWidth < (long) screenHeight * videoWidth;
  }
}
