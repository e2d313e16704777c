/*
 * Builds a LoginInfo from a login response with Gson. The token fields may be nested under
 * tokenInfo or sit flat at the top level. In the flat form the service token comes from a key made
 * of the prefix plus "_st".
 */
package com.kwai.middleware.login.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class LoginInfoDeserializer implements JsonDeserializer {

    private String prefix;

    public LoginInfoDeserializer(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The input must be a JSON object; anything else fails this cast with ClassCastException.
        JsonObject jsonObject = (JsonObject) json;
        // userInfo
        boolean isNewUser = JsonHelper.getBoolean(jsonObject, LoginInfo.KEY_IS_NEW_USER, false);

        // snsInfo
        JsonElement snsElement = JsonHelper.getElement(jsonObject, LoginInfo.KEY_SNS_PROFILE);

        //tokenInfo
        TokenInfo tokenInfo;
        if (jsonObject.has(LoginInfo.KEY_TOKEN_INFO)) {
            // getElement re-parses a string value, so tokenInfo may arrive as an object or as JSON
            // text; a null value yields a null TokenInfo.
            tokenInfo = context.deserialize(JsonHelper.getElement(jsonObject, LoginInfo.KEY_TOKEN_INFO), TokenInfo.class);
        } else {
            tokenInfo = context.deserialize(jsonObject, TokenInfo.class);
            // With prefix "app", the key "app_st" supplies the token and replaces any serviceToken
            // field; a missing key gives an empty string.
            tokenInfo.setServiceToken(JsonHelper.getString(jsonObject, prefix + "_st", ""));
        }

        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setIsNewUser(isNewUser);
        loginInfo.setTokenInfo(tokenInfo);
        // A missing profile is stored as an empty string, not null.
        loginInfo.setSnsProfileJson(snsElement != null ? snsElement.toString() : "");
        return loginInfo;
    }
}
