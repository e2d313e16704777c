/*
 * User profile model read from JSON keys such as "user_id" and "headurls". Its @Parcel annotation
 * pairs it with UserInfo$$Parcelable, which reads and writes the same fields.
 */
package com.kuaishou.android.model.user;

import com.google.gson.annotations.SerializedName;
import com.vimeo.stag.UseStag;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
@UseStag
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 6125092791749301184L;

    @SerializedName("headurl")
    public String mHeadUrl;

    /**
     * Defaults to an empty array rather than null.
     */
    @SerializedName("headurls")
    public CDNUrl[] mHeadUrls = {  };

    @SerializedName("user_id")
    public String mId;

    @SerializedName("user_name")
    public String mName;

    @SerializedName("user_sex")
    public String mSex;

    @SerializedName("user_text")
    public String mText;

    @SerializedName("verified")
    public boolean isVerified;
}
