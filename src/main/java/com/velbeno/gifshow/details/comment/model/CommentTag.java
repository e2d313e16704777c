/*
 * Pairs a piece of tag text with a flag saying whether it should be displayed.
 */
package com.velbeno.gifshow.details.comment.model;

public final class CommentTag {
  public String content;
  
  public boolean visible;
  
  public CommentTag(boolean visible, String content) {
    this.visible = visible;
    this.content = content;
  }
}
