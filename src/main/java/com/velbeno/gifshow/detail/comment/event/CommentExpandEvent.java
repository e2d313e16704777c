/*
 * Told through the comment panel's event subject when the replies of a root comment are expanded
 * (true) or folded (false); carries the id of that root comment.
 */
package com.velbeno.gifshow.detail.comment.event;

public final class CommentExpandEvent {
  public final boolean expanded;
  public final String commentId;

  public CommentExpandEvent(boolean expanded, String commentId) {
    this.expanded = expanded;
    this.commentId = commentId;
  }
}
