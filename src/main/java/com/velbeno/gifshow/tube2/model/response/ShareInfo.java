/*
 * Gson model for share content: title, body text, cover images as CDNUrl entries, and the URL to
 * share; absent keys stay null.
 */
package com.velbeno.gifshow.tube2.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

public final class ShareInfo {
    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("coverUrls")
    public CDNUrl[] coverUrls;

    @SerializedName("shareUrl")
    public String shareUrl;
}
