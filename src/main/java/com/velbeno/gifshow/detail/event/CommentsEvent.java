/*
 * Immutable event describing a change to a photo's comments: which comment, in which activity, and
 * which Operation was applied to it.
 */
package com.velbeno.gifshow.detail.event;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.entity.QPhoto;

public final class CommentsEvent {
  public final int activityHashCode;
  public final QPhoto photo;
  public final QComment comment;
  public final Operation operation;

  public CommentsEvent(int activityHashCode, QPhoto photo, QComment comment, Operation operation) {
    this.activityHashCode = activityHashCode;
    this.photo = photo;
    this.comment = comment;
    this.operation = operation;
  }

  public enum Operation {
    SEND,
    ADD,
    ADD_SUB,
    DELETE,
    UPDATE,
    ADD_FAIL,
    LIKE
  }
}
