/*
 * Sizes a video view and its container so the video either fits inside or covers the screen.
 * updateLayout takes the current screen size and rewrites both views' layout params on every call.
 * Landscape fits the whole video and centres it. Tall videos under slide play are either fitted or
 * cropped to cover, depending on the fill mode. Everything else spans the screen width, with the
 * container capped at screen height. The video size is fixed for the helper's life and must be
 * nonzero, since updateLayout divides by it in integer arithmetic.
 */
package com.velbeno.gifshow.detail.presenter.player;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.AppResourceIds;
import com.velbeno.gifshow.detail.presenter.layout.DetailLayoutConstants;
import com.velbeno.gifshow.detail.slideplay.SlidePlayHelper;
import com.velbeno.utility.AppDebugFlags;
import com.velbeno.utility.ViewUtils;

public final class PlayerLayoutHelper {
    /**
     * Math.round(17.777779f) is 18, so this value is 1.8.
     */
    private final float aspectRatio = Math.round(17.777779f) / 10.0f;
    private final View containerView;
    private final View videoView;
    private final int videoWidth;
    private final int videoHeight;

    private int screenHeight;
    private int bottomOffset;
    private int screenWidth;
    private int extraTopMargin = 0;

    private boolean forceFit;
    private boolean hasTitleBar;
    private boolean isStandardRatio;
    private int mode;

    public PlayerLayoutHelper(int videoWidth, int videoHeight, View containerView, View videoView) {
        this(videoWidth, videoHeight, containerView, videoView, false, false);
    }

