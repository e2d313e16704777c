/*
 * Resolves the avatar and its optional wrapper for TubePlayBigMarqueeAvatarPresenter, and nulls
 * both on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.tube2.TubeResources;

public class TubePlayBigMarqueeAvatarPresenter_ViewBinding implements Unbinder {
    private TubePlayBigMarqueeAvatarPresenter target;

    public TubePlayBigMarqueeAvatarPresenter_ViewBinding(TubePlayBigMarqueeAvatarPresenter tubePlayBigMarqueeAvatarPresenter, View view) {
        this.target = tubePlayBigMarqueeAvatarPresenter;
        // The avatar is required, so the constructor throws when it is missing.
        tubePlayBigMarqueeAvatarPresenter.mAvatarView = Utils.findRequiredViewAsType(view, TubeResources.IdRes.avatar, "field 'mAvatarView'", KwaiImageView.class);
        // findViewById returns null when the wrapper is absent, and the presenter checks for that
        // before adding its listener.
        tubePlayBigMarqueeAvatarPresenter.mAvatarWrapperView = view.findViewById(TubeResources.IdRes.avatar_wrapper);
    }

    @Override
    public void unbind() {
        TubePlayBigMarqueeAvatarPresenter tubePlayBigMarqueeAvatarPresenter = this.target;
        if (tubePlayBigMarqueeAvatarPresenter == null) {
            // A repeated unbind throws, because target is cleared on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        tubePlayBigMarqueeAvatarPresenter.mAvatarView = null;
        tubePlayBigMarqueeAvatarPresenter.mAvatarWrapperView = null;
    }
}
