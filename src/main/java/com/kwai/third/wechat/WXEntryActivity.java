/*
 * Receives intents from WeChat, passes them to a WeChat API instance and finishes once the request
 * or response is handled. A show-message request may carry a JSON extension whose "path" field is
 * parsed into a Uri and opened through the Azeroth router. Request types other than get-message
 * and show-message return without finishing. Responses go to WechatManager.dispatchResponse, which
 * matches them to a registered pending request by transaction.
 */
package com.kwai.third.wechat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.utils.JsonUtils;
import com.kwai.middleware.azeroth.utils.StringUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Activity that handles requests and responses coming from WeChat.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new API instance with the manifest app id is made on each create; handleIntent then
        // calls back onReq or onResp on this activity.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), WechatManager.getAppId(this), true);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Only the get-message and show-message commands reach finish() below; any other type
        // returns early and leaves the activity open.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                GetMessageFromWX.Req r = (GetMessageFromWX.Req) baseReq;
                new StringBuilder("Get message from WX: ").append(r.toString());
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
                new StringBuilder("Show message from WX: ").append(req.toString());
                if (req.message != null) {
                    String messageExt = req.message.messageExt;
                    if (!StringUtils.isEmpty(messageExt)) {
                        // messageExt must be a JSON object. If it is not, no path is taken from it.
                        String pathUri;
                        try {
                            // A JSON array or primitive makes getAsJsonObject throw
                            // IllegalStateException, and malformed text throws JsonParseException;
                            // both end with an empty path.
                            pathUri = JsonUtils.optString(new JsonParser().parse(messageExt).getAsJsonObject(),
                                    "path", "");
                        } catch (JsonParseException | IllegalStateException e) {
                            pathUri = "";
                        }
                        if (!StringUtils.isEmpty(pathUri)) {
                            Uri uri = Uri.parse(pathUri);
                            Intent intent = AzerothSdk.get().getRouter()
                                    .buildIntent(this, uri);
                            // The routed activity is started before this activity finishes below.
                            startActivity(intent);
                        }
                    }
                }
                break;
            default:
                return;
        }
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        try {
            // Responses of type COMMAND_OPEN_BUSINESS_VIEW get the fixed transaction "-1000". A
            // request registered under that key is the one that will receive them.
            if (baseResp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
                baseResp.transaction = "-1000";
            }
            WechatManager.dispatchResponse(baseResp);
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // Runs even when dispatch throws, so a response always closes this activity.
            finish();
        }
    }

}
