/*
 * Reacts to updates of the pinned comment: when it loses its author-praised mark, the tag is
 * hidden, the comment leaves authorPraisedComments and the presenter picks another pinned comment.
 */
package com.velbeno.gifshow.tube2.slideplay.business.comments;

import com.kuaishou.android.model.mix.QComment;

import io.reactivex.functions.Consumer;

final class MarqueeAuthorPraisedConsumer implements Consumer {
    private final TubeCommentBigMarqueePresenter presenter;

    @Override
    public final void accept(Object obj) {
        TubeCommentBigMarqueePresenter tubeCommentBigMarqueePresenter = this.presenter;
        QComment comment = (QComment) obj;
        // Only the pinned comment itself counts here, and only once mIsAuthorPraised is false; the
        // tag flag is cleared before the removal so the entity no longer asks for the tag.
        if (comment.equals(tubeCommentBigMarqueePresenter.pinnedComment) && !comment.mIsAuthorPraised) {
            tubeCommentBigMarqueePresenter.pinnedComment.getEntity().mIsShowAuthorPraisedTag = false;
            tubeCommentBigMarqueePresenter.authorPraisedComments.remove(tubeCommentBigMarqueePresenter.pinnedComment);
            tubeCommentBigMarqueePresenter.pickPinnedComment();
        }
    }

    MarqueeAuthorPraisedConsumer(TubeCommentBigMarqueePresenter presenter) {
        this.presenter = presenter;
    }
}
