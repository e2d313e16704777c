package com.eldero.third.utils;

import android.content.Context;
import android.content.Intent;

import com.velbeno.callback.ActivityCallback;
import com.velbeno.gifshow.activity.GifshowBaseActivity;

/**
 * Starts an activity for a result from a GifshowBaseActivity and hands that one result to a
 * callback, which is dropped again once it has been called.
 */
public final class ActivityResultHelper {
    private ActivityResultHelper() {
    }

    /** context must be a GifshowBaseActivity; any other context throws ClassCastException. */
    public static void startForResult(Context context, Intent intent, int requestCode, ActivityCallback callback) {
        GifshowBaseActivity activity = (GifshowBaseActivity) context;
        activity.addActivityCallback(new ActivityCallback() {
            @Override
            public void onActivityCallback(int code, int resultCode, Intent data) {
                if (code == requestCode) {
                    activity.removeActivityCallback(this);
                    callback.onActivityCallback(code, resultCode, data);
                }
            }
        });
        activity.startActivityForResult(intent, requestCode);
    }
}
