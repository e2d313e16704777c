package com.kuaishou.android.model.mix;

import com.google.gson.a.c_2;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

/**
 * The Parcelable class writes fields in this order: pictureUrls, musicUrls, musicVolume,
 * pictureSizes.
 */
@Parcel
public class PictureMeta implements com.velbeno.utility.g.b_2, Serializable {
    @c_2(a = "musicUrls")
    public CDNUrl[] musicUrls;
    @c_2(a = "musicVolume")
    public float musicVolume;
    @c_2(a = "pictureSize")
    public PictureSize[] pictureSizes;
    @c_2(a = "pictureUrls")
    public List<CDNUrl[]> pictureUrls;

    /**
     * Must stay Serializable, because the Parcelable writes each size with writeSerializable.
     */
    public static class PictureSize implements Serializable {
        @c_2(a = "h")
        public int height;
        @c_2(a = "w")
        public int width;
    }

    @Override
    public void afterDeserialize() {
    }
}
