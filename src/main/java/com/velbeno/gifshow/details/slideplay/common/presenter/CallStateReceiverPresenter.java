/*
 * Pauses playback of the pager's current photo when a call rings and resumes it when the line goes
 * idle, by posting PlayEvents on the EventBus from a broadcast receiver. The receiver is
 * registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.kuaishou.gifshow.context.ActivityContext;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.utility.singleton.SingletonManager;

public final class CallStateReceiverPresenter extends PresenterV2 {

  TubePlayViewPager viewPager;

  @Override
  protected final void onCreate() {
    super.onCreate();

    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
    intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
    callStateReceiver =
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            // No event is posted when the pager was not found or has no current photo.
            QPhoto photo = viewPager != null ? viewPager.getCurrPhoto() : null;
            if (photo == null) {
              return;
            }

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
              return;
            }

            // Off-hook and any other state fall to default and post nothing.
            switch (tm.getCallState()) {
              case TelephonyManager.CALL_STATE_RINGING:
                  EventBus.post(new PlayEvent(photo.mEntity, PlayEvent.Status.PAUSE));
                  break;

              case TelephonyManager.CALL_STATE_IDLE:
                // Resume is sent only when this presenter's activity is the current one and is
                // resumed, so a call ending while the screen is in the background does not restart
                // playback; getActivity() is cast to BaseActivity here.
                if (SingletonManager.get(ActivityContext.class).getCurrentActivity() == getActivity()
                        && ((BaseActivity) getActivity()).resumed) {
                  EventBus.post(new PlayEvent(photo.mEntity, PlayEvent.Status.RESUME));
                }
                break;

              default:
                break;
            }
          }
        };

    getContext().registerReceiver(callStateReceiver, intentFilter);

    viewPager = getRootView().findViewById(DetailResources.IdRes.slide_play_view_pager);
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    getContext().unregisterReceiver(callStateReceiver);
  }

  private BroadcastReceiver callStateReceiver;
}
