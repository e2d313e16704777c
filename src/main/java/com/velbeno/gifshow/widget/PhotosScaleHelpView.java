/*
 * ScaleHelpView over a photo card that may hold a scrolling view (the long-atlas list). Touches that
 * are not part of a pinch are passed on to that special view, so it still scrolls under the overlay.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PhotosScaleHelpView extends ScaleHelpView {
    private View specialView;
    /** Whether the special view is in the middle of a forwarded gesture. */
    private boolean forwarding;
    private final int[] selfLocation = new int[2];
    private final int[] specialLocation = new int[2];

    public PhotosScaleHelpView(Context context) {
        this(context, null);
    }

    public PhotosScaleHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** View that gets the touches not used for scaling; null for none. */
    public void setSpecialView(View view) {
        specialView = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (specialView != null && (forwarding || !isScaling())) {
            getLocationOnScreen(selfLocation);
            specialView.getLocationOnScreen(specialLocation);
            MotionEvent forwarded = MotionEvent.obtain(event);
            forwarded.offsetLocation(selfLocation[0] - specialLocation[0], selfLocation[1] - specialLocation[1]);
            // A pinch that starts mid-gesture takes the touch away from the special view.
            if (isScaling()) {
                forwarded.setAction(MotionEvent.ACTION_CANCEL);
            }
            specialView.dispatchTouchEvent(forwarded);
            int action = forwarded.getActionMasked();
            forwarding = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            forwarded.recycle();
        }
        return handled;
    }
}
