/*
 * Fills the presenter's bound view fields from a root view and clears them on unbind, following
 * the Butterknife Unbinder contract.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.sidefeed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubeSwipePresenter_ViewBinding implements Unbinder {
    private TubeSwipePresenter presenter;

    public TubeSwipePresenter_ViewBinding(TubeSwipePresenter presenter, View view) {
        this.presenter = presenter;
        // Each required lookup throws if the id is missing, naming the field in the message; the
        // AsType variants also cast to the given class.
        presenter.mRightButtons = Utils.findRequiredViewAsType(view, TubeResources.IdRes.right_button_layout, "field 'mRightButtons'", ViewGroup.class);
        presenter.mPlaceholderView = Utils.findRequiredView(view, TubeResources.IdRes.photo_detail_placeholder, "field 'mPlaceholderView'");
        presenter.mLikeImageView = Utils.findRequiredView(view, TubeResources.IdRes.slide_play_like_image, "field 'mLikeImageView'");
        presenter.mBigMarqueeView = Utils.findRequiredView(view, TubeResources.IdRes.slide_play_big_marquee, "field 'mBigMarqueeView'");
        presenter.mControllerPanel = Utils.findRequiredView(view, TubeResources.IdRes.player_controller, "field 'mControllerPanel'");
        presenter.mMerchantLabel = Utils.findRequiredViewAsType(view, TubeResources.IdRes.merchant_label, "field 'mMerchantLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        TubeSwipePresenter tubeSwipePresenter = this.presenter;
        if (tubeSwipePresenter != null) {
            // The reference is cleared first, so a second unbind reaches the IllegalStateException
            // below instead of clearing again.
            this.presenter = null;
            tubeSwipePresenter.mRightButtons = null;
            tubeSwipePresenter.mPlaceholderView = null;
            tubeSwipePresenter.mLikeImageView = null;
            tubeSwipePresenter.mBigMarqueeView = null;
            tubeSwipePresenter.mControllerPanel = null;
            tubeSwipePresenter.mMerchantLabel = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
