/*
 * Binds the three views TubeScaleHelpPresenter needs from the inflated layout and clears them on
 * unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import android.view.TextureView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.widget.ScaleHelpView;

public class TubeScaleHelpPresenter_ViewBinding implements Unbinder {
    private TubeScaleHelpPresenter target;

    public TubeScaleHelpPresenter_ViewBinding(TubeScaleHelpPresenter target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or its view is of a different class, so
        // the layout must supply all three with matching types.
        target.mScaleHelpView = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mScaleHelpView'", ScaleHelpView.class);
        target.mPosterView = Utils.findRequiredViewAsType(source, R.id.poster, "field 'mPosterView'", KwaiImageView.class);
        target.mTextureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'mTextureView'", TextureView.class);
    }

    @Override
    public void unbind() {
        TubeScaleHelpPresenter target = this.target;
        // The first unbind nulls target, so any second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScaleHelpView = null;
        target.mPosterView = null;
        target.mTextureView = null;
    }
}
