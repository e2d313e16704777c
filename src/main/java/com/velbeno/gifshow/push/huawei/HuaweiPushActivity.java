/*
 * Handles a tapped push notification by reading the "push_content" extra from the launching
 * intent, parsing it through PushManager and dispatching it on the HUAWEI channel. The activity
 * shows no UI and closes itself on every path. Any error goes to the PushManager error handler,
 * and a failure inside that handler is swallowed so onCreate never throws.
 */
package com.velbeno.gifshow.push.huawei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushDispatcher;
import com.velbeno.gifshow.push.PushManager;

public class HuaweiPushActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = null;
        try {
            try {
                intent = getIntent();
                if (intent != null) {
                    // This flag is written into the intent before super.onCreate runs and before
                    // the payload is read.
                    intent.putExtra("kwai_add_stack_list", false);
                }
            } catch (Throwable tr) {
                // A failure here is reported but does not stop onCreate; if getIntent threw,
                // intent stays null and the method returns after super.onCreate.
                try {
                    PushManager.getInstance().getErrorHandler().onError(tr);
                } catch (Throwable ignored) {
                }
            }

            // super.onCreate runs on every path that gets this far, even when there is no intent
            // to process.
            super.onCreate(savedInstanceState);
            if (intent == null) {
                return;
            }

            String content = intent.getStringExtra("push_content");
            // TextUtils.isEmpty treats both a missing extra (null) and an empty string as "nothing
            // to dispatch".
            if (TextUtils.isEmpty(content)) {
                return;
            }

            PushDispatcher.dispatch(this, PushManager.getInstance().parseMessage(content), PushChannel.HUAWEI, true);
        } catch (Throwable e) {
            try {
                PushManager.getInstance().getErrorHandler().onError(e);
            } catch (Throwable ignored) {
            }
        } finally {
            // Calling finish in finally closes the activity after early returns, after a dispatch
            // and after a caught error alike.
            finish();
        }
    }
}
