/*
 * Shows the signed-in user's avatar in the comment editor and keeps it current. The avatar is
 * bound as soon as the presenter binds and rebound on each LoginEvent. On each LoginInfo2 event it
 * is replaced by a placeholder and its image controller is cleared.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import android.view.View;

import com.eldero.accountinterface.info.LoginInfo2;
import com.eldero.accountinterface.event.LoginEvent;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.kottor.BasePresenter;
import com.velbeno.gifshow.util.ImageBinder;
import com.velbeno.gifshow.util.rx.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class CommentEditorAvatarPresenter extends BasePresenter {
    private KwaiImageView avatarView;

    @Override
    protected final void initViews() {
        super.initViews();
        this.avatarView = (KwaiImageView) getRootView().findViewById(DetailResources.id.comment_editor_avatar);
    }

    @Override
    protected final void onBind() {
        super.onBind();
        // Both subscriptions switch to the main thread because their handlers touch the view. They
        // are passed to addDisposable so that the presenter holds them.
        addDisposable(EventBus.toObservable(LoginEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(sessionInfo -> refreshAvatar(sessionInfo), throwable -> onSessionInfoError(throwable)));
        addDisposable(EventBus.toObservable(LoginInfo2.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginInfo -> hideAvatar(loginInfo), throwable -> onLoginInfoError(throwable)));
        // Binds the current user's avatar right away, so it shows before any login event arrives.
        ImageBinder.bindAvatar(this.avatarView, GifshowApp.ME.toUser(), HeadImageSize.MIDDLE);
        this.avatarView.setOnClickListener(view -> onAvatarClick(view));
    }

    private void refreshAvatar(LoginEvent sessionInfo) {
        ImageBinder.bindAvatar(this.avatarView, GifshowApp.ME.toUser(), HeadImageSize.MIDDLE);
    }

    /**
     * Setting the controller to null drops whatever image was loaded, leaving only the secret
     * placeholder visible.
     */
    private void hideAvatar(LoginInfo2 loginInfo) {
        this.avatarView.setPlaceHolderImage(DetailResources.DrawableRes2.detail_avatar_secret);
        this.avatarView.setController(null);
    }

    private static void onLoginInfoError(Throwable it) {
    }

    private static void onAvatarClick(View v) {
    }

    private static void onSessionInfoError(Throwable it) {
    }
}
