/*
 * Builds the retryWhen function for both upload pipelines: a RetryFunction with the given retry
 * count and time unit, a base delay of 2 and a multiplier of 2.
 */
package com.kwai.kanas.services;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class RetryUtils {
  public static Function<Observable<? extends Throwable>, Observable<?>> retryWithBackoff(
      int maxRetries,
      long baseDelay,
      long exponent,
      TimeUnit timeUnit) {
    return new RetryFunction(maxRetries, 2, 2, timeUnit);
  }
}
