package com.velbeno.plugin.emotion.panel.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.velbeno.plugin.emotion.adapter.EmotionPagerAdapter;

/**
 * The editor that holds an emotion panel: handed to the panel's pager adapter, and watching the
 * input's text (only onTextChanged matters to it).
 */
public interface EmotionEditorCallback extends EmotionPagerAdapter.PageMarker, TextWatcher {
  @Override
  default void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  default void afterTextChanged(Editable s) {
  }
}
