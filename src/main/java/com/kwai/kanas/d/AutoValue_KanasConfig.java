/*
 * Holds a configuration of 27 properties as an immutable value; a Builder creates it, and
 * toBuilder copies it back into a Builder to make changes. The Builder setters and the private
 * constructor both reject null for the six non-nullable reference properties. autoBuild throws one
 * IllegalStateException naming every required property still unset; appKey, debugSwitch and
 * userIdProvider are the only ones left optional. equals compares every property and hashCode
 * folds in every property with the same multiply-and-XOR step, so a change to any single property
 * makes two configs unequal.
 */
package com.kwai.kanas.d;

import androidx.annotation.Nullable;
import java.io.File;
import java.util.List;

// KanasConfig's immutable value class and its Builder, in the form AutoValue generates.
final class AutoValue_KanasConfig extends KanasConfig {

    private final int batchSize;
    private final ConfigSource configSource;
    private final String deviceId;
    private final boolean isDebug;
    private final EventListener eventListener;
    @Nullable
    private final String appKey;
    private final boolean enableCompression;
    private final boolean enableEncryption;
    /**
     * Holds the list reference the constructor received, with no copy made here, so hosts(),
     * equals and hashCode see the list's contents as they are at the moment of the call.
     */
    private final List<String> hosts;
    private final float sampleRate;
    private final long flushInterval;
    /**
     * Like hosts, kept as the received reference, and compared and hashed through List.equals and
     * List.hashCode, where element order matters.
     */
    private final List<File> cacheFiles;
    private final long uploadTimeoutMs;
    private final long connectTimeoutMs;
    private final boolean enableWifiOnly;
    private final long readTimeoutMs;
    /**
     * Boxed so it has three states: true, false, or null. Null covers both never set and
     * explicitly set to null; autoBuild does not require it.
     */
    @Nullable
    private final Boolean debugSwitch;
    private final long retryIntervalMs;
    private final long maxEventSize;
    private final long maxCacheSize;
    private final boolean enableBackgroundUpload;
    private final boolean enableRealtime;
    private final boolean enableLog;
    private final long saveIntervalMs;
    private final boolean useRealMetrics;
    @Nullable
    private final ValueProvider<String> userIdProvider;
    /**
     * Required, unlike userIdProvider: null is refused by the constructor, by the setter and by
     * autoBuild.
     */
    private final ValueProvider<String> sessionIdProvider;

    /**
     * Checks the six non-nullable reference arguments in parameter order (configSource, deviceId,
     * eventListener, hosts, cacheFiles, sessionIdProvider) and throws NullPointerException naming
     * the first null one. Primitives cannot be null, and appKey, debugSwitch and userIdProvider
     * are stored as given. Private, so instances come only from autoBuild.
     */
    private AutoValue_KanasConfig(int batchSize, ConfigSource configSource, String deviceId, boolean isDebug, EventListener eventListener, @Nullable String appKey, boolean enableCompression, boolean enableEncryption, List<String> hosts, float sampleRate, long flushInterval, List<File> cacheFiles, long uploadTimeoutMs, long connectTimeoutMs, boolean enableWifiOnly, long readTimeoutMs, @Nullable Boolean debugSwitch, long retryIntervalMs, long maxEventSize, long maxCacheSize, boolean enableBackgroundUpload, boolean enableRealtime, boolean enableLog, long saveIntervalMs, boolean useRealMetrics, @Nullable ValueProvider<String> userIdProvider, ValueProvider<String> sessionIdProvider) {
        this.batchSize = batchSize;
        if (configSource == null) {
            throw new NullPointerException("Null configSource");
        }
        this.configSource = configSource;
        if (deviceId == null) {
            throw new NullPointerException("Null deviceId");
        }
        this.deviceId = deviceId;
        this.isDebug = isDebug;
        if (eventListener == null) {
            throw new NullPointerException("Null eventListener");
        }
        this.eventListener = eventListener;
        this.appKey = appKey;
        this.enableCompression = enableCompression;
        this.enableEncryption = enableEncryption;
        if (hosts == null) {
            throw new NullPointerException("Null hosts");
        }
        this.hosts = hosts;
        // No range check is applied; any float is accepted as is, including NaN or a negative
        // value.
        this.sampleRate = sampleRate;
        this.flushInterval = flushInterval;
        if (cacheFiles == null) {
            throw new NullPointerException("Null cacheFiles");
        }
        this.cacheFiles = cacheFiles;
        this.uploadTimeoutMs = uploadTimeoutMs;
        this.connectTimeoutMs = connectTimeoutMs;
        this.enableWifiOnly = enableWifiOnly;
        this.readTimeoutMs = readTimeoutMs;
        this.debugSwitch = debugSwitch;
        this.retryIntervalMs = retryIntervalMs;
        this.maxEventSize = maxEventSize;
        this.maxCacheSize = maxCacheSize;
        this.enableBackgroundUpload = enableBackgroundUpload;
        this.enableRealtime = enableRealtime;
        this.enableLog = enableLog;
        this.saveIntervalMs = saveIntervalMs;
        this.useRealMetrics = useRealMetrics;
        this.userIdProvider = userIdProvider;
        if (sessionIdProvider == null) {
            throw new NullPointerException("Null sessionIdProvider");
        }
        this.sessionIdProvider = sessionIdProvider;
    }

