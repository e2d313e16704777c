package com.kwai.third.wechat;

/**
 * Callback for a request registered with WechatManager.register. It is called at most once per
 * registration.
 */
public interface WechatResponseListener {
    /**
     * Will be invoked when you get the response from Wechat app.
     *
     * @param requestCode requestCode passed when registering the request
     * @param state       state string passed when registering the request
     * @param result      the response from Wechat
     */
    void onWechatResponse(int requestCode, String state, WechatResult result);
}
