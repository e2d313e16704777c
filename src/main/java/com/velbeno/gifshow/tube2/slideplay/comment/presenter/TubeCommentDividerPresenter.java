/*
 * Decides whether a divider shows under a comment row and how far it is inset. The choice depends
 * on the comment's place in its group, whether it ends the hot-comment section, and whether the
 * list can still load more pages.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.retrofit.response.ListResponse;

public class TubeCommentDividerPresenter extends PresenterV2 {


    @BindView(2131492977)
    View mDividerView;

    /**
     * Used only for its adapter's item count, which tells whether position is the final row.
     */
    RecyclerFragment adapter;

    PageList<?,?> pageList;

    QComment comment;
    int position;

    @Override
    protected final void onBind() {
        // Only the last shown comment of a group can get a divider.
        if (!comment.isLastShowedCommentInGroup()) {
            mDividerView.setVisibility(View.GONE);
        } else if (comment.isSub() ? comment.mParent.getEntity().mIsLastHotComment
                : comment.getEntity().mIsLastHotComment) {
            ((ViewGroup.MarginLayoutParams) mDividerView.getLayoutParams())
                    .leftMargin = 0;
            // A row ending the hot section gets a full-width divider. For a sub-comment, this is
            // judged from the parent's entity.
            mDividerView.setVisibility(View.VISIBLE);
        } else if (position == adapter.getAdapter().getItemCount() - 1) {
            if ((pageList.getLastPage() instanceof ListResponse)
                    && pageList.getLastPage() != null
                    && ((ListResponse) pageList.getLastPage()).hasMore()){
                // On the last adapter row the divider stays hidden while the last page reports
                // more to load. It shows full width once loading has ended or when the last page
                // is not a ListResponse.
                mDividerView.setVisibility(View.GONE);
            } else {
                ((ViewGroup.MarginLayoutParams) mDividerView.getLayoutParams())
                        .leftMargin = 0;
                mDividerView.setVisibility(View.VISIBLE);
            }
        } else {
            ((ViewGroup.MarginLayoutParams) mDividerView.getLayoutParams())
                    .leftMargin = getActivity().getResources().
                    getDimensionPixelSize(com.velbeno.gifshow.tube2.TubeResources.DimenRes.comment_divider_margin);
            // All other group ends are inset by comment_divider_margin. Every visible branch sets
            // leftMargin because a reused view keeps the margin from its previous bind.
            mDividerView.setVisibility(View.VISIBLE);
        }
    }
}
