/*
 * Reply for a tube's detail: its forward and reversed video lists, the tube info, and a page of
 * similar tubes.
 */
package com.velbeno.gifshow.tube2.model.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.feed.BaseFeed;
import com.velbeno.gifshow.retrofit.response.PagedResponse;
import com.velbeno.gifshow.retrofit.util.CursorUtils;
import com.velbeno.gifshow.tube.TubeInfo;

import java.io.Serializable;
import java.util.List;

public class TubeSeriesResponse implements PagedResponse<TubeFeedItem>, Serializable {
  private static final long serialVersionUID = -2213074204312749567L;
  @SerializedName("pcursor")
  public String cursor;
  @SerializedName("llsid")
  public String mLlsid;
  @Nullable
  public List<BaseFeed> videos;
  @Nullable
  public List<BaseFeed> reverseVideos;
  @Nullable
  public TubeInfo tube;

  @Nullable
  public List<TubeFeedItem> similarTubes;

  /**
   * Paging runs over similarTubes, not over videos or reverseVideos, so the paged items are
   * TubeFeedItem entries; the two video lists are read directly from their fields.
   */
  @Override
  public List<TubeFeedItem> getItems() {
    return similarTubes;
  }

  /**
   * Uses the same pcursor check as the other paged replies.
   */
  @Override
  public boolean hasMore() {
    return CursorUtils.hasMore(cursor);
  }

  public String getCursor() {
    return cursor;
  }
}
