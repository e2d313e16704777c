package com.kwai.async;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The app's Rx schedulers: the main thread, background work and network requests. */
public final class AppSchedulers {
  public static final Scheduler MAIN = AndroidSchedulers.mainThread();
  public static final Scheduler ASYNC = Schedulers.from(Async.newExecutor("async-scheduler"));
  /** Several threads, so one slow request does not hold up the others. */
  public static final Scheduler NETWORKING =
      Schedulers.from(Async.newExecutor("networking-scheduler", 4));

  private AppSchedulers() {
  }
}
