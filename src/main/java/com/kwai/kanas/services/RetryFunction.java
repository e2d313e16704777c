/*
 * Numbers each failure 1, 2, 3 and so on, ends the stream with an error once the count passes
 * maxRetries, and otherwise emits a timer whose tick makes retryWhen resubscribe.
 */
package com.kwai.kanas.services;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

final class RetryFunction implements Function<Observable<? extends Throwable>,
        Observable<?>> {

  private final int maxRetries;

  private final long baseDelay;

  private final long multiplier;

  private final TimeUnit unit;

  RetryFunction(int maxRetries, long baseDelay, long multiplier, TimeUnit unit) {
    this.maxRetries = maxRetries;
    this.baseDelay = baseDelay;
    this.multiplier = multiplier;
    this.unit = unit;
  }

  @Override
  public final Observable<?> apply(Observable<? extends Throwable> o) {
    // The range has maxRetries + 1 values, so the failure one past the limit still reaches
    // RetryCountCombiner and ends the stream with an error; with 3 retries that is the fourth
    // failure.
    return o
            .zipWith(Observable.range(1, maxRetries + 1), new RetryCountCombiner(maxRetries))
            .flatMap(new RetryDelayFunction(baseDelay, multiplier, unit));
  }
}
