/*
 * Polls the content layout's position every 50 ms until two readings match. It then decides
 * whether the keyboard is up and stores its height, submits the editor when the keyboard has
 * closed, or shows the emoji panel during a switch. KeyboardPreDrawListener posts it first and
 * KeyboardLayoutChangeListener posts it again after input layout changes. It works only through
 * the fragment's fields and handler.
 */
package com.velbeno.plugin.emotion.fragment;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.SystemUtil;

final class KeyboardLayoutRunnable implements Runnable {
    final KeyboardPreDrawListener listener;
    KeyboardLayoutRunnable(KeyboardPreDrawListener listener) {
        this.listener = listener;
    }
    @Override
    public final void run() {
        FragmentActivity act = listener.fragment.getActivity();
        // Without an activity or dialog, polling ends without posting again.
        if (act == null || listener.fragment.getDialog() == null) {
            return;
        }
        int contentY = (int) listener.fragment.contentLayout.getY();
        int[] location = new int[2];
        listener.fragment.contentLayout.getLocationOnScreen(location);
        Window window = listener.fragment.getDialog().getWindow();
        int screenHeight = window.getDecorView().getHeight();
        // Bottom inset is the navigation bar height, or on API 21 and above the decor height minus
        // the content view height.
        int bottomHeight = ViewUtils.getNavigationBarHeight((Context) act);
        if (Build.VERSION.SDK_INT >= 21) {
            bottomHeight = screenHeight - ViewUtils.getContentView(window).getHeight();
        }
        // An unchanged Y means the layout has settled; this branch does not post again unless it
        // is switching to the panel.
        if (contentY == listener.fragment.lastContentY) {
            if (!listener.fragment.keyboardAnimating && listener.fragment.getKeyboardListener() != null) {
                int[] floatEditorLocation = new int[2];
                listener.fragment.contentLayout.getLocationOnScreen(floatEditorLocation);
            }
            int keyboardHeight = ViewUtils.getKeyboardHeight(listener.fragment.getContext());
            // Space below the input bar: decor 2000, Y 1100 and bar 100 give 800. A reported
            // keyboard height of 780 replaces it when it is not negative, passes the special-ROM
            // test, and |800 - 780 - screenY| is at least 5; bottomHeight then becomes 0.
            int deltaPad = (screenHeight - contentY) - listener.fragment.getPanelHeight();
            if (keyboardHeight >= 0 && (!SystemUtil.isSpecialRom() || keyboardHeight != 0 || deltaPad <= bottomHeight)
                    && Math.abs((deltaPad - keyboardHeight) - ViewUtils.getScreenSize(listener.fragment.getContext()).y) >= 5) {
                deltaPad = keyboardHeight;
                bottomHeight = 0;
            }
            if (listener.fragment.layoutPending) {
                listener.fragment.editText.requestLayout();
                listener.fragment.layoutPending = false;
            }
            // Space beyond the bottom inset means the keyboard is up, so its height is stored and
            // any pending relayout is done.
            if (deltaPad > bottomHeight) {
                if (listener.fragment.keyboardPending) {
                    listener.fragment.editText.requestLayout();
                    listener.fragment.keyboardPending = false;
                }
                listener.fragment.keyboardHeight = deltaPad;
            } else if (listener.fragment.emotionLayout.getVisibility() != View.VISIBLE && !listener.fragment.keyboardPending) {
                // With the keyboard gone, no panel and no pending keyboard, the editor submits and
                // closes unless this is suppressed or a switch is running.
                if (listener.fragment.arguments.mCancelWhenKeyboardHidden && !listener.fragment.suppressCancel && !listener.fragment.keyboardAnimating) {
                    listener.fragment.submitEditor();
                    return;
                }
                // During a switch, show the panel, clear the flag and poll once more after 50 ms.
                if (listener.fragment.keyboardAnimating) {
                    listener.fragment.layoutPending = true;
                    listener.fragment.setEmotionPanelVisible(true);
                    listener.fragment.keyboardAnimating = false;
                    listener.fragment.handler.postDelayed(this, 50L);
                }
            }
            listener.fragment.notifyContentLocation(location);
            return;
        }
        // While the content moves, the location is reported only when a callback exists and either
        // the content's bottom reaches the screen height or the content moved down; polling
        // continues.
        if ((listener.fragment.getPanelHeight() + contentY >= screenHeight || contentY > listener.fragment.lastContentY)
                && listener.fragment.getCallback() != null) {
            listener.fragment.notifyContentLocation(location);
        }
        listener.fragment.lastContentY = contentY;
        listener.fragment.handler.postDelayed(this, 50L);
    }
}
