package com.velbeno.gifshow.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/** A frame that shows one state view (loading, failure, empty) at a time. */
public class StateViewContainer extends FrameLayout {

    public StateViewContainer(Context context) {
        super(context);
    }

    public StateViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces the shown state view with the given one. */
    public void showView(View view) {
        removeAllViews();
        addView(view);
        setVisibility(VISIBLE);
    }

    /** Inflates the layout and shows it; returns the inflated view. */
    public View show(@LayoutRes int layoutRes) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        showView(view);
        return view;
    }

    /** Removes the shown state view. */
    public void clear() {
        removeAllViews();
    }
}
