/*
 * Fills a comment's name view with the author name from UserNameFormatter and makes the name
 * clickable. The listener receives the whole presenter, so it can read the comment, photo,
 * commentLogger and commentListener fields, which must be set before onBind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.lsjwzh.widget.text.FastTextView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

public class TubeCommentAuthorPresenter extends PresenterV2 {

    @BindView(2131493236)
    FastTextView mNameView;

    QComment comment;
    CommentLogger commentLogger;
    QPhoto photo;
    CommentActionListener commentListener;

    @Override
    protected final void onBind() {
        // When the comment has no user, the text and the click listener are cleared on this
        // bind.
        if (comment.getUser() != null) {
            mNameView.setText(comment.getUser().getDisplayName());
            mNameView.setOnClickListener(new TubeCommentAuthorClickListener(this));
        } else {
            mNameView.setText("");
            mNameView.setOnClickListener(null);
        }
    }
}
