package com.velbeno.plugin.emotion.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.velbeno.plugin.emotion.EmotionImageSpan;
import com.velbeno.plugin.emotion.display.EmotionTextWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Edit text whose emotion codes are shown as images by its display handler, a text watcher set
 * with setKSTextDisplayHandler.
 */
public class EmojiEditText extends AppCompatEditText {
  private EmotionTextWatcher displayHandler;

  public EmojiEditText(Context context) {
    super(context);
  }

  public EmojiEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Replaces the display handler; the text is formatted by the new one at once. */
  public void setKSTextDisplayHandler(EmotionTextWatcher handler) {
    if (displayHandler != null) {
      removeTextChangedListener(displayHandler);
    }
    displayHandler = handler;
    if (handler != null) {
      addTextChangedListener(handler);
      if (getText() != null) {
        handler.format(getText());
      }
    }
  }

  public EmotionTextWatcher getKSTextDisplayHandler() {
    return displayHandler;
  }

  /** Codes of the emotions shown as images in the text, in text order. */
  public List<String> getEmotionMarks() {
    List<String> marks = new ArrayList<>();
    Editable text = getText();
    if (text == null) {
      return marks;
    }
    EmotionImageSpan[] spans = text.getSpans(0, text.length(), EmotionImageSpan.class);
    Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
    for (EmotionImageSpan span : spans) {
      marks.add(span.getSource());
    }
    return marks;
  }

  /** What goes with the text when it is submitted: its emotion marks. */
  public List<String> getExtraData() {
    return getEmotionMarks();
  }
}
