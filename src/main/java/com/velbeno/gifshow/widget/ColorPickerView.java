/*
 * Shows a color-strip drawable and, while a ColorChangedListener is set, reads the pixel under
 * each touch from the drawable's bitmap. The touch point is checked against the view's global
 * visible rectangle, mapped to a bitmap row by its vertical fraction, and sampled at the bitmap's
 * middle column. The bitmap is taken from the drawable on first use and kept.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.velbeno.utility.Log;
import com.velbeno.widget.R;

public class ColorPickerView extends ImageView {
  private ColorChangedListener colorChangedListener;
  private Bitmap bitmap;

  public ColorPickerView(Context context) {
    super(context);
    initView();
  }

  public ColorPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public ColorPickerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  private void initView() {
    setImageResource(R.drawable.magicemoji_control_color);
    setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        Log.verbose("onTouch", motionEvent.getRawX() + " " + motionEvent.getRawY());
        if (colorChangedListener != null) {
          float x = motionEvent.getRawX();
          float y = motionEvent.getRawY();
          Rect rect = new Rect();
          ColorPickerView.this.getGlobalVisibleRect(rect);
          if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
            // Cached on the first touch; the cast requires the drawable to be a BitmapDrawable.
            if (bitmap == null) {
              BitmapDrawable bDrawable = (BitmapDrawable) ColorPickerView.this.getDrawable();
              bitmap = bDrawable.getBitmap();
            }
            // Row by vertical fraction: a touch 30 px below the top of a 120 px tall view on a 400
            // px bitmap gives row 100. At the bottom edge the fraction is 1, so the min clamps the
            // row to the last one.
            int yIndex = (int) (bitmap.getHeight() * (y - rect.top) / rect.height());
            // the picked color is read but not passed on; the listener has no callback
            bitmap.getPixel(bitmap.getWidth() / 2,
                    Math.min(bitmap.getHeight() - 1, yIndex));
          }
        }
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
      }
    });
  }

  public ColorChangedListener getColorChangedListener() {
    return colorChangedListener;
  }

  public void setOnColorChangedListener(ColorChangedListener colorChangedListener) {
    this.colorChangedListener = colorChangedListener;
  }

  public interface ColorChangedListener {
  }
}
