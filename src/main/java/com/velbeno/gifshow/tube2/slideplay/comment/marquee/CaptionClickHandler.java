/*
 * Handles a click on the caption in priority order: a pending isTagLoaded flag is cleared first,
 * otherwise a set isLabelVisible flag is cleared, and only when neither is set does the click act.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.detail.comment.factory.CommentFactory;
import com.velbeno.gifshow.tube2.slideplay.comment.TubeCommentAdapter;
import com.velbeno.gifshow.tube2.slideplay.comment.TubeSlidePlayCommentFragment;

final class CaptionClickHandler implements View.OnClickListener {
	private final TubePlaySuperBigMarqueeCaptionPresenter presenter;

	@Override
	public final void onClick(View view) {
		TubePlaySuperBigMarqueeCaptionPresenter caption = this.presenter;
		if (caption.isTagLoaded) {
			caption.isTagLoaded = false;
		} else if (caption.isLabelVisible) {
			caption.isLabelVisible = false;
		} else {
			// 2 is emitted on captionSubject every time the click acts, even when the list below
			// cannot be moved.
			caption.captionSubject.onNext(2);
			// scroll the comment list to the caption entry and highlight it
			if (caption.host.isAdded()) {
				TubeSlidePlayCommentFragment commentFragment = caption.host;
				// The caption is turned into a comment built from the photo's feed entity, so the
				// adapter can search for it like any other comment.
				QComment fromFeed = CommentFactory.fromFeed(caption.photo.mEntity);
				if (commentFragment.getAdapter() != null) {
					int indexOfComment = ((TubeCommentAdapter)commentFragment.getAdapter()).indexOfComment(fromFeed);
					// Nothing happens when the host is not attached, has no adapter, or does not
					// hold the caption comment (index below 0).
					if (indexOfComment >= 0) {
						((LinearLayoutManager)commentFragment.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(indexOfComment, 0);
						((TubeCommentAdapter)commentFragment.getAdapter()).setCurrentComment(fromFeed);
						commentFragment.getAdapter().notifyItemRangeChanged(indexOfComment, 1);
					}
				}
			}
		}
	}

	CaptionClickHandler(TubePlaySuperBigMarqueeCaptionPresenter captionPresenter) {
		this.presenter = captionPresenter;
	}

}
