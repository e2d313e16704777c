/*
 * Attaches the view under comment_frame to TubeCommentClickPresenter's mFrameView and drops it on
 * unbind. TubeCommentContentPresenter binds the same id as its item view.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TubeCommentClickPresenter_ViewBinding implements Unbinder {
  private TubeCommentClickPresenter presenter;

  public TubeCommentClickPresenter_ViewBinding(TubeCommentClickPresenter presenter, View source) {
    this.presenter = presenter;
    // Throws while the binding is built if source has no comment_frame view.
    presenter.mFrameView = Utils.findRequiredView(source, com.velbeno.gifshow.tube2.TubeResources.IdRes.comment_frame, "field 'mFrameView'");
  }


  @Override
  public void unbind() {
    TubeCommentClickPresenter target = presenter;
    // A second unbind throws, because presenter was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    presenter = null;

    target.mFrameView = null;

  }
}
