package com.smile.gifmaker.mvps.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;

/**
 * Tells observers that a model changed. The subject is not serialized; a restored copy starts
 * without observers.
 */
public class DefaultObservable<T> implements Serializable {
  private static final long serialVersionUID = 4180537298370566318L;

  private transient PublishSubject<T> subject;

  private synchronized PublishSubject<T> subject() {
    if (subject == null) {
      subject = PublishSubject.create();
    }
    return subject;
  }

  public void notifyChanged(T model) {
    subject().onNext(model);
  }

  public Observable<T> observable() {
    return subject();
  }
}
