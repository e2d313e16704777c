/*
 * Positions and fades the user info, content and caption views in step with a slide progress from
 * 0 to 1. onBind applies a starting progress chosen from the pager's source type and adds a
 * listener to the shared scrollListeners list, so later progress changes are applied too; onUnbind
 * removes that listener. Whether the photo has a caption decides which pair of views follows the
 * progress and which pair is held at its full state.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.AppResourceIds;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.PageScrollAdapter;
import com.velbeno.gifshow.homepage.scroll.PageScrollListener;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.NumberFormatter;

import java.util.List;

public class TubePlayBigMarqueeUserInfoPositionPresenter extends PresenterV2 {
    /**
     * Top margin of the caption at progress 1: 27 dp converted to pixels.
     */
    private static final int captionMargin = ViewUtils.dip2px(GifshowApp.getAppContext(), 27.0F);
    /**
     * Distance the content view is pulled up at progress 0; userInfoMargin is added to it when the
     * photo has a location.
     */
    private static final int contentBaseMargin = GifshowApp.getAppContext().getResources().getDimensionPixelOffset(AppResourceIds.DimenRes.dimen_25dp);
    private static final int userInfoMargin = GifshowApp.getAppContext().getResources().getDimensionPixelOffset(AppResourceIds.DimenRes.dimen_20dp);
    @BindView(2131493619)
    View mContentView;
    @BindView(2131493620)
    View mUserInfoView;
    @BindView(2131493618)
    View mCaptionView;
    /**
     * photo, scrollListeners and viewPager are not bound from the layout and must be set before
     * onBind.
     */
    QPhoto photo;
    List<PageScrollListener> scrollListeners;
    TubePlayViewPager viewPager;
    private final PageScrollListener scrollListener = new PageScrollAdapter() {
        @Override
        public final void onProgressChanged(float position, boolean positionOffset) {
            applyScrollProgress(position);
        }
    };

    private void applyScrollProgress(float progress) {
        // Without a caption, the content view's margin and alpha follow the progress while the
        // caption and user info stay at full; with a caption the roles swap.
        if(NumberFormatter.isEmpty(photo.getCaption())) {
            setContentMargin(progress);
            mContentView.setAlpha(progress);
            setCaptionMargin(1.0F);
            mUserInfoView.setAlpha(1.0F);
        } else {
            setCaptionMargin(progress);
            mUserInfoView.setAlpha(progress);
            setContentMargin(1.0F);
            mContentView.setAlpha(1.0F);
        }

    }

    private void setCaptionMargin(float progress) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCaptionView.getLayoutParams();
        params.topMargin = (int) (captionMargin * progress);
        mCaptionView.setLayoutParams(params);
    }

    private void setContentMargin(float progress) {
        int margin = contentBaseMargin;
        if(photo.getLocation() != null)
            margin += TubePlayBigMarqueeUserInfoPositionPresenter.userInfoMargin;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContentView.getLayoutParams();
        // The margin is negative and shrinks to 0 as progress reaches 1: with a margin of 100 px
        // and progress 0.25 it is -(int)75, which is -75.
        params.topMargin = -((int) (margin * (1.0F - progress)));
        mContentView.setLayoutParams(params);
    }

    @Override
    protected final void onBind() {
        // Source type 1 starts from progress 0, and every other type starts from 1.
        applyScrollProgress(viewPager.getSourceType() == 1 ? 0.0F : 1.0F);
        scrollListeners.add(scrollListener);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        scrollListeners.remove(scrollListener);
    }
}
