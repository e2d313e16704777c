/*
 * Declares the emotion plugin: a display handler for a text view, a big-emoji check, emoji span
 * generation for text, and initialisation.
 */
package com.velbeno.plugin.emotion;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.velbeno.utility.plugin.Plugin;

public interface EmotionPlugin extends Plugin {
  Object getEmojiDisplayHandler(TextView textView);

  boolean shouldShowBigEmoji(String text);

  Spannable generateBasicEmoji(Spannable content, View view, float emojiSize);

  void init();
}
