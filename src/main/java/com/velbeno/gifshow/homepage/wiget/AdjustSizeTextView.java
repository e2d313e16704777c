/*
 * A TextView subclass with the three standard constructors and a setter for a listener of the
 * empty SizeChangeListener interface; size changes go straight to TextView.
 */
package com.velbeno.gifshow.homepage.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class AdjustSizeTextView extends TextView {

  public AdjustSizeTextView(Context context) {
    super(context);
  }

  public AdjustSizeTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public AdjustSizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The override only calls TextView's version, so the stored listener plays no part in resizing.
   */
  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }

  public interface SizeChangeListener{
  }

  private SizeChangeListener sizeChangeListener;

  /**
   * Replaces any earlier listener, and passing null clears it.
   */
  public void setmSizeChangeListener(SizeChangeListener listener){
    sizeChangeListener = listener;
  }
}
