/*
 * Gson model of a plain reply that carries only the host name.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result implements Serializable {
  // 域名
  @SerializedName(value = "hostName")
  public String mHostName = "";
}
