/*
 * Wires the detail page's back control: on bind it sets the back label from the injected detail
 * param, and on tap it forwards to the activity's back handling.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter;

import android.view.View;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity;

public class DetailBackPresenter extends PresenterV2 {

  @Override
  protected final void onCreate() {
    super.onCreate();
    View rootView = getRootView();
    mBackButton = rootView.findViewById(DetailResources.IdRes.photo_detail_back_btn);
    mBackText = rootView.findViewById(DetailResources.IdRes.photo_detail_back_text);
    mBackLayout = rootView.findViewById(DetailResources.IdRes.photo_detail_back_layout);
  }

  @Override
  protected final void onBind() {
    super.onBind();
    // The label is filled only for DSP deep-link visits; otherwise it is set to empty text, which
    // also wipes a label left by an earlier bind.
    if (detailParam.isDspDeeplinkState()) {
      mBackText.setText(getContext().getResources().getString(DetailResources.DetailStrings.dsp_detail_back_text));
    } else {
      mBackText.setText("");
    }
    mBackLayout.setOnClickListener(this::onBackClicked);
  }

  private void onBackClicked(View view) {
    // Taps are ignored unless the back button is fully opaque; while its alpha is 0.5, for
    // example, a tap does nothing.
    if (mBackButton.getAlpha() != 1.0f) {
      return;
    }
    ((TubeDetailActivity)getActivity()).onBackPressed();
  }


  private View mBackButton;
  private TextView mBackText;
  private View mBackLayout;

  PhotoDetailActivity.PhotoDetailParam detailParam;

}
