/*
 * Binds TubeMediaPlayerPresenter's mPlayerContainer from the player id in the given root view,
 * failing if that view is absent, and clears the field on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubeMediaPlayerPresenter_ViewBinding implements Unbinder {
    private TubeMediaPlayerPresenter target;

    public TubeMediaPlayerPresenter_ViewBinding(TubeMediaPlayerPresenter tubeMediaPlayerPresenter, View view) {
        this.target = tubeMediaPlayerPresenter;
        tubeMediaPlayerPresenter.mPlayerContainer = Utils.findRequiredView(view, TubeResources.IdRes.player, "field 'mPlayerContainer'");
    }

    @Override
    public void unbind() {
        TubeMediaPlayerPresenter tubeMediaPlayerPresenter = this.target;
        // The first unbind nulls target, so any further call throws IllegalStateException.
        if (tubeMediaPlayerPresenter == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        tubeMediaPlayerPresenter.mPlayerContainer = null;
    }
}
