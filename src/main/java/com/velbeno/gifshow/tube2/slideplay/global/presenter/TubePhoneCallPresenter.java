/*
 * Pauses and resumes playback of the pager's current photo in response to phone call state
 * broadcasts. onCreate registers a receiver for the phone state and outgoing call actions on the
 * presenter's context, and onDestroy unregisters the same instance. The two calls must stay
 * paired: without the unregister the receiver leaks, and unregistering a receiver that was never
 * registered throws. Each broadcast reads the call state and posts a PlayEvent for the photo on
 * the default EventBus; states other than idle and ringing post nothing.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import butterknife.BindView;

import com.kuaishou.gifshow.context.ActivityContextHolder;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowBaseActivity;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.utility.singleton.SingletonManager;

import org.greenrobot.eventbus.EventBus;

public class TubePhoneCallPresenter extends PresenterV2 {
    @BindView(2131493420)
    TubePlayViewPager mViewPager;
    private BroadcastReceiver receiver;

    @Override
    protected final void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // When no pager is bound or the pager has no current photo, the broadcast is
                // ignored.
                QPhoto photo = mViewPager != null ? mViewPager.getCurrPhoto() : null;
                if(photo != null) {
                    // If the telephony manager is null, no event is posted.
                    TelephonyManager phone = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                    if(phone != null) {
                        // Pause while ringing, resume when idle and this activity is in front
                        switch (phone.getCallState()) {
                            case TelephonyManager.CALL_STATE_IDLE:
                                // Resume is posted only when this activity is both the current
                                // activity and resumed, so a call that ends while another screen
                                // is in front leaves playback paused.
                                if(SingletonManager.get(ActivityContextHolder.class).getCurrentActivity() == getActivity() && ((GifshowBaseActivity)getActivity()).resumed)
                                    EventBus.getDefault().post(new PlayEvent(photo.mEntity, PlayEvent.Status.RESUME));
                                break;
                            case TelephonyManager.CALL_STATE_RINGING:
                                EventBus.getDefault().post(new PlayEvent(photo.mEntity, PlayEvent.Status.PAUSE));
                                break;
                        }
                    }
                }
            }
        };
        getContext().registerReceiver(receiver, filter);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        getContext().unregisterReceiver(receiver);
    }
}
