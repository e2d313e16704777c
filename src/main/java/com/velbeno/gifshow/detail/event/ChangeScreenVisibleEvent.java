/*
 * Immutable event asking the detail screen to change visibility for a photo, carrying an Operation
 * and the Type of trigger.
 */
package com.velbeno.gifshow.detail.event;

import com.velbeno.gifshow.entity.QPhoto;

public final class ChangeScreenVisibleEvent {
  public final QPhoto photo;
  public final Operation operation;
  public final Type type;

  /**
   * Defaults to Operation.AUTO and Type.CLICK.
   */
  public ChangeScreenVisibleEvent(QPhoto photo) {
    this(photo, Operation.AUTO, Type.CLICK);
  }

  public ChangeScreenVisibleEvent(QPhoto photo, Operation operation, Type type) {
    this.photo = photo;
    this.operation = operation;
    this.type = type;
  }

  public enum Type {
    CLICK,
    SHOW_COMMENT,
    SHOW_LONG_ATLAS,
    SWITCH_PAGE,
    SWITCH_ORIENTATION,
    DISLIKE,
    SHOW_KTV,
    AUTO_MODE
  }

  public enum Operation {
    SHOW,
    HIDE,
    AUTO,
  }
}
