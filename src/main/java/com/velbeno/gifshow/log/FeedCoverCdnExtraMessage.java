/*
 * Serializable payload holding two fields that Gson writes as is_feed_ad and error_msg.
 */
package com.velbeno.gifshow.log;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class FeedCoverCdnExtraMessage
        implements Serializable 
{
    /**
     * Fixed, so serialized forms stay compatible when the class changes.
     */
    private static final long serialVersionUID = -177802887694980819L;
    @SerializedName("is_feed_ad")
    public boolean mIsAdFeed;
    @SerializedName("error_msg")
    public String mExceptionMsg;
}
