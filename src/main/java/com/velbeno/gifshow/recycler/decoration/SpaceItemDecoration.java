/*
 * Adds vertical gaps around RecyclerView items. The first item gets the full spacing above it and
 * the last gets the full spacing below it. Each boundary between two items is split into two
 * halves, one from each neighbour, so adjacent items together leave roughly one spacing between
 * them.
 */
package com.velbeno.gifshow.recycler.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean includeEdge;
    private final int orientation;
    private final int spacing;

    /**
     * includeEdge is ignored: orientation is always vertical and includeEdge always true, so only
     * spacing is used.
     */
    public SpaceItemDecoration(int spacing, boolean includeEdge) {
        this(RecyclerView.VERTICAL, spacing, true);
    }

    private SpaceItemDecoration(int orientation, int spacing, boolean includeEdge) {
        // Fixed to vertical, so the horizontal branch below is never taken by instances of this class.
        this.orientation = RecyclerView.VERTICAL;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * Example with spacing 10 and three items: position 0 gets top 10 and bottom 5, position 1
     * gets 5 and 5, and position 2 gets 5 and 10, so each inner gap is 5 plus 5. Halving uses
     * integer division, so an odd spacing of 7 leaves 3 plus 3 between items while the outer edges
     * keep 7.
     */
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int i;
        if (this.orientation == RecyclerView.HORIZONTAL) {
            if (recyclerView.getChildLayoutPosition(view) == 0) {
                i = this.includeEdge ? this.spacing : 0;
                rect.left = i;
            } else {
                rect.left = this.spacing / 2;
            }
            if (recyclerView.getChildLayoutPosition(view) == recyclerView.getAdapter().getItemCount() - 1) {
                i = this.includeEdge ? this.spacing : 0;
                rect.right = i;
                return;
            }
            rect.right = this.spacing / 2;
            return;
        }
        // In the vertical path only top and bottom are written, so rect.left and rect.right are
        // left as they came in.
        if (recyclerView.getChildLayoutPosition(view) == 0) {
            i = this.includeEdge ? this.spacing : 0;
            rect.top = i;
        } else {
            rect.top = this.spacing / 2;
        }
        // A one-item list passes both the first-item and last-item checks, so it gets the full
        // spacing above and below.
        if (recyclerView.getChildLayoutPosition(view) == recyclerView.getAdapter().getItemCount() - 1) {
            i = this.includeEdge ? this.spacing : 0;
            rect.bottom = i;
            return;
        }
        rect.bottom = this.spacing / 2;
    }
}
