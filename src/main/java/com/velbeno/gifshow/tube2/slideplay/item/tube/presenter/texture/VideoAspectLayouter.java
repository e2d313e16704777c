/*
 * Computes layout params for a video frame container and its content view from the video's pixel
 * size and the available area. updateSize stores that area and picks one of two paths. The fit
 * path letterboxes the whole video, centered, and switches the poster to FIT_CENTER. The crop path
 * scales the video to full width and centers any vertical overflow with a negative top margin.
 * Both paths only edit the existing params and reassign them, so the frame must already carry
 * FrameLayout params and the content must carry margin params.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.velbeno.gifshow.detail.slideplay.SlidePlayDetailHelper;
import com.velbeno.gifshow.image.KwaiImageView;

public final class VideoAspectLayouter {
  private final int videoWidth;
  private final int videoHeight;
  private int viewWidth;
  private int viewHeight;
  private final View contentView;
  private KwaiImageView posterView;

  private final View frameView;
  // 16:9 height to width ratio, rounded to one decimal
  private final float aspectRatio = Math.round(17.777779f) / 10f;
  private boolean matchesAspect;
  private int offset;
  private boolean fitted;

  public VideoAspectLayouter(final int width,
                             final int height,
                             final View frame,
                             final View content,
                             final boolean fitted,
                             final KwaiImageView poster) {
    this.videoWidth = width;
    this.videoHeight = height;
    this.frameView = frame;
    this.contentView = content;
    this.fitted = false;
    // Rounds height over width to one decimal and compares it with aspectRatio, which is 1.8. For
    // example, 1080x1920 gives 17.78, which rounds to 18, then 1.8, so it matches; 1080x2340 gives
    // 2.2, which does not.
    this.matchesAspect = (Math.round((height * 10f) / width) / 10f) == aspectRatio;
    this.offset = 0;
    this.posterView = poster;
  }

  private void applyFitLayout() {
    // Does nothing unless SlidePlayDetailHelper.shouldFitCenter accepts the video size, which
    // leaves the earlier params and poster scale in place.
    if (!SlidePlayDetailHelper.shouldFitCenter(videoWidth, videoHeight)) {
      return;
    }

    if (posterView != null) {
      posterView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
      posterView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    final int screenWidth = viewWidth;
    final int screenHeight = viewHeight;
    // Integer math: scaledWidth fits the video to the area's height, and scaledHeight fits it to
    // the width. For a 1920x1080 video in a 1080x2000 area, scaledHeight = 1080*1080/1920 = 607.
    final int scaledWidth = (screenHeight * videoWidth / videoHeight);
    final int scaledHeight = (screenWidth * videoHeight / videoWidth);
    // If the width-fitted height fits, the content spans the width and is centered by top margin;
    // in the example above that margin is (2000-607)/2 = 696. Otherwise it spans the height and is
    // centered by left margin.
    if (screenHeight >= scaledHeight) {
      if (frameView != null) {
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameView
                .getLayoutParams();
        setFrameParams(params, screenWidth, screenHeight, Gravity.CENTER_VERTICAL);
        frameView.setLayoutParams(params);
      }
      if (contentView != null) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView
                .getLayoutParams();
        setMarginParams(params, screenWidth, scaledHeight, 0, (screenHeight - scaledHeight) / 2);
        contentView.setLayoutParams(params);
      }
    } else {
      if (frameView != null) {
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameView
                .getLayoutParams();
        setFrameParams(params, screenWidth, screenHeight, Gravity.CENTER_HORIZONTAL);
        frameView.setLayoutParams(params);
      }
      if (contentView != null) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView
                .getLayoutParams();
        setMarginParams(params, scaledWidth, screenHeight, (screenWidth - scaledWidth) / 2, 0);
        contentView.setLayoutParams(params);
      }
    }
  }

  private void applyCropLayout() {
    final int screenWidth = viewWidth;
    // Scales to full width. For a 1080x2400 video in a 1080x2000 area, the frame height is
    // min(2400, 2000) = 2000 and the content top margin is (2000-2400)/2 = -200, so the overflow
    // is split evenly above and below.
    final int scaledHeight = (screenWidth * videoHeight / videoWidth);
    final int screenHeight = viewHeight;
    SlidePlayDetailHelper.isSlidePlayMode();
    if (frameView != null) {
      final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameView
              .getLayoutParams();
      final int height = Math.min(scaledHeight, screenHeight);
      setFrameParams(params, screenWidth, height, Gravity.CENTER_VERTICAL);
      frameView.setLayoutParams(params);
    }
    if (contentView != null) {
      final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView
              .getLayoutParams();
      int marginTop = 0;
      if (scaledHeight > screenHeight) {
        marginTop = (screenHeight - scaledHeight) / 2;
      }
      setMarginParams(params, screenWidth, scaledHeight, 0, marginTop);
      contentView.setLayoutParams(params);
    }
  }

  /**
   * Must run once after construction and again on every size change; fit picks the letterbox path.
   * A zero video width makes either path throw ArithmeticException.
   */
  public final void updateSize(final int width, final int height, boolean fit) {
    viewWidth = width;
    viewHeight = height;
    if (fit) {
      applyFitLayout();
    } else {
      applyCropLayout();
    }
  }

  private static void setFrameParams(
          final FrameLayout.LayoutParams params, final int width,
          final int height, final int gravity) {
    params.width = width;
    params.height = height;
    params.gravity = gravity;
  }

  private static void setMarginParams(final ViewGroup.MarginLayoutParams params,
                                      final int width, final int height,
                                      final int marginLeft, final int marginTop) {
    params.width = width;
    params.height = height;
    params.leftMargin = marginLeft;
    params.topMargin = marginTop;
  }
}
