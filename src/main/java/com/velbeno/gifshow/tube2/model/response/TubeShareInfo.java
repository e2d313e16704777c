/*
 * Gson model of share data for a tube: title, body text, link and cover image URLs, each mapped
 * from its same-named JSON key.
 */
package com.velbeno.gifshow.tube2.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

public final class TubeShareInfo {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("shareUrl")
    public String shareUrl;
    @SerializedName("coverUrls")
    public CDNUrl[] coverUrls;
}
