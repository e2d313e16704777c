/*
 * Sizes the texture frame, the texture and the poster of a detail item to fit the available area.
 * onCreate finds the views, seeds the area from the screen's short side and the root height, and
 * sets center-crop scaling on the poster. onBind builds a TextureLayoutAdjuster from the photo's
 * dimensions and applies it. It also registers a listener so that later area changes re-run the
 * adjuster with the new size. A photo with zero width or height is skipped entirely.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture;

import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.details.tube.TubeUtils;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.ScrollRangeListener;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.tube.TubeInfo;
import com.velbeno.gifshow.util.ScreenUtils;

import java.util.List;

public class PosterSizePresenter extends PresenterV2 {
    List<ScrollRangeListener> sizeListeners;
    QPhoto photo;
    private View rootView;
    private int screenWidth;
    private int screenHeight;
    /**
     * Taken from the tube info on bind; if a later photo has no tube info, the previous value is
     * kept.
     */
    private boolean landscape;
    private TextureLayoutAdjuster layoutHelper;
    private View frameView;
    private View textureView;
    private KwaiImageView posterView;

    private final ScrollRangeListener sizeListener = new ScrollRangeListener() {
        @Override
        public final void onScrollRangeChanged(int width, int height) {
            // The new area is stored so that the landscape flag and later updates use the current
            // size.
            screenWidth = width;
            screenHeight = height;
            layoutHelper.updateSize(screenWidth, screenHeight, landscape);
        }
    };

    @Override
    protected final void onCreate() {
        super.onCreate();

        View rootView = getRootView();
        this.rootView = rootView;

        frameView = rootView.findViewById(DetailResources.IdRes.texture_view_frame);
        textureView = rootView.findViewById(DetailResources.IdRes.texture_view);
        posterView = rootView.findViewById(DetailResources.IdRes.poster);

        screenWidth = ScreenUtils.getScreenShortSide();
        // A root height of 0 means the view has not been laid out yet, so the screen's long side
        // is used instead; e.g. on a 1080x2340 screen before layout, the area starts as 1080 by
        // 2340.
        screenHeight = rootView.getHeight() != 0 ? rootView.getHeight() : ScreenUtils.getScreenLongSide();

        // Both the drawee hierarchy and the ImageView are set to center crop, so the poster fills
        // its bounds.
        posterView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    protected final void onBind() {
        int width = photo.getWidth();
        int height = photo.getHeight();
        // Returning early also skips registering the size listener, so such an item never reacts
        // to size changes.
        if (width == 0 || height == 0) {
            return;
        }

        TubeInfo tubeInfo = TubeUtils.getTubeInfo(photo);
        if (tubeInfo != null) {
            landscape = tubeInfo.isLandscape;
        }
        sizeListeners.add(sizeListener);
        boolean isDetail = getActivity() instanceof TubeDetailActivity;
        // The final argument is true whenever the host is not TubeDetailActivity.
        layoutHelper = new TextureLayoutAdjuster(width, height, frameView, textureView, false, posterView, !isDetail);
        layoutHelper.updateSize(screenWidth, screenHeight, landscape);
    }
}
