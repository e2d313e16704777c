/*
 * Binds the praise TextView found under author_praise_tv into
 * TubeCommentAuthorPraiseStatusPresenter, and clears it when unbound.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TubeCommentAuthorPraiseStatusPresenter_ViewBinding implements Unbinder {
  private TubeCommentAuthorPraiseStatusPresenter presenter;

  public TubeCommentAuthorPraiseStatusPresenter_ViewBinding(
      TubeCommentAuthorPraiseStatusPresenter presenter, View source) {
    this.presenter = presenter;
    // The typed lookup also checks that the view is a TextView. A layout holding another view type
    // fails at bind time.
    presenter.mPraiseTv = Utils.findRequiredViewAsType(source, com.velbeno.gifshow.tube2.TubeResources.IdRes.author_praise_tv, "field 'mPraiseTv'", TextView.class);
  }


  @Override
  public void unbind() {
    TubeCommentAuthorPraiseStatusPresenter target = presenter;
    // Only the first unbind passes this check; later calls throw because presenter is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    presenter = null;

    target.mPraiseTv = null;

  }
}