    @Override
    public int batchSize() {
        return batchSize;
    }

    @Override
    public ConfigSource configSource() {
        return configSource;
    }

    @Override
    public String deviceId() {
        return deviceId;
    }

    @Override
    public boolean isDebug() {
        return isDebug;
    }

    @Override
    public EventListener eventListener() {
        return eventListener;
    }

    @Nullable
    @Override
    public String appKey() {
        return appKey;
    }

    @Override
    public boolean enableCompression() {
        return enableCompression;
    }

    @Override
    public boolean enableEncryption() {
        return enableEncryption;
    }

    @Override
    public List<String> hosts() {
        return hosts;
    }

    @Override
    public float sampleRate() {
        return sampleRate;
    }

    @Override
    public long flushInterval() {
        return flushInterval;
    }

    @Override
    public List<File> cacheFiles() {
        return cacheFiles;
    }

    @Override
    public long uploadTimeoutMs() {
        return uploadTimeoutMs;
    }

    @Override
    public long connectTimeoutMs() {
        return connectTimeoutMs;
    }

    @Override
    public boolean enableWifiOnly() {
        return enableWifiOnly;
    }

    @Override
    public long readTimeoutMs() {
        return readTimeoutMs;
    }

    @Nullable
    @Override
    public Boolean debugSwitch() {
        return debugSwitch;
    }

    @Override
    public long retryIntervalMs() {
        return retryIntervalMs;
    }

    @Override
    public long maxEventSize() {
        return maxEventSize;
    }

    @Override
    public long maxCacheSize() {
        return maxCacheSize;
    }

    @Override
    public boolean enableBackgroundUpload() {
        return enableBackgroundUpload;
    }

    @Override
    public boolean enableRealtime() {
        return enableRealtime;
    }

    @Override
    public boolean enableLog() {
        return enableLog;
    }

    @Override
    public long saveIntervalMs() {
        return saveIntervalMs;
    }

    @Override
    public boolean useRealMetrics() {
        return useRealMetrics;
    }

    @Nullable
    @Override
    public ValueProvider<String> userIdProvider() {
        return userIdProvider;
    }

    @Override
    public ValueProvider<String> sessionIdProvider() {
        return sessionIdProvider;
    }

