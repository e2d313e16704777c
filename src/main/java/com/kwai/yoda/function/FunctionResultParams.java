package com.kwai.yoda.function;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The result a bridge function hands back to the page: 1 for success, otherwise an error code and
 * message.
 */
public class FunctionResultParams implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("result")
  public int mResult;

  @SerializedName("message")
  public String mMessage;

  @SerializedName("did")
  public String mDeviceId;
}
