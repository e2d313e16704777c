/*
 * Wraps a Runnable so that an Exception it throws is passed to the VaderExecutor's handleException
 * instead of leaving run(); Errors are not caught and still propagate.
 */
package com.kuaishou.android.vader.thread;

import com.kuaishou.android.vader.VaderExecutor;

public final class ExceptionReportingRunnable implements Runnable {
  private final VaderExecutor reporter;
  private final Runnable runnable;

  public ExceptionReportingRunnable(VaderExecutor executor, Runnable r) {
    reporter = executor;
    runnable = r;
  }

  @Override
  public final void run() {
    try {
      runnable.run();
    } catch (Exception e) {
      reporter.handleException(e);
    }
  }
}
