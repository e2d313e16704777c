/*
 * Exposes a view's layout width, height and top margin as Property objects, so ObjectAnimator can
 * animate them through this wrapper. Every setter writes the layout params in place and then calls
 * requestLayout, because changing the params object alone does not trigger a new layout pass.
 * Getters and setters need the view to already have layout params.
 */
package com.velbeno.gifshow.profile.widget;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

public final class ViewSizeHelper {

    public static final Property<ViewSizeHelper, Integer> WIDTH = new Property<ViewSizeHelper, Integer>(
            Integer.class, "width") {
        @Override
        public Integer get(ViewSizeHelper object) {
            return object.view.getLayoutParams().width;
        }

        @Override
        public void set(ViewSizeHelper object, Integer value) {
            object.view.getLayoutParams().width = value;
            object.view.requestLayout();
        }
    };

    public static final Property<ViewSizeHelper, Integer> HEIGHT = new Property<ViewSizeHelper, Integer>(
            Integer.class, "height") {
        @Override
        public Integer get(ViewSizeHelper object) {
            return object.view.getLayoutParams().height;
        }

        @Override
        public void set(ViewSizeHelper object, Integer value) {
            object.view.getLayoutParams().height = value;
            object.view.requestLayout();
        }
    };

    /**
     * Casts to MarginLayoutParams, so it only works when the parent gives the view margin-capable
     * params; otherwise get and set throw ClassCastException.
     */
    public static final Property<ViewSizeHelper, Integer> MARGIN_TOP = new Property<ViewSizeHelper, Integer>(
            Integer.class, "marginTop") {
        @Override
        public Integer get(ViewSizeHelper object) {
            return ((ViewGroup.MarginLayoutParams)object.view.getLayoutParams()).topMargin;
        }

        @Override
        public void set(ViewSizeHelper object, Integer value) {
            ((ViewGroup.MarginLayoutParams)object.view.getLayoutParams()).topMargin = value;
            object.view.requestLayout();
        }
    };
    /**
     * Package-private so the Property objects can reach it; the constructor sets it once.
     */
    View view;

    public ViewSizeHelper(View view) {
        this.view = view;
    }
}
