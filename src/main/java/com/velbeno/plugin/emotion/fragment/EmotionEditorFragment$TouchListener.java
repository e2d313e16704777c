/*
 * Handles touches on the placeholder. Each event is forwarded to the activity in raw screen
 * coordinates unless mInterceptEvents is set, and a finger lift submits the text and dismisses.
 * Every event is consumed.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.MotionEvent;
import android.view.View;

final class EmotionEditorFragment$TouchListener implements View.OnTouchListener {
    final EmotionEditorFragment fragment;

    EmotionEditorFragment$TouchListener(EmotionEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.fragment.getActivity() != null) {
            // setLocation changes this event object itself, replacing its view-relative position
            // with screen coordinates.
            event.setLocation(event.getRawX(), event.getRawY());
            if (!this.fragment.config.mInterceptEvents) {
                this.fragment.getActivity().dispatchTouchEvent(event);
            }
        }
        // Action 1 is ACTION_UP; skipNextUp suppresses exactly one lift.
        if (event.getActionMasked() == 1) {
            if (this.fragment.skipNextUp) {
                this.fragment.skipNextUp = false;
            } else {
                this.fragment.submitText();
            }
        }
        return true;
    }
}
