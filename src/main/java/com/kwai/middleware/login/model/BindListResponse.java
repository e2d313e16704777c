/*
 * Gson model of a bind-list response: the bound SNS names, the user id, and a bound phone that may
 * be absent and so null.
 */
package com.kwai.middleware.login.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BindListResponse implements Serializable {
    private static final long serialVersionUID = 4796482067816515752L;

    @SerializedName(value = "bindSnsName")
    public List<String> mBindSnsNameList;

    @SerializedName(value = "userId")
    public String mUserID;

    @Nullable
    @SerializedName(value = "bindPhone")
    public String mBindPhone;
}
