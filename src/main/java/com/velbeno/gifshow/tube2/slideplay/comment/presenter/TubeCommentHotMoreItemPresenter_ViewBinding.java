/*
 * Binds TubeCommentHotMoreItemPresenter's more_hot TextView using ButterKnife's required-view
 * lookup, checking its type. unbind clears that field and the target.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubeCommentHotMoreItemPresenter_ViewBinding implements Unbinder {

  private TubeCommentHotMoreItemPresenter target;

  public TubeCommentHotMoreItemPresenter_ViewBinding(TubeCommentHotMoreItemPresenter target,
      View source) {
    this.target = target;

    // Throws if more_hot is missing from source or is not a TextView.
    target.mMoreHotTextView = Utils
        .findRequiredViewAsType(source, TubeResources.IdRes.more_hot, "field 'mMoreHotTextView'",
            TextView.class);
  }

  @Override
  public void unbind() {
    TubeCommentHotMoreItemPresenter target = this.target;
    // Makes a repeated unbind fail loudly because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mMoreHotTextView = null;
  }
}
