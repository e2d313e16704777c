package com.velbeno.gifshow.recycler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area of a list page that holds its loading, empty and error tips, above the list.
 */
public class StateView extends FrameLayout {

  public StateView(Context context) {
    super(context);
  }

  public StateView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
