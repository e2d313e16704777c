/*
 * Gson model of one CDN-hosted image: a cdn host and a url, both empty strings by default.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotifyCdnView implements Serializable {
  // cdn
  @SerializedName(value = "cdn")
  public String mCdn = "";
  // url
  @SerializedName(value = "url")
  public String mUrl = "";
}
