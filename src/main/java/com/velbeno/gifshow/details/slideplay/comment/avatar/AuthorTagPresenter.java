/*
 * Shows the author tag on a comment row only when the commenter's id equals the photo owner's id.
 * The check runs again on each bind, and the tag view is looked up once in onCreate.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.R;
import com.velbeno.gifshow.entity.QPhoto;

public class AuthorTagPresenter extends PresenterV2 {
    QComment comment;
    QPhoto photo;
    PhotoDetailActivity.PhotoDetailParam detailParam;
    private View authorTagView;


    @Override
    protected final void onCreate() {
        super.onCreate();
        authorTagView = getRootView().findViewById(R.id.comment_author_tag);
    }

    @Override
    protected final void onBind() {
        // A comment with no user hides the tag. photo.getUserId() must be non-null, or equals
        // throws.
        if (comment.getUser() != null
                && photo.getUserId().equals(comment.getUser().getId())) {
            authorTagView.setVisibility(View.VISIBLE);
        } else {
            authorTagView.setVisibility(View.GONE);
        }
    }
}
