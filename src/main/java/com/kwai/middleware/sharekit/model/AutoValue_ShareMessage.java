/*
 * Immutable implementation of ShareMessage holding eight fields, all nullable except extraMap. The
 * constructor is private, so instances come only from the nested Builder, whose buildInternal
 * checks that extraMap is set before constructing. toBuilder seeds a new Builder from an existing
 * message for edited copies. equals and hashCode cover every field, so messages with equal content
 * compare and hash alike.
 */
package com.kwai.middleware.sharekit.model;

import androidx.annotation.Nullable;

import java.util.Map;

final class AutoValue_ShareMessage extends ShareMessage {

    private static final long serialVersionUID = -7406292672601737822L;

    private final String title;

    private final String subTitle;

    private final String shareUrl;

    private final ShareImage shareImage;

    private final ShareImage coverThumb;

    private final ShareMediaData mediaMetaData;

    /**
     * Required: buildInternal rejects a null map, so equals and hashCode use it without a null
     * check.
     */
    private final Map<String, Object> extraMap;

    private final ShareExpandModel shareExpandModel;

    /**
     * Stores references as given; the map is not copied, so later changes to it through the
     * builder or another holder show up in this message.
     */
    private AutoValue_ShareMessage(
            @Nullable String title,
            @Nullable String subTitle,
            @Nullable String shareUrl,
            @Nullable ShareImage shareImage,
            @Nullable ShareImage coverThumb,
            @Nullable ShareMediaData mediaMetaData,
            Map<String, Object> extraMap,
            @Nullable ShareExpandModel shareExpandModel) {
        this.title = title;
        this.subTitle = subTitle;
        this.shareUrl = shareUrl;
        this.shareImage = shareImage;
        this.coverThumb = coverThumb;
        this.mediaMetaData = mediaMetaData;
        this.extraMap = extraMap;
        this.shareExpandModel = shareExpandModel;
    }

    @Nullable
    @Override
    public final String title() {
        return title;
    }

    @Nullable
    @Override
    public final String subTitle() {
        return subTitle;
    }

    @Nullable
    @Override
    public final String shareUrl() {
        return shareUrl;
    }

    @Nullable
    @Override
    public final ShareImage shareImage() {
        return shareImage;
    }

    @Nullable
    @Override
    public final ShareImage coverThumb() {
        return coverThumb;
    }

    @Nullable
    @Override
    public final ShareMediaData mediaMetaData() {
        return mediaMetaData;
    }

    @Override
    public final Map<String, Object> extraMap() {
        return extraMap;
    }

    @Nullable
    @Override
    public final ShareExpandModel shareExpandModel() {
        return shareExpandModel;
    }

    @Override
    public final String toString() {
        return "ShareMessage{"
                + "title=" + title + ", "
                + "subTitle=" + subTitle + ", "
                + "shareUrl=" + shareUrl + ", "
                + "shareImage=" + shareImage + ", "
                + "coverThumb=" + coverThumb + ", "
                + "mediaMetaData=" + mediaMetaData + ", "
                + "extraMap=" + extraMap + ", "
                + "shareExpandModel=" + shareExpandModel
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ShareMessage, not just this class, and compares through its accessors; every
        // field except extraMap is null-safe.
        if (o instanceof ShareMessage) {
            ShareMessage that = (ShareMessage) o;
            return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                    && ((this.subTitle == null) ? (that.subTitle() == null) : this.subTitle.equals(that.subTitle()))
                    && ((this.shareUrl == null) ? (that.shareUrl() == null) : this.shareUrl.equals(that.shareUrl()))
                    && ((this.shareImage == null) ? (that.shareImage() == null) : this.shareImage.equals(that.shareImage()))
                    && ((this.coverThumb == null) ? (that.coverThumb() == null) : this.coverThumb.equals(that.coverThumb()))
                    && ((this.mediaMetaData == null) ? (that.mediaMetaData() == null) : this.mediaMetaData.equals(that.mediaMetaData()))
                    && (this.extraMap.equals(that.extraMap()))
                    && ((this.shareExpandModel == null) ? (that.shareExpandModel() == null) : this.shareExpandModel.equals(that.shareExpandModel()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in one field's hash, null
        // counting as 0, in the same order as equals. Example: with every field null and an empty
        // HashMap (hash 0), every XOR adds nothing, so the result is 1000003 to the eighth power
        // in wrapping int arithmetic.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : this.title.hashCode();
        h$ *= 1000003;
        h$ ^= (subTitle == null) ? 0 : this.subTitle.hashCode();
        h$ *= 1000003;
        h$ ^= (shareUrl == null) ? 0 : this.shareUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (shareImage == null) ? 0 : this.shareImage.hashCode();
        h$ *= 1000003;
        h$ ^= (coverThumb == null) ? 0 : this.coverThumb.hashCode();
        h$ *= 1000003;
        h$ ^= (mediaMetaData == null) ? 0 : this.mediaMetaData.hashCode();
        h$ *= 1000003;
        h$ ^= this.extraMap.hashCode();
        h$ *= 1000003;
        h$ ^= (shareExpandModel == null) ? 0 : this.shareExpandModel.hashCode();
        return h$;
    }

    @Override
    public final ShareMessage.Builder toBuilder() {
        return new AutoValue_ShareMessage.Builder(this);
    }

    static final class Builder extends ShareMessage.Builder {
        private String title;
        private String subTitle;
        private String shareUrl;
        private ShareImage shareImage;
        private ShareImage coverThumb;
        private ShareMediaData mediaMetaData;
        /**
         * Package-private so ShareMessage.builder can seed it with an empty HashMap; the
         * no-argument constructor leaves it null.
         */
        Map<String, Object> extraMap;
        private ShareExpandModel shareExpandModel;

        /**
         * Copies every field reference from source, including the same extraMap instance, so
         * entries added to that map through either side appear in both.
         */
        Builder(ShareMessage source) {
            this.title = source.title();
            this.subTitle = source.subTitle();
            this.shareUrl = source.shareUrl();
            this.shareImage = source.shareImage();
            this.coverThumb = source.coverThumb();
            this.mediaMetaData = source.mediaMetaData();
            this.extraMap = source.extraMap();
            this.shareExpandModel = source.shareExpandModel();
        }

        Builder() {
        }

        /**
         * Only title, subTitle, shareUrl and coverThumb have setters; shareImage, mediaMetaData
         * and shareExpandModel keep what the source constructor copied, or stay null.
         */
        @Override
        public final ShareMessage.Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        @Override
        public final ShareMessage.Builder setSubTitle(@Nullable String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        @Override
        public final ShareMessage.Builder setShareUrl(@Nullable String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        @Override
        public final ShareMessage.Builder setCoverThumb(@Nullable ShareImage coverThumb) {
            this.coverThumb = coverThumb;
            return this;
        }

        @Override
        final ShareMessage buildInternal() {
            // Only extraMap is required: a builder made with Builder() alone fails with
            // IllegalStateException "Missing required properties: extraMap", while one from
            // ShareMessage.builder() passes unless the field is set back to null.
            String missing = "";
            if (this.extraMap == null) {
                missing += " extraMap";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Each build passes the same map reference, so two messages built from one builder
            // share their extraMap.
            return new AutoValue_ShareMessage(this.title, this.subTitle, this.shareUrl, this.shareImage, this.coverThumb, this.mediaMetaData, this.extraMap, this.shareExpandModel);
        }
    }

}
