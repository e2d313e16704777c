package com.kwai.async;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** Runs a task for each item in parallel, and waits for a set of observables together. */
public final class AsyncTasks {
  private AsyncTasks() {
  }

  /** Runs the task for every item on I/O threads; then onComplete, or onError on a failure. */
  public static <T> void runForEach(T[] items, Consumer<? super T> task, Action onComplete,
      Action onError) {
    Observable.fromArray(items)
        .flatMap(item -> Observable.fromCallable(() -> {
          task.accept(item);
          return Boolean.TRUE;
        }).subscribeOn(Schedulers.io()))
        .subscribe(done -> { }, error -> onError.run(), onComplete);
  }

  /** Subscribes to all observables at once, merging their values into onNext. */
  public static <T> void subscribeAll(List<Observable<T>> observables,
      Consumer<? super T> onNext, Action onComplete, Action onError) {
    Observable.merge(observables).subscribe(onNext, error -> onError.run(), onComplete);
  }
}
