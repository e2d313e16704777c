/*
 * Binds the content, user info and caption views of TubePlayBigMarqueeUserInfoPositionPresenter
 * from the source layout by id, with no class check because the fields are plain Views, and nulls
 * all three on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubePlayBigMarqueeUserInfoPositionPresenter_ViewBinding implements Unbinder {
    private TubePlayBigMarqueeUserInfoPositionPresenter target;

    public TubePlayBigMarqueeUserInfoPositionPresenter_ViewBinding(TubePlayBigMarqueeUserInfoPositionPresenter target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name in its message if the id is absent from the
        // source layout.
        target.mContentView = Utils.findRequiredView(source, TubeResources.IdRes.user_info_content, "field 'mContentView'");
        target.mUserInfoView = Utils.findRequiredView(source, TubeResources.IdRes.user_info_view, "field 'mUserInfoView'");
        target.mCaptionView = Utils.findRequiredView(source, TubeResources.IdRes.user_caption, "field 'mCaptionView'");
    }

    @Override
    public void unbind() {
        TubePlayBigMarqueeUserInfoPositionPresenter target = this.target;
        // A second unbind throws, because the first one set target to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared."); else {
            this.target = null;
            target.mContentView = null;
            target.mUserInfoView = null;
            target.mCaptionView = null;
        }
    }
}
