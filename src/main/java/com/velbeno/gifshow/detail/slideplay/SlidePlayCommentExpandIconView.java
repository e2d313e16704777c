package com.velbeno.gifshow.detail.slideplay;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The expand handle over the comment panel; it follows the panel's top as the panel is dragged. */
public class SlidePlayCommentExpandIconView extends AppCompatImageView {

  public SlidePlayCommentExpandIconView(Context context) {
    super(context);
  }

  public SlidePlayCommentExpandIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Places the handle at the given offset, in pixels, from where the layout put it. */
  public void setMove(float move) {
    setTranslationY(move);
  }
}
