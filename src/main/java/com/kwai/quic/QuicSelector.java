/*
 * Holds an application Context and a network-change receiver, and unregisters that receiver from
 * the Context when the instance is finalized. The receiver ignores every broadcast it gets.
 */
package com.kwai.quic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class QuicSelector {

    // Application context.
    private Context context;

    /**
     * Unregister network broadcast receiver when instance is finalized.
     * @throws Throwable error while finalize.
     */
    @Override
    protected final void finalize() throws Throwable {
        try {
            // Any exception from unregistering is swallowed, so super.finalize always runs.
            context.unregisterReceiver(networkReceiver);
        } catch (Exception ignore) {
        }

        super.finalize();
    }

    /**
     * Type of http request
     */
    public enum RequestType {
        /**
         * Each request type carries a fixed integer in mValue: QUIC is 0 and HTTP is 1.
         */
        QUIC(0), HTTP(1);

        public final int mValue;

        RequestType(int value) {
            this.mValue = value;
        }
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * network receiver.
     */
    private NetworkChangeReceiver networkReceiver;
}
