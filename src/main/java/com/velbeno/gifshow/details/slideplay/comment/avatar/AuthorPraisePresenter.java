/*
 * Shows or hides the author-praise label on a comment row from the bound comment's
 * mIsAuthorPraised flag. The log call fires once per comment object, because mAuthorPraiseLogged
 * is set right after it. Rebinding the same comment, for example after scrolling back to it,
 * leaves the label visible without logging again.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.entity.QPhoto;

public class AuthorPraisePresenter extends PresenterV2 {
    private TextView authorPraiseView;
    QPhoto photo;
    QComment comment;
    CommentLogger logger;

    @Override
    protected final void onCreate() {
        super.onCreate();
        // The view is looked up once here and then reused on every onBind.
        authorPraiseView = (TextView) getRootView().findViewById(DetailResources.IdRes.author_praise_tv);
    }

    @Override
    protected final void onBind() {
        QPhoto qPhoto = this.photo;
        if (comment.mIsAuthorPraised) {
            this.authorPraiseView.setVisibility(View.VISIBLE);
            if (!comment.mAuthorPraiseLogged) {
                CommentLogger.logFollowClick(comment);
                comment.mAuthorPraiseLogged = true;
            }
        } else {
            this.authorPraiseView.setVisibility(View.GONE);
        }
    }
}
