/*
 * Fills and handles the "view more replies" row that sits under a parent comment. The row's text
 * is chosen from the parent's hot or friend flags, its sub-comment count and a festival copy flag.
 * A click expands every sub comment of the parent, rebuilds and refreshes the adapter, posts
 * follow-up work to the RecyclerView, logs the action and emits a CommentTag.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.comment.event.CommentExpandEvent;
import com.velbeno.gifshow.detail.comment.utils.CommentConfig;
import com.velbeno.gifshow.detail.comment.utils.SubCommentHelper;
import com.velbeno.gifshow.retrofit.util.CursorUtils;
import com.velbeno.gifshow.tube2.R2;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentAdapter;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;

import io.reactivex.subjects.PublishSubject;

public class TubeCommentHotSubCountPresenter extends PresenterV2 {
  QComment comment;
  CommentLogger commentLogger;
  PublishSubject<CommentExpandEvent> commentEventSubject;
  CommentAdapter commentListener;
  CommentsFragment commentManager;
  @BindView(R2.id.sub_comment_more)
  TextView mMoreTextView;

  @Override
  protected final void onBind() {
    // The bound comment is the row item, and its mParent is the comment whose replies are counted.
    // With no parent, the text is left untouched.
    QComment parentComment = comment.mParent;
    if (parentComment != null) {
      // Hot and friend parents show a count. Every other parent shows the generic "view more"
      // text.
      if (parentComment.mIsHot || parentComment.mIsFriendComment) {
        int subCommentCount = parentComment.mSubCommentCount;
        // The flag picks between two string sets. A count above 1 uses the plural string, and 1 or
        // 0 uses the singular one. For example, a count of 3 gives the plural form with 3.
        if (CommentConfig.isShowTotalTip()) {
          mMoreTextView.setText(getContext()
              .getString(subCommentCount > 1 ? TubeResources.StringRes.comment_tip_total
                  : TubeResources.StringRes.comment_one_tip_total, subCommentCount));
        } else {
          mMoreTextView.setText(getContext()
              .getString(subCommentCount > 1 ? TubeResources.StringRes.click_to_view_sub_comments
                  : TubeResources.StringRes.click_to_view_an_sub_comment, subCommentCount));
        }
      } else {
        mMoreTextView.setText(TubeResources.StringRes.click_to_view_more);
      }
    }
  }

  @OnClick({R2.id.sub_comment_more})
  void openSubComment() {
    QComment parentComment = comment.mParent;
    if (parentComment != null) {
      // Clears the parent's collapse flag on its entity before the sub list is expanded.
      parentComment.getEntity().mHasCollapseSub = false;
      // A parent without sub data passes an empty cursor to the hasMore check.
      String subCursor = parentComment.hasSub() ? parentComment.mSubComment.mCursor : "";
      if (!CursorUtils.hasMore(subCursor)) {
        // When no further page exists, the shown count is corrected to the loaded size. For
        // example, if the count says 6 but 4 are loaded, it becomes 4.
        parentComment.mSubCommentCount = parentComment.mSubComment.mComments.size();
      }
      SubCommentHelper.expand(parentComment.mSubComment);
      // The display list is rebuilt before notifyDataSetChanged, so the adapter redraws from the
      // expanded list.
      commentListener.refreshList();
      commentListener.notifyDataSetChanged();
      // Posting queues the runnable behind the pending RecyclerView update instead of running it
      // immediately.
      commentManager.getRecyclerView().post(new TubeCommentHotSubCountRunnable(this));
      CommentLogger.logCommentAction(comment, "expand_secondary_comment",
          parentComment.getId());
      // Subscribers are told that this parent's replies were expanded; true is passed along with
      // the parent id.
      commentEventSubject.onNext(new CommentExpandEvent(true, parentComment.getId()));
    }
  }
}
