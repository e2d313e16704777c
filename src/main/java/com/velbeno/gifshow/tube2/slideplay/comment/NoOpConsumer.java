/*
 * Singleton RxJava consumer that discards every value; the private constructor leaves INSTANCE as
 * the only one.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import io.reactivex.functions.Consumer;

/**
 * The consumer that is NO-OP.
 */
final class NoOpConsumer implements Consumer {

  static final Consumer INSTANCE = new NoOpConsumer();

  private NoOpConsumer() {
  }

  @Override
  public void accept(Object t) {
  }
}
