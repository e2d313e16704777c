package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Reply to a new comment: the id the server gave it. */
public class AddCommentResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("commentId")
    public String mId;
}
