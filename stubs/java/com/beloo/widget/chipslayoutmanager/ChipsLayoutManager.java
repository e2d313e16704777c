// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager), which no registry serves:
// a vertically scrolling layout that wraps items into rows; only the members the app calls.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    /** Rows are horizontal and the list scrolls vertically (the only orientation laid out here). */
    public static final int HORIZONTAL = 1;
    /** Items keep their own widths; no extra space is spread over a row. */
    public static final int STRATEGY_DEFAULT = 1;

    private int childGravity = Gravity.CENTER_VERTICAL;
    private IChildGravityResolver gravityResolver;
    private int orientation = HORIZONTAL;
    /**
     * This stub stores the strategy but never reads it, so every row keeps its items at their own
     * widths. The library's other row strategies spread a row's free space over the row or its
     * items.
     */
    private int rowStrategy = STRATEGY_DEFAULT;
    private int scrollOffset;
    private int contentHeight;

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setOrientation(int value) {
            orientation = value;
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            rowStrategy = strategy;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowStart = 0;
        // On every layout pass, each adapter item is bound, added and placed, not only the visible
        // ones as in the library. A long list therefore holds one view per item.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            if (!row.isEmpty() && rowWidth + w > width) {
                top += layoutRow(row, rowStart, rowWidth, width, top);
                row.clear();
                rowWidth = 0;
                rowStart = i;
            }
            row.add(child);
            rowWidth += w;
        }
        if (!row.isEmpty()) {
            top += layoutRow(row, rowStart, rowWidth, width, top);
        }
        contentHeight = top + getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - getHeight());
        if (scrollOffset > maxOffset) {
            scrollOffset = maxOffset;
        }
        offsetChildrenVertical(-scrollOffset);
    }

    /** Places one row at {@code top} and returns its height. */
    private int layoutRow(List<View> row, int firstPosition, int rowWidth, int width, int top) {
        int rowHeight = 0;
        for (View child : row) {
            rowHeight = Math.max(rowHeight, getDecoratedMeasuredHeight(child));
        }
        int rowGravity = gravityResolver != null ? gravityResolver.getItemGravity(firstPosition) : Gravity.START;
        int left = getPaddingLeft();
        switch (rowGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                left += (width - rowWidth) / 2;
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                left += width - rowWidth;
                break;
            default:
                break;
        }
        for (View child : row) {
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            int childTop = top;
            switch (childGravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.CENTER_VERTICAL:
                    childTop += (rowHeight - h) / 2;
                    break;
                case Gravity.BOTTOM:
                    childTop += rowHeight - h;
                    break;
                default:
                    break;
            }
            layoutDecoratedWithMargins(child, left, childTop, left + w, childTop + h);
            left += w;
        }
        return rowHeight;
    }

    @Override
    public boolean canScrollVertically() {
        // Any orientation other than HORIZONTAL still lays out rows here, but with scrolling
        // turned off. The library's VERTICAL orientation lays items out in columns that scroll
        // horizontally.
        return orientation == HORIZONTAL;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int consumed = Math.max(-scrollOffset, Math.min(dy, maxOffset - scrollOffset));
        scrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
