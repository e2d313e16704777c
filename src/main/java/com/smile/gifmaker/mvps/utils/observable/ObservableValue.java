package com.smile.gifmaker.mvps.utils.observable;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A value whose changes can be observed; observe() replays the current value first.
 */
public class ObservableValue<T> {
  private final BehaviorSubject<T> subject;

  public ObservableValue(T initial) {
    subject = BehaviorSubject.createDefault(initial);
  }

  public T get() {
    return subject.getValue();
  }

  public void set(T value) {
    subject.onNext(value);
  }

  public Observable<T> observe() {
    return subject;
  }
}
