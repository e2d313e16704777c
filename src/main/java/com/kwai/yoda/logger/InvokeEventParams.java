/*
 * Payload of a JS bridge invoke event, filled by YodaLogger.logInvokeEvent and written as JSON
 * under the Gson keys shown.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class InvokeEventParams implements Serializable {
  private static final long serialVersionUID = 6776803753028907002L;

  @SerializedName("url")
  public String mUrl;

  @SerializedName("version")
  public String mVersion;

  @SerializedName("biz_id")
  public String mBizId;

  @SerializedName("result_type")
  public int mResultType;

  /**
   * Milliseconds between the caller's start time and the moment the event was built.
   */
  @SerializedName("duration")
  public long mDuration;

  @SerializedName("error_msg")
  public String mErrorMsg;

  @SerializedName("namespace")
  public String mNameSpace;

  @SerializedName("api")
  public String mCommand;

  @SerializedName("params")
  public String mParams;
}
