/*
 * Holds one packaged event as an immutable value and assembles it through a fluent Builder. The
 * builder takes fields in any order and its setters reject null for required fields at once.
 * autoBuild then checks that every required field was set before calling the private constructor,
 * which checks for null again. eventType, action, versionCode, typeCode and commonParams are
 * required, while extraJson, pageUrl and duration may be null. count is a primitive in the value
 * but a boxed Integer in the builder, so an unset count can be detected.
 */
package com.kwai.kanas.d;

import androidx.annotation.Nullable;

// PackageInfo's immutable value class and its Builder, in the form AutoValue generates.
final class AutoValue_PackageInfo extends PackageInfo {

    private final String eventType;
    private final String action;
    @Nullable
    private final String extraJson;
    @Nullable
    private final String pageUrl;
    private final Integer versionCode;
    private final Integer typeCode;
    private final int count;
    @Nullable
    private final Long duration;
    private final CommonParams commonParams;

    /**
     * Private, so instances come only from Builder.autoBuild. Required arguments are checked in
     * declaration order, so when several are null the exception names the first one, e.g.
     * eventType before action. The nullable arguments are stored without any check.
     */
    private AutoValue_PackageInfo(String eventType, String action, @Nullable String extraJson, @Nullable String pageUrl, Integer versionCode, Integer typeCode, int count, @Nullable Long duration, CommonParams commonParams) {
        if (eventType == null) {
            throw new NullPointerException("Null eventType");
        }
        this.eventType = eventType;
        if (action == null) {
            throw new NullPointerException("Null action");
        }
        this.action = action;
        this.extraJson = extraJson;
        this.pageUrl = pageUrl;
        if (versionCode == null) {
            throw new NullPointerException("Null versionCode");
        }
        this.versionCode = versionCode;
        if (typeCode == null) {
            throw new NullPointerException("Null typeCode");
        }
        this.typeCode = typeCode;
        this.count = count;
        this.duration = duration;
        if (commonParams == null) {
            throw new NullPointerException("Null commonParams");
        }
        this.commonParams = commonParams;
    }

    @Override
    public String eventType() {
        return eventType;
    }

    @Override
    public String action() {
        return action;
    }

    @Nullable
    @Override
    public String extraJson() {
        return extraJson;
    }

    @Nullable
    @Override
    public String pageUrl() {
        return pageUrl;
    }

    @Override
    public Integer versionCode() {
        return versionCode;
    }

    @Override
    public Integer typeCode() {
        return typeCode;
    }

    @Override
    public int count() {
        return count;
    }

    @Nullable
    @Override
    public Long duration() {
        return duration;
    }

    @Override
    public CommonParams commonParams() {
        return commonParams;
    }

    /**
     * A null extraJson, pageUrl or duration prints as the word null, and commonParams prints
     * through its own toString.
     */
    @Override
    public String toString() {
        return "PackageInfo{"
                + "eventType=" + eventType
                + ", action=" + action
                + ", extraJson=" + extraJson
                + ", pageUrl=" + pageUrl
                + ", versionCode=" + versionCode
                + ", typeCode=" + typeCode
                + ", count=" + count
                + ", duration=" + duration
                + ", commonParams=" + commonParams
                + "}";
    }

