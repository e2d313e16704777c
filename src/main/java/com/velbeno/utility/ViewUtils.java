package com.velbeno.utility;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

/**
 * View helpers: inflation, dp/sp to pixel conversion, screen, status bar and navigation bar
 * sizes, the soft keyboard and (animated) visibility changes.
 */
public final class ViewUtils {
  private static final long DEFAULT_VISIBILITY_DURATION = 300L;

  private ViewUtils() {
  }

  // ---- inflation

  public static LayoutInflater from(Context context) {
    return LayoutInflater.from(context);
  }

  public static LayoutInflater getLayoutInflater(Context context) {
    return LayoutInflater.from(context);
  }

  /** Inflates the layout with the parent's layout params, without attaching it. */
  public static View inflate(ViewGroup parent, int layoutId) {
    return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
  }

  public static View inflateForParent(ViewGroup parent, int layoutId) {
    return inflate(parent, layoutId);
  }

  public static View inflate(Context context, int layoutId) {
    return LayoutInflater.from(context).inflate(layoutId, null);
  }

  // ---- units

  public static int dpToPx(Context context, float dp) {
    return (int) (dp * getDisplayMetrics(context).density + 0.5f);
  }

  public static int dip2px(Context context, float dp) {
    return dpToPx(context, dp);
  }

  public static int dipToPx(Context context, float dp) {
    return dpToPx(context, dp);
  }

  public static int dp2px(Context context, float dp) {
    return dpToPx(context, dp);
  }

  public static int dipToPixel(Context context, float dp) {
    return dpToPx(context, dp);
  }

  public static int dipToPixels(Context context, float dp) {
    return dpToPx(context, dp);
  }

