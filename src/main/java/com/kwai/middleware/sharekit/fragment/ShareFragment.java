/*
 * Fragment that launches a share intent for result and hands the outcome back to a caller.
 * onCreate reads the platform from the KEY_SHARE_PLATFORM argument, defaulting to 0 when there are
 * no arguments. startShare stores the listener and request code before starting the activity,
 * onActivityResult forwards the result to that listener, and onDestroy drops both.
 */
package com.kwai.middleware.sharekit.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kwai.middleware.azeroth.callback.ActivityCallback;

public final class ShareFragment extends Fragment {


    protected int platform;

    protected int requestCode = 0;
    protected ActivityCallback listener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            platform = bundle.getInt("KEY_SHARE_PLATFORM", 0);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code; the stored requestCode is never
        // compared here.
        if (null != listener) {
            listener.onActivityCallback(requestCode, resultCode, data);
        }
    }


    public final void startShare(Intent intent, int requestCode, ActivityCallback listener) {
        this.listener = listener;
        this.requestCode = requestCode;
        this.startActivityForResult(intent, this.requestCode);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.requestCode = 0;
        this.listener = null;
    }
}