    /**
     * Accepts any PackageInfo, not only this class, and reads the other side through its
     * accessors. A null argument fails instanceof and returns false. Nullable fields match when
     * both are null or equals agrees, and count is compared as an int.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PackageInfo) {
            PackageInfo that = (PackageInfo) o;
            return this.eventType.equals(that.eventType())
                    && this.action.equals(that.action())
                    && (this.extraJson == null ? that.extraJson() == null : this.extraJson.equals(that.extraJson()))
                    && (this.pageUrl == null ? that.pageUrl() == null : this.pageUrl.equals(that.pageUrl()))
                    && this.versionCode.equals(that.versionCode())
                    && this.typeCode.equals(that.typeCode())
                    && this.count == that.count()
                    && (this.duration == null ? that.duration() == null : this.duration.equals(that.duration()))
                    && this.commonParams.equals(that.commonParams());
        }
        return false;
    }

    /**
     * Folds each field in declaration order: multiply the running value by 1000003, then XOR the
     * field's hash. A null nullable field adds 0 and count adds itself, and overflow wraps as Java
     * int arithmetic defines. The first step turns 1 into 1000003, and if eventType were "a" (hash
     * 97) the XOR gives 999970. Two equal instances of this class always get the same hash because
     * both methods use the same fields.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= eventType.hashCode();
        h$ *= 1000003;
        h$ ^= action.hashCode();
        h$ *= 1000003;
        h$ ^= (extraJson == null) ? 0 : extraJson.hashCode();
        h$ *= 1000003;
        h$ ^= (pageUrl == null) ? 0 : pageUrl.hashCode();
        h$ *= 1000003;
        h$ ^= versionCode.hashCode();
        h$ *= 1000003;
        h$ ^= typeCode.hashCode();
        h$ *= 1000003;
        h$ ^= count;
        h$ *= 1000003;
        h$ ^= (duration == null) ? 0 : duration.hashCode();
        h$ *= 1000003;
        h$ ^= commonParams.hashCode();
        return h$;
    }

    /**
     * Each setter returns this for chaining, and a later call to the same setter replaces the
     * earlier value.
     */
    static final class Builder extends PackageInfo.Builder {
        private String eventType;
        private String action;
        private String extraJson;
        private String pageUrl;
        private Integer versionCode;
        private Integer typeCode;
        /**
         * Boxed so that null means count(int) was never called. autoBuild unboxes it only after
         * that check has passed.
         */
        private Integer count;
        private Long duration;
        private CommonParams commonParams;

        Builder() {
        }

        @Override
        public PackageInfo.Builder eventType(String eventType) {
            if (eventType == null) {
                throw new NullPointerException("Null eventType");
            }
            this.eventType = eventType;
            return this;
        }

        /**
         * Package-private read of the value set so far. Unlike the raw field, it throws
         * IllegalStateException when eventType is unset instead of returning null.
         */
        @Override
        String eventType() {
            if (eventType == null) {
                throw new IllegalStateException("Property \"eventType\" has not been set");
            }
            return eventType;
        }

        @Override
        public PackageInfo.Builder action(String action) {
            if (action == null) {
                throw new NullPointerException("Null action");
            }
            this.action = action;
            return this;
        }

        /**
         * Same contract as eventType(): it throws IllegalStateException rather than return an
         * unset action.
         */
        @Override
        String action() {
            if (action == null) {
                throw new IllegalStateException("Property \"action\" has not been set");
            }
            return action;
        }

        /**
         * Null is accepted and clears any earlier value; pageUrl and duration behave the same way.
         */
        @Override
        public PackageInfo.Builder extraJson(@Nullable String extraJson) {
            this.extraJson = extraJson;
            return this;
        }

        @Override
        public PackageInfo.Builder pageUrl(@Nullable String pageUrl) {
            this.pageUrl = pageUrl;
            return this;
        }

        @Override
        public PackageInfo.Builder versionCode(Integer versionCode) {
            if (versionCode == null) {
                throw new NullPointerException("Null versionCode");
            }
            this.versionCode = versionCode;
            return this;
        }

        @Override
        public PackageInfo.Builder typeCode(Integer typeCode) {
            if (typeCode == null) {
                throw new NullPointerException("Null typeCode");
            }
            this.typeCode = typeCode;
            return this;
        }

        @Override
        public PackageInfo.Builder count(int count) {
            this.count = count;
            return this;
        }

        @Override
        public PackageInfo.Builder duration(@Nullable Long duration) {
            this.duration = duration;
            return this;
        }

        @Override
        public PackageInfo.Builder commonParams(CommonParams commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }

        /**
         * Gathers the names of all unset required fields before failing, so one exception lists
         * them all. With eventType and count unset, missing becomes " eventType count" and the
         * message reads "Missing required properties: eventType count". extraJson, pageUrl and
         * duration are never checked here.
         */
        @Override
        PackageInfo autoBuild() {
            String missing = "";
            if (this.eventType == null) {
                missing += " eventType";
            }
            if (this.action == null) {
                missing += " action";
            }
            if (this.versionCode == null) {
                missing += " versionCode";
            }
            if (this.typeCode == null) {
                missing += " typeCode";
            }
            if (this.count == null) {
                missing += " count";
            }
            if (this.commonParams == null) {
                missing += " commonParams";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PackageInfo(
                    this.eventType,
                    this.action,
                    this.extraJson,
                    this.pageUrl,
                    this.versionCode,
                    this.typeCode,
                    this.count,
                    this.duration,
                    this.commonParams);
        }
    }
}
