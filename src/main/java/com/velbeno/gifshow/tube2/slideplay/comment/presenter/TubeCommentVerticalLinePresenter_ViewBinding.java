/*
 * Butter Knife binding that finds the required vertical_line view under source, stores it in the
 * presenter and clears it on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.R;

public class TubeCommentVerticalLinePresenter_ViewBinding implements Unbinder {
    private TubeCommentVerticalLinePresenter target;

    public TubeCommentVerticalLinePresenter_ViewBinding(TubeCommentVerticalLinePresenter target, View source) {
        this.target = target;

        target.mVerticalView = Utils
                .findRequiredView(source, R.id.vertical_line, "field 'mVerticalView'");
    }

    @Override
    public void unbind() {
        TubeCommentVerticalLinePresenter target = this.target;
        // target is nulled on the first unbind, so calling unbind again throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVerticalView = null;
    }
}
