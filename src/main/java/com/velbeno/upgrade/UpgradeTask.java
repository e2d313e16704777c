package com.velbeno.upgrade;

import com.velbeno.upgrade.model.UpgradeResultInfo;

/**
 * An upgrade the user accepted: the version offered and the id of its package download.
 */
public final class UpgradeTask {
    public final UpgradeResultInfo info;
    public final int downloadId;

    public UpgradeTask(UpgradeResultInfo info, int downloadId) {
        this.info = info;
        this.downloadId = downloadId;
    }
}
