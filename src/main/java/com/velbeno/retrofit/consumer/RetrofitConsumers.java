package com.velbeno.retrofit.consumer;

/** {@link ConsumerWrapper} under the name some callers use. */
public final class RetrofitConsumers {
    private RetrofitConsumers() {
    }

    public static <T> io.reactivex.functions.Consumer<T> wrap(io.reactivex.functions.Consumer<T> consumer) {
        return ConsumerWrapper.wrap(consumer);
    }
}
