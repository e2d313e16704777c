/*
 * An immutable CommonParams value with five properties that the constructor sets once. equals and
 * hashCode are value-based over all five properties. The Builder starts either empty or, through
 * toBuilder, from an existing value. autoBuild requires the three primitive properties to be set,
 * while the two ids may stay null.
 */
package com.kwai.kanas.d;

import androidx.annotation.Nullable;

// CommonParams's immutable value class and its Builder, in the form AutoValue generates.
final class AutoValue_CommonParams extends CommonParams {

    @Nullable
    private final String userId;
    @Nullable
    private final String deviceId;
    private final boolean isEncrypted;
    private final boolean isDebug;
    private final float sampleRate;

    /**
     * The constructor is private, so instances come only from Builder.autoBuild.
     */
    private AutoValue_CommonParams(@Nullable String userId, @Nullable String deviceId, boolean isEncrypted, boolean isDebug, float sampleRate) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.isEncrypted = isEncrypted;
        this.isDebug = isDebug;
        this.sampleRate = sampleRate;
    }

    @Nullable
    @Override
    public String userId() {
        return userId;
    }

    @Nullable
    @Override
    public String deviceId() {
        return deviceId;
    }

    @Override
    public boolean isEncrypted() {
        return isEncrypted;
    }

    @Override
    public boolean isDebug() {
        return isDebug;
    }

    @Override
    public float sampleRate() {
        return sampleRate;
    }

    @Override
    public String toString() {
        return "CommonParams{"
                + "userId=" + userId
                + ", deviceId=" + deviceId
                + ", isEncrypted=" + isEncrypted
                + ", isDebug=" + isDebug
                + ", sampleRate=" + sampleRate
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other object is read through its accessors, so it can be any CommonParams, not only
        // this class.
        if (o instanceof CommonParams) {
            CommonParams that = (CommonParams) o;
            // The float is compared through floatToIntBits, which makes NaN equal to NaN and 0.0
            // differ from -0.0, matching hashCode.
            return (this.userId == null ? that.userId() == null : this.userId.equals(that.userId()))
                    && (this.deviceId == null ? that.deviceId() == null : this.deviceId.equals(that.deviceId()))
                    && this.isEncrypted == that.isEncrypted()
                    && this.isDebug == that.isDebug()
                    && Float.floatToIntBits(this.sampleRate) == Float.floatToIntBits(that.sampleRate());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each property is mixed in order: multiply by 1000003, then XOR. Overflow just wraps
        // around. Booleans use 1231 and 1237, the values Boolean.hashCode uses.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (userId == null) ? 0 : userId.hashCode();
        h$ *= 1000003;
        h$ ^= (deviceId == null) ? 0 : deviceId.hashCode();
        h$ *= 1000003;
        h$ ^= isEncrypted ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isDebug ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(sampleRate);
        return h$;
    }

    @Override
    public CommonParams.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends CommonParams.Builder {
        private String userId;
        private String deviceId;
        /**
         * These are boxed so that "never set" (null) can be told apart from false or 0.
         */
        private Boolean isEncrypted;
        private Boolean isDebug;
        private Float sampleRate;

        Builder() {
        }

        /**
         * This copies every property, so changes made through the builder leave the source value
         * unchanged.
         */
        private Builder(CommonParams source) {
            this.userId = source.userId();
            this.deviceId = source.deviceId();
            this.isEncrypted = source.isEncrypted();
            this.isDebug = source.isDebug();
            this.sampleRate = source.sampleRate();
        }

        @Override
        public CommonParams.Builder userId(@Nullable String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public CommonParams.Builder deviceId(@Nullable String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        @Override
        public CommonParams.Builder encrypted(boolean isEncrypted) {
            this.isEncrypted = isEncrypted;
            return this;
        }

        @Override
        public CommonParams.Builder debug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        @Override
        public CommonParams.Builder sampleRate(float sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        @Override
        CommonParams autoBuild() {
            // Collects the name of every missing property, not only the first. If only sampleRate
            // was set, the message is "Missing required properties: isEncrypted isDebug".
            String missing = "";
            if (this.isEncrypted == null) {
                missing += " isEncrypted";
            }
            if (this.isDebug == null) {
                missing += " isDebug";
            }
            if (this.sampleRate == null) {
                missing += " sampleRate";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed values unbox safely here, because the checks above ensured none is null.
            return new AutoValue_CommonParams(
                    this.userId,
                    this.deviceId,
                    this.isEncrypted,
                    this.isDebug,
                    this.sampleRate);
        }
    }
}
