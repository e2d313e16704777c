/*
 * Gson model of account binding: a phone value and a list of SNS name and nickname pairs.
 */
package com.eldero.accountinterface.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model information for binding
 */
public final class BindInfo {

    @SerializedName("bindPhone")
    public String bindPhone;

    /**
     * The JSON key bindSnsName differs from the field name; the annotation maps it here.
     */
    @SerializedName("bindSnsName")
    public List<SnsBinding> snsBindings;

    public final class SnsBinding {

        @SerializedName("snsName")
        public String snsName;

        @SerializedName("nickName")
        public String nickName;
    }
}
