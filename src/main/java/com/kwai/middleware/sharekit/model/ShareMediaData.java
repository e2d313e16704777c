/*
 * Wraps one remote media URL for a share message; createRemote is the only way to build one and
 * stores the URL as given, including null.
 */
package com.kwai.middleware.sharekit.model;

import com.kwai.middleware.azeroth.utils.StringUtils;

import java.io.Serializable;

public class ShareMediaData implements Serializable {
    private static final long serialVersionUID = -5037824969378257635L;

    private String mUrl;

    protected ShareMediaData() {

    }

    public static ShareMediaData createRemote(String url) {
        ShareMediaData mediaMetaData = new ShareMediaData();
        mediaMetaData.mUrl = url;
        return mediaMetaData;
    }

    /**
     * 获取文件的网络URL地址
     */
    public String getUrl() {
        return StringUtils.emptyIfNull(mUrl);
    }
}
