package com.kwai.yoda.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Top bar style sent to ui.setTopBarStyle: position ("default", "fixed", "none") and colours.
 */
public class PageStyleParams implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("position")
  public String mPosition;

  @SerializedName("backgroundColor")
  public String mBackgroundColor;

  @SerializedName("borderBottomColor")
  public String mBorderBottomColor;

  @SerializedName("statusBarColorType")
  public String mStatusBarColorType;
}
