// Stand-in for the Sina Weibo share SDK (com.sina.weibo.sdk, old IWeiboShareAPI line), which no registry serves.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse response);
    }
}
