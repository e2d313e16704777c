/*
 * Binds the four views TubeTextureViewSizePresenter uses and releases them on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.tube2.R;

public class TubeTextureViewSizePresenter_ViewBinding implements Unbinder {
    private TubeTextureViewSizePresenter target;

    public TubeTextureViewSizePresenter_ViewBinding(TubeTextureViewSizePresenter target, View source) {
        this.target = target;

        // findRequiredView only checks that the view is present, so these fields stay plain View;
        // only the poster is also checked to be a KwaiImageView.
        target.mTextureFrame = Utils.findRequiredView(source, R.id.texture_view_frame, "field 'mTextureFrame'");
        target.mTextureView = Utils.findRequiredView(source, R.id.texture_view, "field 'mTextureView'");
        target.mPosterView = Utils.findRequiredViewAsType(source, R.id.poster, "field 'mPosterView'", KwaiImageView.class);
        target.mPlayerFrame = Utils.findRequiredView(source, R.id.player, "field 'mPlayerFrame'");
    }

    @Override
    public void unbind() {
        TubeTextureViewSizePresenter target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextureFrame = null;
        target.mTextureView = null;
        target.mPosterView = null;
        target.mPlayerFrame = null;
    }
}
