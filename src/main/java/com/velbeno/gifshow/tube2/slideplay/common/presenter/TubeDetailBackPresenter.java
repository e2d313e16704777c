/*
 * Lets the detail page's back button close the screen: onCreate finds the button in the root view,
 * and onBind attaches the click handler. A tap forwards to the activity's onBackPressed only while
 * the button is fully opaque, so any alpha below 1 ignores the tap.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;

public final class TubeDetailBackPresenter extends PresenterV2 {

  private View backButton;

  @Override
  protected final void onCreate() {
    super.onCreate();
    backButton = getRootView().findViewById(TubeResources.IdResources.photo_detail_back_btn);
  }

  @Override
  protected final void onBind() {
    super.onBind();
    backButton.setOnClickListener(this::onBackClicked);
  }

  private void onBackClicked(View v) {
    if (backButton.getAlpha() == 1f) {
      ((TubeDetailActivity) getActivity()).onBackPressed();
    }
  }
}
