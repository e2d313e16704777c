package com.velbeno.gifshow.image;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.image.tools.DecodeProfile;
import com.velbeno.gifshow.image.tools.ImageSource;

/**
 * The caller context of an image load: where the image is shown and what it belongs to, and the
 * url finally loaded. {@link ImageDecodeListener} keys decode reports by {@link #reportTag} (the
 * image source's name) and stores the {@link #decodeProfile} here.
 */
public final class ImageRequestBuilder2 {
    @Nullable
    public final ImageSource imageSource;
    public final boolean isAd;
    @Nullable
    public final String feedId;
    @Nullable
    public final String photoInfo;
    @Nullable
    public final String userKey;
    /** Empty when no image source is set. */
    public final String reportTag;
    @Nullable
    public String url;
    @Nullable
    public DecodeProfile decodeProfile;

    private ImageRequestBuilder2(Builder builder) {
        imageSource = builder.imageSource;
        isAd = builder.isAd;
        feedId = builder.feedId;
        photoInfo = builder.photoInfo;
        userKey = builder.userKey;
        reportTag = imageSource == null ? "" : imageSource.name();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The url being loaded, once a request has been chosen. */
    public void setUrl(@Nullable String url) {
        this.url = url;
    }

    public static final class Builder {
        private ImageSource imageSource;
        private boolean isAd;
        private String feedId;
        private String photoInfo;
        private String userKey;

        private Builder() {
        }

        public Builder setImageSource(ImageSource imageSource) {
            this.imageSource = imageSource;
            return this;
        }

        public Builder setIsAd(boolean isAd) {
            this.isAd = isAd;
            return this;
        }

        public Builder setFeedId(String feedId) {
            this.feedId = feedId;
            return this;
        }

        public Builder setPhotoInfo(String photoInfo) {
            this.photoInfo = photoInfo;
            return this;
        }

        public Builder setUserKey(String userKey) {
            this.userKey = userKey;
            return this;
        }

        public ImageRequestBuilder2 build() {
            return new ImageRequestBuilder2(this);
        }
    }
}
