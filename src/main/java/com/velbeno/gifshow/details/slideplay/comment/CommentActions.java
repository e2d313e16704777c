/*
 * Declares what a comment list can ask for: resend or reply, open a profile, send, show an item
 * menu, and drop the unsent comment.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.user.User;

public interface CommentActions {
  void removePendingComment();

  void openReplyEditor(QComment qComment, boolean retry);

  void openUserProfile(User user);

  void openUserProfileById(String userId);

  void sendComment(String text, String mentionedUserName, QComment replyToComment, boolean retry);

  boolean showCommentMenu(QComment qComment);
}
