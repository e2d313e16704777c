/*
 * Places or hides the vertical connector line of a comment row. For a reply it moves the line's
 * bottom anchor, and for a top-level comment it only toggles visibility depending on whether the
 * comment is the last one shown in its group.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.retrofit.util.CursorUtils;
import com.velbeno.gifshow.tube2.R;

public class TubeCommentVerticalLinePresenter extends PresenterV2 {
    @BindView(R.id.vertical_line)
    View mVerticalView;

    QComment comment;

    @Override
    protected final void onBind() {
        boolean hideTail = comment.isLastShowedCommentInGroup();

        if (comment.isSub()) {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) mVerticalView.getLayoutParams();
            int anchor;
            // A reply runs the line to comment_frame unless it is the last shown and has no expand
            // or collapse control. Even then, the last loaded reply of an unfolded group with no
            // further server page anchors to horizontal_line instead.
            if (!hideTail || comment.showExpandOrCollapse()) {
                anchor = R.id.comment_frame;
                if (comment.isSub()) {
                    QComment realComment = comment.mParent;
                    if (realComment != null &&
                            comment.equals(realComment.mSubComment.getLastBean()) &&
                            !realComment.getEntity().mHasCollapseSub &&
                            !CursorUtils.hasMore(realComment.mSubComment.mCursor)) {
                        anchor = R.id.horizontal_line;
                    }
                }
            } else {
                anchor = R.id.horizontal_line;
            }
            // ALIGN_BOTTOM ties the line's bottom edge to the chosen sibling view.
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, anchor);
        } else {
            // A top-level row hides the line entirely when it is last in its group.
            int visibility = hideTail ? View.GONE : View.VISIBLE;
            mVerticalView.setVisibility(visibility);
        }
    }
}
