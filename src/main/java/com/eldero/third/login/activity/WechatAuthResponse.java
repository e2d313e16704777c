/*
 * Gson-mapped WeChat authorization result that holds the token, openid, refresh token, scope,
 * expiry and error fields. The JSON names mix camelCase and snake_case, so each @SerializedName
 * must match the payload exactly. The fixed serialVersionUID keeps Java serialization of instances
 * stable.
 */
package com.eldero.third.login.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WechatAuthResponse implements Serializable {
    private static final long serialVersionUID = 7384717631492944657L;
    @SerializedName("accessToken")
    public String mAccessToken;
    @SerializedName("errcode")
    public long mErrCode;
    @SerializedName("error_msg")
    public String mErrMsg;
    @SerializedName("expiresIn")
    public long mExpiresIn;
    @SerializedName("openId")
    public String mOpenId;
    @SerializedName("refreshToken")
    public String mRefreshToken;
    @SerializedName("scope")
    public String mScope;
}
