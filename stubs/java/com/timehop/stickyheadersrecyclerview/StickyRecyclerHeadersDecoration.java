// Stand-in for sticky-headers-recyclerview (com.timehop.stickyheadersrecyclerview), which no registry serves:
// draws a header above the first item of each group and keeps the top group's header pinned.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class StickyRecyclerHeadersDecoration<VH extends RecyclerView.ViewHolder> extends RecyclerView.ItemDecoration {
    private final StickyRecyclerHeadersAdapter<VH> adapter;
    /**
     * Each header is built, bound and measured once per header id and kept. Unlike the library's
     * decoration, this stub has no invalidateHeaders() to clear the cache.
     */
    private final Map<Long, View> headers = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter<VH> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    /**
     * This stub only handles a vertical, non-reversed list, with headers drawn from the top. The
     * library's decoration also places headers for horizontal and reversed layouts.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        boolean pinned = false;
        long drawnId = -1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long id = adapter.getHeaderId(position);
            if (id < 0 || id == drawnId || (pinned && !startsGroup(position))) {
                continue;
            }
            View header = getHeader(parent, position);
            int top = child.getTop() - header.getHeight();
            if (!pinned) {
                top = Math.max(parent.getPaddingTop(), top);
                View next = nextGroupStart(parent, i, id);
                if (next != null) {
                    int nextHeaderTop = next.getTop()
                            - getHeader(parent, parent.getChildAdapterPosition(next)).getHeight();
                    top = Math.min(top, nextHeaderTop - header.getHeight());
                }
                pinned = true;
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
            drawnId = id;
        }
    }

    private boolean startsGroup(int position) {
        long id = adapter.getHeaderId(position);
        return id >= 0 && (position == 0 || adapter.getHeaderId(position - 1) != id);
    }

    private View nextGroupStart(RecyclerView parent, int from, long id) {
        for (int j = from + 1; j < parent.getChildCount(); j++) {
            View child = parent.getChildAt(j);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getHeaderId(position) != id && startsGroup(position)) {
                return child;
            }
        }
        return null;
    }

    private View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        View header = headers.get(id);
        if (header == null) {
            VH holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(ViewGroup.getChildMeasureSpec(widthSpec, 0, header.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(heightSpec, 0, header.getLayoutParams().height));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(id, header);
        }
        return header;
    }
}
