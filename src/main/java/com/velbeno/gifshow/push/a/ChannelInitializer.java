/*
 * Contract for starting one push channel: init returns a boolean, and the activity-start and
 * app-start hooks do nothing by default.
 */
package com.velbeno.gifshow.push.a;

import android.app.Activity;
import android.content.Context;

public abstract interface ChannelInitializer
{
  public abstract boolean init(Context paramContext);

  public default void onActivityStart(Activity paramActivity) {}

  public default void onAppStart() {}
}
