/*
 * Simulates letter spacing by putting a no-break space between each pair of characters and scaling
 * each inserted space horizontally with a ScaleXSpan. setText keeps the caller's text unchanged
 * and getText returns that stored copy, while the view itself shows the spaced version. setSpacing
 * rebuilds the shown text from the stored copy.
 */
package com.velbeno.gifshow.homepage.wiget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LetterSpaceTextView extends AppCompatTextView {

  /**
   * Added to 1 and divided by 10 to give the X scale of each inserted space, so the default 0
   * gives a scale of 0.1.
   */
  private float spacing = 0.0f;
  /**
   * The caller's text without inserted spaces; getText returns this, not the spaced text on
   * screen.
   */
  private CharSequence text;

  public LetterSpaceTextView(Context context) {
    super(context);
  }

  public LetterSpaceTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LetterSpaceTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public float getSpacing() {
    return this.spacing;
  }

  public void setSpacing(float spacing) {
    this.spacing = spacing;
    applySpacing();
  }

  @Override
  public void setText(CharSequence text, BufferType type) {
    this.text = text;
    applySpacing();
  }

  @Override
  public CharSequence getText() {
    return text;
  }

  private void applySpacing() {
    // With null text the shown text is left as it was.
    if (this.text == null) {
      return;
    } else {
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < text.length(); i++) {
        builder.append(text.charAt(i));
        // Nothing is added after the last character, so "abc" becomes a, space, b, space, c.
        if (i + 1 < text.length()) {
          builder.append("\u00A0"); // 使用一个空白字符来断开，保证 span 作用在单个字符上
        }
      }
      SpannableString finalText = new SpannableString(builder.toString());
      if (builder.toString().length() > 1) {
        // The spaces sit at odd indexes 1, 3, 5 and so on; for "abc" the spans cover indexes 1 and
        // 3, and with spacing 4 each scale is (4 + 1) / 10 = 0.5.
        for (int i = 1; i < builder.toString().length(); i += 2) {
          // 按 spacing 横向缩放插入的空白字符
          finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
      // Calls the superclass directly so that the overridden setText does not replace the stored
      // original with the spaced text.
      super.setText(finalText, BufferType.SPANNABLE);
    }
  }
}
