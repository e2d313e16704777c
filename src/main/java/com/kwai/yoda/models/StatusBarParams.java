package com.kwai.yoda.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Status bar style sent to ui.setStatusBarStyle; mTextColor is "light" or "dark".
 */
public class StatusBarParams implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("position")
  public String mPosition;

  @SerializedName("backgroundColor")
  public String mBackgroundColor;

  @SerializedName("textColor")
  public String mTextColor;
}
