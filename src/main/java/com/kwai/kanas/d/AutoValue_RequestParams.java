/*
 * Holds the parameters of one request as an immutable value built through a fluent Builder.
 * eventName and commonParams are required: their setters throw NullPointerException on null,
 * autoBuild refuses to build without them, and the private constructor checks them once more.
 * sessionId and pageName may be null and pass through unchecked. The builder also lets code in
 * this package read its commonParams before the build.
 */
package com.kwai.kanas.d;

import androidx.annotation.Nullable;

// RequestParams's immutable value class and its Builder, in the form AutoValue generates.
final class AutoValue_RequestParams extends RequestParams {

    private final String eventName;
    @Nullable
    private final String sessionId;
    @Nullable
    private final String pageName;
    private final CommonParams commonParams;

    /**
     * Checks eventName before commonParams, so when both are null the exception names eventName.
     */
    private AutoValue_RequestParams(String eventName, @Nullable String sessionId, @Nullable String pageName, CommonParams commonParams) {
        if (eventName == null) {
            throw new NullPointerException("Null eventName");
        }
        this.eventName = eventName;
        this.sessionId = sessionId;
        this.pageName = pageName;
        if (commonParams == null) {
            throw new NullPointerException("Null commonParams");
        }
        this.commonParams = commonParams;
    }

    @Override
    public String eventName() {
        return eventName;
    }

    @Nullable
    @Override
    public String sessionId() {
        return sessionId;
    }

    @Nullable
    @Override
    public String pageName() {
        return pageName;
    }

    @Override
    public CommonParams commonParams() {
        return commonParams;
    }

    /**
     * An unset sessionId or pageName appears as null in the text.
     */
    @Override
    public String toString() {
        return "RequestParams{"
                + "eventName=" + eventName
                + ", sessionId=" + sessionId
                + ", pageName=" + pageName
                + ", commonParams=" + commonParams
                + "}";
    }

    /**
     * Equal to any RequestParams whose accessors return equal values. Two null sessionIds, or two
     * null pageNames, count as equal, and null or another type returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RequestParams) {
            RequestParams that = (RequestParams) o;
            return this.eventName.equals(that.eventName())
                    && (this.sessionId == null ? that.sessionId() == null : this.sessionId.equals(that.sessionId()))
                    && (this.pageName == null ? that.pageName() == null : this.pageName.equals(that.pageName()))
                    && this.commonParams.equals(that.commonParams());
        }
        return false;
    }

    /**
     * Same fold as the other value classes: multiply by 1000003 and XOR each field's hash in
     * order, using 0 for a null sessionId or pageName. When both are null, their two steps only
     * multiply.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= eventName.hashCode();
        h$ *= 1000003;
        h$ ^= (sessionId == null) ? 0 : sessionId.hashCode();
        h$ *= 1000003;
        h$ ^= (pageName == null) ? 0 : pageName.hashCode();
        h$ *= 1000003;
        h$ ^= commonParams.hashCode();
        return h$;
    }

    static final class Builder extends RequestParams.Builder {
        private String eventName;
        private String sessionId;
        private String pageName;
        private CommonParams commonParams;

        Builder() {
        }

        @Override
        public RequestParams.Builder eventName(String eventName) {
            if (eventName == null) {
                throw new NullPointerException("Null eventName");
            }
            this.eventName = eventName;
            return this;
        }

        /**
         * Null is allowed here and in pageName, and it replaces any earlier value.
         */
        @Override
        public RequestParams.Builder sessionId(@Nullable String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        @Override
        public RequestParams.Builder pageName(@Nullable String pageName) {
            this.pageName = pageName;
            return this;
        }

        @Override
        public RequestParams.Builder commonParams(CommonParams commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }

        /**
         * Package-private read of the builder's commonParams. It throws IllegalStateException if
         * commonParams(...) has not been called, rather than returning null.
         */
        @Override
        CommonParams commonParams() {
            if (commonParams == null) {
                throw new IllegalStateException("Property \"commonParams\" has not been set");
            }
            return commonParams;
        }

        /**
         * Lists every unset required field in one message. A builder with nothing set fails with
         * "Missing required properties: eventName commonParams", and sessionId and pageName are
         * not checked.
         */
        @Override
        RequestParams autoBuild() {
            String missing = "";
            if (this.eventName == null) {
                missing += " eventName";
            }
            if (this.commonParams == null) {
                missing += " commonParams";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_RequestParams(
                    this.eventName,
                    this.sessionId,
                    this.pageName,
                    this.commonParams);
        }
    }
}
