/*
 * Holds one immutable upgrade decision, with all fields public and final, built through the nested
 * Builder. The grouped setters return the builder, so calls can be chained before build(). Any
 * field left unset keeps Java's default of false, 0 or null.
 */
package com.velbeno.upgrade.model;

public final class UpgradeInfo {

  public final boolean canUpgrade;
  public final boolean forceUpdate;
  public final boolean useMarket;
  public final String title;
  public final String message;
  public final String downloadUrl;
  public final int versionCode;

  public final String mediaUrl;
  public final String mediaName;
  public final String mediaPath;
  public final int mediaType;

  public final long lastCheckTime;
  public final long nextCheckTime;

  /**
   * Copies every builder field once, so later changes to the builder do not alter an instance that
   * was already built.
   */
  private UpgradeInfo(Builder builder) {
    canUpgrade = builder.canUpgrade;
    forceUpdate = builder.forceUpdate;
    useMarket = builder.useMarket;
    title = builder.title;
    message = builder.message;
    downloadUrl = builder.downloadUrl;
    versionCode = builder.versionCode;

    mediaUrl = builder.mediaUrl;
    mediaName = builder.mediaName;
    mediaPath = builder.mediaPath;
    mediaType = builder.mediaType;

    lastCheckTime = builder.lastCheckTime;
    nextCheckTime = builder.nextCheckTime;
  }

  public static final class Builder {

    boolean canUpgrade;
    boolean forceUpdate;
    boolean useMarket;

    String title;
    String message;

    String downloadUrl;
    int versionCode;

    /**
     * There is no setter for mediaUrl, so callers must assign this public field directly.
     */
    public String mediaUrl;
    String mediaName;
    String mediaPath;
    int mediaType;

    /**
     * The two check times have no setter either; callers assign them directly, and they stay 0
     * otherwise.
     */
    public long lastCheckTime;
    public long nextCheckTime;

    public Builder() {
    }

    public final Builder setCanUpgrade(boolean canUpgrade) {
      this.canUpgrade = canUpgrade;
      return this;
    }

    public final Builder setForceUpdate(boolean forceUpdate) {
      this.forceUpdate = forceUpdate;
      return this;
    }

    public final Builder setUseMarket(boolean useMarket) {
      this.useMarket = useMarket;
      return this;
    }

    public final Builder setTitleAndMessage(String title, String message) {
      this.title = title;
      this.message = message;
      return this;
    }

    public final Builder setDownloadInfo(String downloadUrl, int versionCode) {
      this.downloadUrl = downloadUrl;
      this.versionCode = versionCode;
      return this;
    }

    public final Builder setMediaInfo(String mediaName, String mediaPath, int mediaType) {
      this.mediaName = mediaName;
      this.mediaPath = mediaPath;
      this.mediaType = mediaType;
      return this;
    }

    /**
     * Each call returns a new instance from the builder's current values, so one builder can
     * produce several snapshots.
     */
    public final UpgradeInfo build() {
      return new UpgradeInfo(this);
    }
  }
}
