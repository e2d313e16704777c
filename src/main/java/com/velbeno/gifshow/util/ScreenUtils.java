/*
 * Static helpers that resolve resources, dp sizes and display dimensions against the application
 * context held in AppDebugFlags.appContext, which must be set before any of them is called, plus
 * wall-clock time helpers.
 */
package com.velbeno.gifshow.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public final class ScreenUtils {

  private static Context getAppContext() {
    return com.velbeno.utility.AppDebugFlags.appContext;
  }

  public static int dpToPx(float dp) {
    return com.velbeno.utility.ViewUtils.dpToPx(getAppContext(), dp);
  }

  public static String getString(@StringRes int resId) {
    return getAppContext().getResources().getString(resId);
  }

  public static String getString(@StringRes int resId, Object... formatArgs) {
    return getAppContext().getResources().getString(resId, formatArgs);
  }

  public static int getColor(@ColorRes int colorResId) {
    return ContextCompat.getColor(getAppContext(), colorResId);
  }

  public static Drawable getDrawable(@DrawableRes int drawableResId) {
    return ContextCompat.getDrawable(getAppContext(), drawableResId);
  }

  /**
   * Reads the current display metrics on each call, so width and height swap when the device
   * rotates.
   */
  public static int getScreenWidth() {
    return getAppContext().getResources().getDisplayMetrics().widthPixels;
  }

  public static int getScreenHeight() {
    return getAppContext().getResources().getDisplayMetrics().heightPixels;
  }

  /**
   * 0 means not yet measured; the first call caches the larger side, which does not depend on
   * orientation, e.g. 1080x2340 gives 2340 in either rotation.
   */
  private static int screenLongSide;
  public static int getScreenLongSide() {
    if (screenLongSide == 0) {
      WindowManager windowManager = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
      DisplayMetrics displayMetrics = new DisplayMetrics();
      Display display = windowManager.getDefaultDisplay();
      display.getMetrics(displayMetrics);
      screenLongSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }
    return screenLongSide;
  }

  /**
   * Cached the same way as the long side but with the smaller dimension, 1080 in that example.
   */
  private static int screenShortSide;
  public static int getScreenShortSide() {
    if (screenShortSide == 0) {
      WindowManager windowManager = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
      DisplayMetrics displayMetrics = new DisplayMetrics();
      Display display = windowManager.getDefaultDisplay();
      display.getMetrics(displayMetrics);
      screenShortSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }
    return screenShortSide;
  }

  public static long getCurrentTime() {
    return System.currentTimeMillis();
  }

  /**
   * base must be a System.currentTimeMillis value such as getCurrentTime returns; the result goes
   * negative if the wall clock is set back past it.
   */
  public static long getElapsedTime(long base) {
    return System.currentTimeMillis() - base;
  }
}
