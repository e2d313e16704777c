package com.kwai.third.wechat;

/**
 * Receives the outcome of a share registered with WechatManager.addShareListener, at most once.
 */
public interface WechatShareListener {
    void onShareResult(int errorCode, String errorMessage, WechatShareResult result);
}
