/*
 * Shows the small avatar of a comment's author and attaches click listeners once, at creation: to
 * the avatar and, when the layout has one, to its wrapper. Listeners are set in onCreate and the
 * image in onBind, so rebinding to another comment reloads only the picture.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.view.View;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.bind.ImageBinder;
import com.velbeno.gifshow.image.tools.HeadImageSize;

public class TubePlayBigMarqueeAvatarPresenter extends PresenterV2 {
    InjectRef<View.OnClickListener> clickListener;
    QComment comment;
    PhotoDetailActivity.PhotoDetailParam detailParam;
    @BindView(2131492921)
    KwaiImageView mAvatarView;
    @BindView(2131492922)
    View mAvatarWrapperView;

    @Override
    protected final void onCreate() {
        super.onCreate();
        this.mAvatarView.setOnClickListener(new AvatarClickListener(this));
        // The wrapper is looked up without a required check and may be absent from the layout.
        if (this.mAvatarWrapperView != null) {
            this.mAvatarWrapperView.setOnClickListener(new AvatarClickRelay(this));
        }
    }

    @Override
    protected final void onBind() {
        super.onBind();
        ImageBinder.bindUserAvatar(this.mAvatarView, this.comment.getUser(), HeadImageSize.SMALL);
    }
}
