/*
 * Push message type that adds an image URL, filled by Gson from the payload's "image" field.
 */
package com.velbeno.gifshow.push;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.push.model.PushMessageData;

import java.io.Serializable;

public class TubePushMessageData extends PushMessageData implements Serializable {
    @SerializedName("image")
    public String mImageUrl;
}
