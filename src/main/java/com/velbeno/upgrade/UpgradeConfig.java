package com.velbeno.upgrade;

import java.util.List;

/**
 * Immutable once built, but the url lists are the same objects given to the Builder, not copies.
 */
public final class UpgradeConfig {
    public final long checkIntervalMillis;
    public final long retryIntervalMillis;
    public final long expireMillis;
    public final List<String> urls;
    public final boolean forceUpdate;
    public final boolean silent;
    public final List<String> backupUrls;
    public final boolean showDialog;
    public final String title;

    private UpgradeConfig(Builder builder) {
        this.checkIntervalMillis = builder.checkIntervalMillis;
        this.retryIntervalMillis = builder.retryIntervalMillis;
        this.expireMillis = builder.expireMillis;
        this.urls = builder.urls;
        this.forceUpdate = builder.forceUpdate;
        this.silent = builder.silent;
        this.backupUrls = builder.backupUrls;
        this.showDialog = builder.showDialog;
        this.title = builder.title;
    }

    /**
     * Unset fields keep Java defaults: zero intervals, null lists and title, and false flags.
     */
    public static final class Builder {
        long checkIntervalMillis;
        long retryIntervalMillis;
        long expireMillis;
        List<String> urls;
        boolean forceUpdate;
        boolean silent;
        List<String> backupUrls;
        boolean showDialog;
        String title;

        public final Builder setCheckIntervalMillis(long checkIntervalMillis) {
            this.checkIntervalMillis = checkIntervalMillis;
            return this;
        }

        public final Builder setRetryIntervalMillis(long retryIntervalMillis) {
            this.retryIntervalMillis = retryIntervalMillis;
            return this;
        }

        public final Builder setExpireMillis(long expireMillis) {
            this.expireMillis = expireMillis;
            return this;
        }

        public final Builder setUrls(List<String> urls) {
            this.urls = urls;
            return this;
        }

        public final Builder setBackupUrls(List<String> backupUrls) {
            this.backupUrls = backupUrls;
            return this;
        }

        /**
         * The argument is ignored, so every call sets forceUpdate to true.
         */
        public final Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = true;
            return this;
        }

        /**
         * The argument is ignored, so every call sets silent to false. If this setter is never
         * called, silent also stays false.
         */
        public final Builder setSilent(boolean silent) {
            this.silent = false;
            return this;
        }

        public final Builder setShowDialog(boolean showDialog) {
            this.showDialog = showDialog;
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
