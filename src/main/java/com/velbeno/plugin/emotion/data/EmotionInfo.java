package com.velbeno.plugin.emotion.data;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.List;

/** One emotion of a package: its id, image addresses and the text codes that stand for it. */
public class EmotionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    public String mId;

    @SerializedName("emotionPackageId")
    public String mEmotionPackageId;

    @SerializedName("emotionImageSmallUrl")
    public List<CDNUrl> mEmotionImageSmallUrl;

    @SerializedName("emotionImageBigUrl")
    public List<CDNUrl> mEmotionImageBigUrl;

    @SerializedName("emotionCode")
    public List<EmotionCode> mEmotionCode;

    /** The codes of one language, such as "[smile]" for "zh_CN". */
    public static class EmotionCode implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("language")
        public String mLanguage;

        @SerializedName("code")
        public List<String> mCode;
    }
}
