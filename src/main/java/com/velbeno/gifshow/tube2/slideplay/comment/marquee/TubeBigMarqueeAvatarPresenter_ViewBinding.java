/*
 * Resolves the avatar view for TubeBigMarqueeAvatarPresenter from a root view and clears it again
 * on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.tube2.TubeResources;

public class TubeBigMarqueeAvatarPresenter_ViewBinding implements Unbinder {
    private TubeBigMarqueeAvatarPresenter target;

    public TubeBigMarqueeAvatarPresenter_ViewBinding(TubeBigMarqueeAvatarPresenter tubeBigMarqueeAvatarPresenter, View view) {
        this.target = tubeBigMarqueeAvatarPresenter;
        // Required lookup: a missing or wrongly typed view makes the constructor throw instead of
        // leaving the field null.
        tubeBigMarqueeAvatarPresenter.mAvatarView = Utils.findRequiredViewAsType(view, TubeResources.IdRes.slide_play_big_marquee_avatar, "field 'mAvatarView'", KwaiImageView.class);
    }

    @Override
    public void unbind() {
        TubeBigMarqueeAvatarPresenter tubeBigMarqueeAvatarPresenter = this.target;
        // A second unbind throws, so each binding object can be released only once.
        if (tubeBigMarqueeAvatarPresenter == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        tubeBigMarqueeAvatarPresenter.mAvatarView = null;
    }
}
