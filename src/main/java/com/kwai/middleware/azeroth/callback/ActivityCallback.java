/*
 * Receives an activity result's request code, result code and returned Intent.
 */
package com.kwai.middleware.azeroth.callback;

import android.content.Intent;

public interface ActivityCallback {
    void onActivityCallback(int requestCode, int resultCode, Intent data);
}