    /**
     * Lists every property in declaration order; string concatenation prints null values as
     * "null", and the listener, providers and lists appear through their own toString.
     */
    @Override
    public String toString() {
        return "KanasConfig{"
                + "batchSize=" + batchSize
                + ", configSource=" + configSource
                + ", deviceId=" + deviceId
                + ", isDebug=" + isDebug
                + ", eventListener=" + eventListener
                + ", appKey=" + appKey
                + ", enableCompression=" + enableCompression
                + ", enableEncryption=" + enableEncryption
                + ", hosts=" + hosts
                + ", sampleRate=" + sampleRate
                + ", flushInterval=" + flushInterval
                + ", cacheFiles=" + cacheFiles
                + ", uploadTimeoutMs=" + uploadTimeoutMs
                + ", connectTimeoutMs=" + connectTimeoutMs
                + ", enableWifiOnly=" + enableWifiOnly
                + ", readTimeoutMs=" + readTimeoutMs
                + ", debugSwitch=" + debugSwitch
                + ", retryIntervalMs=" + retryIntervalMs
                + ", maxEventSize=" + maxEventSize
                + ", maxCacheSize=" + maxCacheSize
                + ", enableBackgroundUpload=" + enableBackgroundUpload
                + ", enableRealtime=" + enableRealtime
                + ", enableLog=" + enableLog
                + ", saveIntervalMs=" + saveIntervalMs
                + ", useRealMetrics=" + useRealMetrics
                + ", userIdProvider=" + userIdProvider
                + ", sessionIdProvider=" + sessionIdProvider
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any KanasConfig and compares through the other side's accessors. configSource,
        // eventListener and the two providers are compared with their own equals, which is
        // reference identity for types that do not override it.
        if (o instanceof KanasConfig) {
            KanasConfig that = (KanasConfig) o;
            // sampleRate is compared by bit pattern through Float.floatToIntBits rather than ==,
            // so NaN equals NaN while 0.0f and -0.0f differ, which matches the bits that hashCode
            // folds in. List.equals on hosts and cacheFiles requires the same elements in the same
            // order.
            return this.batchSize == that.batchSize()
                    && this.configSource.equals(that.configSource())
                    && this.deviceId.equals(that.deviceId())
                    && this.isDebug == that.isDebug()
                    && this.eventListener.equals(that.eventListener())
                    && (this.appKey == null ? that.appKey() == null : this.appKey.equals(that.appKey()))
                    && this.enableCompression == that.enableCompression()
                    && this.enableEncryption == that.enableEncryption()
                    && this.hosts.equals(that.hosts())
                    && Float.floatToIntBits(this.sampleRate) == Float.floatToIntBits(that.sampleRate())
                    && this.flushInterval == that.flushInterval()
                    && this.cacheFiles.equals(that.cacheFiles())
                    && this.uploadTimeoutMs == that.uploadTimeoutMs()
                    && this.connectTimeoutMs == that.connectTimeoutMs()
                    && this.enableWifiOnly == that.enableWifiOnly()
                    && this.readTimeoutMs == that.readTimeoutMs()
                    && (this.debugSwitch == null ? that.debugSwitch() == null : this.debugSwitch.equals(that.debugSwitch()))
                    && this.retryIntervalMs == that.retryIntervalMs()
                    && this.maxEventSize == that.maxEventSize()
                    && this.maxCacheSize == that.maxCacheSize()
                    && this.enableBackgroundUpload == that.enableBackgroundUpload()
                    && this.enableRealtime == that.enableRealtime()
                    && this.enableLog == that.enableLog()
                    && this.saveIntervalMs == that.saveIntervalMs()
                    && this.useRealMetrics == that.useRealMetrics()
                    && (this.userIdProvider == null ? that.userIdProvider() == null : this.userIdProvider.equals(that.userIdProvider()))
                    && this.sessionIdProvider.equals(that.sessionIdProvider());
        }
        return false;
    }

