/*
 * Text of each label in a comment's labels view: the label item's own text.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.widget.TextView;

import com.velbeno.gifshow.detail.comment.CommentLabelItem;
import com.velbeno.gifshow.widget.LabelsView;

final class TubeCommentLabelsFormatter implements LabelsView.LabelTextProvider<CommentLabelItem> {
    static final TubeCommentLabelsFormatter INSTANCE = new TubeCommentLabelsFormatter();

    private TubeCommentLabelsFormatter() {
    }

    @Override
    public final CharSequence getLabelText(TextView label, int position, CommentLabelItem item) {
        return TubeCommentLabelsPresenter.getLabelText(item);
    }
}
