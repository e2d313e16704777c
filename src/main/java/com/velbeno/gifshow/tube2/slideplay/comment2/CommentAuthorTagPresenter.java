/*
 * Shows the author tag on a comment row only when the comment has a user whose id equals the
 * photo's user id, and hides it otherwise. The view is looked up once in onCreate, and its
 * visibility is set again on every onBind, so a recycled row never keeps a stale tag.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.TubeResources;

public class CommentAuthorTagPresenter extends PresenterV2 {
    // injects
    QPhoto photo;
    PhotoDetailActivity.PhotoDetailParam detailParam;
    QComment comment;
    // fields
    View authorTagView;

    @Override
    protected final void onCreate() {
        super.onCreate();
        authorTagView = getRootView().findViewById(TubeResources.IdResources.comment_author_tag);
    }

    @Override
    protected final void onBind() {
        if (comment.getUser() != null && photo.getUserId().equals(comment.getUser().getId())) {
            authorTagView.setVisibility(View.VISIBLE);
        } else {
            authorTagView.setVisibility(View.GONE);
        }
    }
}
