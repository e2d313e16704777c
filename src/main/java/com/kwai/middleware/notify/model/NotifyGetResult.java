/*
 * Gson model of one page of notifications. It holds a paging cursor, the host name, the NotifyView
 * list, and the style map that the TextView style keys look up.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NotifyGetResult implements Serializable {
  // 分页游标
  @SerializedName(value = "pcursor")
  public String mPcursor = "";
  // 域名
  @SerializedName(value = "hostName")
  public String mHostName = "";
  // 消息列表
  @SerializedName(value = "notifies")
  public List<NotifyView> mNotifies = new ArrayList<>();
  // 样式表，key为样式key，value为样式信息
  @SerializedName(value = "styleMap")
  public Map<String, NotifyStyleConfig> mStyleMap;
}
