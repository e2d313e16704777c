/*
 * The playable part of a video feed: its duration in milliseconds and the CDN urls of the main
 * video.
 */
package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class VideoMeta implements Serializable {
  private static final long serialVersionUID = 7913406572183307345L;

  @SerializedName("duration")
  public long mDuration;

  @SerializedName("mainMvUrls")
  public CDNUrl[] mVideoUrls;
}
