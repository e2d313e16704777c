/*
 * Binds the required send_fail_img view into mFailView and clears it on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubeCommentSendStatusPresenter_ViewBinding implements Unbinder {

    private TubeCommentSendStatusPresenter target;

    public TubeCommentSendStatusPresenter_ViewBinding(TubeCommentSendStatusPresenter target, View source) {
        this.target = target;
        // A layout without send_fail_img fails here rather than at first use.
        target.mFailView = Utils.findRequiredView(source, TubeResources.IdRes.send_fail_img, "field 'mFailView'");
    }

    @Override
    public void unbind() {
        TubeCommentSendStatusPresenter target = this.target;
        // The first unbind clears target and the field, then returns; any later call falls through
        // to the exception.
        if (target != null) {
            this.target = null;
            target.mFailView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
