/*
 * Consumer for the comment's emissions. It casts each emission to QComment, sets the like icon
 * and count selected per the comment's liked flag, and shows the liked count formatted by
 * NumberFormatter.formatCount.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.utility.NumberFormatter;

import io.reactivex.functions.Consumer;

final class TubeCommentLikeCountConsumer implements Consumer {
    private final TubeCommentLikePresenter presenter;

    @Override
    public final void accept(Object object) {
        TubeCommentLikePresenter presenter = this.presenter;
        // The cast throws ClassCastException if anything other than a QComment is emitted.
        QComment comment = (QComment) object;
        presenter.mLikeView.setSelected(comment.mLiked);
        presenter.mLikeCount.setSelected(comment.mLiked);
        presenter.mLikeCount.setText(NumberFormatter.formatCount(comment.mLikedCount));
    }

    TubeCommentLikeCountConsumer(TubeCommentLikePresenter presenter) {
        this.presenter = presenter;
    }
}
