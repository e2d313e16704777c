/*
 * Butter Knife binding that fills the presenter's four view fields from a row view and clears them
 * again. The constructor looks up each id under source and fails if a view is missing, and it also
 * checks the two text views as TextView. Each binding can be unbound once.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.R;

public class TubeCommentSubMoreItemPresenter_ViewBinding implements Unbinder {
    private TubeCommentSubMoreItemPresenter target;

    public TubeCommentSubMoreItemPresenter_ViewBinding(TubeCommentSubMoreItemPresenter target, View source) {
        this.target = target;

        target.mMoreTextView = Utils
                .findRequiredViewAsType(source, R.id.sub_comment_more, "field 'mMoreTextView'", TextView.class);
        target.mFoldTextView = Utils
                .findRequiredViewAsType(source, R.id.sub_comment_fold, "field 'mFoldTextView'", TextView.class);
        target.mHorizontalLineView = Utils
                .findRequiredView(source, R.id.horizontal_line, "field 'mHorizontalLineView'");
        target.mVerticalLineView = Utils
                .findRequiredView(source, R.id.vertical_line, "field 'mVerticalLineView'");
    }

    @Override
    public void unbind() {
        TubeCommentSubMoreItemPresenter target = this.target;
        // target is nulled on the first unbind, so a second call throws; each binding must be
        // paired with exactly one unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the presenter's references to the row views.
        target.mMoreTextView = null;
        target.mFoldTextView = null;
        target.mHorizontalLineView = null;
        target.mVerticalLineView = null;
    }
}
