/*
 * Renders text, after emoji handling, into a StaticLayout sized to its natural width and wraps
 * that layout in a replacement span, so the text can sit inside other text as one unit drawn by
 * the layout. buildStaticLayout fills a TextLayoutParams with defaults and prepares the paint and
 * layout; StaticLayoutSpan later brings that layout's paint in line with the host text's paint
 * when their sizes differ.
 */
package com.velbeno.gifshow.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.AppConfig;
import com.velbeno.utility.ViewUtils;

import java.util.regex.Pattern;

@SuppressWarnings("ALL")
public final class TextLayoutUtils {

  public static class StaticLayoutSpan extends android.text.style.ReplacementSpan {

    private StaticLayout layout;
    private String text;

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fmi) {
      // The layout's own paint is changed in place, and the layout is rebuilt at the new desired
      // width only when the host text size differs, so repeated measuring at one size reuses it;
      // the returned width is the span's advance and fmi is left untouched.
      TextPaint staticPaint = layout.getPaint();
      if (staticPaint.getTextSize() != paint.getTextSize()) {
        staticPaint.setTextSize(paint.getTextSize());
        if (paint instanceof TextPaint) {
          staticPaint.density = ((TextPaint) paint).density;
        }
        staticPaint.setTextScaleX(paint.getTextScaleX());
        staticPaint.setTextAlign(Paint.Align.LEFT);
        staticPaint.setTypeface(paint.getTypeface());
        staticPaint.setFakeBoldText(paint.isFakeBoldText());

        final int desiredWidth = (int) Math.ceil(StaticLayout.getDesiredWidth(layout.getText(), staticPaint));
        if (desiredWidth != layout.getWidth()) {
          layout = StaticLayout.Builder.obtain(layout.getText(), 0, layout.getText().length(), staticPaint, desiredWidth)
              .setIncludePad(true)
              .build();
        }
      }
      return layout.getWidth();
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
      canvas.save();
      // The top terms cancel, leaving y minus the first line's baseline, so the layout's first
      // baseline sits on the host baseline: with y at 40 and a baseline of 30 the layout is drawn
      // from 10.
      canvas.translate(x, y - top - layout.getLineBaseline(0) + top);
      layout.draw(canvas);
      canvas.restore();
    }

    StaticLayoutSpan(@NonNull StaticLayout layout, String text) {
      this.layout = layout;
      this.text = text;
    }
  }

  public static final class TextLayoutParams {

    CharSequence text;
    int textColor;
    int textSize;
    int backgroundColor = Color.TRANSPARENT;
    float shadowRadius;
    int shadowColor;
    float shadowDx;
    float shadowDy;
    final String key;

    public TextLayoutParams(@NonNull String key, @NonNull CharSequence text) {
      this.text = text;
      // Default size is 14sp converted with the application context, e.g. 42 px when the scaled
      // density is 3.
      textSize = ViewUtils.spToPx(AppConfig.getInstance().getAppContext(), 14.0f);
      this.key = key;
    }
  }

  public static Pattern tagPattern = Pattern.compile("(@[^@\\(]+?)\\(O(\\d+)\\)");

  public static StaticLayoutSpan buildStaticLayout(String key, CharSequence text, int textColor) {
    TextLayoutParams params = new TextLayoutParams(key, text);
    params.textColor = textColor;

    TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setTextSize(params.textSize);
    // An existing Spannable is modified in place, so the caller's text receives whatever spans
    // applyEmojiSimple sets; other text is copied into a SpannableString.
    final Spannable spannable = !(params.text instanceof Spannable) ? new SpannableString(params.text) : (Spannable) params.text;
    com.velbeno.gifshow.util.emoji.EmojiHelper.applyEmojiSimple(spannable);

    float desiredWidth = StaticLayout.getDesiredWidth(spannable, textPaint);
    // Empty text measures 0, so the width falls back to the text size in pixels to keep the layout
    // width at least that size.
    desiredWidth = desiredWidth >= 1 ? desiredWidth : params.textSize;

    // Set background color span if needed.
    if (params.backgroundColor != Color.TRANSPARENT) {
      spannable.setSpan(new BackgroundColorSpan(params.backgroundColor), 0, spannable.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    textPaint.setColor(params.textColor);
    textPaint.setStyle(Paint.Style.FILL);
    if (params.shadowRadius > 0) {
      textPaint.setShadowLayer(params.shadowRadius, params.shadowDx, params.shadowDy,
          params.shadowColor);
    }

    final StaticLayout.Builder builder = StaticLayout.Builder.obtain(spannable, 0, spannable.length(), textPaint, (int) Math.ceil(desiredWidth));
    builder.setIncludePad(true);
    StaticLayout layoutCompat = builder.build();
    return new StaticLayoutSpan(layoutCompat, params.key);
  }

}
