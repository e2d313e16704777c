/*
 * Pixel layout values for the detail page. Each is resolved once, when the class loads, from the
 * app's resources, the status bar height and SlidePlayHelper metrics.
 */
package com.velbeno.gifshow.detail.presenter.layout;

import android.view.animation.AccelerateDecelerateInterpolator;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.AppResourceIds;
import com.velbeno.gifshow.detail.slideplay.SlidePlayHelper;
import com.velbeno.utility.ViewUtils;

public class DetailLayoutConstants {
    public static final int contentHeight = SlidePlayHelper.getContentHeight();
    private static final int narrowMargin = GifshowApp.getAppContext().getResources().getDimensionPixelSize(AppResourceIds.dimen.margin_narrow);
    private static final int narrowMarginCopy = narrowMargin;
    private static final int marginTop = GifshowApp.getAppContext().getResources().getDimensionPixelSize(AppResourceIds.dimen.slide_play_profile_feed_margin_top);
    public static final int topInset;
    public static final int bottomMargin;
    private static final int totalSpacing;
    private static AccelerateDecelerateInterpolator interpolator;

    static {
        // Static fields initialise in textual order, so the fields declared above are already set
        // when this block runs, and metrics are initialised before the bottom spacing is read.
        SlidePlayHelper.initMetrics();
        // For example, a 20 px top margin and a 24 px status bar give a topInset of 44.
        topInset = (marginTop + ViewUtils.getStatusBarHeight(GifshowApp.getAppContext()));
        bottomMargin = GifshowApp.getAppContext().getResources().getDimensionPixelSize(AppResourceIds.dimen.slide_play_profile_feed_margin_bottom);
        totalSpacing = SlidePlayHelper.getBottomSpacing() + narrowMargin;
        interpolator = new AccelerateDecelerateInterpolator();
    }
}
