/*
 * Immutable request description: required event name, optional session id and page name, and
 * common params.
 */
package com.kwai.kanas.d;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.kwai.middleware.azeroth.utils.Preconditions;

@AutoValue
public abstract class RequestParams {

    public static Builder builder() {
        return new AutoValue_RequestParams.Builder()
                .commonParams(CommonParams.builder().build())
                .debug(false);
    }

    /**
     * 事件名称
     *
     * @return 事件名称
     */
    public abstract String eventName();

    /**
     * Session ID
     *
     * @return session id
     */
    @Nullable
    public abstract String sessionId();

    @Nullable
    public abstract String pageName();

    /**
     * 扩展参数
     *
     * @return 扩展参数
     */
    public abstract CommonParams commonParams();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder commonParams(CommonParams commonParams);

        public abstract Builder eventName(String eventName);

        public abstract Builder sessionId(@Nullable String sessionId);

        public abstract Builder pageName(@Nullable String pageName);

        /**
         * Replaces commonParams with a copy whose debug flag is set, so commonParams must be set
         * first; builder() sets it before calling debug(false), and a later commonParams call
         * discards this flag.
         */
        public final Builder debug(boolean debug) {
            return commonParams(commonParams().toBuilder()
                    .debug(debug)
                    .build());
        }

        abstract RequestParams autoBuild();

        abstract CommonParams commonParams();

        /**
         * Fails if eventName was never set; the other properties are nullable or preset.
         */
        public final RequestParams build() {
            RequestParams requestParams = autoBuild();
            Preconditions.checkNotNull(requestParams.eventName());
            return requestParams;
        }
    }
}
