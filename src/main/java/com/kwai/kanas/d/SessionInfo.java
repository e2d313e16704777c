/*
 * Immutable session record with an id, a name and common params; builder() presets only the common
 * params.
 */
package com.kwai.kanas.d;

import com.google.auto.value.AutoValue;
import com.kwai.middleware.azeroth.utils.Preconditions;

@AutoValue
public abstract class SessionInfo {

    public static Builder builder() {
        return new AutoValue_SessionInfo.Builder()
                .commonParams(CommonParams.builder().build());
    }

    /**
     * 会话ID
     *
     * @return 会话ID
     */
    public abstract String sessionId();

    public abstract String sessionName();

    public abstract CommonParams commonParams();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder sessionId(String sessionId);

        public abstract Builder commonParams(CommonParams commonParams);

        public abstract Builder sessionName(String sessionName);

        abstract SessionInfo autoBuild();

        /**
         * Building fails unless both sessionId and sessionName were set, since neither is preset
         * or nullable.
         */
        public final SessionInfo build() {
            SessionInfo sessionInfo = autoBuild();
            Preconditions.checkNotNull(sessionInfo.sessionId());
            return sessionInfo;
        }
    }
}
