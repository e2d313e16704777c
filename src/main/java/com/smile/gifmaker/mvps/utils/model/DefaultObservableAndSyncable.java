package com.smile.gifmaker.mvps.utils.model;

import com.smile.gifmaker.mvps.utils.DefaultObservable;
import com.smile.gifmaker.mvps.utils.DefaultSyncable;

import io.reactivex.Observable;

/**
 * A syncable model whose changes can also be observed: notifyChanged tells observers of this copy,
 * fireSync (inherited) hands the state to the other copies.
 */
public abstract class DefaultObservableAndSyncable<T extends DefaultObservableAndSyncable> extends DefaultSyncable<T> {
  private static final long serialVersionUID = 2939383962396466440L;

  private DefaultObservable<T> mDefaultObservable = new DefaultObservable<>();

  public void notifyChanged() {
    mDefaultObservable.notifyChanged((T) this);
  }

  public Observable<T> observable() {
    return mDefaultObservable.observable();
  }
}
