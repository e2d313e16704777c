/*
 * Receives errors; the default onError does nothing with the throwable.
 */
package com.velbeno.gifshow.push.a;

import com.velbeno.gifshow.push.PushManager;

public abstract interface PushLogger
{
  public default void onError(Throwable paramThrowable)
  {
    PushManager.getInstance();
  }
}
