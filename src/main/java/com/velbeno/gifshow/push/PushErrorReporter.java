/*
 * onError only queries PushManager.isDebug and discards the answer; the throwable is not passed
 * further.
 */
package com.velbeno.gifshow.push;

import com.velbeno.gifshow.push.a.PushLogger;

public final class PushErrorReporter implements PushLogger {
    @Override
    public final void onError(Throwable throwable) {
        PushManager.getInstance().isDebug();
    }
}
