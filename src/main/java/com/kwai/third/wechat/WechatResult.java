/*
 * Outcome of a WeChat response, handed to registered response listeners.
 */
package com.kwai.third.wechat;

public final class WechatResult {

    public boolean success;
    public boolean cancelled;
    public int errorCode;
    public String errorMessage;
    public Object response;

}
