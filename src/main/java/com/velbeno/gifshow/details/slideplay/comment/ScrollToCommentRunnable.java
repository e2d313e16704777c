/*
 * Runs after the comment list is placed, brings the target comment's row into view, and then opens
 * the reply editor. Adapter positions are shifted by the header count to get RecyclerView
 * positions.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

final class ScrollToCommentRunnable implements Runnable {
    final SlidePlayCommentFragment fragment;
    final int position;

    ScrollToCommentRunnable(SlidePlayCommentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        if (this.fragment.getRecyclerView() != null) {
            // When no reply can be opened, it only scrolls two rows past the target, capped at the
            // last item. For example, position 5 with 1 header and 20 items scrolls to min(8, 19)
            // = 8.
            if (!this.fragment.canReplyToComment()) {
                this.fragment.getRecyclerView().smoothScrollToPosition(Math.min((this.position + this.fragment.getHeaderAdapter().getHeaderCount()) + 2, this.fragment.getHeaderAdapter().getItemCount() - 1));
            } else if (this.position + this.fragment.getHeaderAdapter().getHeaderCount() < ((LinearLayoutManager) this.fragment.getRecyclerView().getLayoutManager()).findLastVisibleItemPosition()) {
                this.fragment.tryReplyToComment();
            } else {
                // Otherwise it scrolls to the row and waits for the scroll to end before opening
                // the reply.
                this.fragment.getRecyclerView().smoothScrollToPosition(this.position + this.fragment.getHeaderAdapter().getHeaderCount());
                this.fragment.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // Once the scroll has gone idle, the listener removes itself so the reply
                        // opens once.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            ScrollToCommentRunnable.this.fragment.getRecyclerView().removeOnScrollListener(this);
                            ScrollToCommentRunnable.this.fragment.tryReplyToComment();
                        }
                    }
                });
            }
        }
    }
}
