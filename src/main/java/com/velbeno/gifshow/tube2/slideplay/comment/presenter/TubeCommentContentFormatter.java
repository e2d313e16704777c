/*
 * Link target of a user mentioned in a comment: c_<commentId>_<authorId>_at_ followed by the
 * literal text {user_id}.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import com.kuaishou.android.model.user.User;
import com.velbeno.gifshow.util.link.LinkRenderer;

final class TubeCommentContentFormatter implements LinkRenderer.UserClickListener {
    private final TubeCommentContentPresenter presenter;

    TubeCommentContentFormatter(TubeCommentContentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final String onUserClick(String uIdForAt, User user) {
        return String.format("c_%s_%s_at_%s", presenter.comment.getId(), presenter.comment.getUser().getId(), "{user_id}");
    }
}
