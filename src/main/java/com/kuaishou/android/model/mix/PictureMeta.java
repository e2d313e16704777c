/*
 * Holds a picture post's data mapped from JSON: per-picture CDN URL arrays, background music URLs
 * and volume, and each picture's size. It can be parcelled and Java-serialized, and needs no
 * post-processing after JSON parsing.
 */
package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PictureMeta implements com.velbeno.utility.gson.AfterDeserializable, Serializable {
    @SerializedName("musicUrls")
    public CDNUrl[] musicUrls;
    @SerializedName("musicVolume")
    public float musicVolume;
    @SerializedName("pictureSize")
    public PictureSize[] pictureSizes;
    @SerializedName("pictureUrls")
    public List<CDNUrl[]> pictureUrls;

    /**
     * Width and height come from the JSON keys "w" and "h"; being Serializable lets the parcel
     * code write each size whole.
     */
    public static class PictureSize implements Serializable {
        @SerializedName("h")
        public int height;
        @SerializedName("w")
        public int width;
    }

    @Override
    public void afterDeserialize() {
    }
}
