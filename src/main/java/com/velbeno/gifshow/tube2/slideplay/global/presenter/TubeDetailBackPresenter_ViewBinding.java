/*
 * Connects TubeDetailBackPresenter to its back view. The constructor finds the required view in
 * the source layout and stores it in the presenter, and unbind clears that reference again, so
 * unbind may run only once.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubeDetailBackPresenter_ViewBinding implements Unbinder {
    private TubeDetailBackPresenter target;

    public TubeDetailBackPresenter_ViewBinding(TubeDetailBackPresenter target, View source) {
        this.target = target;

        target.mBackView = Utils.findRequiredView(source, TubeResources.IdRes.photo_detail_back_btn, "field 'mBackView'");
    }

    @Override
    public void unbind() {
        TubeDetailBackPresenter target = this.target;
        // A second unbind finds target already null and throws.
        if(target == null) throw new IllegalStateException("Bindings already cleared."); else {
            this.target = null;
            target.mBackView = null;
        }
    }
}
