/*
 * Routes a click on the presenter's back view to the host activity's back handling; the host must
 * be a TubeDetailActivity or the cast fails.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import android.view.View;

import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;

final class TubeDetailBackClickListener implements View.OnClickListener {
    private final TubeDetailBackPresenter presenter;

    @Override
    public final void onClick(View view) {
        // Only react while the back button is fully visible
        if(presenter.mBackView.getAlpha() == 1.0F)
            ((TubeDetailActivity)presenter.getActivity()).onBackPressed();
    }

    TubeDetailBackClickListener(TubeDetailBackPresenter presenter) {
        this.presenter = presenter;
    }
}
