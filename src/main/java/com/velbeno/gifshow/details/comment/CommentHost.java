/*
 * Gives comment components a single getter for the host's CommentListLoader.
 */
package com.velbeno.gifshow.details.comment;

import com.velbeno.gifshow.details.comment.pagelist.CommentListLoader;

public interface CommentHost {
  CommentListLoader getCommentPresenter();
}
