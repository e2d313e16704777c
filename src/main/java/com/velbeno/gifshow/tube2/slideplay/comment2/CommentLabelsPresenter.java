/*
 * Shows either a row of labels or a single recommendation text for a comment. onBind turns each
 * QComment.Label into a CommentLabelItem: type 1 becomes the referrer label with orange text and
 * the author background, any other type shows its own name. When no type-1 label exists and the
 * comment has a recommendation description, that text replaces the label row; otherwise the labels
 * are shown with a click listener. Tapping the referrer label opens a web page for the current
 * photo.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.R;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.CommentLabelItem;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.webview.TubeWebViewActivity;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;
import com.velbeno.gifshow.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class CommentLabelsPresenter extends PresenterV2 {
    LabelsView labelsView;
    TextView recommendLabelView;

    QComment comment;
    PhotoDetailActivity.PhotoDetailParam photoParam;

    @Override
    protected final void onCreate() {
        super.onCreate();
        View frame = getRootView();
        labelsView = frame.findViewById(TubeResources.id.labels);
        recommendLabelView = (TextView) frame.findViewById(TubeResources.id.comment_recommend_label);

    }


    @Override
    protected final void onBind() {

        List<CommentLabelItem> commentLabels = new ArrayList<>();
        boolean hasAuthor = false;
        // A null or empty label list leaves commentLabels empty, so the label row shows nothing
        // unless the recommendation text applies.
        if (comment.mLabels != null && comment.mLabels.size() > 0) {
            for (QComment.Label label : comment.mLabels) {
                if (1 == label.mLabelType.intValue()) {
                    hasAuthor = true;
                    commentLabels.add(new CommentLabelItem(labelsView.getResources().getString(TubeResources.string.referrer),
                            labelsView.getResources().getColor(TubeResources.color.text_orange_color_2),
                            labelsView.getResources().getDrawable(R.drawable.comment_author_background)));
                } else {
                    commentLabels.add(new CommentLabelItem(label.mLabelName));
                }
            }
        }

        // For example, labels [type 1] with a description still show the label row, while labels
        // [type 3] with a description show only the description.
        if (!hasAuthor && !TextUtils.isEmpty(comment.mRecommendDesc)) {
            recommendLabelView.setVisibility(View.VISIBLE);
            labelsView.setVisibility(View.GONE);
            recommendLabelView.setText(comment.mRecommendDesc);
        } else {
            recommendLabelView.setVisibility(View.GONE);
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(commentLabels, CommentLabelsPresenter::getLabelText);
            labelsView.setOnLabelClickListener((label, type, position) -> {
                onLabelClick(label, type, position);
            });
        }


    }

    /**
     * Text supplier for LabelsView; the view and index are ignored and the item's own text is
     * used.
     */
    private static CharSequence getLabelText(TextView textNew, int index, CommentLabelItem labelItem) {
        return labelItem.getText();
    }

    private void onLabelClick(TextView textView, Object model, int i) {
        if (!(model instanceof CommentLabelItem)) {
            return;
        }
        // The referrer label is recognised by comparing its text with the referrer string, so any
        // label whose name equals that string also opens the page.
        if (labelsView.getResources().getString(TubeResources.string.referrer).equals(((CommentLabelItem) model).getText())) {
            TubeWebViewActivity.Companion.launch(getActivity(), WebEntryUrls.fanstopUrl + photoParam.mPhoto.getPhotoId());

        }
    }

}
