/*
 * Each time the presenter binds, attaches a TubeDetailBackClickListener to the back view so that a
 * tap can close the detail screen.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import android.view.View;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class TubeDetailBackPresenter extends PresenterV2 {
    @BindView(2131493278)
    View mBackView;

    @Override
    protected final void onBind() {
        super.onBind();
        mBackView.setOnClickListener(new TubeDetailBackClickListener(this));
    }
}
