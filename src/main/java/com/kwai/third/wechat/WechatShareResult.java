package com.kwai.third.wechat;

/**
 * The outcome of a WeChat share: started while WeChat is still open, else success or the error
 * WeChat reported.
 */
public final class WechatShareResult {
    public boolean started;
    public boolean success;
    public int errorCode;
    public String errorMessage;
}
