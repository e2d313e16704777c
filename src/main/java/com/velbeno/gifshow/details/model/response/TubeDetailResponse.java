/*
 * One page of tube videos, parsed by Gson. The videos list is the page's items. The pcursor value
 * is both returned for the next request and checked by CursorUtils.hasValidCursor to decide
 * whether more pages exist. The tube and videos fields may be absent from the payload and then
 * stay null.
 */
package com.velbeno.gifshow.details.model.response;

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
    public TubeInfo tube;

    @Nullable
    public List<QPhoto> videos;

    @Override
    public List<QPhoto> getItems() {
        // Returns null when the payload had no videos field.
        return this.videos;
    }

    @Override
    public boolean hasMore() {
        return CursorUtils.hasValidCursor(this.cursor);
    }

    public String getCursor() {
        return this.cursor;
    }
}
