/*
 * Gson model holding another user's nickname and id, read from the keys named in the annotations.
 */
package com.eldero.accountinterface.model;

import com.google.gson.annotations.SerializedName;

public final class OtherUserInfo {

    @SerializedName("otherUserNickName")
    public String otherUserNickName;

    @SerializedName("otherUserId")
    public String otherUserId;
}
