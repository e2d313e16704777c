package com.velbeno.upgrade.model;

/**
 * Outcome of one upgrade check: the newer version offered (versionCode 0 when none) and how long
 * the prompt for it is still held back.
 */
public final class UpgradeResultInfo {
    public int versionCode;
    public String versionName;
    public String description;
    public String downloadUrl;
    public boolean forceUpdate;
    /** Milliseconds left before the prompt for this version may show again; 0 shows it now. */
    public long delayTime;
}
