/*
 * JSON payload of a bridge emit event, filled by YodaLogger.logEmitEvent. The @SerializedName
 * values are the Gson keys, and mResultType is a plain int code here.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class EmitEventParams implements Serializable {
  private static final long serialVersionUID = 6776803753028907002L;

  @SerializedName("url")
  public String mUrl;

  @SerializedName("version")
  public String mVersion;

  @SerializedName("biz_id")
  public String mBizId;

  @SerializedName("result_type")
  public int mResultType;

  @SerializedName("event_type")
  public String mType;

  @SerializedName("event_params")
  public String mParams;

  @SerializedName("errorMsg")
  public String mErrorMsg;
}
