/*
 * Shows the current user's avatar in the comment editor and keeps it in step with login and
 * logout. onCreate finds the image view and subscribes to both account events on the main thread.
 * A login binds GifshowApp.ME's head image again, and a logout shows a placeholder and clears the
 * loaded image. onBind binds the avatar again and sets a click listener. Errors from either stream
 * go to empty handlers.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import android.view.View;

import com.eldero.accountinterface.event.LoginEvent;
import com.eldero.accountinterface.event.LogoutEvent;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.bind.ImageBinder;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.kottor.BaseCardPresenter;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.util.rx.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class CommentAvatarPresenter extends BaseCardPresenter {
    KwaiImageView avatarView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected final void onCreate() {
        super.onCreate();
        avatarView = getRootView().findViewById(R.id.comment_editor_avatar);
        EventBus eventBus = EventBus.INSTANCE;
        // Observing on the main thread is needed because the handlers change the view.
        disposables.add(EventBus.observe(LoginEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(accountEvent ->
                loadAvatar(accountEvent), error -> onAccountEventError(error)));
        EventBus eventBus2 = EventBus.INSTANCE;
        disposables.add(EventBus.observe(LogoutEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(secretEvent ->
                showSecretAvatar(secretEvent), error -> onSecretEventError(error)));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private void loadAvatar(LoginEvent accountEvent) {
        ImageBinder.bindHeadImage(avatarView, GifshowApp.ME, HeadImageSize.MIDDLE);
    }

    private void showSecretAvatar(LogoutEvent secretEvent) {
        avatarView.setPlaceHolderImage(R.drawable.detail_avatar_secret);
        // Clearing the controller drops the image already loaded, so the placeholder set just
        // above is what shows.
        avatarView.setController(null);
    }

    @Override
    protected final void onBind() {
        super.onBind();
        ImageBinder.bindHeadImage(avatarView, GifshowApp.ME, HeadImageSize.MIDDLE);
        // The click handler is empty, so a tap on the avatar does nothing beyond taking the click.
        avatarView.setOnClickListener(view -> onAvatarClick(view));
    }

    /**
     * Passing an error handler, even an empty one, keeps stream errors away from RxJava's global
     * error handler.
     */
    private static void onAccountEventError(Throwable throwable) {
    }

    private static void onAvatarClick(View view) {
    }

    private static void onSecretEventError(Throwable throwable) {
    }
}
