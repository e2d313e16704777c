/*
 * Fills the presenter's comment button and icon from the source view, with findRequiredView
 * failing if either is absent, and nulls both fields again on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.business.comments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubeSlidePlayCommentPresenter_ViewBinding implements Unbinder {
    private TubeSlidePlayCommentPresenter target;

    public TubeSlidePlayCommentPresenter_ViewBinding(TubeSlidePlayCommentPresenter target, View source) {
        this.target = target;
        target.mCommentButton = Utils.findRequiredView(source, TubeResources.IdRes.comment_button, "field 'mCommentButton'");
        target.mCommentIcon = Utils.findRequiredView(source, TubeResources.IdRes.comment_icon, "field 'mCommentIcon'");
    }

    @Override
    public void unbind() {
        TubeSlidePlayCommentPresenter target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mCommentButton = null;
        target.mCommentIcon = null;
    }
}
