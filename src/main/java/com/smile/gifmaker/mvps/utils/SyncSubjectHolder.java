package com.smile.gifmaker.mvps.utils;

import io.reactivex.subjects.PublishSubject;

/**
 * Holds the one subject through which the copies of syncable models reach each other; it is made
 * on first use.
 */
public class SyncSubjectHolder<S extends PublishSubject> {
  private S mSubject;

  public synchronized S get() {
    if (mSubject == null) {
      mSubject = (S) PublishSubject.create();
    }
    return mSubject;
  }
}
