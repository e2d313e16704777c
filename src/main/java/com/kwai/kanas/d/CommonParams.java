/*
 * Immutable per-event user and environment settings built with AutoValue. builder() starts with
 * debug and encryption off, empty user and device ids and a sample rate of 1.0, meaning every
 * event is sampled; toBuilder copies an instance so one flag can be changed, as RequestParams does
 * for debug.
 */
package com.kwai.kanas.d;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * 扩展参数类
 * 基础环境变量，包含用户基本信息。
 */
@AutoValue
public abstract class CommonParams {

    public static Builder builder() {
        return new AutoValue_CommonParams.Builder()
                .debug(false)
                .encrypted(false)
                .userId("")
                .deviceId("")
                .sampleRate(1.0f);
    }

    /**
     * uid
     *
     * @return 用户 id
     */
    @Nullable
    public abstract String userId();

    /**
     * 设备id
     *
     * @return 设备 id
     */
    @Nullable
    public abstract String deviceId();

    /**
     * 是否加密
     *
     * @return 是否加密
     */
    public abstract boolean isEncrypted();

    /**
     * 是否是测试环境
     *
     * @return 是否是测试环境
     */
    public abstract boolean isDebug();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder userId(@Nullable String userId);

        public abstract Builder deviceId(@Nullable String deviceId);

        public abstract Builder encrypted(boolean encrypted);

        public abstract Builder debug(boolean debug);

        /**
         * The 0–1 range is only an annotation for lint; nothing here checks it at runtime.
         */
        public abstract Builder sampleRate(@FloatRange(from = 0, to = 1) float sampleRate);

        abstract CommonParams autoBuild();

        /**
         * autoBuild fails if a required property was never set; builder() presets all of them, so
         * building from it succeeds.
         */
        public final CommonParams build() {
            return autoBuild();
        }
    }

    /**
     * 客户端采样率
     * 为 0 时为不采样，为 1 时为全采样
     * @return 采样率
     */
    @FloatRange(from = 0.0f, to = 1.0f)
    public abstract float sampleRate();

    public abstract Builder toBuilder();
}
