/*
 * Gson fills the fields from the reply's keys. As a PagedResponse, the reply hands out only the
 * root comments as the page's items. The hot comments, the sub comments and the count stay fields
 * that callers read directly.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.retrofit.response.PagedResponse;
import com.velbeno.gifshow.retrofit.util.CursorUtils;

import java.io.Serializable;
import java.util.List;

/** A page of a video's comments (or of one comment's replies), with hot comments and the total count. */
public class CommentResponse implements PagedResponse<QComment>, Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("pcursor")
    public String mCursor;
    @SerializedName("commentCount")
    public int mCommentCount;
    @SerializedName("rootComments")
    public List<QComment> mRootComments;
    @SerializedName("hotComments")
    public List<QComment> mHotComments;
    @SerializedName("subComments")
    public List<QComment> mSubComments;

    @Override
    public List<QComment> getItems() {
        return mRootComments;
    }

    @Override
    public boolean hasMore() {
        // Whether another page follows is decided by CursorUtils from the pcursor value alone.
        return CursorUtils.hasMore(mCursor);
    }
}
