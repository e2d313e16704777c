/*
 * Gson model of an unbind response; its one field holds the "succ" value as text.
 */
package com.kwai.middleware.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnBindResponse implements Serializable {

    private static final long serialVersionUID = 4476029514052924167L;

    @SerializedName(value = "succ")
    public String mUnBindSnsName;
}
