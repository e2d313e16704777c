package com.kwai.yoda.models;

import com.google.gson.annotations.SerializedName;

/**
 * Data of the "top-bar-button-click" event sent to the page.
 */
public class TitleButtonClickParams {
  @SerializedName("id")
  public String mId;

  @SerializedName("type")
  public String mViewType;

  @SerializedName("role")
  public String mRole;

  @SerializedName("behavior")
  public String mBehavior;
}
