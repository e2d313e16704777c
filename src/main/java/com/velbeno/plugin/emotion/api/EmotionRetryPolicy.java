package com.velbeno.plugin.emotion.api;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** Retries the package request up to three times, one second apart, then passes the error on. */
public final class EmotionRetryPolicy implements Function<Observable<Throwable>, ObservableSource<?>> {
    private static final int MAX_RETRIES = 3;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.zipWith(Observable.range(1, MAX_RETRIES + 1), (error, attempt) -> {
            if (attempt > MAX_RETRIES) {
                throw error instanceof Exception ? (Exception) error : new RuntimeException(error);
            }
            return attempt;
        }).flatMap(attempt -> Observable.timer(1, TimeUnit.SECONDS));
    }
}
