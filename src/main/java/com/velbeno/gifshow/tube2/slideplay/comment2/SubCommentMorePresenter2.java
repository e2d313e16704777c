/*
 * Drives the "view more replies" row shown under a sub comment. When bound, it reads the parent
 * comment and sets the row text: a generic prompt for ordinary parents, or a count-based prompt
 * for hot or friend parents, using the total-tip strings when CommentConfig.isShowTotalTip is on.
 * A tap expands the parent's sub comments, rebuilds the adapter, schedules a list refresh and
 * emits a CommentExpandEvent. The comment, adapter, fragment and event subject are filled by
 * SubCommentMorePresenterInjector2 before onBind runs.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.comment.event.CommentExpandEvent;
import com.velbeno.gifshow.detail.comment.utils.CommentConfig;
import com.velbeno.gifshow.detail.comment.utils.SubCommentHelper;
import com.velbeno.gifshow.retrofit.util.CursorUtils;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentAdapter;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;

import io.reactivex.subjects.PublishSubject;

public class SubCommentMorePresenter2 extends PresenterV2 {
    TextView subCommentMoreView;
    CommentAdapter adapter;
    QComment comment;
    CommentsFragment commentsFragment;
    PublishSubject<CommentExpandEvent> clickMoreEvent;
    CommentLogger commentLogger;


    /**
     * Click handler registered in onCreate; it acts on the parent of the bound comment, so a
     * comment without a parent does nothing.
     */
    private void expandSubComments(View view) {
        QComment parent = comment.mParent;
        if (parent == null) {
            return;
        }

        // Cleared first, ahead of SubCommentHelper.expand and the adapter rebuild below.
        parent.getEntity().mHasCollapseSub = false;
        // Without a further cursor the loaded sub comments make up the whole count
        if (!CursorUtils.hasMore(parent.hasSub() ? parent.mSubComment.mCursor : "")) {
            // For example, three loaded replies and no further cursor set mSubCommentCount to 3; a
            // parent without sub comments passes an empty cursor to hasMore.
            parent.mSubCommentCount = parent.mSubComment.mComments.size();
        }
        SubCommentHelper.expand(parent.mSubComment);
        // Items are rebuilt before notifyDataSetChanged so the redraw uses the expanded list.
        adapter.refreshList();
        adapter.notifyDataSetChanged();
        // The list controller refresh is posted to the RecyclerView so it runs after the current
        // pass instead of inside this click.
        commentsFragment.getRecyclerView().post(() -> refreshCommentList());
        CommentLogger.logCommentAction(comment, "expand_secondary_comment", parent.getId());
        clickMoreEvent.onNext(new CommentExpandEvent(true, parent.getId()));
    }


    private void refreshCommentList() {
        commentsFragment.getListController().refresh();
    }


    @Override
    protected final void onCreate() {
        super.onCreate();
        subCommentMoreView = (TextView) getRootView().findViewById(TubeResources.id.sub_comment_more);
        if (subCommentMoreView != null) {
            subCommentMoreView.setOnClickListener(SubCommentMorePresenter2.this::expandSubComments);
        }
    }

    @Override
    protected final void onBind() {
        // Without a parent the text is left as the layout or a previous bind set it.
        QComment parent = comment.mParent;
        if (parent == null) {
            return;
        }

        if (!parent.mIsHot
                && !parent.mIsFriendComment) {
            subCommentMoreView.setText(TubeResources.string.click_to_view_more);
        } else {
            int subCommentCount = parent.mSubCommentCount;
            if (!CommentConfig.isShowTotalTip()) {
                TextView ev = subCommentMoreView;
                int argstring;
                // Counts of 0 or 1 take the singular string; a count of 4 gives the plural string
                // formatted with 4.
                if (subCommentCount > 1) {
                    argstring = TubeResources.string.click_to_view_sub_comments;
                } else {
                    argstring = TubeResources.string.click_to_view_an_sub_comment;
                }
                ev.setText(getContext().getString(argstring, subCommentCount));
            } else {
                int argstring = subCommentCount > 1 ? TubeResources.string.comment_tip_total : TubeResources.string.comment_one_tip_total;

                subCommentMoreView.setText(getContext().getString(argstring, subCommentCount));
            }

        }
    }


}
