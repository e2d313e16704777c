/*
 * One label shown under a comment: its text and, for styled labels such as the referrer label,
 * a text color and a background. A plain label keeps the label view's own color and background
 * (textColor 0, background null).
 */
package com.velbeno.gifshow.detail.comment;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public final class CommentLabelItem {
  private final String text;
  public final int textColor;
  @Nullable
  public final Drawable background;

  public CommentLabelItem(String text) {
    this(text, 0, null);
  }

  public CommentLabelItem(String text, int textColor, @Nullable Drawable background) {
    this.text = text;
    this.textColor = textColor;
    this.background = background;
  }

  public String getText() {
    return text;
  }
}
