/*
 * Shared slide-play touch state: a panel controller and drag helper assigned from outside, plus
 * one TouchDispatcher created with the state and never replaced.
 */
package com.velbeno.gifshow.details.slideplay.common;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.util.gesture.TouchDispatcher;

public class SlidePlayCommonState {
  public SlidePanelController slidePanel;

  public SlideDragHelper dragHelper;

  @NonNull
  public final TouchDispatcher holder = new TouchDispatcher();

  @NonNull
  public final TouchDispatcher getHolder() {
    return holder;
  }
}
