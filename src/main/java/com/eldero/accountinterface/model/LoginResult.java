/*
 * Gson model of a login reply: credential strings, the user id, current and prefill profiles,
 * another user's id and nickname, and an SNS profile string.
 */
package com.eldero.accountinterface.model;

import com.google.gson.annotations.SerializedName;

public final class LoginResult {

    @SerializedName("ssecurity")
    public String ssecurity;

    /**
     * The JSON key contains a dot and differs from the field name, so the annotation is what maps
     * it to apiSt.
     */
    @SerializedName("eldero.api_st")
    public String apiSt;

    @SerializedName("passToken")
    public String passToken;

    @SerializedName("userId")
    public String userId;

    @SerializedName("userProfile")
    public UserProfile userProfile;

    @SerializedName("prefillProfile")
    public UserProfile prefillProfile;

    @SerializedName("otherUserNickName")
    public String otherUserNickName;

    @SerializedName("otherUserId")
    public String otherUserId;

    @SerializedName("eSnsProfile")
    public String eSnsProfile;
}
