package com.velbeno.gifshow.push.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to a token registration: how long, in milliseconds, before the same token is registered
 * again.
 */
public class PushRegisterResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("pushRegisterInterval")
    public long mPushRegisterInterval;
}
