/*
 * Shows or hides the divider under a comment row and sets its left margin. Only the last shown
 * comment in a group gets a divider. It runs full width after the last hot comment (judged on the
 * parent for a sub-comment) and at the end of a list that has no more pages. It is hidden at the
 * end of a list that can still load more, and is otherwise indented by comment_divider_margin.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.page.RecyclerFragment;
import com.velbeno.gifshow.retrofit.response.PageResponse;
import com.velbeno.gifshow.tube2.R;

public class CommentDividerPresenter extends PresenterV2 {
    QComment comment;
    RecyclerFragment fragment;
    PageList<?, ?> pageList;
    int position;

    View dividerView;

    @Override
    protected final void onCreate() {
        super.onCreate();
        dividerView = getRootView().findViewById(R.id.comment_divider);
    }

    @Override
    protected final void onBind() {
        // Rows inside a group never show a divider, whatever their position.
        if (!this.comment.isLastShowedCommentInGroup()) {
            this.dividerView.setVisibility(View.GONE);
            return;
        }
        // For a sub-comment the hot flag is read from mParent, so mParent must be non-null
        // whenever isSub() is true.
        if (comment.isSub() ? comment.mParent.getEntity().mIsLastHotComment : comment.getEntity().mIsLastHotComment) {
            ((ViewGroup.MarginLayoutParams) this.dividerView.getLayoutParams()).leftMargin = 0;
            this.dividerView.setVisibility(View.VISIBLE);
            return;
        }
        // position defaults to 0 when no adapter position was supplied. fragment and pageList must
        // be non-null on this path, although the injector treats them as optional.
        if (position == fragment.getAdapter().getItemCount() - 1) {
            // Last item: no divider while more pages can still be loaded
            if (pageList.getLastPage() instanceof PageResponse && ((PageResponse) pageList.getLastPage()).hasMore()) {
                this.dividerView.setVisibility(View.GONE);
                return;
            }
            ((ViewGroup.MarginLayoutParams) this.dividerView.getLayoutParams()).leftMargin = 0;
            this.dividerView.setVisibility(View.VISIBLE);
            return;
        }
        ((ViewGroup.MarginLayoutParams) this.dividerView.getLayoutParams()).leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.comment_divider_margin);
        this.dividerView.setVisibility(View.VISIBLE);
    }
}
