/*
 * Sizes a video frame container and the texture view inside it so that a video of known pixel size
 * fits a view of a given size. The video can be scaled to the view's width and centred with bars,
 * or made to fill the view with its edges cropped. The constructor fixes the video size, both
 * views, an optional poster image and a crop flag. Each updateSize call stores the new view size
 * and runs one of two layout routines, which derive the scaled width and height and write
 * LayoutParams back onto the views. The poster's scale type is switched to match, and in one path
 * the poster shares the texture's LayoutParams.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.slideplay.SlidePlayScreenUtils;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.utility.ViewUtils;

public final class TextureLayoutAdjuster {
  private final int videoWidth;
  private final int videoHeight;
  private final View frameView;
  private final View textureView;
  /**
   * Set by the constructor to 1.8, because Math.round(17.777779F) is 18 and that is divided by 10.
   */
  private final float targetRatio;
  private boolean ready;
  /**
   * True when the video's height-to-width ratio, rounded to one decimal, equals targetRatio. A
   * 720x1280 video gives 12800/720 = 17.78, which rounds to 18, so the ratio is 1.8 and this is
   * true.
   */
  private boolean matchesTargetRatio;
  private int lastState;
  private int viewWidth;
  private int viewHeight;
  private KwaiImageView posterView;
  private boolean cropMode;

  /**
   * The argument only chooses which routine runs. Inside each routine the branches read the
   * cropMode field set by the constructor, not this argument.
   */
  public final void updateSize(int width, int height, boolean cropMode) {
    this.viewWidth = width;
    this.viewHeight = height;
    if (cropMode) {
      this.layoutCropped();
    } else {
      this.layoutForScreen();
    }

  }

  /**
   * rw is the width the video takes when scaled to the view height, and rh is its height when
   * scaled to the view width. Both use integer division, so a zero video width or height throws
   * ArithmeticException.
   */
  private void layoutForScreen() {
    int width = viewWidth;
    int height = viewHeight;
    int rw = videoWidth * height / videoHeight;
    int rh = videoHeight * width / videoWidth;
    // Whether the screen is taller than 16.5:9; computed once and cached
    boolean shouldCrop = SlidePlayScreenUtils.sLongScreen != null ? SlidePlayScreenUtils.sLongScreen
        : (SlidePlayScreenUtils.sLongScreen = ViewUtils.getScreenHeight(GifshowApp.getAppContext()) * 9 > ViewUtils.getScreenWidth(GifshowApp.getAppContext()) * 16.5);
    // The video is scaled to full width unless all three hold: a long screen, a video at least
    // 15:9 tall (videoHeight*9 >= videoWidth*15), and cropMode set. The frame is capped at the
    // view height. When rh is taller, a negative top margin keeps the middle in view; for example,
    // rh 2400 in a 2340 view gives a margin of -30.
    if (!shouldCrop || videoHeight * 9 < videoWidth * 15 || !cropMode) {
        int targetHeight = this.viewHeight;
        FrameLayout.LayoutParams params;
        if (this.frameView != null) {
            params = (FrameLayout.LayoutParams) this.frameView.getLayoutParams();
            setFrameParams(params, width, Math.min(rh, targetHeight), Gravity.CENTER_VERTICAL);
            this.frameView.setLayoutParams(params);
        }

        if (this.textureView != null) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) this.textureView.getLayoutParams();
            setMarginParams(marginParams, width, rh, 0, rh > targetHeight ? (targetHeight - rh) / 2 : 0);
            this.textureView.setLayoutParams(marginParams);
        }
    } else {
        // Fill mode: the poster switches to centre-crop, and the frame covers the whole view,
        // pinned to the bottom.
        setPosterScale(false);
        // Example: a 720x1280 video in a 1080x2340 view gives rw 1316 and rh 1920. Since rw
        // reaches the width, the texture is 1316x2340 with left margin (1080-1316)/2 = -118,
        // cropping both sides evenly.
        if (rw >= width) {
            if (this.frameView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.frameView.getLayoutParams();
                setFrameParams(params, width, height, Gravity.BOTTOM);
                this.frameView.setLayoutParams(params);
            }

            if (this.textureView != null) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) this.textureView.getLayoutParams();
                setMarginParams(marginParams, rw, height, (width - rw) / 2, 0);
                this.textureView.setLayoutParams(marginParams);
            }
        } else {
            if (this.frameView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.frameView.getLayoutParams();
                setFrameParams(params, width, height, Gravity.BOTTOM);
                this.frameView.setLayoutParams(params);
            }

            if (this.textureView != null) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) this.textureView.getLayoutParams();
                setMarginParams(marginParams, width, rh, 0, (height - rh) / 2);
                this.textureView.setLayoutParams(marginParams);
            }
        }
    }

  }
  private static void setFrameParams(FrameLayout.LayoutParams params, int width, int height, int gravity) {
    params.width = width;
    params.height = height;
    params.gravity = gravity;
}

  private static void setMarginParams(ViewGroup.MarginLayoutParams params, int width, int height, int leftMargin, int topMargin) {
    params.width = width;
    params.height = height;
    params.leftMargin = leftMargin;
    params.topMargin = topMargin;
}

  // Left, top and bottom margins are always reset to zero; the margin arguments are not used
  private static void setCroppedMarginParams(ViewGroup.MarginLayoutParams params, int width, int height, int leftMargin, int topMargin) {
    params.width = width;
    params.height = height;
    params.leftMargin = 0;
    params.topMargin = 0;
    params.bottomMargin = 0;
  }

  /**
   * Uses the same rw and rh as layoutForScreen. With cropMode set, the video fills the view and
   * the overflow is cut at the right or bottom, because all margins are zeroed; otherwise the
   * whole video is shown with bars.
   */
  private void layoutCropped() {
    int width = viewWidth;
    int height = viewHeight;
    int rw = videoWidth * height / videoHeight;
    int rh = videoHeight * width / videoWidth;
    if (cropMode) {
      if (rw >= width) {
          if (this.frameView != null) {
              FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.frameView.getLayoutParams();
              setFrameParams(params, width, height, Gravity.BOTTOM);
              this.frameView.setLayoutParams(params);
          }

          if (this.textureView != null) {
              ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) this.textureView.getLayoutParams();
              setCroppedMarginParams(marginParams, rw, height, 0, 0);
              this.textureView.setLayoutParams(marginParams);
              // The poster receives the same LayoutParams object as the texture, so it gets the
              // same size and zero margins, and later edits to one apply to both.
              if (this.posterView != null) {
                  this.posterView.setLayoutParams(marginParams);
              }
          }
      } else {
          if (this.frameView != null) {
              FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.frameView.getLayoutParams();
              setFrameParams(params, width, height, Gravity.BOTTOM);
              this.frameView.setLayoutParams(params);
          }

          if (this.textureView != null) {
              ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) this.textureView.getLayoutParams();
              setCroppedMarginParams(marginParams, width, rh, 0, 0);
              this.textureView.setLayoutParams(marginParams);
              if (this.posterView != null) {
                  this.posterView.setLayoutParams(marginParams);
              }
          }
      }
    } else {
        // Fit mode: the poster is fitted inside the view instead of cropped.
        setPosterScale(true);
        // When the width-scaled height fits, the texture spans the width with a positive top
        // margin. For example, a 1280x720 video in a 1080x2340 view gives rh 607 and a margin of
        // (2340-607)/2 = 866.
        if (height >= rh) {
            if (this.frameView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.frameView.getLayoutParams();
                setFrameParams(params, width, height, Gravity.CENTER_VERTICAL);
                this.frameView.setLayoutParams(params);
            }

            if (this.textureView != null) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) this.textureView.getLayoutParams();
                setMarginParams(marginParams, width, rh, 0, (height - rh) / 2);
                this.textureView.setLayoutParams(marginParams);
            }
        } else {
            if (this.frameView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.frameView.getLayoutParams();
                setFrameParams(params, width, height, Gravity.CENTER_HORIZONTAL);
                this.frameView.setLayoutParams(params);
            }

            if (this.textureView != null) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) this.textureView.getLayoutParams();
                setMarginParams(marginParams, rw, height, (width - rw) / 2, 0);
                this.textureView.setLayoutParams(marginParams);
            }
        }
    }
  }

  public TextureLayoutAdjuster(int videoWidth, int videoHeight, View frameView, View textureView, boolean isHorizontalVideo, KwaiImageView posterView, boolean cropMode) {
    this.videoWidth = videoWidth;
    this.videoHeight = videoHeight;
    this.frameView = frameView;
    this.textureView = textureView;
    this.targetRatio = Math.round(17.777779F) / 10.0F;
    this.ready = false;
    this.matchesTargetRatio = Math.round(videoHeight * 10.0F / videoWidth) / 10.0F == this.targetRatio;
    this.lastState = 0;
    this.posterView = posterView;
    this.cropMode = cropMode;
}

  /**
   * Sets the scale type both on the drawee hierarchy's actual image and on the ImageView itself.
   * Does nothing when no poster was given.
   */
  private void setPosterScale(boolean fitCenter) {
    if (posterView != null) {
      if (fitCenter) {
        posterView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        posterView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      } else {
        posterView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      }
    }
  }
}
