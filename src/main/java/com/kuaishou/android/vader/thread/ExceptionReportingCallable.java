/*
 * Wraps a Callable so that any Exception it throws is passed to the VaderExecutor's
 * handleException, and the call then returns null instead of throwing.
 */
package com.kuaishou.android.vader.thread;

import com.kuaishou.android.vader.VaderExecutor;

import java.util.concurrent.Callable;

public final class ExceptionReportingCallable<V> implements Callable<V> {
  private final VaderExecutor reporter;
  private final Callable<V> callable;

  public ExceptionReportingCallable(VaderExecutor executor, Callable<V> c) {
    reporter = executor;
    callable = c;
  }

  @Override
  public final V call() {
    try {
      return callable.call();
    } catch (Exception e) {
      reporter.handleException(e);
      // A caller cannot tell this failure result apart from a Callable that legitimately returned
      // null.
      return null;
    }
  }
}
