package com.velbeno.retrofit.consumer;

import android.util.Log;

/**
 * Wraps a side-effect consumer (caching a reply and the like) so that its failure is logged
 * instead of failing the request it watches.
 */
public final class ConsumerWrapper {
    private static final String TAG = "ConsumerWrapper";

    private ConsumerWrapper() {
    }

    public static <T> io.reactivex.functions.Consumer<T> wrap(io.reactivex.functions.Consumer<T> consumer) {
        return value -> {
            try {
                consumer.accept(value);
            } catch (Exception e) {
                Log.w(TAG, "consumer failed", e);
            }
        };
    }
}
