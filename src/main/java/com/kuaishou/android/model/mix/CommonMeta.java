/*
 * The part of a feed every feed type shares: id, caption, creation time, size, colour and the
 * server's experiment tag, plus client-side list state (position, shown flag, load sequence and
 * session id) that is not sent by the server.
 */
package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class CommonMeta implements Serializable {
  private static final long serialVersionUID = -2946571408530377424L;

  /**
   * Copied from the feed id after deserialization (see BaseFeed.afterDeserialize).
   */
  public String mId;

  @SerializedName("caption")
  public String mCaption;

  @SerializedName("timestamp")
  public long mCreated;

  @SerializedName("width")
  public int mWidth;

  @SerializedName("height")
  public int mHeight;

  @SerializedName("color")
  public int mColor;

  @SerializedName("exp_tag")
  public String mExpTag;

  /**
   * The feed type, see PhotoType.
   */
  @SerializedName("type")
  public int type;

  @SerializedName("atlasType")
  public int atlasType;

  public String mListLoadSequenceID;
  public boolean mShowed;
  public String sessionId;
  public int mPosition;
}
