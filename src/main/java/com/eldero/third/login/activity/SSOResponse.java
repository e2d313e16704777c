/*
 * Result handed to a LoginCallback; the WeChat flow reads data, errCode and errMsg from it.
 */
package com.eldero.third.login.activity;

public final class SSOResponse {
    public Object data;
    public int errCode;
    public String errMsg;
    public boolean retryable;
    public boolean success;
}
