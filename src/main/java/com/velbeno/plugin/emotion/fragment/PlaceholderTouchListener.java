/*
 * Lets touches on the placeholder area pass through and closes the editor. Each event is moved to
 * raw screen coordinates and sent to the activity unless mInterceptEvents is set. An up event
 * calls submitEditor unless skipNextUp is set, in which case the flag is cleared instead. Every
 * event is consumed.
 */
package com.velbeno.plugin.emotion.fragment;

import android.view.MotionEvent;
import android.view.View;

final class PlaceholderTouchListener implements View.OnTouchListener {
    final EmojiEditorFragment fragment;
    PlaceholderTouchListener(EmojiEditorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (fragment.getActivity() != null) {
            event.setLocation(event.getRawX(), event.getRawY());
            if (!fragment.arguments.mInterceptEvents) {
                fragment.getActivity().dispatchTouchEvent(event);
            }
        }
        if (event.getActionMasked() == 1) {
            if (fragment.skipNextUp) {
                fragment.skipNextUp = false;
            } else {
                fragment.submitEditor();
            }
        }
        return true;
    }
}
