/*
 * Shows either a comment's label chips or its single recommendation text, using the QComment and
 * PhotoDetailParam injected by CommentLabelsPresenterBinder. onBind turns each comment label into
 * a CommentBadge and then chooses which of the two views to show. A click on the referrer badge
 * opens a web page for the photo.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.AppResources;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.comment.CommentBadge;
import com.velbeno.gifshow.webview.TubeWebViewActivity;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;
import com.velbeno.gifshow.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class CommentLabelsPresenter extends PresenterV2 {
    QComment comment;
    LabelsView labelsView;
    TextView recommendLabelView;
    PhotoDetailActivity.PhotoDetailParam photoParam;

    @Override
    protected final void onCreate() {
        super.onCreate();
        View view = getRootView();
        labelsView = view.findViewById(DetailResources.IdRes.labels);
        recommendLabelView = view.findViewById(DetailResources.IdRes.comment_recommend_label);
    }

    @Override
    protected final void onBind() {
        // Labels of type 1 become a styled badge with the referrer string, orange text and the
        // author background. Every other type becomes a plain badge built from its name. A null or
        // empty list leaves commentLabels empty.
        List<CommentBadge> commentLabels = new ArrayList<>();
        boolean referrerCommentLabel = false;
        if (comment.mLabels != null && comment.mLabels.size() > 0) {
            for (QComment.Label label : comment.mLabels) {
                if (1 == label.mLabelType) {
                    commentLabels.add(new CommentBadge(labelsView.getResources().getString(DetailResources.DetailStrings.referrer),labelsView.getResources().getColor(DetailResources.ColorRes2.text_orange_color_2),labelsView.getResources().getDrawable(AppResources.DrawableRes.comment_author_background)));
                    referrerCommentLabel = true;
                } else {
                    commentLabels.add(new CommentBadge(label.mLabelName));
                }
            }
        }

        // The recommend text wins only when there is no referrer label. For example, labels [type
        // 2] plus a non-empty mRecommendDesc shows the text and hides the chips. A type 1 label
        // forces the chips even when a description is present.
        if (!referrerCommentLabel && !TextUtils.isEmpty(comment.mRecommendDesc)) {
            recommendLabelView.setVisibility(View.VISIBLE);
            labelsView.setVisibility(View.GONE);
            recommendLabelView.setText(comment.mRecommendDesc);
            return;
        }

        // Reached when a referrer label exists or the description is empty; with no labels this
        // shows an empty LabelsView.
        recommendLabelView.setVisibility(View.GONE);
        labelsView.setVisibility(View.VISIBLE);
        labelsView.setLabels(commentLabels, CommentLabelsPresenter::getLabelText);
        labelsView.setOnLabelClickListener(this::onLabelClick);
    }

    private static CharSequence getLabelText(TextView textView, int index, CommentBadge item) {
        return item.getLabel();
    }

    /**
     * The referrer badge is recognised by its label text, not by label type. The opened URL is
     * fanstopUrl followed by the photo id.
     */
    private void onLabelClick(TextView textView, Object item, int i) {
        if (item instanceof CommentBadge && labelsView.getResources().getString(DetailResources.DetailStrings.referrer).equals(((CommentBadge) item).getLabel())) {
            TubeWebViewActivity.Companion.launch(getActivity(), WebEntryUrls.fanstopUrl + photoParam.mPhoto.getPhotoId());
        }
    }

}
