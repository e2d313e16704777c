package com.kwai.breakpad.hook;

import android.os.Handler;

import com.kwai.breakpad.util.ErrorReporter;

/**
 * Guards one message of the main thread's ActivityThread handler: the callback runs the handler for
 * message {@link #what} and reports an exception it throws instead of letting it end the process.
 */
public final class ActivityThreadHook extends CrashHook {
  public Handler handler;
  public Handler.Callback callback;
  /** The guarded message code; -1 (unset) guards none. */
  public int what = -1;

  public static Builder builder() {
    return new Builder(new ActivityThreadHook());
  }

  @Override
  protected void onInstall() {
    if (handler == null) {
      return;
    }
    callback = msg -> {
      if (msg.what != what) {
        return false;
      }
      try {
        handler.handleMessage(msg);
      } catch (RuntimeException e) {
        ErrorReporter.getInstance().reportException(e);
      }
      return true;
    };
  }
}
