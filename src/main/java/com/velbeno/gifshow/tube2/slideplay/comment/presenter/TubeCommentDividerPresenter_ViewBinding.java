/*
 * Binds the divider view under comment_divider into TubeCommentDividerPresenter, and nulls it on
 * unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TubeCommentDividerPresenter_ViewBinding implements Unbinder {
  private TubeCommentDividerPresenter presenter;

  public TubeCommentDividerPresenter_ViewBinding(TubeCommentDividerPresenter presenter,
      View source) {
    this.presenter = presenter;
    // Throws here if source has no divider view, naming the field in the message.
    presenter.mDividerView = Utils.findRequiredView(source, com.velbeno.gifshow.tube2.TubeResources.IdRes.comment_divider, "field 'mDividerView'");
  }


  @Override
  public void unbind() {
    TubeCommentDividerPresenter target = presenter;
    // A second unbind throws, because presenter was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    presenter = null;

    target.mDividerView = null;

  }
}
