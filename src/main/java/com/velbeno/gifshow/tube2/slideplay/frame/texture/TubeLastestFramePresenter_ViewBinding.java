/*
 * Binds TubeLastestFramePresenter's mTextureView from the texture_view id in the given root view
 * and clears it on unbind. The lookup fails when the view is missing or is not a TextureView.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import android.view.TextureView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubeLastestFramePresenter_ViewBinding implements Unbinder {
    private TubeLastestFramePresenter target;

    public TubeLastestFramePresenter_ViewBinding(TubeLastestFramePresenter tubeLastestFramePresenter, View view) {
        this.target = tubeLastestFramePresenter;
        tubeLastestFramePresenter.mTextureView = Utils.findRequiredViewAsType(view, TubeResources.IdRes.texture_view, "field 'mTextureView'", TextureView.class);
    }

    @Override
    public void unbind() {
        TubeLastestFramePresenter tubeLastestFramePresenter = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing again.
        if (tubeLastestFramePresenter == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        tubeLastestFramePresenter.mTextureView = null;
    }
}
