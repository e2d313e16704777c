/*
 * Keeps a phone-state receiver registered for the presenter's lifetime. onCreate registers it for
 * call-state and outgoing-call broadcasts and finds the view pager, and onDestroy unregisters it.
 * The receiver reads the package-private viewPager field to find the photo it pauses or resumes.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

public final class TubeDetailPhoneStatePresenter extends PresenterV2 {
  private BroadcastReceiver phoneStateReceiver;
  TubePlayViewPager viewPager;

  @Override
  protected final void onCreate() {
    super.onCreate();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("android.intent.action.PHONE_STATE");
    intentFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
    phoneStateReceiver = new PhoneStateReceiver(this);
    getContext().registerReceiver(phoneStateReceiver, intentFilter);
    viewPager =
        (TubePlayViewPager) getRootView().findViewById(TubeResources.IdResources.slide_play_view_pager);
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    // This is paired with the registration in onCreate and uses the same receiver instance.
    getContext().unregisterReceiver(phoneStateReceiver);
  }
}
