/*
 * Paged feed reply whose entries are JsonWrapper objects read from the items key, plus the
 * pcursor that is sent back to fetch the next page.
 */
package com.velbeno.gifshow.tube2.model.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.json.JsonWrapper;
import com.velbeno.gifshow.retrofit.response.PagedResponse;
import com.velbeno.gifshow.retrofit.util.CursorUtils;

import java.io.Serializable;
import java.util.List;

public class TubeFeedResponse implements PagedResponse<JsonWrapper>, Serializable {
  private static final long serialVersionUID = -8077942985304342845L;
  @SerializedName("pcursor")
  public String cursor;
  @SerializedName("items")
  @Nullable
  public List<JsonWrapper> items;
  @Nullable
  public String llsid;

  /**
   * Returns null when the reply has no items array.
   */
  @Override
  public List<JsonWrapper> getItems() {
    return items;
  }

  /**
   * Paging continues while CursorUtils judges that the cursor allows more.
   */
  @Override
  public boolean hasMore() {
    return CursorUtils.hasMore(cursor);
  }

  public String getCursor() {
    return cursor;
  }
}
