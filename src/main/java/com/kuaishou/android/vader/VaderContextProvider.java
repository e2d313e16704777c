package com.kuaishou.android.vader;

import android.content.Context;

/** The application context Vader was given, for code that has none at hand. */
public final class VaderContextProvider {
  public static Context appContext;

  private VaderContextProvider() {
  }
}
