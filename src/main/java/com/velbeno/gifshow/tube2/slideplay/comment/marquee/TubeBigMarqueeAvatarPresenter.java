/*
 * Loads the small avatar of the comment's author into the bound image view each time the presenter
 * is bound to a comment.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.bind.ImageBinder;
import com.velbeno.gifshow.image.tools.HeadImageSize;

public class TubeBigMarqueeAvatarPresenter extends PresenterV2 {
    QComment comment;
    @BindView(2131493395)
    KwaiImageView mAvatarView;

    @Override
    protected final void onBind() {
        super.onBind();
        // comment must be injected before binding; a null comment throws here.
        ImageBinder.bindUserAvatar(this.mAvatarView, this.comment.getUser(), HeadImageSize.SMALL);
    }
}
