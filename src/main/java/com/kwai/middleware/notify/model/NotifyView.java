/*
 * Gson model of one notification. It carries type, id, time, unread flag and free-form extras,
 * plus a jump link, an avatar scheme, and avatar and thumbnail CDN addresses. Its rich text is a
 * list of TextView pieces whose style keys point into a style map.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * String and list fields start as empty values. Gson runs the initializers through the no-arg
 * constructor, so a field missing from the JSON reads as empty rather than null. mExtParams has no
 * default.
 */
public class NotifyView implements Serializable {
  // 消息类型
  @SerializedName(value = "type")
  public int mType;
  // 消息id
  @SerializedName(value = "id")
  public long mId;
  // 消息时间
  @SerializedName(value = "time")
  public long mTime;
  // 拓展参数
  @SerializedName(value = "extParams")
  public Object mExtParams;
  // 消息是否未读
  @SerializedName(value = "unread")
  public boolean mUnread;

  // 消息跳转地址
  @SerializedName(value = "contentUrl")
  public String mContentUrl = "";
  // 头像schema
  @SerializedName(value = "headScheme")
  public String mHeadScheme = "";

  // 表示消息中带的头像，内容为头像在CDN中的URL地址
  @SerializedName(value = "headUrls")
  public List<String> mHeadUrls = new ArrayList<>();

  // 由多个text comp构成的rich text
  @SerializedName(value = "text")
  public List<TextView> mText = new ArrayList<>();

  // 表示消息中带的缩略图，内容为缩略图在CDN中的URL地址
  @SerializedName(value = "thumbnails")
  public List<NotifyCdnView> mThumbnails = new ArrayList<>();
}
