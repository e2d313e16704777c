package com.kwai.yoda.models;

import com.google.gson.annotations.SerializedName;

/**
 * A behaviour the page sets, e.g. for sliding back: "default" or "none".
 */
public class BehaviorParams {
  @SerializedName("type")
  public String mBehaviorType;
}
