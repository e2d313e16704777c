/*
 * Binds the sub_comment_more view as both TubeCommentHotSubCountPresenter's TextView field and the
 * trigger for openSubComment. It uses ButterKnife's DebouncingOnClickListener, and unbind detaches
 * that listener again.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubeCommentHotSubCountPresenter_ViewBinding implements Unbinder {

  private TubeCommentHotSubCountPresenter target;
  /**
   * Kept separately so unbind can remove the click listener after the target's field has been
   * nulled.
   */
  private View subCommentMoreView;

  public TubeCommentHotSubCountPresenter_ViewBinding(
      final TubeCommentHotSubCountPresenter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, TubeResources.IdRes.sub_comment_more, "field 'mMoreTextView' and method 'openSubComment'");
    // castView checks that the view already found is a TextView instead of looking it up a second
    // time.
    target.mMoreTextView = Utils.castView(view, TubeResources.IdRes.sub_comment_more, "field 'mMoreTextView'", TextView.class);
    subCommentMoreView = view;
    // The debouncing listener drops rapid repeat clicks, so openSubComment is not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSubComment();
      }
    });
  }

  @Override
  public void unbind() {
    TubeCommentHotSubCountPresenter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mMoreTextView = null;

    // Removing the listener stops later clicks from calling into an unbound presenter.
    subCommentMoreView.setOnClickListener(null);
    subCommentMoreView = null;
  }
}
