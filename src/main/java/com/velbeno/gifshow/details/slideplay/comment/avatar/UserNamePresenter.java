/*
 * Shows the comment author's name and opens that user's profile through the injected
 * CommentActions when the name is tapped. A comment without a user gets empty text and no click
 * listener.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.lsjwzh.widget.text.FastTextView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.comment.CommentActions;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.entity.helper.UserUtils;

public class UserNamePresenter extends PresenterV2 {
    QComment comment;
    CommentActions actionListener;
    QPhoto photo;
    CommentLogger logger;

    private FastTextView nameView;

    @Override
    protected final void onCreate() {
        super.onCreate();
        nameView = (FastTextView) getRootView().findViewById(DetailResources.IdRes.name);
    }

    @Override
    protected final void onBind() {
        // With no user, the name and listener from a recycled row are cleared before binding stops.
        if (comment.getUser() == null) {
            nameView.setText("");
            nameView.setOnClickListener(null);
            return;
        }
        // The display name comes from UserUtils.getName. Setting the listener on each bind
        // replaces the one from the previous row.
        nameView.setText(UserUtils.getName(comment.getUser()));
        nameView.setOnClickListener(this::onNameClick);
    }

    /**
     * Reached only for comments bound with a user, because onBind removes the listener otherwise.
     * The profile opened is the one for the comment's user at the time of the click.
     */
    private void onNameClick(View v) {
        if (photo != null) {
            photo.getUserId().equals(comment.getUser().getId());
        }
        actionListener.openUserProfile(comment.getUser());
    }
}
