/*
 * Looks up the FastTextView under the name id for TubeCommentAuthorPresenter's mNameView, and
 * nulls that field on unbind.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsjwzh.widget.text.FastTextView;

public class TubeCommentAuthorPresenter_ViewBinding implements Unbinder {
  private TubeCommentAuthorPresenter presenter;

  public TubeCommentAuthorPresenter_ViewBinding(TubeCommentAuthorPresenter presenter,
      View source) {
    this.presenter = presenter;
    // Throws if the view is missing or is not a FastTextView, so a mismatched layout fails when
    // the binding is built.
    presenter.mNameView = Utils.findRequiredViewAsType(source, com.velbeno.gifshow.tube2.TubeResources.IdRes.name, "field 'mNameView'", FastTextView.class);
  }


  @Override
  public void unbind() {
    TubeCommentAuthorPresenter target = presenter;
    // A repeated unbind throws here, because the first call already nulled presenter.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    presenter = null;

    target.mNameView = null;

  }
}
