/*
 * ExtendedGestureDetector on the current thread's looper whose tap timeout (the window in which a
 * further tap counts as a repeat) can be changed while it runs.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.view.GestureDetector;

public class TapGestureDetector extends ExtendedGestureDetector {
    public static final long DEFAULT_TAP_TIMEOUT = DOUBLE_TAP_TIMEOUT;

    public TapGestureDetector(Context context, GestureDetector.OnGestureListener listener) {
        super(context, listener, null);
    }

    public void setTapTimeout(long timeout) {
        setDoubleTapTimeout(timeout);
    }
}
