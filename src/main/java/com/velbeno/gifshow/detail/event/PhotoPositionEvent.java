/*
 * Immutable event reporting a photo's index in a list and whether it is selected.
 */
package com.velbeno.gifshow.detail.event;

import com.velbeno.gifshow.entity.QPhoto;

public final class PhotoPositionEvent {
  public final int index;
  public final boolean selected;
  public final QPhoto photo;

  public PhotoPositionEvent(int index, boolean selected, QPhoto photo) {
    this.index = index;
    this.selected = selected;
    this.photo = photo;
  }
}
