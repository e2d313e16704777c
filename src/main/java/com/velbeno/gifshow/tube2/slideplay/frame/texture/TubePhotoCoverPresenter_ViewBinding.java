/*
 * Binds TubePhotoCoverPresenter's poster, which must be a KwaiImageView, and its placeholder view
 * from the given root, failing if either is absent. unbind nulls both fields.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.tube2.TubeResources;

public class TubePhotoCoverPresenter_ViewBinding implements Unbinder {
    private TubePhotoCoverPresenter target;

    public TubePhotoCoverPresenter_ViewBinding(TubePhotoCoverPresenter tubePhotoCoverPresenter, View view) {
        this.target = tubePhotoCoverPresenter;
        tubePhotoCoverPresenter.mPosterView = Utils.findRequiredViewAsType(view, TubeResources.IdRes.poster, "field 'mPosterView'", KwaiImageView.class);
        tubePhotoCoverPresenter.mPlaceholderView = Utils.findRequiredView(view, TubeResources.IdRes.photo_detail_placeholder, "field 'mPlaceholderView'");
    }

    @Override
    public void unbind() {
        TubePhotoCoverPresenter tubePhotoCoverPresenter = this.target;
        // target is cleared by the first unbind, so a repeated call throws IllegalStateException
        // instead of nulling the fields again.
        if (tubePhotoCoverPresenter == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        tubePhotoCoverPresenter.mPosterView = null;
        tubePhotoCoverPresenter.mPlaceholderView = null;
    }
}
