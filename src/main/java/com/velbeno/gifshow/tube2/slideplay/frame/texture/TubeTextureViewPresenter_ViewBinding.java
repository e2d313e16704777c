/*
 * Binds and clears the single TextureView used by TubeTextureViewPresenter.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import android.view.TextureView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.R;

public class TubeTextureViewPresenter_ViewBinding implements Unbinder {

    private TubeTextureViewPresenter target;

    public TubeTextureViewPresenter_ViewBinding(TubeTextureViewPresenter target, View source) {
        this.target = target;

        // Fails at bind time if texture_view is missing or is not a TextureView.
        target.mTextureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'mTextureView'", TextureView.class);
    }

    @Override
    public void unbind() {
        TubeTextureViewPresenter target = this.target;
        // The first unbind nulls target, so a repeat call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextureView = null;
    }
}