  public static int spToPx(Context context, float sp) {
    return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
        getDisplayMetrics(context)) + 0.5f);
  }

  private static DisplayMetrics getDisplayMetrics(Context context) {
    return context != null ? context.getResources().getDisplayMetrics()
        : Resources.getSystem().getDisplayMetrics();
  }

  // ---- screen and bars

  /** The full size of the default display in pixels, system bars included. */
  public static Point getScreenSize(Context context) {
    Point size = new Point();
    WindowManager windowManager = context == null ? null
        : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (windowManager != null) {
      windowManager.getDefaultDisplay().getRealSize(size);
    } else {
      DisplayMetrics metrics = getDisplayMetrics(context);
      size.set(metrics.widthPixels, metrics.heightPixels);
    }
    return size;
  }

  public static int getScreenWidth(Context context) {
    return getDisplayMetrics(context).widthPixels;
  }

  public static int getScreenHeight(Context context) {
    return getDisplayMetrics(context).heightPixels;
  }

  public static int getStatusBarHeight(Context context) {
    return getDimensionByName(context, "status_bar_height");
  }

  public static int getNavigationBarHeight(Context context) {
    return getDimensionByName(context, "navigation_bar_height");
  }

  private static int getDimensionByName(Context context, String name) {
    Resources resources = context != null ? context.getResources() : Resources.getSystem();
    int id = resources.getIdentifier(name, "dimen", "android");
    return id > 0 ? resources.getDimensionPixelSize(id) : 0;
  }

  /** The window's content view (android.R.id.content). */
  public static View getContentView(Window window) {
    return window.getDecorView().findViewById(android.R.id.content);
  }

  /** The view that holds the window's content, above the navigation bar. */
  public static View getNavigationBarView(Window window) {
    return getContentView(window);
  }

  public static int getContentHeight(Activity activity) {
    View content = getContentView(activity.getWindow());
    return content == null ? getScreenHeight(activity) : content.getHeight();
  }

  /** True when the navigation bar takes no room: the content reaches the bottom of the screen. */
  public static boolean isNavigationBarHidden(Activity activity) {
    View decor = activity.getWindow().getDecorView();
    Rect visible = new Rect();
    decor.getWindowVisibleDisplayFrame(visible);
    return getScreenSize(activity).y - visible.bottom <= 0
        || (decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
  }

  /** True when the device shows no on-screen navigation keys. */
  public static boolean isSoftKeyHidden(Activity activity) {
    return ViewConfiguration.get(activity).hasPermanentMenuKey() || isNavigationBarHidden(activity);
  }

  /**
   * The height the soft keyboard covers at the bottom of the activity's window, or -1 when the
   * context is not an activity and so has no window to measure.
   */
  public static int getKeyboardHeight(Context context) {
    if (!(context instanceof Activity)) {
      return -1;
    }
    View decor = ((Activity) context).getWindow().getDecorView();
    Rect visible = new Rect();
    decor.getWindowVisibleDisplayFrame(visible);
    int covered = decor.getRootView().getHeight() - visible.bottom;
    return Math.max(0, covered - getNavigationBarHeight(context));
  }

  /** The distance a finger must move before a move counts as a swipe. */
  public static int getSwipeThreshold(Context context) {
    return ViewConfiguration.get(context).getScaledTouchSlop();
  }

  /** True when the display has a cutout (notch). */
  public static boolean hasNotch() {
    return DisplayHoleUtils.hasHole(null);
  }

  // ---- soft keyboard

  public static void hideKeyboard(Activity activity) {
    if (activity != null) {
      hideKeyboard(activity.getWindow());
    }
  }

  public static void hideSoftInput(Activity activity) {
    hideKeyboard(activity);
  }

  public static void hideKeyboard(Window window) {
    if (window == null) {
      return;
    }
    View focus = window.getCurrentFocus();
    View target = focus != null ? focus : window.getDecorView();
    InputMethodManager imm = (InputMethodManager) target.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
  }

  /** Shows (true) or hides (false) the keyboard for the view. */
  public static void showKeyboard(Context context, View view, boolean show) {
    if (context == null || view == null) {
      return;
    }
    InputMethodManager imm =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm == null) {
      return;
    }
    if (show) {
      view.requestFocus();
      imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    } else {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static void toggleSoftInput(Context context, View view, boolean show) {
    showKeyboard(context, view, show);
  }

  /** Shows the keyboard for the view after the given delay in milliseconds. */
  public static void showKeyboard(final Context context, final View view, int delayMillis) {
    if (view == null) {
      return;
    }
    view.postDelayed(() -> showKeyboard(context, view, true), delayMillis);
  }

  public static void showSoftInput(Context context, View view, int delayMillis) {
    showKeyboard(context, view, delayMillis);
  }

  public static void showKeyboardDelayed(Context context, View view, int delayMillis) {
    showKeyboard(context, view, delayMillis);
  }

  public static void showSoftInputDelayed(Context context, View view, int delayMillis) {
    showKeyboard(context, view, delayMillis);
  }

  /** Lets the window resize when the keyboard shows, so the input stays above it. */
  public static void adjustForKeyboard(Window window) {
    if (window != null) {
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
  }

  // ---- visibility

  /** Sets the visibility, with a short fade when animate is true and the visibility changes. */
  public static void setVisibility(View view, int visibility, boolean animate) {
    if (animate) {
      animateVisibility(view, visibility, DEFAULT_VISIBILITY_DURATION);
    } else if (view != null) {
      view.setVisibility(visibility);
    }
  }

  public static void animateVisibility(View view, int visibility, long duration) {
    animateVisibility(view, visibility, duration, null);
  }

  /**
   * Fades the view in (VISIBLE) or out (INVISIBLE/GONE) over the duration; the visibility is set
   * when the fade ends. The listener, if any, hears the fade.
   */
  public static void animateVisibility(final View view, final int visibility, long duration,
      final Animation.AnimationListener listener) {
    if (view == null || view.getVisibility() == visibility
        && (view.getAnimation() == null || view.getAnimation().hasEnded())) {
      return;
    }
    boolean show = visibility == View.VISIBLE;
    AlphaAnimation fade = show ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
    fade.setDuration(duration);
    fade.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        if (listener != null) {
          listener.onAnimationStart(animation);
        }
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        view.setVisibility(visibility);
        if (listener != null) {
          listener.onAnimationEnd(animation);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        if (listener != null) {
          listener.onAnimationRepeat(animation);
        }
      }
    });
    view.clearAnimation();
    if (show) {
      view.setVisibility(View.VISIBLE);
    }
    view.startAnimation(fade);
  }

  public static void fadeToVisibility(View view, int visibility, long duration) {
    animateVisibility(view, visibility, duration);
  }

  public static void setVisibilityAnimated(View view, int visibility, long duration) {
    animateVisibility(view, visibility, duration);
  }

  public static void setVisibilityWithAnimation(View view, int visibility, long duration) {
    animateVisibility(view, visibility, duration);
  }
}
