package com.smile.gifmaker.mvps.utils;


import com.smile.gifmaker.mvps.utils.sync.AutoSyncHelper;
import com.smile.gifmaker.mvps.utils.sync.Syncable;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;

/**
 * A model that keeps its copies in step: fireSync publishes it, and every other copy of the same
 * class and biz id that has started syncing takes over its state through sync(). Syncing started
 * for a fragment or activity lasts until that owner is destroyed; when the last owner is gone the
 * copy stops listening.
 */
public abstract class DefaultSyncable<T extends DefaultSyncable> implements Syncable<T>, Serializable {
  private static final long serialVersionUID = -2440420522418218011L;

  private final AutoSyncHelper mAutoSyncHelper = new AutoSyncHelper();

  /** Hands this copy's state to the other copies. */
  public void fireSync() {
    AutoSyncHelper.sSyncPublisher.get().onNext(this);
  }

  @Override
  public void startSyncWithActivity(Observable<ActivityEvent> lifecycle, T target) {
    startSync(lifecycle.filter(event -> event == ActivityEvent.DESTROY), null, target);
  }

  @Override
  public void startSyncWithFragment(Observable<FragmentEvent> lifecycle, T target) {
    startSync(lifecycle.filter(event -> event == FragmentEvent.DESTROY), null, target);
  }

  @Override
  public void startSyncWithFragment(Observable<FragmentEvent> lifecycle, Consumer<T> listener, T target) {
    startSync(lifecycle.filter(event -> event == FragmentEvent.DESTROY), listener, target);
  }

  private void startSync(Observable<?> end, Consumer<T> listener, T target) {
    final AutoSyncHelper helper = mAutoSyncHelper;
    final String owner = String.valueOf(System.identityHashCode(end));
    synchronized (helper) {
      helper.mOwners.add(owner);
      if (helper.mSyncObserver == null || helper.mSyncObserver.isDisposed()) {
        helper.mSyncObserver = AutoSyncHelper.sSyncPublisher.get()
            .filter(other -> other != this && other.getClass() == getClass()
                && getBizId() != null && getBizId().equals(((DefaultSyncable) other).getBizId()))
            .subscribe(other -> {
              sync((T) other);
              helper.mAdditionalConsumerPublisher.onNext(this);
            });
      }
    }
    if (listener != null) {
      helper.mAdditionalConsumerPublisher.takeUntil(end)
          .subscribe(changed -> listener.accept(target));
    }
    end.take(1).subscribe(event -> {
      synchronized (helper) {
        helper.mOwners.remove(owner);
        if (helper.mOwners.isEmpty() && helper.mSyncObserver != null) {
          helper.mSyncObserver.dispose();
          helper.mSyncObserver = null;
        }
      }
    });
  }
}
