/*
 * Gson model of a user profile: nickname, gender, birthday, locale and signature as strings, plus
 * an array of CDN icon URLs.
 */
package com.eldero.accountinterface.model;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

public final class UserProfile {

    @SerializedName("nickName")
    public String nickName;

    @SerializedName("gender")
    public String gender;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("locale")
    public String locale;

    @SerializedName("signature")
    public String signature;

    @SerializedName("cdnIcons")
    public CDNUrl[] cdnIcons;
}
