/*
 * Immutable priority, tag and common params for an event; the builder has no defaults, so all
 * three must be set before build.
 */
package com.kwai.kanas.d;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ExtraInfo {

    public abstract int priority();

    public abstract String tag();

    public abstract CommonParams commonParams();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder priority(int priority);

        public abstract Builder tag(String tag);

        public abstract Builder commonParams(CommonParams commonParams);

        public abstract ExtraInfo build();
    }
}
