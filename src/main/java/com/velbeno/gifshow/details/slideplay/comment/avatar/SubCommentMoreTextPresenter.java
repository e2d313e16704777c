/*
 * Picks the text of the "more" control under a reply group. The count-based text is used only when
 * the group cannot be folded, the parent is hot or a friend's comment, and the parent's replies
 * are visible. In that case the text states the total reply count, and the wording depends on
 * CommentHelper.isExpandButtonCopyEnabled and on whether the count is above one. Every other case
 * gets the generic click_to_view_more string.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.comment.reply.CommentHelper;
import com.velbeno.gifshow.details.comment.reply.CommentVisibility;

public class SubCommentMoreTextPresenter extends PresenterV2 {
    TextView moreTextView;
    QComment comment;

    @Override
    protected final void onCreate() {
        super.onCreate();
        moreTextView = (TextView) getRootView().findViewById(DetailResources.IdRes.sub_comment_more);
    }

    @Override
    protected final void onBind() {
        QComment parent = comment.mParent;
        boolean highlight = parent.mIsHot || parent.mIsFriendComment;
        // Uses the same test as the fold control in SubCommentFoldPresenter.updateButtons.
        // Example: mShowChildCount 2, 3 replies visible and not folded gives canFold true, so the
        // generic text is shown even for a hot parent.
        boolean canFold =
                CommentVisibility.countVisibleSubComments(parent.mSubComment)
                        > parent.getEntity().mShowChildCount
                        && !parent.getEntity().mHasCollapseSub;
        if ((!canFold && highlight) && parent.mSubCommentVisible) {
            // A count above one picks the plural string, and 1 or 0 picks the singular one. Each
            // is formatted with the count. Example: a count of 1 with the copy switch on uses
            // comment_one_tip_total.
            int subCommentNum = parent.mSubCommentCount;
            if (CommentHelper.isExpandButtonCopyEnabled()) {
                moreTextView.setText(
                        getContext().getString(
                                subCommentNum > 1
                                        ? DetailResources.DetailStrings.comment_tip_total
                                        : DetailResources.DetailStrings.comment_one_tip_total,
                                subCommentNum));
                return;
            }
            moreTextView.setText(
                    getContext().getString(
                            subCommentNum > 1
                                    ? DetailResources.DetailStrings.click_to_view_sub_comments
                                    : DetailResources.DetailStrings.click_to_view_an_sub_comment,
                            subCommentNum));
            return;
        }
        moreTextView.setText(DetailResources.DetailStrings.click_to_view_more);
    }
}
