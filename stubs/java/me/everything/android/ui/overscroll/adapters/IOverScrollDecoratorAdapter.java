// Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves.
package me.everything.android.ui.overscroll.adapters;

import android.view.View;

/** Tells an over-scroll decorator which view it moves and whether that view's content is at an edge. */
public interface IOverScrollDecoratorAdapter {
    View getView();

    boolean isInAbsoluteStart();

    boolean isInAbsoluteEnd();
}
