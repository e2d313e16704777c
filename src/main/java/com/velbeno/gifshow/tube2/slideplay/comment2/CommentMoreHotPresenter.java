/*
 * Logs comment events for a "more hot" entry. On bind it takes the fragment's pages when they are
 * a CommentPageList and logs a select event for the comment, once per presenter instance. It
 * installs a click listener that logs an expose event, but only when a CommentPageList has been
 * found.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;

public class CommentMoreHotPresenter extends PresenterV2 {
    QComment comment;
    CommentsFragment fragment;
    CommentLogger logger;

    TextView moreHotView;

    private CommentPageList detailListener;
    /**
     * Never reset in d(), so the select event is logged once for the life of this presenter, not
     * once per bind.
     */
    private boolean exposureLogged;

    @Override
    protected final void onCreate() {
        super.onCreate();
        this.moreHotView = getRootView().findViewById(R.id.more_hot);
    }

    @Override
    protected final void onBind() {
        if (fragment.getPageList() instanceof CommentPageList) {
            this.detailListener = (CommentPageList) fragment.getPageList();
        }
        if (!this.exposureLogged) {
            CommentLogger.checkCommentSelect(this.comment);
            this.exposureLogged = true;
        }
        if (this.detailListener != null) {
            this.moreHotView.setOnClickListener(v -> onMoreHotClick(v));
        }
    }

    private void onMoreHotClick(View view) {
        CommentLogger.checkCommentExpose(this.comment);
    }
}
