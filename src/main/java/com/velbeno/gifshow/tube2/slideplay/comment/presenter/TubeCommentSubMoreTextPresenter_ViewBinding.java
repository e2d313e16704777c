/*
 * Butter Knife binding for the single more-button field of TubeCommentSubMoreTextPresenter. The
 * constructor requires a TextView with that id under source, and unbind clears the field again.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.R;

public class TubeCommentSubMoreTextPresenter_ViewBinding implements Unbinder {
    private TubeCommentSubMoreTextPresenter target;

    public TubeCommentSubMoreTextPresenter_ViewBinding(TubeCommentSubMoreTextPresenter target, View source) {
        this.target = target;

        target.mMoreTextView = Utils
                .findRequiredViewAsType(source, R.id.sub_comment_more, "field 'mMoreTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TubeCommentSubMoreTextPresenter target = this.target;
        // A repeated unbind throws because target was already cleared; the field is nulled so the
        // presenter no longer holds the view.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMoreTextView = null;
    }
}
