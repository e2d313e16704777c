package com.velbeno.utility;

import android.content.Context;
import android.graphics.Typeface;

/** The typeface the app draws counts with (assets/alte-din.ttf), loaded once. */
public final class TypefaceUtils {
  private static Typeface numberTypeface;

  private TypefaceUtils() {
  }

  public static synchronized Typeface getNumberTypeface(Context context) {
    if (numberTypeface == null) {
      numberTypeface = Typeface.createFromAsset(context.getAssets(), "alte-din.ttf");
    }
    return numberTypeface;
  }
}
