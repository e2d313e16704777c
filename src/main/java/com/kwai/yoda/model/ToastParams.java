/*
 * Two-string payload that Gson fills from the JSON keys "text" and "type"; either string stays
 * null when its key is absent.
 */
package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ToastParams implements Serializable {
  private static final long serialVersionUID = 7829835287307784330L;
  @SerializedName("text")
  public String mText;

  @SerializedName("type")
  public String mType;
}
