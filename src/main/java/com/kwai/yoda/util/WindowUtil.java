/*
 * Adjusts an activity's status bar, reads the status bar height, and switches a view's visibility
 * with an optional fade. The status bar methods branch on API level: Lollipop and later clear the
 * translucent flag so the bar color can be set, while KitKat only receives layout flags.
 */
package com.kwai.yoda.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.kwai.yoda.bridge.R;

public final class WindowUtil {

    public static void setTranslucentStatusBar(@NonNull Activity activity, boolean isDarkMode) {
        setTranslucentStatusBar(activity, Color.WHITE, isDarkMode);
    }

    public static void setTranslucentStatusBar(@NonNull Activity activity, int statusBarColor, boolean isDarkMode) {
        Window window = activity.getWindow();
        // These flags let content lay out behind the status bar while keeping insets stable.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Light status bar mode makes the icons dark and exists only from API 23, so older
            // versions get no icon change.
            if (isDarkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // The bar background is drawn by the window only when it is not translucent and draws
            // system bar backgrounds; setStatusBarColor depends on both.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(flags);
            // -1 is the int value of opaque white (0xFFFFFFFF), so the two-argument overload,
            // which passes Color.WHITE, leaves the status bar color as it was.
            if (statusBarColor != -1) {
                window.setStatusBarColor(statusBarColor);
            }
            window.setNavigationBarColor(window.getNavigationBarColor());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }


    public static int getStatusBarHeight(Context context) {
        // If the identifier is not found it is 0, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static void setViewVisibility(View view, int visibility, long duration, Animation.AnimationListener listener) {
        // Does nothing for a null view or one already in the requested visibility.
        if (view != null && view.getVisibility() != visibility) {
            // Cancels any running animation before a new one starts.
            view.clearAnimation();
            // A duration of 0 or less skips the animation and only changes visibility.
            if (duration > 0) {
                try {
                    // VISIBLE selects fade_in; any other value, such as INVISIBLE or GONE, selects
                    // fade_out.
                    Animation animation = AnimationUtils.loadAnimation(view.getContext().getApplicationContext(), (
                            visibility == View.VISIBLE
                                    ? R.anim.fade_in
                                    : R.anim.fade_out));
                    // The listener argument is attached so the caller receives animation callbacks.
                    animation.setAnimationListener(listener);
                    animation.setDuration(duration);
                    view.startAnimation(animation);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            try {
                // Visibility changes right away, whether or not an animation was started.
                view.setVisibility(visibility);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
