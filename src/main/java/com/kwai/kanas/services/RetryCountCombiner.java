/*
 * Pairs a failure with its ordinal number; above maxRetries it throws an Exception wrapping the
 * failure, and that becomes the pipeline's final error.
 */
package com.kwai.kanas.services;

import io.reactivex.functions.BiFunction;

final class RetryCountCombiner implements BiFunction<Throwable, Integer, Integer> {

  private final int maxRetries;

  RetryCountCombiner(int maxRetries) {
    this.maxRetries = maxRetries;
  }

  @Override
  public final Integer apply(Throwable throwable, Integer integer)
          throws Exception {
    int retries = integer;
    // With maxRetries 3, ordinals 1 to 3 pass through and ordinal 4 throws.
    if (retries > maxRetries) {
      throw new Exception(throwable);
    }
    return retries;
  }
}