    /**
     * Starts at 1, then for each property in declaration order multiplies by 1000003 and XORs in
     * that property's hash. Overflow simply wraps. Any property added here must also be compared
     * in equals, or equal configs could hash differently.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= batchSize;
        h$ *= 1000003;
        h$ ^= configSource.hashCode();
        h$ *= 1000003;
        h$ ^= deviceId.hashCode();
        h$ *= 1000003;
        // Booleans contribute 1231 or 1237, the same values Boolean.hashCode gives, so true and
        // false always change the hash differently.
        h$ ^= isDebug ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= eventListener.hashCode();
        h$ *= 1000003;
        h$ ^= (appKey == null) ? 0 : appKey.hashCode();
        h$ *= 1000003;
        h$ ^= enableCompression ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= enableEncryption ? 1231 : 1237;
        h$ *= 1000003;
        // List.hashCode depends on element order, so the same hosts in another order give a
        // different hash, consistent with equals treating them as unequal.
        h$ ^= hosts.hashCode();
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(sampleRate);
        h$ *= 1000003;
        // A long is folded to an int by XOR-ing its high and low halves, the same value
        // Long.hashCode gives. For example, 4294967297 has high half 1 and low half 1 and folds to
        // 0, the same as 0L.
        h$ ^= (int) ((flushInterval >>> 32) ^ flushInterval);
        h$ *= 1000003;
        h$ ^= cacheFiles.hashCode();
        h$ *= 1000003;
        h$ ^= (int) ((uploadTimeoutMs >>> 32) ^ uploadTimeoutMs);
        h$ *= 1000003;
        h$ ^= (int) ((connectTimeoutMs >>> 32) ^ connectTimeoutMs);
        h$ *= 1000003;
        h$ ^= enableWifiOnly ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (int) ((readTimeoutMs >>> 32) ^ readTimeoutMs);
        h$ *= 1000003;
        // Null contributes 0, and a non-null value contributes Boolean.hashCode. An unset switch
        // therefore hashes differently from both true and false, matching equals, which keeps null
        // distinct.
        h$ ^= (debugSwitch == null) ? 0 : debugSwitch.hashCode();
        h$ *= 1000003;
        h$ ^= (int) ((retryIntervalMs >>> 32) ^ retryIntervalMs);
        h$ *= 1000003;
        h$ ^= (int) ((maxEventSize >>> 32) ^ maxEventSize);
        h$ *= 1000003;
        h$ ^= (int) ((maxCacheSize >>> 32) ^ maxCacheSize);
        h$ *= 1000003;
        h$ ^= enableBackgroundUpload ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= enableRealtime ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= enableLog ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (int) ((saveIntervalMs >>> 32) ^ saveIntervalMs);
        h$ *= 1000003;
        h$ ^= useRealMetrics ? 1231 : 1237;
        h$ *= 1000003;
        // An absent userIdProvider contributes 0; a present one contributes its own hashCode,
        // which is identity-based unless its type overrides it.
        h$ ^= (userIdProvider == null) ? 0 : userIdProvider.hashCode();
        h$ *= 1000003;
        h$ ^= sessionIdProvider.hashCode();
        return h$;
    }

    /**
     * Returns a Builder seeded with every property, so all required checks in autoBuild already
     * pass and a caller can change a few setters and build a modified copy. This instance is
     * unchanged, but the copy shares the hosts and cacheFiles list references until they are
     * replaced.
     */
    @Override
    public KanasConfig.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Fields are boxed so null means never set, and they are package-private rather than private,
     * so code in this package can read them directly, not only through the deviceId() and
     * debugSwitch() getters.
     */
    static final class Builder extends KanasConfig.Builder {
        Integer batchSize;
        ConfigSource configSource;
        String deviceId;
        Boolean isDebug;
        EventListener eventListener;
        String appKey;
        Boolean enableCompression;
        Boolean enableEncryption;
        List<String> hosts;
        Float sampleRate;
        Long flushInterval;
        List<File> cacheFiles;
        Long uploadTimeoutMs;
        Long connectTimeoutMs;
        Boolean enableWifiOnly;
        Long readTimeoutMs;
        Boolean debugSwitch;
        Long retryIntervalMs;
        Long maxEventSize;
        Long maxCacheSize;
        Boolean enableBackgroundUpload;
        Boolean enableRealtime;
        Boolean enableLog;
        Long saveIntervalMs;
        Boolean useRealMetrics;
        ValueProvider<String> userIdProvider;
        ValueProvider<String> sessionIdProvider;

        /**
         * Leaves every field null, so autoBuild fails until each of the 24 required properties has
         * been set.
         */
        Builder() {
        }

        /**
         * Autoboxes each primitive accessor result, so every required field becomes non-null; the
         * three optional properties are copied even when they are null.
         */
        private Builder(KanasConfig source) {
            this.batchSize = source.batchSize();
            this.configSource = source.configSource();
            this.deviceId = source.deviceId();
            this.isDebug = source.isDebug();
            this.eventListener = source.eventListener();
            this.appKey = source.appKey();
            this.enableCompression = source.enableCompression();
            this.enableEncryption = source.enableEncryption();
            this.hosts = source.hosts();
            this.sampleRate = source.sampleRate();
            this.flushInterval = source.flushInterval();
            this.cacheFiles = source.cacheFiles();
            this.uploadTimeoutMs = source.uploadTimeoutMs();
            this.connectTimeoutMs = source.connectTimeoutMs();
            this.enableWifiOnly = source.enableWifiOnly();
            this.readTimeoutMs = source.readTimeoutMs();
            this.debugSwitch = source.debugSwitch();
            this.retryIntervalMs = source.retryIntervalMs();
            this.maxEventSize = source.maxEventSize();
            this.maxCacheSize = source.maxCacheSize();
            this.enableBackgroundUpload = source.enableBackgroundUpload();
            this.enableRealtime = source.enableRealtime();
            this.enableLog = source.enableLog();
            this.saveIntervalMs = source.saveIntervalMs();
            this.useRealMetrics = source.useRealMetrics();
            this.userIdProvider = source.userIdProvider();
            this.sessionIdProvider = source.sessionIdProvider();
        }

