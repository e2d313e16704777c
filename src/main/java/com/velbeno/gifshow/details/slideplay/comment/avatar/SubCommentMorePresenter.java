/*
 * Handles the "view more" row under a sub-comment. onBind sets the row text from the parent
 * comment's kind and sub-comment count. A click expands all of the parent's sub-comments in the
 * adapter, posts a helper refresh to the RecyclerView, logs the expansion and publishes a
 * CommentTag on the injected click subject. Both paths return early when the comment has no
 * parent.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.comment.model.CommentTag;
import com.velbeno.gifshow.details.comment.reply.CommentHelper;
import com.velbeno.gifshow.details.comment.reply.CommentVisibility;
import com.velbeno.gifshow.details.slideplay.comment.CommentAdapter;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;
import com.velbeno.gifshow.retrofit.util.CursorUtils;

import io.reactivex.subjects.PublishSubject;

public class SubCommentMorePresenter extends PresenterV2 {
    QComment comment;
    CommentAdapter adapter;
    TextView subMoreView;
    SlidePlayCommentFragment commentFragment;
    PublishSubject<CommentTag> clickMoreSubject;
    CommentLogger commentLogger;


    @Override
    protected final void onCreate() {
        super.onCreate();
        subMoreView = getRootView().findViewById(DetailResources.IdRes.sub_comment_more);
        // The listener is set once here rather than on each bind, and only if the layout contains
        // this view.
        if (subMoreView != null) {
            subMoreView.setOnClickListener(this::onSubCommentMoreClick);
        }
    }

    private void onSubCommentMoreClick(View view) {
        QComment parent = comment.mParent;
        if (parent == null) {
            return;
        }
        // When CursorUtils.hasMore reports no further pages, mSubCommentCount is reset to the
        // number already loaded. For example, a count of 12 with 5 loaded becomes 5, so the shown
        // total matches the list.
        parent.getEntity().mHasCollapseSub = false;
        String curCursor = "";
        if (parent.hasSub()) curCursor = parent.mSubComment.mCursor;
        if (!CursorUtils.hasMore(curCursor)) {
            parent.mSubCommentCount = parent.mSubComment.mComments.size();
        }
        CommentVisibility.showAllSubComments(parent.mSubComment);
        // The adapter list is rebuilt before the change is notified. The helper refresh is posted
        // to the RecyclerView so it runs after the current pass.
        adapter.refreshList();
        adapter.notifyDataSetChanged();
        commentFragment.getRecyclerView().post(this::refreshCommentList);

        CommentLogger.logCommentDetail(comment, "expand_secondary_comment", parent.getId());
        // The tag carries true and the parent id for subscribers of the click subject.
        clickMoreSubject.onNext(new CommentTag(true, parent.getId()));
    }

    @Override
    protected final void onBind() {
        QComment parent = comment.mParent;
        if (parent == null) {
            return;
        }
        // Ordinary parents get a fixed "view more" text. Hot or friend parents show the count,
        // using singular or plural strings chosen by totalCount > 1, so 1 uses the single-comment
        // string and 3 the plural one. The expand-copy setting picks which pair of strings is
        // used.
        if (!parent.mIsHot && !parent.mIsFriendComment) {
            subMoreView.setText(DetailResources.DetailStrings.click_to_view_more);
        } else {
            int totalCount = parent.mSubCommentCount;
            if (!CommentHelper.isExpandButtonCopyEnabled()) {
                subMoreView.setText(getContext().getString(totalCount > 1 ? DetailResources.DetailStrings.click_to_view_sub_comments : DetailResources.DetailStrings.click_to_view_an_sub_comment, totalCount));
            } else {
                subMoreView.setText(getContext().getString(totalCount > 1 ? DetailResources.DetailStrings.comment_tip_total : DetailResources.DetailStrings.comment_one_tip_total, totalCount));
            }
        }
    }

    private void refreshCommentList() {
        commentFragment.getCommentHelper().refresh();
    }
}
