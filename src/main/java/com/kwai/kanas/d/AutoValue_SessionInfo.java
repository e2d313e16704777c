/*
 * Holds one session's id, name and common params as an immutable value, built through a fluent
 * Builder. All three fields are required and none may be null. Each setter throws
 * NullPointerException at once, autoBuild throws IllegalStateException naming every field never
 * set, and the private constructor checks again. equals and hashCode cover all three fields.
 */
package com.kwai.kanas.d;

// SessionInfo's immutable value class and its Builder, in the form AutoValue generates.
final class AutoValue_SessionInfo extends SessionInfo {

    private final String sessionId;
    private final String sessionName;
    private final CommonParams commonParams;

    /**
     * Checks run in field order, so the first null argument decides which name the exception
     * carries.
     */
    private AutoValue_SessionInfo(String sessionId, String sessionName, CommonParams commonParams) {
        if (sessionId == null) {
            throw new NullPointerException("Null sessionId");
        }
        this.sessionId = sessionId;
        if (sessionName == null) {
            throw new NullPointerException("Null sessionName");
        }
        this.sessionName = sessionName;
        if (commonParams == null) {
            throw new NullPointerException("Null commonParams");
        }
        this.commonParams = commonParams;
    }

    @Override
    public String sessionId() {
        return sessionId;
    }

    @Override
    public String sessionName() {
        return sessionName;
    }

    @Override
    public CommonParams commonParams() {
        return commonParams;
    }

    @Override
    public String toString() {
        return "SessionInfo{"
                + "sessionId=" + sessionId
                + ", sessionName=" + sessionName
                + ", commonParams=" + commonParams
                + "}";
    }

    /**
     * Accepts any SessionInfo and reads the other side through its accessors. Null or another type
     * returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SessionInfo) {
            SessionInfo that = (SessionInfo) o;
            return this.sessionId.equals(that.sessionId())
                    && this.sessionName.equals(that.sessionName())
                    && this.commonParams.equals(that.commonParams());
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field in order, multiplies by 1000003 with int wraparound and XORs
     * that field's hash. No field can be null here, so no zero is ever substituted.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= sessionId.hashCode();
        h$ *= 1000003;
        h$ ^= sessionName.hashCode();
        h$ *= 1000003;
        h$ ^= commonParams.hashCode();
        return h$;
    }

    static final class Builder extends SessionInfo.Builder {
        private String sessionId;
        private String sessionName;
        private CommonParams commonParams;

        Builder() {
        }

        @Override
        public SessionInfo.Builder sessionId(String sessionId) {
            if (sessionId == null) {
                throw new NullPointerException("Null sessionId");
            }
            this.sessionId = sessionId;
            return this;
        }

        @Override
        public SessionInfo.Builder sessionName(String sessionName) {
            if (sessionName == null) {
                throw new NullPointerException("Null sessionName");
            }
            this.sessionName = sessionName;
            return this;
        }

        @Override
        public SessionInfo.Builder commonParams(CommonParams commonParams) {
            if (commonParams == null) {
                throw new NullPointerException("Null commonParams");
            }
            this.commonParams = commonParams;
            return this;
        }

        /**
         * If only sessionName was set, missing becomes " sessionId commonParams" and the message
         * reads "Missing required properties: sessionId commonParams".
         */
        @Override
        SessionInfo autoBuild() {
            String missing = "";
            if (this.sessionId == null) {
                missing += " sessionId";
            }
            if (this.sessionName == null) {
                missing += " sessionName";
            }
            if (this.commonParams == null) {
                missing += " commonParams";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_SessionInfo(
                    this.sessionId,
                    this.sessionName,
                    this.commonParams);
        }
    }
}