    private PlayerLayoutHelper(int videoWidth, int videoHeight, View containerView, View videoView, boolean forceFit, boolean hasTitleBar) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.containerView = containerView;
        this.videoView = videoView;
        this.forceFit = false;
        this.hasTitleBar = false;
        // True when height over width, rounded to one decimal, is 1.8: 1080x1920 gives 17.78,
        // which rounds to 18 and becomes 1.8. Both sides come from the same int-over-10.0f form,
        // so the float equality is exact.
        isStandardRatio = Math.round(this.videoHeight * 10.0f / this.videoWidth) / 10.0f == aspectRatio;
    }

    /**
     * Both views' params are edited in place and then set again. The container's params are cast
     * to FrameLayout.LayoutParams, so the container must be a child of a FrameLayout.
     */
    public final void updateLayout(int screenWidth, int screenHeight) {
        ViewGroup.LayoutParams framePannelLayoutParams;
        int centeredTop, headerBottom;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        // Reset on every call so an offset from an earlier screen size does not carry over.
        extraTopMargin = 0;
        if (GifshowApp.isLandscape()) {
            // The two screen sides are swapped here, and the rest of this branch uses the swapped
            // pair.
            int screenWidth2 = this.screenHeight;
            int screenHeight2 = this.screenWidth;

            // In landscape the container covers its parent.
            containerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            containerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            ((FrameLayout.LayoutParams) containerView.getLayoutParams()).gravity = Gravity.TOP;

            ViewGroup.MarginLayoutParams videoLayoutParams = ((ViewGroup.MarginLayoutParams) videoView.getLayoutParams());
            // Compares aspect ratios by cross-multiplying. Example: a 1920x1080 video with
            // screenWidth2 2340 and screenHeight2 1080 gives 2073600, which is not above 2527200.
            // The else path then makes the video 1920 wide and full height, with a leftMargin of
            // (2340-1920)/2 = 210.
            if (this.videoWidth * screenHeight2 > this.videoHeight * screenWidth2) {
                int height = this.videoHeight * screenWidth2 / this.videoWidth;
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = height;
                videoLayoutParams.topMargin = (screenHeight2 - height) / 2;
                videoLayoutParams.leftMargin = 0;
            } else {
                int width = this.videoWidth * screenHeight2 / this.videoHeight;
                videoLayoutParams.width = width;
                videoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.leftMargin = (screenWidth2 - width) / 2;
                videoLayoutParams.topMargin = 0;
            }
            videoView.setLayoutParams(videoLayoutParams);
            return;
        }
        // Height must be at least 15/9 of width, tested as h*9 >= w*15. 1080x1920 gives 17280 >=
        // 16200 and qualifies; 720x1080 gives 9720 < 10800 and does not.
        boolean isWideScreen = SlidePlayHelper.isSlidePlayEnabled() && this.videoHeight * 9 >= this.videoWidth * 15;
        if (isWideScreen) {
            if (SlidePlayHelper.isFillMode(this.forceFit)) {
                // scaledWidth is the video's width when stretched to the full available height,
                // and scaledHeight its height when stretched to the full screen width. For
                // positive sizes at least one reaches its screen side, so one of the two checks
                // below always returns.
                int availableHeight = this.screenHeight - bottomOffset;
                int scaledWidth = (this.videoWidth * availableHeight) / this.videoHeight;
                int width = this.screenWidth;
                int scaledHeight = (this.videoHeight * width) / this.videoWidth;

                // The video is relatively wider than the space, so it is fitted to the screen
                // width and letterboxed. A 1080x1920 video on a 1080x2340 screen gives scaledWidth
                // 1316 >= 1080 and a 1080x1920 container.
                if (scaledWidth >= this.screenWidth) {
                    FrameLayout.LayoutParams frameLayout = ((FrameLayout.LayoutParams) containerView.getLayoutParams());
                    frameLayout.width = width;
                    frameLayout.height = scaledHeight;
                    if (hasTitleBar && isStandardRatio) {
                        centeredTop = (this.screenHeight - scaledHeight) / 2;
                        int titleBarHeight = AppDebugFlags.appContext.getResources().getDimensionPixelSize(AppResourceIds.dimen.title_bar_height);
                        SlidePlayHelper.getTopOffset();
                        headerBottom = ViewUtils.getStatusBarHeight(AppDebugFlags.appContext) + titleBarHeight;
                        // offset is how far the centred video's top sits above the bottom of the
                        // status bar plus title bar: a centredTop of (2340-1920)/2 = 210 and a
                        // header bottom of 250 give 40. It is used only if the shifted video still
                        // ends on screen. Otherwise a smaller offset, reduced by the tab
                        // indicator's top margin, is tried under the same limit, and failing that
                        // none is applied.
                        int offset = headerBottom - centeredTop;
                        if (offset > 0) {
                            if (scaledHeight + offset > this.screenHeight) {
                                int indicatorMarginTop = AppDebugFlags.appContext.getResources().getDimensionPixelSize(AppResourceIds.dimen.slide_play_home_tab_indicator_margin_top);
                                offset = (headerBottom - indicatorMarginTop) - centeredTop;
                                if (offset > 0 && scaledHeight + offset <= this.screenHeight) {
                                    extraTopMargin = offset;
                                }
                            } else {
                                extraTopMargin = offset;
                            }
                        }
                    }
                    // A progress of 1 (mode 0) applies extraTopMargin alone. A progress of 0
                    // instead applies half the difference between
                    // DetailLayoutConstants.containerHeight and contentHeight.
                    float progress = mode == 0 ? 1f : 0f;

                    if (containerView != null) {
                        ViewGroup.MarginLayoutParams containerLayoutParams = ((ViewGroup.MarginLayoutParams) containerView.getLayoutParams());
                        containerLayoutParams.topMargin = (int) (extraTopMargin * progress)
                                + (int) ((1.0f - progress) * ((DetailLayoutConstants.containerHeight - DetailLayoutConstants.contentHeight) / 2));
                    }

                    frameLayout.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                    containerView.setLayoutParams(frameLayout);

                    ViewGroup.MarginLayoutParams videoMarginLayoutParams = (ViewGroup.MarginLayoutParams) videoView.getLayoutParams();
                    videoMarginLayoutParams.width = width;
                    videoMarginLayoutParams.height = scaledHeight;
                    videoMarginLayoutParams.leftMargin = 0;
                    videoMarginLayoutParams.topMargin = 0;
                    videoView.setLayoutParams(videoMarginLayoutParams);
                    return;
                }

                // The video is relatively taller, so it keeps the available height and is centred
                // horizontally, with equal side gaps of (width - scaledWidth)/2.
                if (scaledHeight >= availableHeight) {
                    FrameLayout.LayoutParams frameLayout = ((FrameLayout.LayoutParams) containerView.getLayoutParams());
                    frameLayout.width = width;
                    frameLayout.height = availableHeight;
                    frameLayout.gravity = Gravity.TOP;
                    frameLayout.topMargin = 0;
                    containerView.setLayoutParams(frameLayout);

                    ViewGroup.MarginLayoutParams videoMarginLayoutParams = (ViewGroup.MarginLayoutParams) videoView.getLayoutParams();
                    videoMarginLayoutParams.width = scaledWidth;
                    videoMarginLayoutParams.height = availableHeight;
                    videoMarginLayoutParams.leftMargin = (width - scaledWidth) / 2;
                    videoMarginLayoutParams.topMargin = 0;
                    videoView.setLayoutParams(videoMarginLayoutParams);
                    return;
                }
            } else {
                // This non-fill path covers the space and crops, instead of fitting the whole
                // video.
                int availableHeight = this.screenHeight - bottomOffset;
                int scaledWidth = (this.videoWidth * availableHeight) / this.videoHeight;
                // Cover by height. A 1080x1920 video on a 1080x2340 screen with no bottom offset
                // becomes 1316 wide with leftMargin (1080-1316)/2 = -118, so 118 px are cut from
                // each side.
                if (scaledWidth >= this.screenWidth) {
                    FrameLayout.LayoutParams frameLayout = ((FrameLayout.LayoutParams) containerView.getLayoutParams());
                    frameLayout.width = this.screenWidth;
                    frameLayout.height = availableHeight;
                    frameLayout.gravity = Gravity.TOP;
                    containerView.setLayoutParams(frameLayout);
                    ViewGroup.MarginLayoutParams videoMarginLayoutParams = (ViewGroup.MarginLayoutParams)videoView.getLayoutParams();
                    videoMarginLayoutParams.width = scaledWidth;
                    videoMarginLayoutParams.height = availableHeight;
                    videoMarginLayoutParams.leftMargin = (this.screenWidth - scaledWidth) / 2;
                    videoMarginLayoutParams.topMargin = 0;
                    videoView.setLayoutParams(videoMarginLayoutParams);
                    return;
                }
                int width = this.screenWidth;
                int scaledHeight = this.videoHeight * width / this.videoWidth;
                // Cover by width. A negative topMargin of half the overflow crops the top and
                // bottom equally.
                if (scaledHeight >= availableHeight) {
                    FrameLayout.LayoutParams frameLayout = ((FrameLayout.LayoutParams) containerView.getLayoutParams());
                    frameLayout.width = this.screenWidth;
                    frameLayout.height = availableHeight;
                    frameLayout.gravity = Gravity.TOP;
                    containerView.setLayoutParams(frameLayout);
                    ViewGroup.MarginLayoutParams videoMarginLayoutParams = (ViewGroup.MarginLayoutParams)videoView.getLayoutParams();
                    videoMarginLayoutParams.width = width;
                    videoMarginLayoutParams.height = scaledHeight;
                    videoMarginLayoutParams.leftMargin = 0;
                    videoMarginLayoutParams.topMargin = (availableHeight - scaledHeight) / 2;
                    videoView.setLayoutParams(videoMarginLayoutParams);
                    return;
                }
            }
        }

        // Portrait videos that are not wide under slide play end here. The video spans the screen
        // width, and the container's height is capped at the screen height.
        int scaledHeight = this.videoHeight * this.screenWidth / this.videoWidth;
        int height = this.screenHeight;
        SlidePlayHelper.getTopOffset();
        framePannelLayoutParams = containerView.getLayoutParams();
        framePannelLayoutParams.width = this.screenWidth;
        framePannelLayoutParams.height = Math.min(scaledHeight, height);
        ((FrameLayout.LayoutParams) framePannelLayoutParams).gravity = Gravity.CENTER_VERTICAL;
        ((FrameLayout.LayoutParams) framePannelLayoutParams).topMargin = 0;
        containerView.setLayoutParams(framePannelLayoutParams);
        // Unlike the other paths, this one casts the video's params to FrameLayout.LayoutParams,
        // so the video view must sit in a FrameLayout.
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        frameLayoutParams.width = this.screenWidth;
        frameLayoutParams.height = scaledHeight;
        frameLayoutParams.leftMargin = 0;
        // Example: a 1080x1920 video on a 1080x1776 screen gives scaledHeight 1920 and topMargin
        // (1776-1920)/2 = -72, cropping 72 px at the top and bottom. A shorter video fills the
        // container exactly, with a margin of 0.
        if (scaledHeight > height) {
            frameLayoutParams.topMargin = (height - scaledHeight) / 2;
        } else {
            frameLayoutParams.topMargin = 0;
        }
        videoView.setLayoutParams(frameLayoutParams);
    }
}
