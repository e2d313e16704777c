/*
 * Each run reads the content layout's y and compares it with the previous run. While y keeps
 * changing, it reports downward moves and re-posts itself every 50 ms. Once y repeats, it measures
 * the space under the editor and stores it as the keyboard height when it exceeds the navigation
 * bar. Otherwise it treats the keyboard as hidden, which may submit the text or open a pending
 * panel. The settled branch re-posts only to finish a keyboard switch; the layout change listener
 * restarts it otherwise.
 */
package com.velbeno.plugin.emotion.fragment;

import android.content.Context;
import android.os.Build;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.utility.ViewUtils;

// Polls until the content position settles, then derives the keyboard height from it
final class EmotionEditorFragment$PreDrawListener$LayoutAdjustRunnable implements Runnable {
    final EmotionEditorFragment$PreDrawListener listener;

    EmotionEditorFragment$PreDrawListener$LayoutAdjustRunnable(EmotionEditorFragment$PreDrawListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.listener.fragment.getActivity();
        // Stops without re-posting once the fragment is detached or has no dialog.
        if (activity != null && this.listener.fragment.getDialog() != null) {
            int y = (int) this.listener.fragment.contentLayout.getY();
            int[] location = new int[2];
            this.listener.fragment.contentLayout.getLocationOnScreen(location);
            Window window = this.listener.fragment.getDialog().getWindow();
            int screenHeight = window.getDecorView().getHeight();
            int navigationBarHeight = ViewUtils.getNavigationBarHeight((Context) activity);
            // From API 21, the bar height becomes the decor height minus the navigation bar view's
            // height.
            if (Build.VERSION.SDK_INT >= 21) {
                navigationBarHeight = screenHeight - ViewUtils.getNavigationBarView(window).getHeight();
            }
            if (y == this.listener.fragment.lastContentTop) {
                if (!this.listener.fragment.keyboardSwitching && this.listener.fragment.getAtListener() != null) {
                    int[] currentLocation = new int[2];
                    this.listener.fragment.contentLayout.getLocationOnScreen(currentLocation);
                }
                int keyboardHeight = ViewUtils.getKeyboardHeight(this.listener.fragment.getContext());
                // Example: decor height 2000, y 1100 and a top offset of 150 give 750.
                int bottomSpace = screenHeight - y - this.listener.fragment.getTopOffset();
                // The system-reported keyboard height replaces bottomSpace, and the bar allowance
                // drops to 0, unless that height is negative. The same skip applies on a notched
                // screen when it is 0 and bottomSpace exceeds the bar, or when bottomSpace minus
                // it is within 5 px of the screen height.
                if (keyboardHeight >= 0 && (!ViewUtils.hasNotch() || keyboardHeight != 0 || bottomSpace <= navigationBarHeight)
                        && Math.abs(bottomSpace - keyboardHeight - ViewUtils.getScreenSize(this.listener.fragment.getContext()).y) >= 5) {
                    bottomSpace = keyboardHeight;
                    navigationBarHeight = 0;
                }
                if (this.listener.fragment.layoutPending) {
                    this.listener.fragment.editText.requestLayout();
                    this.listener.fragment.layoutPending = false;
                }
                // Space above the bar means the keyboard is up: 750 against a 100 px bar stores
                // 750 as keyboardHeight.
                if (bottomSpace > navigationBarHeight) {
                    if (this.listener.fragment.keyboardShown) {
                        this.listener.fragment.editText.requestLayout();
                        this.listener.fragment.keyboardShown = false;
                    }
                    this.listener.fragment.keyboardHeight = bottomSpace;
                } else if (this.listener.fragment.emotionLayout.getVisibility() != 0 && !this.listener.fragment.keyboardShown) {
                    // Keyboard gone and no panel: auto-submit if configured, except right after
                    // resume or during a panel switch; submitting ends polling.
                    if (this.listener.fragment.config.mCancelWhenKeyboardHidden && !this.listener.fragment.resumePending && !this.listener.fragment.keyboardSwitching) {
                        this.listener.fragment.submitText();
                        return;
                    }
                    if (this.listener.fragment.keyboardSwitching) {
                        this.listener.fragment.layoutPending = true;
                        this.listener.fragment.setEmotionPanelShown(true);
                        this.listener.fragment.keyboardSwitching = false;
                        // Polls again so the newly shown panel's layout is measured.
                        this.listener.fragment.handler.postDelayed(this, 50L);
                    }
                }
                this.listener.fragment.onWindowLocationChanged(location);
                return;
            }
            // A moving layout is reported only when it moves down or its bottom row reaches the
            // decor's bottom, and only while a listener exists.
            if ((this.listener.fragment.getTopOffset() + y >= screenHeight || y > this.listener.fragment.lastContentTop) && this.listener.fragment.getListener() != null) {
                this.listener.fragment.onWindowLocationChanged(location);
            }
            this.listener.fragment.lastContentTop = y;
            this.listener.fragment.handler.postDelayed(this, 50L);
        }
    }
}
