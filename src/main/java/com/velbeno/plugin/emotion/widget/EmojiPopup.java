package com.velbeno.plugin.emotion.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

/**
 * Preview of a long-pressed emoji: its big image and its name, in a small window placed by the
 * caller over the emoji.
 */
public class EmojiPopup extends DialogFragment {
  public KwaiImageView imageLoader;
  public TextView textView;
  /** Screen position of the window's top left corner. */
  public int posX;
  public int posY;
  /** Pixels the caller takes off posY to move the window up. */
  public int anchorOffset;
  public List<CDNUrl> urls;
  public String text;
  private View content;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_FRAME, 0);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    content = inflater.inflate(R.layout.emoji_popup, container, false);
    imageLoader = content.findViewById(R.id.emoji_popup_image);
    textView = content.findViewById(R.id.emoji_popup_text);
    if (urls != null) {
      imageLoader.bindUrls(urls);
    }
    textView.setText(text);
    return content;
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog() != null ? getDialog().getWindow() : null;
    if (window != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      params.gravity = Gravity.TOP | Gravity.LEFT;
      params.x = posX;
      params.y = posY;
      window.setAttributes(params);
    }
  }

  /** Shows the preview again if it was hidden, or adds the window when not shown yet. */
  @Override
  public void show(@NonNull FragmentManager manager, @Nullable String tag) {
    if (isAdded()) {
      if (content != null) {
        content.setVisibility(View.VISIBLE);
      }
      return;
    }
    super.show(manager, tag);
  }

  /** Hides the preview and keeps the window for the next one. */
  public void hideContent() {
    if (content != null) {
      content.setVisibility(View.INVISIBLE);
    }
  }
}
