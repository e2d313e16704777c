/*
 * Gson maps one profile entrance link from JSON onto these public fields, and the class stays
 * Serializable for Java serialization. It has no behavior.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileExtraLink implements Serializable {

    private static final long serialVersionUID = 2579406503397119799L;

    @SerializedName("type")
    public int mType;

    @SerializedName("tagText")
    public String mTagText;

    @SerializedName("headImg")
    public String mHeadImg;

    /**
     * The JSON key, not the field name, decides the mapping: mTitle reads "entranceTitle" and
     * mHeadImg reads "headImg".
     */
    @SerializedName("entranceTitle")
    public String mTitle;

    @SerializedName("subTitle")
    public String mSubTitle;

    @SerializedName("passThrough")
    public String mPassThrough;

    @SerializedName("link")
    public String mLink;

    @SerializedName("entranceText")
    public String mEntranceText;

    @SerializedName("targetId")
    public String mTargetId;
}
