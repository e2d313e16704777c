package com.velbeno.utility;

import android.view.View;
import android.view.Window;

/**
 * Immersive mode (system bars hidden until swiped in) for a window: tells whether a window is in
 * it and puts another window, such as a dialog's, into it as well.
 */
public class ImmersiveHelper {
  private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
      | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

  private final Window window;

  public ImmersiveHelper(Window window) {
    this.window = window;
  }

  public static boolean isImmersive(Window window) {
    if (window == null) {
      return false;
    }
    int flags = window.getDecorView().getSystemUiVisibility();
    return (flags & (View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)) != 0;
  }

  /** Hides the system bars of the window the immersive way. */
  public void apply() {
    View decorView = window.getDecorView();
    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | IMMERSIVE_FLAGS);
  }
}
