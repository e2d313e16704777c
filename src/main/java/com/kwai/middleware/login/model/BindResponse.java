/*
 * Gson model of a bind response that carries only the "userId" value.
 */
package com.kwai.middleware.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BindResponse implements Serializable {

    private static final long serialVersionUID = 65515098597786465L;

    @SerializedName(value = "userId")
    public String mUserID;
}
