package com.velbeno.gifshow.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a dialog with an optional message and a list of items. A tapped item reaches the click
 * listener with its text resource id as {@code which}; warning items are shown in red.
 */
public class AlertDialogBuilder {
  private final Activity activity;
  private CharSequence message;
  private final List<Item> items = new ArrayList<>();
  private DialogInterface.OnClickListener listener;

  public AlertDialogBuilder(Activity activity) {
    this.activity = activity;
  }

  public AlertDialogBuilder setMessage(CharSequence message) {
    this.message = message;
    return this;
  }

  public AlertDialogBuilder setItems(List<Item> items) {
    this.items.clear();
    this.items.addAll(items);
    return this;
  }

  public AlertDialogBuilder setOnClickListener(DialogInterface.OnClickListener listener) {
    this.listener = listener;
    return this;
  }

  public AlertDialog show() {
    CharSequence[] texts = new CharSequence[items.size()];
    for (int i = 0; i < texts.length; i++) {
      Item item = items.get(i);
      String text = activity.getString(item.textRes);
      if (item.warning) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        texts[i] = span;
      } else {
        texts[i] = text;
      }
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    // A message and a list can't share one AlertDialog body, so the message becomes the title.
    if (message != null) {
      builder.setTitle(message);
    }
    builder.setItems(texts, (dialog, which) -> {
      if (listener != null) {
        listener.onClick(dialog, items.get(which).textRes);
      }
    });
    return builder.show();
  }

  /** One row of the dialog, named by a string resource. */
  public static class Item {
    @StringRes
    final int textRes;
    final boolean warning;

    public Item(@StringRes int textRes) {
      this(textRes, false);
    }

    private Item(@StringRes int textRes, boolean warning) {
      this.textRes = textRes;
      this.warning = warning;
    }

    public static Item warning(@StringRes int textRes) {
      return new Item(textRes, true);
    }
  }
}
