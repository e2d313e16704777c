package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/** Holder of the banner model that feeds and the recommend list show. */
public class CreationMusicResponse {
    /** One banner: its id, pictures and the link it opens. */
    public static class Banner implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("bannerId")
        public int mBannerId;
        @SerializedName("imageUrls")
        public CDNUrl[] mImageUrls;
        @SerializedName("actionUrl")
        public String mActionUrl;
    }
}
