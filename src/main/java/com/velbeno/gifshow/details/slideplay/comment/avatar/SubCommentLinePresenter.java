/*
 * Places the vertical connector line on a comment row. For a reply, the line's bottom is aligned
 * through RelativeLayout ALIGN_BOTTOM to either the horizontal line or the comment frame, and its
 * visibility is left as it is. For a top-level comment, the line is hidden when the comment is the
 * last one shown in its group, and shown otherwise.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.view.View;
import android.widget.RelativeLayout;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.retrofit.util.CursorUtils;

public class SubCommentLinePresenter extends PresenterV2 {
    View verticalLineView;
    QComment comment;

    @Override
    protected final void onCreate() {
        super.onCreate();
        verticalLineView = getRootView().findViewById(DetailResources.IdRes.vertical_line);
    }

    @Override
    protected final void onBind() {
        final boolean lastComment = comment.isLastShowedCommentInGroup();
        if (comment.isSub()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) verticalLineView.getLayoutParams();
            int anchorView;
            // A reply that is the last one shown and has no expand or collapse control ends at the
            // horizontal line. Otherwise the code below checks whether it is the final reply of a
            // group that is fully loaded and not folded.
            if (lastComment && !comment.showExpandOrCollapse()) {
                anchorView = DetailResources.IdRes.horizontal_line;
            } else {
                // 已加载完的最后一条子评论对齐到横线
                boolean lastLoadedSub = false;
                if (comment.isSub()) {
                    QComment parent = comment.mParent;
                    // A null parent, a reply other than the last loaded one, a folded group, or a
                    // cursor with more pages each make this false, and the line then aligns to
                    // comment_frame.
                    lastLoadedSub = parent != null && comment.equals(parent.mSubComment.getLastBean())
                            && !parent.getEntity().mHasCollapseSub
                            && !CursorUtils.hasMore(parent.mSubComment.mCursor);
                }
                anchorView = lastLoadedSub
                        ? DetailResources.IdRes.horizontal_line
                        : DetailResources.IdRes.comment_frame;
            }
            // The rule is written into the view's existing LayoutParams object. The ALIGN_BOTTOM
            // anchor set here replaces any anchor left by an earlier bind.
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, anchorView);
            return;
        }
        verticalLineView.setVisibility(lastComment ? View.GONE : View.VISIBLE);
    }
}
