/*
 * Binds TubeCommentLabelsPresenter's LabelsView and recommendation TextView using ButterKnife's
 * required-view lookups, checking the type of each. unbind clears both fields and the target.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.widget.LabelsView;

public class TubeCommentLabelsPresenter_ViewBinding implements Unbinder {

  private TubeCommentLabelsPresenter target;

  public TubeCommentLabelsPresenter_ViewBinding(TubeCommentLabelsPresenter target, View source) {
    this.target = target;

    // Throws if labels is absent from source or is not a LabelsView.
    target.labelsView = Utils
        .findRequiredViewAsType(source, TubeResources.IdRes.labels, "field 'labelsView'",
            LabelsView.class);
    target.mRecommendLabel = Utils
        .findRequiredViewAsType(source, TubeResources.IdRes.comment_recommend_label,
            "field 'mRecommendLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    TubeCommentLabelsPresenter target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.labelsView = null;
    target.mRecommendLabel = null;
  }
}
