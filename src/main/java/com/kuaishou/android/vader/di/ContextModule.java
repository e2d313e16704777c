/*
 * Holds the Android Context that ContextProvider hands to the object graph.
 */
package com.kuaishou.android.vader.di;

import android.content.Context;

public class ContextModule {
  final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }
}
