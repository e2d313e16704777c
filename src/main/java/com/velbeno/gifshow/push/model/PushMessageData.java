/*
 * Gson model of one push message. The key constants are the JSON names bound through
 * @SerializedName, and PushMessageDataDeserializer reads them too. That deserializer fills mTitle
 * and mBody from the nested "push_notification" Content when the top-level values are empty.
 */
package com.velbeno.gifshow.push.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushMessageData implements Serializable {
    private static final long serialVersionUID = -4846666714020969597L;

    public static final String TITLE = "title";
    public static final String BODY = "body";
    public static final String SOUND = "sound";
    public static final String ID = "id";
    public static final String URI = "uri";
    public static final String PUSH_BADGE = "push_badge";
    public static final String PUSH_BACK = "push_back";
    public static final String CLICK_PAYLOAD = "click_payload";
    public static final String PUSH_ID = "push_msg_id";
    public static final String SERVER_KEY = "server_key";

    /**
     * Not bound to any field by annotation. PushMessageDataDeserializer reads this key explicitly.
     */
    public static final String PUSH_CONTENT = "push_notification";

    /**
     * Nested notification block, holding only a title and a body.
     */
    public static class Content implements Serializable {
        private static final long serialVersionUID = 7230944687413951288L;

        @SerializedName(TITLE)
        public String mTitle;

        @SerializedName(BODY)
        public String mBody;
    }

    @SerializedName(TITLE)
    public String mTitle;

    @SerializedName(BODY)
    public String mBody;

    @SerializedName(SOUND)
    public String mSound;

    @SerializedName(ID)
    public String mId;

    @SerializedName(URI)
    public String mUri;

    @SerializedName(PUSH_ID)
    public String mPushId;

    @SerializedName(SERVER_KEY)
    public String mServerKey;

    /**
     * The class has a no-argument constructor, so the initializer runs before binding. -1
     * therefore remains whenever the JSON has no push_badge.
     */
    @SerializedName(PUSH_BADGE)
    public int mBadgeCount = -1;

    @SerializedName(PUSH_BACK)
    public String mPushInfo;

    /**
     * HuaweiPushReceiver passes this as the last PushDispatcher.dispatch argument for pass-through
     * messages.
     */
    @SerializedName(CLICK_PAYLOAD)
    public boolean mPayloadToPushChannel;

    Content mPushContent;

}
