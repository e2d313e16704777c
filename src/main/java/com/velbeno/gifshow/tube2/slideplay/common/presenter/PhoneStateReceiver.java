/*
 * Turns call-state broadcasts into play events for the photo the presenter's view pager currently
 * shows. A ringing phone posts PAUSE, an idle phone posts RESUME, and other states post nothing.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.kuaishou.gifshow.context.ActivityContext;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.utility.singleton.SingletonManager;

import org.greenrobot.eventbus.EventBus;

final class PhoneStateReceiver extends BroadcastReceiver {

  final TubeDetailPhoneStatePresenter presenter;

  PhoneStateReceiver(TubeDetailPhoneStatePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // With no view pager or no current photo there is nothing to pause or resume, so the broadcast
    // is ignored.
    QPhoto qPhoto = presenter.viewPager != null ? presenter.viewPager.getCurrPhoto() : null;
    if (qPhoto == null) {
      return;
    }

    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    if (telephonyManager == null) {
      return;
    }
    switch (telephonyManager.getCallState()) {
      // Idle posts RESUME only when this page's activity is the current one and is resumed.
      // Playback stays paused while another activity is in front or this one is paused.
      case TelephonyManager.CALL_STATE_IDLE:
        // resume only when this page is the current activity and it is resumed
        if (SingletonManager.get(ActivityContext.class).getCurrentActivity() == presenter.getActivity()
            && ((BaseActivity) presenter.getActivity()).resumed) {
          EventBus.getDefault()
              .post(new PlayEvent(qPhoto.mEntity, PlayEvent.Status.RESUME));
        }
        break;
      case TelephonyManager.CALL_STATE_RINGING:
        EventBus.getDefault()
            .post(new PlayEvent(qPhoto.mEntity, PlayEvent.Status.PAUSE));
        return;
      default:
        break;
    }
  }
}
