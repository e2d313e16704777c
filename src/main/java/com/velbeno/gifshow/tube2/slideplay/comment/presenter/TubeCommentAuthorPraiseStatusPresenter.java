/*
 * Shows the author-praise label for comments that the author has praised, and reports the first
 * display of each such comment through CommentLogger.checkBottom.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

public class TubeCommentAuthorPraiseStatusPresenter extends PresenterV2 {


    @BindView(2131492919)
    TextView mPraiseTv;

    QComment comment;
    CommentLogger commentLogger;
    QPhoto photo;

    @Override
    protected final void onBind() {
        QPhoto photo = this.photo;
        if (comment.mIsAuthorPraised) {
            mPraiseTv.setVisibility(View.VISIBLE);
            // The logged flag is stored on the comment rather than the presenter. Binding the same
            // comment to a reused row again therefore does not report it twice.
            if (!comment.mAuthorPraiseLogged){
                CommentLogger.checkCommentExpose(comment);
                comment.mAuthorPraiseLogged = true;
            }
        } else {
            mPraiseTv.setVisibility(View.GONE);
        }
    }
}
