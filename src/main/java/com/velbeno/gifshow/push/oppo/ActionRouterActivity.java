/*
 * Pass-through activity for OPPO notification clicks. It copies each non-null intent extra as a
 * string into a JSON object, parses it through PushManager and dispatches it as an OPPO click with
 * flag true. In every case it finishes itself.
 */
package com.velbeno.gifshow.push.oppo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushDispatcher;
import com.velbeno.gifshow.push.PushManager;

public class ActionRouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = null;
        try {
            intent = getIntent();
            if (intent != null) {
                // Written before super.onCreate runs. Because it is an extra, the loop below also
                // copies it as "kwai_add_stack_list":"false".
                intent.putExtra("kwai_add_stack_list", false);
            }
        } catch (Throwable e) {
            // Nested so that a failure inside the error handler itself cannot escape onCreate.
            try {
                PushManager.getInstance().getErrorHandler().onError(e);
            } catch (Throwable e2) {
            }
        }

        try {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                return;
            }
            JsonObject params = new JsonObject();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value != null) {
                        // Every value is flattened with toString, so an Integer 5 becomes "5" and
                        // type information is lost.
                        params.addProperty(key, value.toString());
                    }
                }
            }
            PushDispatcher.dispatch(this, PushManager.getInstance().parseMessage(params.toString()), PushChannel.OPPO, true);
        } catch (Throwable e) {
            try {
                PushManager.getInstance().getErrorHandler().onError(e);
            } catch (Throwable e2) {
            }
        } finally {
            // Runs after the early return for a null intent and after any caught error as well, so
            // the activity never stays open.
            finish();
        }
    }
}
