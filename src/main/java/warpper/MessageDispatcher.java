/*
 * Routes a message to the callback registered under its what code, or else to the fallback
 * callback. The dispatching flag makes a nested call during dispatch return false without
 * dispatching.
 */
package warpper;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

public final class MessageDispatcher implements Handler.Callback {
  private boolean dispatching = false;
  private Handler.Callback fallbackCallback;

  SparseArray<Handler.Callback> callbacks;

  public final void setFallbackCallback(Handler.Callback callback) {
    this.fallbackCallback = callback;
  }

  @Override
  public final boolean handleMessage(Message msg)
  {
    boolean dispatched = false;
    if (!dispatching) {
      dispatching = true;
      try {
        if (callbacks != null) {
          int what = msg.what;
          Handler.Callback callback = callbacks.get(what);
          // A matched callback's result is returned directly and the fallback is skipped, even
          // when that result is false.
          if (callback != null) {
            return callback.handleMessage(msg);
          }
        }

        if (fallbackCallback != null) {
          dispatched = fallbackCallback.handleMessage(msg);
        }
      } finally {
        dispatching = false;
      }
    }
    return dispatched;
  }
}
