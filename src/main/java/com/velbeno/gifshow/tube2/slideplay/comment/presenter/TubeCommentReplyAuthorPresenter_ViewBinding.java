/*
 * Assigns mReplyNameView from the row's reply_name view at construction and clears it on unbind,
 * which may run only once.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubeCommentReplyAuthorPresenter_ViewBinding implements Unbinder {

    private TubeCommentReplyAuthorPresenter target;

    public TubeCommentReplyAuthorPresenter_ViewBinding(TubeCommentReplyAuthorPresenter target, View source) {
        this.target = target;
        // This is a required lookup, so a layout without reply_name fails here rather than at
        // first use.
        target.mReplyNameView = Utils.findRequiredViewAsType(source, TubeResources.IdRes.reply_name, "field 'mReplyNameView'", TextView.class);
    }

    @Override
    public void unbind() {
        TubeCommentReplyAuthorPresenter target = this.target;
        // Throws on a second unbind because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mReplyNameView = null;
    }
}
