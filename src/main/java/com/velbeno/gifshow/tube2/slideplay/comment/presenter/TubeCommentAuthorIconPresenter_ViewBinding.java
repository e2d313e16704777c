/*
 * Connects TubeCommentAuthorPresenter's marker field to the view found under the
 * comment_author_tag id, and releases that reference on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TubeCommentAuthorIconPresenter_ViewBinding implements Unbinder {
  private TubeCommentAuthorIconPresenter presenter;

  public TubeCommentAuthorIconPresenter_ViewBinding(TubeCommentAuthorIconPresenter presenter,
      View source) {
    this.presenter = presenter;
    // findRequiredView throws when source has no view with this id, so a layout without the tag
    // fails when the binding is built.
    presenter.mCommentAuthorIcon = Utils.findRequiredView(source, com.velbeno.gifshow.tube2.TubeResources.IdRes.comment_author_tag, "field 'mCommentAuthorIcon'");
  }


  @Override
  public void unbind() {
    TubeCommentAuthorIconPresenter target = presenter;
    // Unbind works only once: the first call nulls presenter, and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    presenter = null;

    target.mCommentAuthorIcon = null;

  }
}
