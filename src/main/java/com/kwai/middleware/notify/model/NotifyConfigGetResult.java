/*
 * Gson model of a config reply: the host name and a map from style key to the NotifyStyleConfig
 * that key names.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class NotifyConfigGetResult implements Serializable {
  // 域名
  @SerializedName(value = "hostName")
  public String mHostName = "";
  // 样式表，key为样式key，value为样式信息
  @SerializedName(value = "styleMap")
  public Map<String, NotifyStyleConfig> mStyleMap;
}
