/*
 * Abstract share content: title, subtitle, link, images, media metadata, a required extras map and
 * an optional expand model. Instances come from builder() or toBuilder(), both backed by
 * AutoValue_ShareMessage. build() delegates to the package-private buildInternal, so only classes
 * in this package can supply a working builder.
 */
package com.kwai.middleware.sharekit.model;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class ShareMessage implements Serializable {

    private static final long serialVersionUID = -7406292672601737822L;

    /**
     * Get the instance of builder to build instance of ShareMessage.
     *
     * @return the builder to build instance of ShareMessage.
     */
    public static Builder builder() {
        // Seeds extraMap with an empty HashMap so a builder from here passes the required-property
        // check in build even when no extras are added.
        AutoValue_ShareMessage.Builder builder = new AutoValue_ShareMessage.Builder();
        builder.extraMap = new HashMap<>();
        return builder;
    }

    /**
     * 标题
     */
    @Nullable
    public abstract String title();

    /**
     * 副标题
     */
    @Nullable
    public abstract String subTitle();

    /**
     * 需要分享的url
     */
    @Nullable
    public abstract String shareUrl();

    /**
     * 分享的图片
     */
    @Nullable
    public abstract ShareImage shareImage();

    /**
     * 分享图
     */
    @Nullable
    public abstract ShareImage coverThumb();

    /**
     * 资源的元数据
     */
    @Nullable
    public abstract ShareMediaData mediaMetaData();

    /**
     * 扩展字段
     */
    public abstract Map<String, Object> extraMap();

    /**
     * 扩展字段
     */
    @Nullable
    public abstract ShareExpandModel shareExpandModel();

    /**
     * Returns a builder preloaded with this message's values, for making an edited copy.
     */
    public abstract Builder toBuilder();

    /**
     * Builder of {@link ShareMessage}
     */
    public abstract static class Builder {
        /**
         * Returns an instance of ShareMessage.
         */
        public final ShareMessage build() {
            // Final so every build goes through the subclass's validation in buildInternal.
            return buildInternal();
        }

        abstract ShareMessage buildInternal();

        /**
         * Set title of ShareMessage.
         *
         * @param title The title for this ShareMessage.
         * @return This builder.
         */
        public abstract Builder setTitle(@Nullable String title);

        /**
         * Set subTitle of ShareMessage.
         *
         * @param subTitle The subTitle for this ShareMessage.
         * @return This builder.
         */
        public abstract Builder setSubTitle(@Nullable String subTitle);

        /**
         * Set shareUrl of ShareMessage.
         *
         * @param shareUrl The shareUrl for this ShareMessage.
         * @return This builder.
         */
        public abstract Builder setShareUrl(@Nullable String shareUrl);

        /**
         * Set coverThumb of ShareMessage.
         *
         * @param coverThumb The coverThumb for this ShareMessage.
         * @return This builder.
         */
        public abstract Builder setCoverThumb(@Nullable ShareImage coverThumb);
    }
}
