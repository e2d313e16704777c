/*
 * Root touch handling of the tube player screen. The swipe presenter hands getTouchDetector to the
 * activity's SwipeLayout; each gesture is offered to the handlers in listeners, in list order, while
 * the slide controller is enabled. Presenters that need the touches themselves (the comment panel)
 * disable the slide controller under their own reason and enable it again.
 */
package com.velbeno.gifshow.tube2.slideplay.common;

import android.view.MotionEvent;

import com.velbeno.gifshow.util.gesture.TouchDispatcher;
import com.velbeno.gifshow.widget.SwipeLayout;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class TubeRootTouchManager {
    public final List<TubeTouchListeners> listeners = new ArrayList<>();
    public TubeTouchListeners swipeListener;
    public TubeTouchListeners defaultListener;
    private final SlideController slideController = new SlideController();
    private TouchDispatcher dispatcher;

    /** Enabled while no reason has disabled it. */
    public static class SlideController {
        private final BitSet disabledReasons = new BitSet();

        public void enable(int reason) {
            disabledReasons.clear(reason);
        }

        public void disable(int reason) {
            disabledReasons.set(reason);
        }

        public boolean isEnabled() {
            return disabledReasons.isEmpty();
        }
    }

    public SlideController getSlideController() {
        return slideController;
    }

    public SwipeLayout.TouchDetector getTouchDetector() {
        return event -> {
            // Each gesture starts over with the handlers listed at its down event.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                dispatcher = new TouchDispatcher();
                for (TubeTouchListeners listener : new ArrayList<>(listeners)) {
                    dispatcher.add(listener);
                }
            }
            return dispatcher != null && slideController.isEnabled() && dispatcher.onTouchEvent(event);
        };
    }
}
