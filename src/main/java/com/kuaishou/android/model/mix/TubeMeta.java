/*
 * Ties a feed to the tube it is an episode of: the tube and this episode's info.
 */
package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.tube.TubeEpisodeInfo;
import com.velbeno.gifshow.tube.TubeInfo;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class TubeMeta implements Serializable {
  private static final long serialVersionUID = -4467385311938046726L;

  @SerializedName("tube")
  public TubeInfo mTubeInfo;

  @SerializedName("episode")
  public TubeEpisodeInfo mTubeEpisodeInfo;
}
