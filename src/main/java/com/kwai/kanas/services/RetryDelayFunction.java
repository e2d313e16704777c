/*
 * Turns the nth failure into a single timer emission, and that emission triggers the
 * resubscription.
 */
package com.kwai.kanas.services;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

final class RetryDelayFunction implements Function<Object, Observable<Long>> {

  private final long baseDelay;

  private final long multiplier;

  private final TimeUnit unit;

  RetryDelayFunction(long baseDelay, long multiplier, TimeUnit unit) {
    this.baseDelay = baseDelay;
    this.multiplier = multiplier;
    this.unit = unit;
  }

  @Override
  public final Observable<Long> apply(Object o) {
    // delay = baseDelay × multiplier^n. With 2, 2 and seconds, failures 1, 2 and 3 wait 4 s, 8 s
    // and 16 s.
    long delay = baseDelay * (long) Math.pow(multiplier, ((Integer) o).intValue());
    return Observable.timer(delay, unit);
  }
}
