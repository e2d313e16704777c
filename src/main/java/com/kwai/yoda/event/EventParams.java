package com.kwai.yoda.event;

import com.google.gson.annotations.SerializedName;

/**
 * event.addEventListener / removeEventListener params: the event type and the callback id the page
 * wants the event delivered to.
 */
public class EventParams {
  @SerializedName("type")
  public String mType;

  @SerializedName("listener")
  public String mListener;
}
