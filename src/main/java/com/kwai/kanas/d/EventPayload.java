/*
 * Immutable bundle of an event name, its encoded payload bytes and common params; build fails
 * unless all three are set, as none has a default.
 */
package com.kwai.kanas.d;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventPayload {

    public abstract String eventName();

    public abstract byte[] payload();

    public abstract CommonParams commonParams();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder eventName(String eventName);

        public abstract Builder payload(byte[] payload);

        public abstract Builder commonParams(CommonParams commonParams);

        public abstract EventPayload build();
    }
}
