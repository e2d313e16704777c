/*
 * Exposes Weibo as a share platform: it reports whether the app is available, decides which share
 * kinds it supports, and sends a request either through the system share to the Weibo app or
 * through the Weibo SDK helper. The platform type is held at 3 and passed on to each helper call.
 */
package com.kwai.middleware.share.weibo;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.sharekit.ShareHelper;
import com.kwai.middleware.sharekit.api.ShareApi;
import com.kwai.middleware.sharekit.api.ShareCallback;
import com.kwai.middleware.sharekit.model.ShareRequest;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;

public final class WeiboSharePlatform implements ShareApi {

    // 平台类型固定为 3，构造参数不使用
    private int shareType = 3;

    public WeiboSharePlatform(
            int shareType
    ) {
    }

    @Override
    public boolean isInstalled() {
        // A new WeiboShareApi is built on every call, so availability is checked fresh each time.
        return new WeiboShareApi(shareType).isAvailable();
    }

    @Override
    public boolean canShare(
            int queryShareType,
            boolean throughSystem,
            boolean isForSharkIt
    ) {
        // For the share kit, the app must be installed and must also pass the SDK's API support
        // check before any share type is considered.
        if (isForSharkIt) {
            if (!isInstalled()) return false;
            IWeiboShareAPI iWeiboShareAPI = WeiboShareHelper
                    .createWeiboApi(AzerothSdk.getInstance().getContext());
            if (!iWeiboShareAPI.isWeiboAppSupportAPI()) {
                return false;
            }
        }
        if (shareType != 3) return false;
        // 仅通过微博SDK分享时支持的分享方式
        if (!throughSystem) {
            if (queryShareType == 2
                    || queryShareType == 6
                    || queryShareType == 4) {
                return true;
            }
        }
        // Example: type 2 with throughSystem true skips the block above and returns false here,
        // while types 3 and 1 succeed either way.
        return queryShareType == 3
                || queryShareType == 1;
    }

    @Override
    public void share(
            FragmentActivity activity,
            ShareRequest request,
            ShareCallback callback
    ) {
        if (request.isThroughSystemShare()) {
            final WeiboShareHelper helper = WeiboShareHelper.getInstance();
            final int helperShareType = shareType;
            // The platform type is checked with the helper before the system share is launched.
            helper.checkPlatform(helperShareType);
            ShareHelper.shareBySystem(
                    "com.sina.weibo",
                    "com.sina.weibo.composerinde.ComposerDispatchActivity",
                    helperShareType,
                    activity,
                    request,
                    callback
            );
        } else {
            // The SDK path hands the whole request and callback to the shared helper.
            WeiboShareHelper.getInstance().share(shareType, activity, request, callback);
        }
    }

}
