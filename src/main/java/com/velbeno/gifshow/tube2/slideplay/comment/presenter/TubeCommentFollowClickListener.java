/*
 * Tap on the follow button beside a comment's author: follows the photo's author.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import android.view.View;

final class TubeCommentFollowClickListener implements View.OnClickListener {
    private final TubeCommentFollowPresenter presenter;

    TubeCommentFollowClickListener(TubeCommentFollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        presenter.followAuthor();
    }
}
