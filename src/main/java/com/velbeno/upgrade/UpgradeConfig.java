/*
 * Carries the settings of one upgrade check: three long timings, a filter list and an extra list,
 * flags for forcing, enabling and notification, and a title. Values are set through the chained
 * Builder setters. build() passes the Builder to the constructor, which copies it field by field
 * into final fields, so later setter calls do not change a config that is already built.
 */
package com.velbeno.upgrade;

import java.util.List;

/**
 * Immutable once built, but the lists are the same objects given to the Builder, not copies.
 */
public final class UpgradeConfig {
    public final long checkIntervalMs;
    public final long promptIntervalMs;
    public final long initialDelayMs;
    public final List<String> filterList;
    public final boolean forced;
    public final boolean enabled;
    public final List<String> extraList;
    public final boolean showNotification;
    public final String title;

    /**
     * The constructor is public, so a config can also be made straight from a Builder. Builder
     * fields left unset arrive as 0, false or null.
     */
    public UpgradeConfig(Builder builder) {
        this.checkIntervalMs = builder.checkIntervalMs;
        this.promptIntervalMs = builder.promptIntervalMs;
        this.initialDelayMs = builder.initialDelayMs;
        this.filterList = builder.filterList;
        this.forced = builder.forced;
        this.enabled = builder.enabled;
        this.extraList = builder.extraList;
        this.showNotification = builder.showNotification;
        this.title = builder.title;
    }

    /**
     * No setter checks its value, so zero or negative timings and a null list or title pass
     * through unchanged.
     */
    public static final class Builder {
        long checkIntervalMs;
        long promptIntervalMs;
        long initialDelayMs;
        List<String> filterList;
        boolean forced;
        boolean enabled;
        /**
         * Unlike the other Builder fields, these two are public and can be set without their
         * setters.
         */
        public List<String> extraList;
        public boolean showNotification;
        String title;

        /**
         * Every setter returns this, so calls can be chained before build().
         */
        public final Builder setCheckIntervalMs(long checkIntervalMs) {
            this.checkIntervalMs = checkIntervalMs;
            return this;
        }

        public final Builder setPromptIntervalMs(long promptIntervalMs) {
            this.promptIntervalMs = promptIntervalMs;
            return this;
        }

        /**
         * A negative delay starts the check at once.
         */
        public final Builder setInitialDelayMs(long initialDelayMs) {
            this.initialDelayMs = initialDelayMs;
            return this;
        }

        /**
         * Class names of activities the install prompt is not shown over.
         */
        public final Builder setFilterList(List<String> filterList) {
            this.filterList = filterList;
            return this;
        }

        public final Builder setExtraList(List<String> extraList) {
            this.extraList = extraList;
            return this;
        }

        public final Builder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        /**
         * If this setter is never called, the check stays disabled.
         */
        public final Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public final Builder setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public final Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public final UpgradeConfig build() {
            return new UpgradeConfig(this);
        }
    }
}
