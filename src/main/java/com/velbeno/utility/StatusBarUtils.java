package com.velbeno.utility;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar and chooses whether the content is laid out under it and whether its
 * icons are drawn dark.
 */
public final class StatusBarUtils {
  private StatusBarUtils() {
  }

  /**
   * @param translucent lay the content out under the status bar
   * @param darkIcons   draw the status bar icons dark, for a light background
   */
  public static void setupStatusBar(Activity activity, int color, boolean translucent,
      boolean darkIcons) {
    View decorView = activity.getWindow().getDecorView();
    int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    int flags = decorView.getSystemUiVisibility();
    decorView.setSystemUiVisibility(translucent ? flags | layoutFlags : flags & ~layoutFlags);
    setStatusBar(activity, color, darkIcons);
  }

  /** Sets the colour and the icon shade, leaving the layout under the status bar as it is. */
  public static void setStatusBar(Activity activity, int color, boolean darkIcons) {
    Window window = activity.getWindow();
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(color);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      View decorView = window.getDecorView();
      int flags = decorView.getSystemUiVisibility();
      decorView.setSystemUiVisibility(darkIcons
          ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
          : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
  }
}
