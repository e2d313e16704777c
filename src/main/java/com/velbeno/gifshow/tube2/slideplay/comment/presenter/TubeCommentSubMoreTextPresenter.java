/*
 * Sets the label of the more button under a reply group. It reads the parent of the bound comment
 * and shows either a generic view-more prompt or a reply count. The count text has a one-reply and
 * a many-reply form and two copy variants chosen by CommentConfig.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.widget.TextView;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.comment.utils.CommentConfig;
import com.velbeno.gifshow.detail.comment.utils.SubCommentHelper;
import com.velbeno.gifshow.tube2.R;

public class TubeCommentSubMoreTextPresenter extends PresenterV2 {
    @BindView(R.id.sub_comment_more)
    TextView mMoreTextView;

    QComment comment;

    @Override
    protected final void onBind() {
        QComment comment = this.comment;

        // The state read below belongs to the parent, since this row sits under its replies.
        comment = comment.mParent;
        boolean isHotOrFriendComment = comment.mIsHot || comment.mIsFriendComment;

        // Because && binds tighter than ||, the generic prompt is chosen when the group is
        // expanded past its child count and not folded, when the parent is neither hot nor a
        // friend comment, or when its replies are not visible.
        boolean shouldShowClickToViewMore =
                SubCommentHelper.getVisibleCount(comment.mSubComment) >
                        comment.getEntity().mShowChildCount
                        && !comment.getEntity().mHasCollapseSub
                        || !isHotOrFriendComment
                        || !comment.mSubCommentVisible;

        if (shouldShowClickToViewMore) {
            mMoreTextView.setText(R.string.click_to_view_more);
        } else {
            // A count above 1 picks the plural string, while 1, 0 or a negative count picks the
            // singular one; count is passed as the format argument in both cases.
            int count = comment.mSubCommentCount;

            String desc;
            if (CommentConfig.isShowTotalTip()) {
                desc = getContext().getString(count > 1 ? R.string.comment_tip_total : R.string.comment_one_tip_total, count);
            } else {
                desc = getContext().getString(count > 1 ? R.string.click_to_view_sub_comments : R.string.click_to_view_an_sub_comment, count);
            }
            mMoreTextView.setText(desc);
        }
    }
}
