package com.velbeno.plugin.emotion.widget;

import android.content.Context;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

import com.velbeno.plugin.emotion.EmotionPlugin;
import com.velbeno.utility.plugin.PluginManager;

/** A text view whose text shows emoji codes as emoji images. */
public class EmojiTextView extends AppCompatTextView {
  public EmojiTextView(Context context) {
    super(context);
    EmotionPlugin plugin = PluginManager.get(EmotionPlugin.class);
    addTextChangedListener((TextWatcher) plugin.getEmojiDisplayHandler(this));
  }
}
