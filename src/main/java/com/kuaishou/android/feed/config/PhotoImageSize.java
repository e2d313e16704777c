/*
 * Scales image sizes to a fraction of the screen for each preset, capping widths by a candidate or
 * cover width and deriving heights from an aspect ratio. Screen dimensions are read once, when the
 * enum constants are built. Only the CoverMeta paths switch to the stored height while the app is
 * in landscape.
 */
package com.kuaishou.android.feed.config;

import android.content.Context;
import android.content.res.Configuration;

import com.kuaishou.android.model.mix.CoverMeta;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.utility.ViewUtils;

public enum PhotoImageSize {

  LARGE(1f), // 屏幕对齐
  MIDDLE(0.5f), // 一半
  SMALL(1f / 3),
  QUARTILE_SCREEN(0.25f); // 屏幕的1/4

  private final float mRatio;
  /**
   * Set in the constructor, which runs once per constant when the enum class loads, so these
   * fields hold the screen size from that moment.
   */
  private int mScreenWidth;
  private int mScreenHeight;

  PhotoImageSize(float ratio) {
    mRatio = ratio;
    Context ctx = AppConfig.getAppComponent().getApplication();
    mScreenWidth = ViewUtils.getScreenWidth(ctx);
    mScreenHeight = ViewUtils.getScreenHeight(ctx);
  }

  public final int getRequiredWidth() {
    return (int) (mRatio * mScreenWidth);
  }

  public final int getRequiredHeight() {
    return (int) (mRatio * mScreenWidth);
  }

  public final int getWidth(int maxCandidateWidth) {
    return Math.min((int) (mRatio * mScreenWidth), maxCandidateWidth);
  }

  public final int getWidth(CoverMeta coverMeta) {
    return Math.min((int) (mRatio * getScreenWidth()), coverMeta.mWidth);
  }

  public final int getHeight(CoverMeta coverMeta) {
    // Example in portrait: MIDDLE, stored width 1080, cover 720x1280. Width is min(540, 720) = 540
    // and height is 540 * 1280/720 = 960; a cover width of 0 gives 0.
    return getHeight(getWidth(coverMeta), (float) coverMeta.mHeight / coverMeta.mWidth);
  }

  public final int getHeight(int width, int height) {
    return getHeight(getWidth(width), (float) height / width);
  }

  public final float getRadio() {
    return mRatio;
  }

  private int getScreenWidth() {
    Context ctx = AppConfig.getAppComponent().getApplication();
    boolean landscape = ctx.getResources() != null && ctx.getResources().getConfiguration() != null
        && ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    return landscape ? mScreenHeight : mScreenWidth;
  }

  public final int getHeight(int fixWidth, float ratio) {
    return (int) (fixWidth * ratio);
  }
}
