package com.velbeno.utility;

import android.view.View;

import java.lang.ref.WeakReference;

/** Ties an emoji to the view that shows it, without keeping the view alive. */
public class EmojiSpan {
  public WeakReference<View> viewRef;
}
