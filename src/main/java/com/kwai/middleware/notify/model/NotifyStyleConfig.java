/*
 * Gson model of one text style, looked up by its style key. It holds a color, an int overflow
 * setting, and bold and new-line flags.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotifyStyleConfig implements Serializable {
  // 颜色
  @SerializedName(value = "color")
  public String mColor = "";
  // 是否控制溢出
  @SerializedName(value = "textOverflow")
  public int mTextOverflow;
  // 是否粗体显示
  @SerializedName(value = "bold")
  public boolean mBold;
  // 是否独立起一行
  @SerializedName(value = "newLine")
  public boolean mNewLine;
}
