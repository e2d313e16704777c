/*
 * An image view that shows its state through alpha. It is fully opaque normally and drops to 0.4
 * while pressed, but only if it is clickable. A disabled view stays at 0.4 whatever its press
 * state.
 */
package com.kwai.yoda.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public final class YodaImageView extends AppCompatImageView {

  private float normalAlpha = 1.0f;
  private float dimmedAlpha = 0.4f;

  public YodaImageView(Context context) {
    super(context);
  }

  @Override
  public final void setPressed(boolean pressed) {
    super.setPressed(pressed);

    if (isEnabled()) {
      // A press on a view that isn't clickable keeps full alpha.
      boolean customDim = pressed && isClickable();
      setAlpha(customDim ? dimmedAlpha : normalAlpha);
    } else { // Ignore any press state changes when disabled
      setAlpha(dimmedAlpha);
    }
  }

  @Override
  public final void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    setAlpha(enabled ? normalAlpha : dimmedAlpha);
  }

}
