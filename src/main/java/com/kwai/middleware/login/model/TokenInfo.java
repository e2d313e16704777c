/*
 * Serializable token set for a logged-in user, with security, service token, pass token and user
 * id mapped to JSON names for Gson. The setters for the service token, security and pass token are
 * package-private, so only code in this package can change them after construction.
 * parseTokenFromResponse builds one from raw response text and takes the service token from a key
 * named after a sub-service.
 */
package com.kwai.middleware.login.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenInfo implements Serializable {

    private static final long serialVersionUID = 2503935685089540478L;

    public static final String KEY_USER_ID = "userId";

    @SerializedName(value = "ssecurity")
    private String mSecurity;

    @SerializedName(value = "serviceToken")
    private String mServiceToken;

    @SerializedName(value = "passToken")
    private String mPassToken;

    @SerializedName(value = KEY_USER_ID)
    protected String mUserID;

    public TokenInfo() {
    }

    public TokenInfo(String serviceToken, String security) {
        mServiceToken = serviceToken;
        mSecurity = security;
    }

    public TokenInfo(String serviceToken, String security, String userID, String passToken) {
        mServiceToken = serviceToken;
        mSecurity = security;
        mUserID = userID;
        mPassToken = passToken;
    }

    public String getServiceToken() {
        return mServiceToken;
    }

    void setServiceToken(String serviceToken) {
        mServiceToken = serviceToken;
    }

    public String getSecurity() {
        return mSecurity;
    }

    void setSecurity(String security) {
        mSecurity = security;
    }

    public String getPassToken() {
        return mPassToken;
    }

    void setPassToken(String passToken) {
        mPassToken = passToken;
    }

    public String getUserID() {
        return mUserID;
    }

    public void setUserID(String userID) {
        mUserID = userID;
    }

    @Override
    public String toString() {
        // Uses Gson's default settings, so the output uses the JSON field names and leaves out
        // null fields.
        return new Gson().toJson(this);
    }

    public static TokenInfo parseTokenFromResponse(String subSid, String response) {
        TokenInfo tokenInfo = new Gson().fromJson(response, TokenInfo.class);
        // If org.json rejects the text, the exception is caught and the Gson result is returned
        // with whatever serviceToken Gson set.
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Replaces any parsed serviceToken: with subSid "sub", the key "sub_st" is read, and a
            // missing key gives an empty string.
            tokenInfo.mServiceToken = jsonObject.optString(subSid + "_st", "");
        } catch (JSONException e) {
            new StringBuilder().append("parseTokenFromResponse failed. response: ").append(response).toString();
        }
        return tokenInfo;
    }
}
