/*
 * Binds TubeCommentItemLayoutPresenter's comment_frame view using ButterKnife's required-view
 * lookup. unbind clears the field and the target.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubeCommentItemLayoutPresenter_ViewBinding implements Unbinder {

  private TubeCommentItemLayoutPresenter target;

  public TubeCommentItemLayoutPresenter_ViewBinding(TubeCommentItemLayoutPresenter target,
      View source) {
    this.target = target;

    // Throws when comment_frame is missing from source, naming mFrameView in the message.
    target.mFrameView = Utils
        .findRequiredView(source, TubeResources.IdRes.comment_frame, "field 'mFrameView'");
  }

  @Override
  public void unbind() {
    TubeCommentItemLayoutPresenter target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mFrameView = null;
  }
}
