/*
 * Holds one event's metadata as an immutable value and offers a Builder to assemble it. Callers
 * set properties through chained Builder setters. autoBuild then checks that every required
 * property was set and passes all nine values to the private constructor, which rejects a null
 * eventName or commonParams a second time. sessionId, pageName and pageUrl are optional and may
 * stay null throughout. equals and hashCode both cover all nine fields, so instances with the same
 * contents compare equal and hash alike.
 */
package com.kwai.kanas.d;

import androidx.annotation.Nullable;

// EventMeta's immutable value class and its Builder, in the form AutoValue generates.
final class AutoValue_EventMeta extends EventMeta {

    private final String eventName;
    @Nullable
    private final String sessionId;
    private final int type;
    private final int priority;
    private final int retryCount;
    private final int maxRetry;
    @Nullable
    private final String pageName;
    @Nullable
    private final String pageUrl;
    private final CommonParams commonParams;

    private AutoValue_EventMeta(String eventName, @Nullable String sessionId, int type, int priority, int retryCount, int maxRetry, @Nullable String pageName, @Nullable String pageUrl, CommonParams commonParams) {
        if (eventName == null) {
            throw new NullPointerException("Null eventName");
        }
        this.eventName = eventName;
        this.sessionId = sessionId;
        this.type = type;
        this.priority = priority;
        this.retryCount = retryCount;
        this.maxRetry = maxRetry;
        this.pageName = pageName;
        this.pageUrl = pageUrl;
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

    @Override
    public int type() {
        return type;
    }

    @Override
    public int priority() {
        return priority;
    }

    @Override
    public int retryCount() {
        return retryCount;
    }

    @Override
    public int maxRetry() {
        return maxRetry;
    }

    @Nullable
    @Override
    public String pageName() {
        return pageName;
    }

    @Nullable
    @Override
    public String pageUrl() {
        return pageUrl;
    }

    @Override
    public CommonParams commonParams() {
        return commonParams;
    }

    @Override
    public String toString() {
        return "EventMeta{"
                + "eventName=" + eventName
                + ", sessionId=" + sessionId
                + ", type=" + type
                + ", priority=" + priority
                + ", retryCount=" + retryCount
                + ", maxRetry=" + maxRetry
                + ", pageName=" + pageName
                + ", pageUrl=" + pageUrl
                + ", commonParams=" + commonParams
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any EventMeta, not only this class, and reads the other side through its
        // accessors. Each nullable string counts as equal when both sides are null or when
        // String.equals holds.
        if (o instanceof EventMeta) {
            EventMeta that = (EventMeta) o;
            return this.eventName.equals(that.eventName())
                    && (this.sessionId == null ? that.sessionId() == null : this.sessionId.equals(that.sessionId()))
                    && this.type == that.type()
                    && this.priority == that.priority()
                    && this.retryCount == that.retryCount()
                    && this.maxRetry == that.maxRetry()
                    && (this.pageName == null ? that.pageName() == null : this.pageName.equals(that.pageName()))
                    && (this.pageUrl == null ? that.pageUrl() == null : this.pageUrl.equals(that.pageUrl()))
                    && this.commonParams.equals(that.commonParams());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying the running value by 1000003 and XOR-ing in the
        // field's hash. A null field contributes 0 and an int contributes its own value; after the
        // first field, for instance, h$ is 1000003 ^ eventName.hashCode(). Overflow wraps as int
        // arithmetic does. A field folded in here must also be compared in equals, or equal
        // instances could hash differently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= eventName.hashCode();
        h$ *= 1000003;
        h$ ^= (sessionId == null) ? 0 : sessionId.hashCode();
        h$ *= 1000003;
        h$ ^= type;
        h$ *= 1000003;
        h$ ^= priority;
        h$ *= 1000003;
        h$ ^= retryCount;
        h$ *= 1000003;
        h$ ^= maxRetry;
        h$ *= 1000003;
        h$ ^= (pageName == null) ? 0 : pageName.hashCode();
        h$ *= 1000003;
        h$ ^= (pageUrl == null) ? 0 : pageUrl.hashCode();
        h$ *= 1000003;
        h$ ^= commonParams.hashCode();
        return h$;
    }

    static final class Builder extends EventMeta.Builder {
        private String eventName;
        private String sessionId;
        /**
         * Boxed so that null marks a property never set, which lets autoBuild tell an unset type,
         * priority, retryCount or maxRetry apart from an explicit 0.
         */
        private Integer type;
        private Integer priority;
        private Integer retryCount;
        private Integer maxRetry;
        private String pageName;
        private String pageUrl;
        private CommonParams commonParams;

        Builder() {
        }

        @Override
        public EventMeta.Builder eventName(String eventName) {
            // Rejects null at the setter, so a bad value fails where it is passed rather than
            // later in autoBuild.
            if (eventName == null) {
                throw new NullPointerException("Null eventName");
            }
            this.eventName = eventName;
            return this;
        }

        @Override
        public EventMeta.Builder sessionId(@Nullable String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        @Override
        public EventMeta.Builder type(int type) {
            this.type = type;
            return this;
        }

        @Override
        public EventMeta.Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public EventMeta.Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        @Override
        public EventMeta.Builder maxRetry(int maxRetry) {
            this.maxRetry = maxRetry;
            return this;
        }

        @Override
        public EventMeta.Builder pageName(@Nullable String pageName) {
            this.pageName = pageName;
            return this;
        }

        @Override
        public EventMeta.Builder pageUrl(@Nullable String pageUrl) {
            this.pageUrl = pageUrl;
            return this;
        }

        @Override
        public EventMeta.Builder commonParams(CommonParams commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }

        /**
         * Collects every unset required property before throwing, each name with a leading space;
         * with only type and maxRetry unset, the message is "Missing required properties: type
         * maxRetry". The optional sessionId, pageName and pageUrl are not checked. The Builder's
         * fields are not reset, so calling this again yields an equal instance.
         */
        @Override
        EventMeta autoBuild() {
            String missing = "";
            if (this.eventName == null) {
                missing += " eventName";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (this.priority == null) {
                missing += " priority";
            }
            if (this.retryCount == null) {
                missing += " retryCount";
            }
            if (this.maxRetry == null) {
                missing += " maxRetry";
            }
            if (this.commonParams == null) {
                missing += " commonParams";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the Integer fields here cannot throw a NullPointerException, because each
            // one was checked non-null above.
            return new AutoValue_EventMeta(
                    this.eventName,
                    this.sessionId,
                    this.type,
                    this.priority,
                    this.retryCount,
                    this.maxRetry,
                    this.pageName,
                    this.pageUrl,
                    this.commonParams);
        }
    }
}
