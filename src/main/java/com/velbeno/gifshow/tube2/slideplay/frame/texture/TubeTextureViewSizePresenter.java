/*
 * Lays out the texture frame and texture view from the photo's width and height and the available
 * screen area. onCreate records the screen width and the container height and sets the poster to
 * center-crop. onBind passes the photo size and both views to a PlayerLayoutHelper and applies the
 * layout. Later size reports from the shared ScreenSizeListener list repeat the layout with the
 * new size.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.presenter.player.PlayerLayoutHelper;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.listener.ScreenSizeListener;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.util.ScreenUtils;

import java.util.List;

public class TubeTextureViewSizePresenter extends PresenterV2 {

    View containerView;
    QPhoto photo;
    List<ScreenSizeListener> sizeListeners;
    @BindView(R.id.texture_view_frame)
    View mTextureFrame;
    @BindView(R.id.texture_view)
    View mTextureView;
    @BindView(R.id.poster)
    KwaiImageView mPosterView;
    @BindView(R.id.player)
    View mPlayerFrame;
    private int photoWidth;
    private int photoHeight;
    private int screenWidth;
    private int targetHeight;
    private PlayerLayoutHelper sizeHelper;

    /**
     * Stores the reported size so later layouts use it, then applies it straight away through
     * sizeHelper.
     */
    private final ScreenSizeListener sizeChangeListener = new ScreenSizeListener() {
        @Override
        public final void onSizeChanged(int width, int height) {
            screenWidth = width;
            targetHeight = height;
            sizeHelper.updateLayout(screenWidth, targetHeight);
        }
    };

    @Override
    protected final void onCreate() {
        super.onCreate();
        this.containerView = this.getRootView();
        this.screenWidth = ScreenUtils.getScreenWidth();
        // Before the root view is laid out, getHeight returns 0, so the full screen height is used
        // as the target instead.
        this.targetHeight = containerView.getHeight() != 0 ? containerView.getHeight() : ScreenUtils.getScreenHeight();

        mPosterView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        mPosterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    protected final void onBind() {
        this.photoWidth = photo.getWidth();
        this.photoHeight = photo.getHeight();
        // Photos without a known width or height get no size listener and no helper, and are left
        // as laid out before.
        if (this.photoWidth == 0 || this.photoHeight == 0) return;

        sizeListeners.add(sizeChangeListener);
        // Built fresh on each bind from the current photo's dimensions, replacing the helper that
        // the size listener uses.
        sizeHelper = new PlayerLayoutHelper(photoWidth, photoHeight, mTextureFrame, mTextureView);
        sizeHelper.updateLayout(screenWidth, targetHeight);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        sizeListeners.remove(sizeChangeListener);
    }
}
