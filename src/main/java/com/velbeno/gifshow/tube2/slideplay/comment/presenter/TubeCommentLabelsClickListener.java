/*
 * Tap on a comment label: the referrer label (known by its text) opens the promotion page of the
 * photo; other labels do nothing.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.widget.TextView;

import com.velbeno.gifshow.detail.comment.CommentLabelItem;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.webview.TubeWebViewActivity;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;
import com.velbeno.gifshow.widget.LabelsView;

final class TubeCommentLabelsClickListener implements LabelsView.OnLabelClickListener {
    private final TubeCommentLabelsPresenter presenter;

    TubeCommentLabelsClickListener(TubeCommentLabelsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLabelClick(TextView label, Object data, int position) {
        // Data that is not a CommentLabelItem is ignored; this includes null, because instanceof
        // is false for null.
        if (!(data instanceof CommentLabelItem)) {
            return;
        }
        // The referrer label is recognised only by its text, so the label text and the referrer
        // string resource must match exactly for the tap to do anything.
        if (presenter.labelsView.getResources().getString(TubeResources.StringRes.referrer)
                .equals(((CommentLabelItem) data).getText())) {
            // The promotion page address is fanstopUrl with the photo id appended directly; no
            // separator is added here.
            TubeWebViewActivity.Companion.launch(presenter.getActivity(),
                    WebEntryUrls.fanstopUrl + presenter.photoDetailParam.mPhoto.getPhotoId());
        }
    }
}
