/*
 * Callbacks that comment-row presenters use to select a comment by id, send a reply, follow a
 * user, change a like, report list changes and check whether a comment may be deleted.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.user.User;

public interface CommentActionListener {
    void onCommentIdSelected(String id);

    void sendReply(String content, String id, QComment comment, boolean anonymous);

    void followUser(User user);

    void onCommentsChanged();

    void updateCommentLike(QComment comment, boolean liked);

    boolean canDeleteComment(QComment comment);
}
