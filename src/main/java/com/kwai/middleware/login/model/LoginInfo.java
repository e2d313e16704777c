/*
 * Login result model holding whether the user is new, the token set, and the raw SNS profile JSON
 * as text. Gson can fill it through the serialized names, while LoginInfoDeserializer builds it
 * through the setters. The user id and token getters read through TokenInfo and give an empty
 * string when no token info is present. isLogined reports only whether token info exists, not
 * whether any token in it is set.
 */
package com.kwai.middleware.login.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginInfo implements Serializable {

    private static final long serialVersionUID = -2068303684623338689L;

    /**
     * These key names are shared with LoginInfoDeserializer, which looks up the same names in the
     * response object.
     */
    public static final String KEY_TOKEN_INFO = "tokenInfo";
    public static final String KEY_IS_NEW_USER = "isNewUser";
    public static final String KEY_SNS_PROFILE = "snsProfile";

    @SerializedName(value = KEY_IS_NEW_USER)
    protected boolean mIsNewUser = false;

    @SerializedName(value = KEY_TOKEN_INFO)
    protected TokenInfo mTokenInfo;

    /**
     * Holds JSON as plain text; the deserializer stores an empty string here when the profile is
     * missing.
     */
    @Nullable
    @SerializedName(value = KEY_SNS_PROFILE)
    protected String mSnsProfileJson;

    public boolean isIsNewUser() {
        return mIsNewUser;
    }

    public void setIsNewUser(boolean isNewUser) {
        this.mIsNewUser = isNewUser;
    }

    public String getUserID() {
        TokenInfo tokenInfo = getTokenInfo();
        // With token info present, the stored value is returned unchanged and may itself be null.
        return tokenInfo != null ? tokenInfo.getUserID() : "";
    }

    public TokenInfo getTokenInfo() {
        return mTokenInfo;
    }

    public void setTokenInfo(TokenInfo tokenInfo) {
        mTokenInfo = tokenInfo;
    }

    public String getServiceToken() {
        TokenInfo tokenInfo = getTokenInfo();
        return tokenInfo != null ? tokenInfo.getServiceToken() : "";
    }

    public String getSecurity() {
        TokenInfo tokenInfo = getTokenInfo();
        return tokenInfo != null ? tokenInfo.getSecurity() : "";
    }

    public String getPassToken() {
        TokenInfo tokenInfo = getTokenInfo();
        return tokenInfo != null ? tokenInfo.getPassToken() : "";
    }

    public boolean isLogined() {
        return getTokenInfo() != null;
    }

    @Nullable
    public String getSnsProfileJson() {
        return mSnsProfileJson;
    }

    public void setSnsProfileJson(@Nullable String profile) {
        mSnsProfileJson = profile;
    }
}
