/*
 * One serializable feed entry: a tube, its video feeds and a reason string, each optional and left
 * null when the JSON omits it.
 */
package com.velbeno.gifshow.tube2.model.response;

import androidx.annotation.Nullable;

import com.kuaishou.android.model.feed.VideoFeed;
import com.velbeno.gifshow.tube.TubeInfo;

import java.io.Serializable;
import java.util.List;

public class TubeFeedItem implements Serializable {
  private static final long serialVersionUID = -4849027950850968475L;
  @Nullable
  public String recoReason;
  @Nullable
  public TubeInfo tube;
  @Nullable
  public List<VideoFeed> videos;

}
