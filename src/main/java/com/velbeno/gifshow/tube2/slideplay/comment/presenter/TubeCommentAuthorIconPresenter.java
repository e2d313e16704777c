/*
 * Shows the author marker on a comment row only when the comment's user id equals the id of the
 * photo's owner, and hides it otherwise.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;

public class TubeCommentAuthorIconPresenter extends PresenterV2 {


    @BindView(2131492971)
    View mCommentAuthorIcon;

    QComment comment;
    QPhoto photo;
    PhotoDetailActivity.PhotoDetailParam param;
    @Override
    protected final void onBind() {
        // A comment with no user counts as not by the owner, and photo.getUserId() must not be
        // null because equals is called on it. The explicit GONE branch clears any state left on a
        // reused view.
        if (comment.getUser() != null &&
                photo.getUserId().equals(comment.getUser().getId())) {
            mCommentAuthorIcon.setVisibility(View.VISIBLE);
        } else {
            mCommentAuthorIcon.setVisibility(View.GONE);
        }
    }
}
