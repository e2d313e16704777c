package com.velbeno.gifshow.detail.presenter.slide;

import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.slideplay.DetailAttachListener;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tube detail activity shares with its presenters: the detail state, the players told
 * when the activity becomes active or not, and the action run once the detail has loaded
 * (bound as DETAIL_FLOW_END_LISTENER by SlidePlayContextBinder).
 */
public class SlidePlayContext {

  public DetailState detailState;
  public final List<DetailAttachListener> listeners = new ArrayList<>();
  public Runnable onReady;
}
