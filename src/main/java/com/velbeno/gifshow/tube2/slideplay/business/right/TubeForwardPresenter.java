/*
 * Shows the forward button and gives it an icon-animation click listener on bind. While created,
 * the presenter listens on the EventBus for ForwardPanelEvent and turns viewPager sliding back on
 * when the forward panel reports it is no longer showing. Registration happens in onCreate and
 * removal in onDestroy, so viewPager must be set before any panel event arrives.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.view.IconAnimationClickListener;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.entity.QPreInfo;
import com.velbeno.gifshow.forward.panel.event.ForwardPanelEvent;
import com.eldero.tubelog.PageLogFragment;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TubeForwardPresenter extends PresenterV2 {

  @BindView(R.id.forward_button)
  View mForwardButton;
  @BindView(R.id.forward_count)
  TextView mForwardName;
  @BindView(R.id.forward_icon)
  View mForwardIcon;
  QPreInfo preInfo;
  QPhoto photo;
  PhotoDetailActivity.PhotoDetailParam detailParam;
  TubePlayViewPager viewPager;
  PageLogFragment recyclerFragment;

  @Override
  protected final void onCreate() {
    super.onCreate();
    // EventBus throws when the same subscriber registers twice, so the isRegistered check makes a
    // repeated onCreate harmless.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected final void onBind() {
    mForwardButton.setVisibility(View.VISIBLE);

    mForwardButton.setOnClickListener(
        new IconAnimationClickListener(mForwardIcon) {
          @Override
          public void onClicked(View view) {}
        });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ForwardPanelEvent event) {
    // Only a hiding event acts; showing events leave the pager as it is.
    if (!event.isShowing) {
      viewPager.setSlideEnabled(true, 6);
    }
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
