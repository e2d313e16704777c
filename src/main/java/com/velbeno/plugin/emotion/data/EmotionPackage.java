/*
 * Holds one emotion package, filled by Gson from the server's JSON, with each field bound to the
 * key in its @SerializedName. The no-argument constructor gives Gson an empty object whose public
 * fields it sets one by one. The full constructor sets all thirteen fields at once, in declaration
 * order. The getters and setters read and write those same public fields, so a value set by one
 * path is seen by the others.
 */
package com.velbeno.plugin.emotion.data;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.List;

/** An emotion package as the server sends it and as EmotionPackageDao stores it, keyed by mId. */
public class EmotionPackage implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Package id from the server. StickerManager does not copy it into the stickers it builds;
     * each sticker gets its own emotion's id instead.
     */
    @SerializedName("id")
    public String mId;

    @SerializedName("name")
    public String mName;

    @SerializedName("introduction")
    public String mIntroduction;

    @SerializedName("description")
    public String mDescription;

    /**
     * StickerManager copies this value into every sticker built from this package, and
     * EmotionSticker.toStickerInfo logs it as the sticker's type.
     */
    @SerializedName("type")
    public int mType;

    @SerializedName("style")
    public String mStyle;

    /**
     * Each image list holds CDN addresses for the same picture. A list stays null when the JSON
     * lacks its key, because these fields have no initial value.
     */
    @SerializedName("packageImageSmallUrl")
    public List<CDNUrl> mPackageImageSmallUrl;

    @SerializedName("packageImageMiddleUrl")
    public List<CDNUrl> mPackageImageMiddleUrl;

    @SerializedName("packageBannerUrl")
    public List<CDNUrl> mPackageBannerUrl;

    @SerializedName("packageImageBigUrl")
    public List<CDNUrl> mPackageImageBigUrl;

    @SerializedName("packageDownloadUrl")
    public List<CDNUrl> mPackageDownloadUrl;

    /**
     * Matches EmotionAuthorConverter, which stores an author as a JSON string in one column.
     */
    @SerializedName("emotionAuthor")
    public EmotionAuthor mEmotionAuthor;

    /**
     * May be null, and StickerManager skips a package whose list is null. Its type matches
     * EmotionInfoListConverter, which writes the whole list as a single JSON string.
     */
    @SerializedName("emotions")
    public List<EmotionInfo> mEmotions;

    public EmotionPackage() {
    }

    /**
     * Each argument has the same name as its field, so every assignment needs "this." to reach the
     * field rather than the parameter. The order of the arguments is the order of the fields.
     */
    public EmotionPackage(String mId,
            String mName,
            String mIntroduction,
            String mDescription,
            int mType,
            String mStyle,
            List<CDNUrl> mPackageImageSmallUrl,
            List<CDNUrl> mPackageImageMiddleUrl,
            List<CDNUrl> mPackageBannerUrl,
            List<CDNUrl> mPackageImageBigUrl,
            List<CDNUrl> mPackageDownloadUrl,
            EmotionAuthor mEmotionAuthor,
            List<EmotionInfo> mEmotions) {
        this.mId = mId;
        this.mName = mName;
        this.mIntroduction = mIntroduction;
        this.mDescription = mDescription;
        this.mType = mType;
        this.mStyle = mStyle;
        this.mPackageImageSmallUrl = mPackageImageSmallUrl;
        this.mPackageImageMiddleUrl = mPackageImageMiddleUrl;
        this.mPackageBannerUrl = mPackageBannerUrl;
        this.mPackageImageBigUrl = mPackageImageBigUrl;
        this.mPackageDownloadUrl = mPackageDownloadUrl;
        this.mEmotionAuthor = mEmotionAuthor;
        this.mEmotions = mEmotions;
    }

    /**
     * Each accessor below reads or writes one public field directly, with no checks and no
     * copying, so a returned list is the very list the package holds.
     */
    public String getMId() {
        return mId;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    public String getMName() {
        return mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public String getMIntroduction() {
        return mIntroduction;
    }

    public void setMIntroduction(String mIntroduction) {
        this.mIntroduction = mIntroduction;
    }

    public String getMDescription() {
        return mDescription;
    }

    public void setMDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public int getMType() {
        return mType;
    }

    public void setMType(int mType) {
        this.mType = mType;
    }

    public String getMStyle() {
        return mStyle;
    }

    public void setMStyle(String mStyle) {
        this.mStyle = mStyle;
    }

    public List<CDNUrl> getMPackageImageSmallUrl() {
        return mPackageImageSmallUrl;
    }

    public void setMPackageImageSmallUrl(List<CDNUrl> mPackageImageSmallUrl) {
        this.mPackageImageSmallUrl = mPackageImageSmallUrl;
    }

    public List<CDNUrl> getMPackageImageMiddleUrl() {
        return mPackageImageMiddleUrl;
    }

    public void setMPackageImageMiddleUrl(List<CDNUrl> mPackageImageMiddleUrl) {
        this.mPackageImageMiddleUrl = mPackageImageMiddleUrl;
    }

    public List<CDNUrl> getMPackageBannerUrl() {
        return mPackageBannerUrl;
    }

    public void setMPackageBannerUrl(List<CDNUrl> mPackageBannerUrl) {
        this.mPackageBannerUrl = mPackageBannerUrl;
    }

    public List<CDNUrl> getMPackageImageBigUrl() {
        return mPackageImageBigUrl;
    }

    public void setMPackageImageBigUrl(List<CDNUrl> mPackageImageBigUrl) {
        this.mPackageImageBigUrl = mPackageImageBigUrl;
    }

    public List<CDNUrl> getMPackageDownloadUrl() {
        return mPackageDownloadUrl;
    }

    public void setMPackageDownloadUrl(List<CDNUrl> mPackageDownloadUrl) {
        this.mPackageDownloadUrl = mPackageDownloadUrl;
    }

    public EmotionAuthor getMEmotionAuthor() {
        return mEmotionAuthor;
    }

    public void setMEmotionAuthor(EmotionAuthor mEmotionAuthor) {
        this.mEmotionAuthor = mEmotionAuthor;
    }

    public List<EmotionInfo> getMEmotions() {
        return mEmotions;
    }

    public void setMEmotions(List<EmotionInfo> mEmotions) {
        this.mEmotions = mEmotions;
    }
}