        @Override
        public KanasConfig.Builder batchSize(int batchSize) {
            this.batchSize = batchSize;
            return this;
        }

        @Override
        public KanasConfig.Builder configSource(ConfigSource configSource) {
            // Object setters reject null at once with NullPointerException, so a required property
            // cannot be cleared once set; autoBuild can only fail for properties that were never
            // set.
            if (configSource == null) {
                throw new NullPointerException("Null configSource");
            }
            this.configSource = configSource;
            return this;
        }

        @Override
        public KanasConfig.Builder deviceId(String deviceId) {
            if (deviceId == null) {
                throw new NullPointerException("Null deviceId");
            }
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Gives package code the deviceId set so far, before autoBuild runs. An unset value throws
         * IllegalStateException rather than returning null, because deviceId is required;
         * debugSwitch() below behaves differently.
         */
        @Override
        String deviceId() {
            if (deviceId == null) {
                throw new IllegalStateException("Property \"deviceId\" has not been set");
            }
            return deviceId;
        }

        @Override
        public KanasConfig.Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        /**
         * Accepts null, which clears a value copied in by toBuilder; autoBuild does not require
         * appKey.
         */
        @Override
        public KanasConfig.Builder appKey(@Nullable String appKey) {
            this.appKey = appKey;
            return this;
        }

        @Override
        public KanasConfig.Builder enableCompression(boolean enableCompression) {
            this.enableCompression = enableCompression;
            return this;
        }

        @Override
        public KanasConfig.Builder enableEncryption(boolean enableEncryption) {
            this.enableEncryption = enableEncryption;
            return this;
        }

        @Override
        public KanasConfig.Builder hosts(List<String> hosts) {
            if (hosts == null) {
                throw new NullPointerException("Null hosts");
            }
            // Stores the caller's list reference as is; the built config holds the same reference.
            this.hosts = hosts;
            return this;
        }

        @Override
        public KanasConfig.Builder sampleRate(float sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        @Override
        public KanasConfig.Builder flushInterval(long flushInterval) {
            this.flushInterval = flushInterval;
            return this;
        }

        @Override
        public KanasConfig.Builder cacheFiles(List<File> cacheFiles) {
            if (cacheFiles == null) {
                throw new NullPointerException("Null cacheFiles");
            }
            this.cacheFiles = cacheFiles;
            return this;
        }

        @Override
        public KanasConfig.Builder uploadTimeoutMs(long uploadTimeoutMs) {
            this.uploadTimeoutMs = uploadTimeoutMs;
            return this;
        }

        @Override
        public KanasConfig.Builder connectTimeoutMs(long connectTimeoutMs) {
            this.connectTimeoutMs = connectTimeoutMs;
            return this;
        }

        @Override
        public KanasConfig.Builder enableWifiOnly(boolean enableWifiOnly) {
            this.enableWifiOnly = enableWifiOnly;
            return this;
        }

        @Override
        public KanasConfig.Builder readTimeoutMs(long readTimeoutMs) {
            this.readTimeoutMs = readTimeoutMs;
            return this;
        }

        @Override
        public KanasConfig.Builder debugSwitch(@Nullable Boolean debugSwitch) {
            this.debugSwitch = debugSwitch;
            return this;
        }

        /**
         * Returns null both when debugSwitch was never set and when it was set to null, so callers
         * cannot tell the two apart. It throws nothing, because the property is optional.
         */
        @Override
        Boolean debugSwitch() {
            return debugSwitch;
        }

        @Override
        public KanasConfig.Builder retryIntervalMs(long retryIntervalMs) {
            this.retryIntervalMs = retryIntervalMs;
            return this;
        }

        @Override
        public KanasConfig.Builder maxEventSize(long maxEventSize) {
            this.maxEventSize = maxEventSize;
            return this;
        }

        @Override
        public KanasConfig.Builder maxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        @Override
        public KanasConfig.Builder enableBackgroundUpload(boolean enableBackgroundUpload) {
            this.enableBackgroundUpload = enableBackgroundUpload;
            return this;
        }

        @Override
        public KanasConfig.Builder enableRealtime(boolean enableRealtime) {
            this.enableRealtime = enableRealtime;
            return this;
        }

        @Override
        public KanasConfig.Builder enableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        @Override
        public KanasConfig.Builder saveIntervalMs(long saveIntervalMs) {
            this.saveIntervalMs = saveIntervalMs;
            return this;
        }

        @Override
        public KanasConfig.Builder useRealMetrics(boolean useRealMetrics) {
            this.useRealMetrics = useRealMetrics;
            return this;
        }

        @Override
        public KanasConfig.Builder userIdProvider(@Nullable ValueProvider<String> userIdProvider) {
            // Accepts null, as appKey does, which lets toBuilder users drop a provider they had
            // set.
            this.userIdProvider = userIdProvider;
            return this;
        }

        /**
         * Refuses null here even though the field starts out null, so the only unset state
         * autoBuild can find is never having called this setter.
         */
        @Override
        public KanasConfig.Builder sessionIdProvider(ValueProvider<String> sessionIdProvider) {
            if (sessionIdProvider == null) {
                throw new NullPointerException("Null sessionIdProvider");
            }
            this.sessionIdProvider = sessionIdProvider;
            return this;
        }

        /**
         * Checks the 24 required properties in declaration order and reports every unset one
         * together. For example, a fresh Builder given only deviceId and hosts fails with a
         * message that lists the other 22 names and begins "Missing required properties: batchSize
         * configSource isDebug". appKey, debugSwitch and userIdProvider are skipped because they
         * may be null.
         */
        @Override
        KanasConfig autoBuild() {
            String missing = "";
            if (this.batchSize == null) {
                missing += " batchSize";
            }
            if (this.configSource == null) {
                missing += " configSource";
            }
            if (this.deviceId == null) {
                missing += " deviceId";
            }
            if (this.isDebug == null) {
                missing += " isDebug";
            }
            if (this.eventListener == null) {
                missing += " eventListener";
            }
            if (this.enableCompression == null) {
                missing += " enableCompression";
            }
            if (this.enableEncryption == null) {
                missing += " enableEncryption";
            }
            if (this.hosts == null) {
                missing += " hosts";
            }
            if (this.sampleRate == null) {
                missing += " sampleRate";
            }
            if (this.flushInterval == null) {
                missing += " flushInterval";
            }
            if (this.cacheFiles == null) {
                missing += " cacheFiles";
            }
            if (this.uploadTimeoutMs == null) {
                missing += " uploadTimeoutMs";
            }
            if (this.connectTimeoutMs == null) {
                missing += " connectTimeoutMs";
            }
            if (this.enableWifiOnly == null) {
                missing += " enableWifiOnly";
            }
            if (this.readTimeoutMs == null) {
                missing += " readTimeoutMs";
            }
            if (this.retryIntervalMs == null) {
                missing += " retryIntervalMs";
            }
            if (this.maxEventSize == null) {
                missing += " maxEventSize";
            }
            if (this.maxCacheSize == null) {
                missing += " maxCacheSize";
            }
            if (this.enableBackgroundUpload == null) {
                missing += " enableBackgroundUpload";
            }
            if (this.enableRealtime == null) {
                missing += " enableRealtime";
            }
            if (this.enableLog == null) {
                missing += " enableLog";
            }
            if (this.saveIntervalMs == null) {
                missing += " saveIntervalMs";
            }
            if (this.useRealMetrics == null) {
                missing += " useRealMetrics";
            }
            if (this.sessionIdProvider == null) {
                missing += " sessionIdProvider";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the Integer, Boolean, Float and Long fields here cannot throw, because each
            // was checked non-null above. The constructor then repeats the null checks on the six
            // reference properties, which already pass at this point.
            return new AutoValue_KanasConfig(
                    this.batchSize,
                    this.configSource,
                    this.deviceId,
                    this.isDebug,
                    this.eventListener,
                    this.appKey,
                    this.enableCompression,
                    this.enableEncryption,
                    this.hosts,
                    this.sampleRate,
                    this.flushInterval,
                    this.cacheFiles,
                    this.uploadTimeoutMs,
                    this.connectTimeoutMs,
                    this.enableWifiOnly,
                    this.readTimeoutMs,
                    this.debugSwitch,
                    this.retryIntervalMs,
                    this.maxEventSize,
                    this.maxCacheSize,
                    this.enableBackgroundUpload,
                    this.enableRealtime,
                    this.enableLog,
                    this.saveIntervalMs,
                    this.useRealMetrics,
                    this.userIdProvider,
                    this.sessionIdProvider);
        }
    }
}
