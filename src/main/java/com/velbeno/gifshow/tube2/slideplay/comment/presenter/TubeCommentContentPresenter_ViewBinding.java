/*
 * Hooks TubeCommentContentPresenter up to two views, the comment frame and the comment text view,
 * and clears both on unbind. The frame uses the same id that TubeCommentClickPresenter binds.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsjwzh.widget.text.FastTextView;

public class TubeCommentContentPresenter_ViewBinding implements Unbinder {
  private TubeCommentContentPresenter presenter;

  public TubeCommentContentPresenter_ViewBinding(TubeCommentContentPresenter presenter,
      View source) {
    this.presenter = presenter;
    presenter.mItemView = Utils.findRequiredView(source, com.velbeno.gifshow.tube2.TubeResources.IdRes.comment_frame, "field 'mItemView'");
    // The text view must be a FastTextView, or the lookup throws when the binding is built.
    presenter.mContentView = Utils.findRequiredViewAsType(source, com.velbeno.gifshow.tube2.TubeResources.IdRes.comment, "field 'mContentView'", FastTextView.class);
  }


  @Override
  public void unbind() {
    TubeCommentContentPresenter target = presenter;
    // A second unbind throws, because presenter was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    presenter = null;

    target.mItemView = null;
    target.mContentView = null;

  }
}
