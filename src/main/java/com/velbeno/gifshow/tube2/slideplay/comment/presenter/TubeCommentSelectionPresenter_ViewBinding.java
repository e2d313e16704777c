/*
 * Binds the required comment_frame view into mFrameView and nulls it on unbind; a second unbind
 * throws because target is cleared the first time.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubeCommentSelectionPresenter_ViewBinding implements Unbinder {

    private TubeCommentSelectionPresenter target;

    public TubeCommentSelectionPresenter_ViewBinding(TubeCommentSelectionPresenter target, View source) {
        this.target = target;
        // This is a required lookup, so a row layout lacking comment_frame fails at bind time.
        target.mFrameView = Utils.findRequiredView(source, TubeResources.IdRes.comment_frame, "field 'mFrameView'");
    }

    @Override
    public void unbind() {
        TubeCommentSelectionPresenter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mFrameView = null;
    }
}
