/*
 * Immutable implementation of ShareRequest with a share type, two flags and a message. Its Builder
 * holds boxed fields where null means unset, and buildInternal lists every unset one in a single
 * exception before calling the package-private constructor, which unboxes them. equals and
 * hashCode cover all four fields.
 */
package com.kwai.middleware.sharekit.model;

final class AutoValue_ShareRequest extends ShareRequest {

    private final int shareType;

    private final boolean throughSystemShare;

    private final boolean onlyClientShare;

    /**
     * Non-null when built through Builder, since setMessage and buildInternal both reject null;
     * equals and hashCode call it without a check.
     */
    private final ShareMessage message;

    AutoValue_ShareRequest(
            int shareType,
            boolean throughSystemShare,
            boolean onlyClientShare,
            ShareMessage message) {
        this.shareType = shareType;
        this.throughSystemShare = throughSystemShare;
        this.onlyClientShare = onlyClientShare;
        this.message = message;
    }

    @Override
    public final int getShareType() {
        return shareType;
    }

    @Override
    public final boolean isThroughSystemShare() {
        return throughSystemShare;
    }

    @Override
    public final boolean isOnlyClientShare() {
        return onlyClientShare;
    }

    @Override
    public final ShareMessage getMessage() {
        return message;
    }

    @Override
    public final String toString() {
        return "ShareRequest{"
                + "shareType=" + shareType + ", "
                + "throughSystemShare=" + throughSystemShare + ", "
                + "onlyClientShare=" + onlyClientShare + ", "
                + "message=" + message
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ShareRequest and compares through its getters, the message by its own
        // equals.
        if (o instanceof ShareRequest) {
            ShareRequest that = (ShareRequest) o;
            return (this.shareType == that.getShareType())
                    && (this.throughSystemShare == that.isThroughSystemShare())
                    && (this.onlyClientShare == that.isOnlyClientShare())
                    && (this.message.equals(that.getMessage()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same multiply-by-1000003-then-XOR mixing as ShareMessage, in equals order; booleans
        // contribute 1231 for true and 1237 for false, as Boolean.hashCode does. Example:
        // shareType 2 turns 1000003 into 1000001 after the first multiply.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.shareType;
        h$ *= 1000003;
        h$ ^= this.throughSystemShare ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.onlyClientShare ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.message.hashCode();
        return h$;
    }

    static final class Builder extends ShareRequest.Builder {
        /**
         * Boxed so null can mark a property never set; ShareRequest.builder presets both flags.
         */
        private Integer shareType;
        private Boolean throughSystemShare;
        private Boolean onlyClientShare;
        private ShareMessage message;

        Builder() {
        }

        // Stores the passed share type.
        @Override
        public final ShareRequest.Builder setShareType(int x) {
            this.shareType = x;
            return this;
        }

        // Stores the passed value.
        @Override
        public final ShareRequest.Builder setThroughSystemShare(boolean x) {
            this.throughSystemShare = x;
            return this;
        }

        // Stores the passed value.
        @Override
        public final ShareRequest.Builder setOnlyClientShare(boolean x) {
            this.onlyClientShare = x;
            return this;
        }

        @Override
        public final ShareRequest.Builder setMessage(ShareMessage x) {
            // Fails at once with NullPointerException "Null message" instead of waiting for build.
            if (x == null) {
                throw new NullPointerException("Null message");
            }
            this.message = x;
            return this;
        }

        @Override
        final ShareRequest buildInternal() {
            // Appends one name per unset property, so a builder with nothing set fails with
            // "Missing required properties: shareType throughSystemShare onlyClientShare message".
            String missing = "";
            if (this.shareType == null) {
                missing += " shareType";
            }
            if (this.throughSystemShare == null) {
                missing += " throughSystemShare";
            }
            if (this.onlyClientShare == null) {
                missing += " onlyClientShare";
            }
            if (this.message == null) {
                missing += " message";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The checks above guarantee the Integer and Boolean fields are non-null, so unboxing
            // them here cannot throw.
            return new AutoValue_ShareRequest(
                    this.shareType,
                    this.throughSystemShare,
                    this.onlyClientShare,
                    this.message);
        }
    }
}
