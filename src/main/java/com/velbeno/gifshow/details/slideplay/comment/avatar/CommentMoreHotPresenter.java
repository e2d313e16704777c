/*
 * Wires the "more hot" text of a comment item to the comment fragment's page list. onBind keeps
 * the page list only when it is a CommentListLoader and sets the click listener only in that case.
 * A click logs through CommentLogger.logLikeCancel.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.comment.pagelist.CommentListLoader;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;

public class CommentMoreHotPresenter extends PresenterV2 {
    QComment comment;
    SlidePlayCommentFragment commentFragment;
    TextView moreHotView;
    CommentLogger commentLogger;

    private CommentListLoader moreHotCallback;
    /**
     * Set after the first bind, so logFollowShown runs once per presenter instance even if the
     * presenter is bound again.
     */
    private boolean initialized;

    @Override
    protected final void onCreate() {
        super.onCreate();
        moreHotView = getRootView().findViewById(DetailResources.IdRes.more_hot);
    }

    @Override
    protected final void onBind() {
        // moreHotCallback is not reset when the page list is some other type, so a value from an
        // earlier bind stays and still enables the listener.
        if (commentFragment.getPageList() instanceof CommentListLoader) {
            moreHotCallback = (CommentListLoader) commentFragment.getPageList();
        }
        if (!initialized) {
            CommentLogger.logFollowShown(comment);
            initialized = true;
        }

        if (moreHotCallback != null) {
            moreHotView.setOnClickListener(this::onMoreHotClick);
        }
    }

    private void onMoreHotClick(View view) {
        CommentLogger.logLikeCancel(comment);
    }

}
