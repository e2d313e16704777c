/*
 * Gson model of one red dot: its message type, a data string, and the total and read counts as
 * longs.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedDotView implements Serializable {
  // 消息类型
  @SerializedName(value = "msgType")
  public int mMsgType;

  // 消息数据
  @SerializedName(value = "msgData")
  public String mMsgData = "";

  // 红点总数
  @SerializedName(value = "totalCount")
  public long mTotalCount;

  // 已读数量
  @SerializedName(value = "readCount")
  public long mReadCount;
}
