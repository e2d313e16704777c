/*
 * Registers with the com.coloros.mcssdk push service at most once per process while registration
 * setup succeeds. The app key and secret come from the manifest meta-data PUSH_OPPO_APP_KEY and
 * PUSH_OPPO_APP_SECRET. When the SDK callback reports success, the token is either posted to
 * PushManager or registration is immediately undone, depending on shouldReportToken. If setup
 * throws, the guard flag is cleared so a later call can try again.
 */
package com.velbeno.gifshow.push.oppo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.coloros.mcssdk.callback.PushCallback;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushManager;
import com.velbeno.gifshow.push.b.PushEnvironmentChecker;

public class OppoPushUtils {
    /**
     * Process-wide guard. It is set before registration starts and cleared only when the setup
     * below throws.
     */
    private static boolean mInitialized;

    public static void init(Context context, final boolean shouldReportToken) {
        // Returns without setting the flag, so a later call on a supported device in the main
        // process can still initialize.
        if (mInitialized || !com.coloros.mcssdk.PushManager.isSupportPush(context)) {
            return;
        }
        if (!PushEnvironmentChecker.isMainProcess(context)) {
            return;
        }
        // Set before register, so a non-zero errorCode in the callback leaves the flag set and
        // later init calls do nothing.
        mInitialized = true;
        PushCallback listener = new PushCallback() {
            @Override
            public final void onRegister(int errorCode, String message) {
                if (errorCode == 0) {
                    // With false, registration completes and is then immediately undone through
                    // unRegister. OppoPushChannel always passes true.
                    if (shouldReportToken) {
                        PushManager.getInstance().postRegisterToken(PushChannel.OPPO, message);
                    } else {
                        try {
                            com.coloros.mcssdk.PushManager pushManager = com.coloros.mcssdk.PushManager.getInstance();
                            pushManager.unRegister();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    new StringBuilder("Oppo push init failed, errorCode: ").append(errorCode).append(" , errorMsg: ").append(OppoPushUtils.getErrorMsg(errorCode));
                }
            }
        };
        try {
            // When the application declares no meta-data, metaData is null and the getString calls
            // throw. The catch below handles that by clearing the flag.
            Bundle appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            com.coloros.mcssdk.PushManager pushManager = com.coloros.mcssdk.PushManager.getInstance();
            String appKey = appInfo.getString("PUSH_OPPO_APP_KEY");
            String appSecret = appInfo.getString("PUSH_OPPO_APP_SECRET");
            if (context == null) {
                throw new IllegalArgumentException("context is null !");
            }
            if (!com.coloros.mcssdk.PushManager.isSupportPush(context)) {
                throw new IllegalArgumentException("the phone is not support oppo push!");
            }
            // Registers with the application context rather than the context passed in.
            pushManager.register(context.getApplicationContext(), appKey, appSecret, listener);
        } catch (Exception e) {
            // Clearing the flag lets the next init call retry registration from the start.
            mInitialized = false;
            e.printStackTrace();
            PushManager.getInstance();
            PushManager.getInstance();
            PushChannel pushChannel = PushChannel.OPPO;
        }
    }

    /**
     * Maps an SDK result code to a text that pairs an English phrase with its Chinese counterpart.
     * Any code without a case, such as 30, gives "unknown", while 14 gives the "Invalid App Key"
     * message.
     */
    private static String getErrorMsg(int errorCode) {
        String message = "unknown";
        switch (errorCode) {
            case -1:
                message = "Service Currently Unavailable  服务不可用，此时请开发者稍候再试";
                break;
            case 0:
                message = "成功，只表明接口调用成功";
                break;
            case 11:
                message = "Insufficient ISV Permissions 无此API调用权限，开发者权限不足";
                break;
            case 12:
                message = "Http Action Not Allowed HTTP 方法不正确";
                break;
            case 13:
                message = "App Call Limited 应用调用次数超限，包含调用频率超限";
                break;
            case 14:
                message = "Invalid App Key 无效的AppKey参数";
                break;
            case 15:
                message = "Missing App Key 缺少AppKey参数";
                break;
            case 16:
                message = "Invalid Signature sign校验不通过，无效签名";
                break;
            case 17:
                message = "Missing Signature 缺少签名参数";
                break;
            case 18:
                message = "Missing Timestamp 缺少时间戳参数";
                break;
            case 19:
                message = "Invalid Timestamp 非法的时间戳参数";
                break;
            case 20:
                message = "Invalid Method 不存在的方法名";
                break;
            case 21:
                message = "Missing Method 缺少方法名参数";
                break;
            case 22:
                message = "Missing Version 缺少版本参数";
                break;
            case 23:
                message = "Invalid Version 非法的版本参数，用户传入的版本号格式错误，必需为数字格式";
                break;
            case 24:
                message = "Unsupported Version 不支持的版本号，用户传入的版本号没有被提供";
                break;
            case 25:
                message = "Invalid encoding 编码错误，一般是用户做http请求的时候没有用UTF-8编码请求造成";
                break;
            case 26:
                message = "IP Black List IP黑名单";
                break;
            case 40:
                message = "Missing Required Arguments 缺少必选参数 ，API文档中设置为必选的参数是必传的，请仔细核对文档";
                break;
            case 41:
                message = "Invalid Arguments 参数错误，一般是用户传入参数非法引起的，请仔细检查入参格式、范围是否一一对应";
                break;
        }
        return message;
    }
}
