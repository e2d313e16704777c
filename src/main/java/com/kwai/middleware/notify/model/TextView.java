/*
 * Gson model of one rich-text piece: its text, the action link it opens, and the key of its style.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextView implements Serializable {
  // 内容
  @SerializedName(value = "text")
  public String mText = "";
  // 跳转地址
  @SerializedName(value = "action")
  public String mAction = "";
  // 样式
  @SerializedName(value = "styleKey")
  public String mStyleKey = "";
}
