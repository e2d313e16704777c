/*
 * Holds the SDK's immutable configuration: upload hosts and timeouts, sampling, compression and
 * encryption switches, cache and save intervals, id providers and debug options. defaults()
 * returns a Builder pre-filled with most values; the caller still has to set batchSize,
 * configSource and a real deviceId before build(), which fills debugSwitch from the Azeroth SDK
 * when unset and then validates the result. DeviceStatCollector reads useRealMetrics and
 * cacheFiles from it.
 */
package com.kwai.kanas.d;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.utils.ListUtils;
import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.middleware.azeroth.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@AutoValue
public abstract class KanasConfig {

    public static Builder defaults() {
        AutoValue_KanasConfig.Builder builder = new AutoValue_KanasConfig.Builder();
        // The Builder declares no setter for eventListener, so the generated builder's field is
        // assigned directly; without it autoBuild would fail on this required property.
        builder.eventListener = new EventListener() {
        };
        // Durations are in milliseconds: flush every 30,000, upload timeout 10,000, connect and
        // read timeouts 30,000, retry interval 60,000 and save interval 300,000; the sample rate
        // is 0.01, and useRealMetrics is on only when Azeroth runs in debug or test mode.
        return builder.flushInterval(TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS))
                .isDebug(false)
                .hosts(ListUtils.asList("ulog-sdk.primary.example", "ulog-sdk.backup.example"))
                .deviceId("")
                .sampleRate(0.01f)
                .cacheFiles(new ArrayList<>())
                .enableCompression(true)
                .enableEncryption(true)
                .uploadTimeoutMs(TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS))
                .connectTimeoutMs(TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS))
                .readTimeoutMs(TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS))
                .retryIntervalMs(TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES))
                .maxEventSize(TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES))
                .maxCacheSize(TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES))
                .enableWifiOnly(false)
                .enableRealtime(true)
                .enableBackgroundUpload(true)
                .saveIntervalMs(TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES))
                .userIdProvider(KanasConfig::defaultUserId)
                .sessionIdProvider(KanasConfig::defaultSessionId)
                .useRealMetrics(AzerothSdk.getInstance().isDebugMode() || AzerothSdk.getInstance().isTestMode())
                .enableLog(false);
    }

    /**
     * Fallback providers used by defaults(); both always return an empty string.
     */
    private static String defaultUserId() {
        return "";
    }

    private static String defaultSessionId() {
        return "";
    }

    /**
     * @return upload batch size
     */
    public abstract int batchSize();

    /**
     * 远程配置
     *
     * @return 远程配置
     */
    public abstract ConfigSource configSource();

    public abstract String deviceId();

    public abstract boolean isDebug();

    public abstract EventListener eventListener();

    /**
     * app key
     *
     * @return app key
     */
    @Nullable
    public abstract String appKey();

    public abstract boolean enableCompression();

    public abstract boolean enableEncryption();

    /**
     * 上传服务器地址
     *
     * @return 上传服务器地址
     */
    public abstract List<String> hosts();

    /**
     * 采样率
     *
     * @return 采样率
     */
    public abstract float sampleRate();

    public abstract long flushInterval();

    public abstract List<File> cacheFiles();

    public abstract long uploadTimeoutMs();

    public abstract long connectTimeoutMs();

    public abstract boolean enableWifiOnly();

    public abstract long readTimeoutMs();

    /**
     * Null until build fills it from Azeroth's debug mode, unless the caller set it.
     */
    @Nullable
    public abstract Boolean debugSwitch();

    public abstract long retryIntervalMs();

    public abstract long maxEventSize();

    public abstract long maxCacheSize();

    public abstract boolean enableBackgroundUpload();

    public abstract boolean enableRealtime();

    public abstract boolean enableLog();

    public abstract long saveIntervalMs();

    public abstract boolean useRealMetrics();

    /**
     * Nullable, unlike sessionIdProvider, so a caller may clear it with null; defaults() sets
     * both.
     */
    @Nullable
    public abstract ValueProvider<String> userIdProvider();

    public abstract ValueProvider<String> sessionIdProvider();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder sampleRate(float sampleRate);

        public abstract Builder batchSize(int batchSize);

        public abstract Builder flushInterval(long flushInterval);

        public abstract Builder configSource(ConfigSource configSource);

        public abstract Builder userIdProvider(ValueProvider<String> userIdProvider);

        public abstract Builder sessionIdProvider(ValueProvider<String> sessionIdProvider);

        public abstract Builder debugSwitch(Boolean debugSwitch);

        /**
         * Builder getters let build inspect debugSwitch and deviceId before the immutable config
         * exists.
         */
        abstract Boolean debugSwitch();

        public abstract Builder appKey(@Nullable String appKey);

        public abstract Builder deviceId(@Nullable String deviceId);

        abstract String deviceId();

        public abstract Builder hosts(List<String> hosts);

        public abstract Builder isDebug(boolean isDebug);

        public abstract Builder cacheFiles(List<File> cacheFiles);

        public abstract Builder enableCompression(boolean enableCompression);

        public abstract Builder enableEncryption(boolean enableEncryption);

        public abstract Builder enableWifiOnly(boolean enableWifiOnly);

        public abstract Builder enableBackgroundUpload(boolean enableBackgroundUpload);

        public abstract Builder enableRealtime(boolean enableRealtime);

        public abstract Builder enableLog(boolean enableLog);

        public abstract Builder useRealMetrics(boolean useRealMetrics);

        public abstract Builder uploadTimeoutMs(long uploadTimeoutMs);

        public abstract Builder connectTimeoutMs(long connectTimeoutMs);

        public abstract Builder readTimeoutMs(long readTimeoutMs);

        public abstract Builder retryIntervalMs(long retryIntervalMs);

        public abstract Builder maxEventSize(long maxEventSize);

        public abstract Builder maxCacheSize(long maxCacheSize);

        public abstract Builder saveIntervalMs(long saveIntervalMs);

        abstract KanasConfig autoBuild();

        public final KanasConfig build() {
            // Must run before autoBuild, since the built config cannot be changed afterwards.
            if (debugSwitch() == null) {
                debugSwitch(AzerothSdk.getInstance().isDebugMode());
            }
            // The device id must be supplied by the caller and match the one the app uses; the
            // message explains that no default implementation is built in. defaults() leaves it
            // empty, so this throws unless deviceId is replaced.
            if (StringUtils.isEmpty(deviceId())) {
                throw new IllegalArgumentException("请确认之前传入的值是如何实现的，kanas不再预埋实现，以免产生同一台设备上app和kanas设置的deviceID不一致的情况。\n"
                        + "请和之前设置的值保持一致，避免因deviceID规则不一致，导致新增设备跳变的情况产生！！\n"
                        + "kanas的默认实现是KanasEventHelper.getDeviceId(context)\n"
                        + "azeroth的默认实现是DeviceIDUtil.getDeviceId(context)");
            }
            KanasConfig config = autoBuild();
            Preconditions.checkAllNotNull(config.configSource(), config.eventListener(), config.hosts());
            // Every duration and size must be positive and sampleRate must lie in [0, 1]; e.g. a
            // sampleRate of 1.5 or a retryIntervalMs of 0 makes this check fail.
            Preconditions.checkAllTrue(config.flushInterval() > 0, config.sampleRate() >= 0 && config.sampleRate() <= 1,
                    config.uploadTimeoutMs() > 0, config.connectTimeoutMs() > 0, config.readTimeoutMs() > 0,
                    config.maxCacheSize() > 0, config.maxEventSize() > 0,
                    config.retryIntervalMs() > 0, config.saveIntervalMs() > 0);
            return config;
        }
    }

    /**
     * Copies an existing config so single values can be changed and validated again by build.
     */
    public abstract Builder toBuilder();
}
