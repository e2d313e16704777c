/*
 * Turns a comment's labels into label items and decides whether the row shows those labels or a
 * single recommendation text. Labels of type 1 get a localized referrer caption with orange text
 * and a background drawable. Other labels show their own name.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.GifshowResources;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.CommentLabelItem;
import com.velbeno.gifshow.tube2.R2;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class TubeCommentLabelsPresenter extends PresenterV2 {
  QComment comment;
  PhotoDetailActivity.PhotoDetailParam photoDetailParam;
  @BindView(R2.id.comment_recommend_label)
  TextView mRecommendLabel;
  @BindView(R2.id.labels)
  LabelsView labelsView;

  @Override
  protected final void onBind() {
    List<CommentLabelItem> labels = new ArrayList<>();
    boolean referrerLabel = false;
    // A null or empty label list leaves labels empty and referrerLabel false.
    if (comment.mLabels != null && comment.mLabels.size() > 0) {
      for (QComment.Label label : comment.mLabels) {
        // Any single type-1 label sets referrerLabel. That label then takes priority over the
        // recommendation text below.
        if (1 == label.mLabelType.intValue()) {
          referrerLabel = true;
          labels.add(new CommentLabelItem(labelsView.getResources()
              .getString(TubeResources.StringRes.referrer),
              labelsView.getResources().getColor(TubeResources.ColorRes.text_orange_color_2),
              labelsView.getResources().getDrawable(GifshowResources.DrawableRes.comment_author_background)));
        } else {
          labels.add(new CommentLabelItem(label.mLabelName));
        }
      }
    }
    // The recommendation text is shown only when there is no referrer label and mRecommendDesc is
    // non-empty. Example: a type-2 label plus a description shows the description; a type-1 label
    // plus a description shows the labels; no labels and no description shows an empty labels
    // view.
    if (!referrerLabel && !TextUtils.isEmpty(comment.mRecommendDesc)) {
      mRecommendLabel.setVisibility(View.VISIBLE);
      labelsView.setVisibility(View.GONE);
      mRecommendLabel.setText(comment.mRecommendDesc);
    } else {
      mRecommendLabel.setVisibility(View.GONE);
      labelsView.setVisibility(View.VISIBLE);
      // The labels view is refreshed, and its click listener replaced, on every bind that takes
      // this branch.
      labelsView.setLabels(labels, TubeCommentLabelsFormatter.INSTANCE);
      labelsView.setOnLabelClickListener(new TubeCommentLabelsClickListener(this));
    }
  }

  /**
   * Returns the item's text unchanged.
   */
  static final CharSequence getLabelText(CommentLabelItem item) {
    return item.getText();
  }
}
