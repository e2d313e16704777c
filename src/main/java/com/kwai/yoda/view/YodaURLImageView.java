/*
 * A URL image view that uses the same press and disable dimming as YodaImageView. It also switches
 * between two stored URLs when its selected state changes.
 */
package com.kwai.yoda.view;

import android.content.Context;

public class YodaURLImageView extends URLImageView {

  private float normalAlpha = 1.0f;
  private float dimmedAlpha = 0.4f;
  private String normalUrl;
  private String selectedUrl;

  public YodaURLImageView(Context context) {
    super(context);
  }

  @Override
  public void setPressed(boolean pressed) {
    super.setPressed(pressed);

    if (isEnabled()) {
      boolean customDim = pressed && isClickable();
      setAlpha(customDim ? dimmedAlpha : normalAlpha);
    } else { // Ignore any press state changes when disabled
      setAlpha(dimmedAlpha);
    }
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    // The setters only store the strings and load nothing. A URL changed later shows up only on
    // the next setSelected call.
    setImageURI(selected ? selectedUrl : normalUrl);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    setAlpha(enabled ? normalAlpha : dimmedAlpha);
  }

  public void setNormalUrl(String url) {
    this.normalUrl = url;
  }

  public void setSelectedUrl(String url) {
    this.selectedUrl = url;
  }

}
