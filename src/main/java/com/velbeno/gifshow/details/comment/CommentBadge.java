/*
 * Adapts a comment label, an optional tint and an optional icon to BadgeProvider, returning the
 * stored values as they are, except that a nonzero tint becomes a single-color ColorStateList.
 */
package com.velbeno.gifshow.details.comment;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.velbeno.gifshow.widget.BadgeProvider;

public final class CommentBadge implements BadgeProvider {
  String mTitle;
  
  int mTintId;
  
  Drawable mIcon;
  
  public CommentBadge(String title) {
    this.mTitle = title;
  }
  
  public CommentBadge(String title, int tintId, Drawable icon) {
    this.mTitle = title;
    this.mTintId = tintId;
    this.mIcon = icon;
  }
  
  @Override
  public final Drawable getIcon() {
    return this.mIcon;
  }
  
  @Override
  public final ColorStateList getTint() {
    // Zero means no tint and gives null. Any other value goes to ColorStateList.valueOf as an ARGB
    // color, so 0xFFFF0000 gives a solid red tint in every state.
    return (this.mTintId == 0) ? null : ColorStateList.valueOf(this.mTintId);
  }
  
  @Override
  public final String getLabel() {
    return this.mTitle;
  }
}
