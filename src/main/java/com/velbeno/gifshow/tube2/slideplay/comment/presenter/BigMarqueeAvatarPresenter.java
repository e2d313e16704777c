/*
 * Binds the comment author's avatar into the big marquee avatar view at the middle head-image
 * size.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.bind.ImageBinder;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.tube2.TubeResources;

public class BigMarqueeAvatarPresenter extends PresenterV2 {
    // set by BigMarqueeAvatarInjector
    QComment comment;

    /**
     * The view is looked up once in onCreate and reused for every bind, so onCreate must run
     * before onBind. The injector fills comment before binding.
     */
    KwaiImageView avatarView;

    @Override
    protected final void onCreate() {
        super.onCreate();
        avatarView = (KwaiImageView) getRootView().findViewById(TubeResources.id.slide_play_big_marquee_avatar);
    }

    @Override
    protected final void onBind() {
        super.onBind();
        ImageBinder.bindUserAvatar(avatarView, comment.getUser(), HeadImageSize.MIDDLE);
    }
}
