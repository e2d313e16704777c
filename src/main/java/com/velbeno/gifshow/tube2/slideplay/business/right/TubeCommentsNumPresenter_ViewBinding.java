/*
 * Finds the required comment-count TextView and stores it in mCommentsView; unbind sets the field
 * back to null.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.R;

public class TubeCommentsNumPresenter_ViewBinding implements Unbinder {
  private TubeCommentsNumPresenter target;

  public TubeCommentsNumPresenter_ViewBinding(TubeCommentsNumPresenter target, View source) {
    this.target = target;

    target.mCommentsView =
        Utils.findRequiredViewAsType(
            source, R.id.comment_count_view, "field 'mCommentsView'", TextView.class);
  }

  /**
   * Calling unbind a second time throws, because target was set to null on the first call;
   * updateCommentsView relies on the null field to skip work afterwards.
   */
  @Override
  public void unbind() {
    TubeCommentsNumPresenter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCommentsView = null;
  }
}
