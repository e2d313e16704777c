/*
 * Paged reply of QPhoto videos for a tube, together with the tube's info and the server's llsid
 * string.
 */
package com.velbeno.gifshow.tube2.model.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.retrofit.response.PagedResponse;
import com.velbeno.gifshow.retrofit.util.CursorUtils;
import com.velbeno.gifshow.tube.TubeInfo;

import java.io.Serializable;
import java.util.List;

public class TubeDetailResponse implements PagedResponse<QPhoto>, Serializable {
  private static final long serialVersionUID = -2213074204312749567L;
  @SerializedName("pcursor")
  public String cursor;
  @SerializedName("llsid")
  public String mLlsid;
  @Nullable
  public List<QPhoto> videos;
  @Nullable
  public TubeInfo tube;

  /**
   * The page items are the videos list, which is null when the JSON lacks it.
   */
  @Override
  public List<QPhoto> getItems() {
    return videos;
  }

  /**
   * CursorUtils decides from the pcursor value alone whether another page exists.
   */
  @Override
  public boolean hasMore() {
    return CursorUtils.hasMore(cursor);
  }

  public String getCursor() {
    return cursor;
  }
}
