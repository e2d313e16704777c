/*
 * Shows a small avatar for a comment and opens a user profile when it is tapped. If the layout has
 * an avatar wrapper, it forwards its taps to the avatar, so both areas act alike.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import androidx.annotation.Nullable;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.bind.ImageBinder;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity;

public class CommentAvatarPresenter extends PresenterV2 {
    // set by CommentAvatarInjector
    QComment comment;
    PhotoDetailActivity.PhotoDetailParam photoDetailParam;

    private KwaiImageView avatarView;
    /**
     * The wrapper is optional in the layout and is null when the row has none, which is why its
     * listener is set behind a check.
     */
    @Nullable
    private View avatarWrapper;

    @Override
    protected final void onCreate() {
        super.onCreate();
        View view = getRootView();
        this.avatarView = ((KwaiImageView) view.findViewById(TubeResources.id.avatar));
        this.avatarWrapper = view.findViewById(TubeResources.id.avatar_wrapper);

        this.avatarView.setOnClickListener(view1 -> openUserProfile(view1));
        if (this.avatarWrapper != null) {
            this.avatarWrapper.setOnClickListener(view1 -> onAvatarWrapperClick(view1));
        }
    }

    @Override
    protected final void onBind() {
        super.onBind();
        // The image comes from the comment's user, which the injector sets before binding.
        ImageBinder.bindUserAvatar(this.avatarView, this.comment.getUser(), HeadImageSize.SMALL);
    }

    private void onAvatarWrapperClick(View view) {
        // Reuses the avatar's own click listener, so both taps follow the same launch path.
        this.avatarView.performClick();
    }

    private void openUserProfile(View view) {
        // The profile opened is the one for the user id of the comment's author.
        UserProfileActivity.Launcher.launch(getActivity(), this.comment.getUser().getId());
    }
}
