/*
 * Gson model of the getAll red-dot reply: the RedDotView list, the host name, and the polling
 * interval the server asks for.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedDotGetResult implements Serializable {
  @SerializedName(value = "redDots")
  public List<RedDotView> mRedDots = new ArrayList<>();
  @SerializedName(value = "hostName")
  public String mHostName = "";
  // 拉取红点的轮询间隔
  @SerializedName(value = "requestInterval")
  public int mRequestInterval;
}
