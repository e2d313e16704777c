/*
 * Binds TubeCommentFollowPresenter's three views from the source view using ButterKnife's
 * required-view lookups. unbind releases them again, and a second unbind throws.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lsjwzh.widget.text.FastTextView;
import com.velbeno.gifshow.tube2.TubeResources;

public class TubeCommentFollowPresenter_ViewBinding implements Unbinder {

  private TubeCommentFollowPresenter target;

  public TubeCommentFollowPresenter_ViewBinding(TubeCommentFollowPresenter target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source. The quoted field text is used in
    // that error message.
    target.mFollowLayout = Utils.findRequiredView(source, TubeResources.IdRes.comment_follow_frame,
        "field 'mFollowLayout'");
    // The AsType variant also checks that the found view is a LottieAnimationView.
    target.mFollowIcon = Utils.findRequiredViewAsType(source,
        TubeResources.IdRes.comment_follow_icon,
        "field 'mFollowIcon'", LottieAnimationView.class);
    target.mNameView = Utils
        .findRequiredViewAsType(source, TubeResources.IdRes.name, "field 'mNameView'",
            FastTextView.class);
  }

  @Override
  public void unbind() {
    TubeCommentFollowPresenter target = this.target;
    // The target is nulled on the first unbind, so calling unbind twice fails here instead of
    // silently succeeding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mFollowLayout = null;
    target.mFollowIcon = null;
    target.mNameView = null;
  }
}
