/*
 * Watches a window's decor view with a global layout listener and turns changes of the gap below
 * its visible frame into show and hide calls. LAYOUT_LISTENERS maps each listener to the layout
 * listener made for it. This keeps any one listener registered only once and lets removeListener
 * find what to detach.
 */
package com.kuaishou.android.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

/** Reports the soft keyboard showing and hiding in a window, from its visible frame height. */
public final class KeyboardUtils {
    private static final Map<OnKeyboardChangeListener, ViewTreeObserver.OnGlobalLayoutListener> LAYOUT_LISTENERS =
            new HashMap<>();

    public interface OnKeyboardChangeListener {
        void onKeyboardShow(int height);

        void onKeyboardHide();
    }

    private KeyboardUtils() {
    }

    public static void addListener(Window window, OnKeyboardChangeListener listener) {
        if (window == null || listener == null || LAYOUT_LISTENERS.containsKey(listener)) {
            return;
        }
        final View decor = window.getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                // Screen space hidden below the visible frame, in pixels. With a root height of
                // 1920 and a visible.bottom of 1100 it is 820, which is above 1920 / 6 = 320, so
                // onKeyboardShow(820) is called. A bottom of 1800 gives 120, which counts as 0.
                int height = decor.getRootView().getHeight() - visible.bottom;
                // Less than a sixth of the screen is taken to be the navigation bar, not a keyboard.
                int keyboard = height > decor.getRootView().getHeight() / 6 ? height : 0;
                // Only changes are reported. lastHeight starts at 0, so no hide comes before a
                // first show, and a new height while shown calls onKeyboardShow again.
                if (keyboard == lastHeight) {
                    return;
                }
                lastHeight = keyboard;
                if (keyboard > 0) {
                    listener.onKeyboardShow(keyboard);
                } else {
                    listener.onKeyboardHide();
                }
            }
        };
        LAYOUT_LISTENERS.put(listener, layoutListener);
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void removeListener(Window window, OnKeyboardChangeListener listener) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LAYOUT_LISTENERS.remove(listener);
        if (window != null && layoutListener != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
