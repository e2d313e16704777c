/*
 * Connects an HMS API client with the push API and then asks it for a push token. The static
 * sClient holds the shared state: register builds and stores the client and starts an asynchronous
 * connect. The onConnected callback then calls getTokenAsyn, which reads sClient and, if the
 * connection has dropped, reconnects so that onConnected retries the request. unregister
 * disconnects whichever client register stored last, and getErrorMsg turns a failing token return
 * code into readable text.
 */
package com.velbeno.gifshow.push.huawei;

import android.app.Activity;
import android.app.FragmentManager;

import com.google.gson.Gson;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.velbeno.gifshow.push.PushManager;

public final class HuaweiPushManager {

    private static final String TAG_RECONNECT_FRAFMENT = "tag_huawei_push_reconnect";
    static final String EXTRA_RESULT = "intent.extra.RESULT";
    static final int REQUEST_HMS_RESOLVE_ERROR = 579;

    /**
     * Stays null until register runs and is replaced by each later register call, so getTokenAsyn
     * and unregister act on the most recent client.
     */
    static HuaweiApiClient sClient;

    /**
     * connect returns at once; the outcome arrives later through the connection callbacks or the
     * failure listener set up on the builder.
     */
    public static void register(final Activity activity) {
        sClient = new HuaweiApiClient.Builder(activity).addApi(HuaweiPush.PUSH_API).addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
            @Override
            public final void onConnected() {
                PushManager.getInstance();

                // A successful connection is the only trigger for a token request, so the token is
                // fetched again after every reconnect.
                HuaweiPushManager.getTokenAsyn();
            }

            @Override
            public final void onConnectionSuspended(int i) {
                // Only debug builds go through this branch.
                if (PushManager.getInstance().isDebug()) {
                    new StringBuilder("huawei push onConnectionSuspended: ").append(i);
                }
            }
        }).addOnConnectionFailedListener(connectionResult -> {
            if (PushManager.getInstance().isDebug()) {
                new StringBuilder("huawei push onConnectionFailed: ").append(connectionResult.getErrorCode());
            }
            PushManager.getInstance();
            new Exception("huawei push onConnectionFailed: " + connectionResult.getErrorCode());
        }).build();
        sClient.connect();
    }

    private static void addReconnectFragment(final Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag(TAG_RECONNECT_FRAFMENT) != null) {
            return;
        }

        HuaweiResolveFragment huaweiResolveFragment = new HuaweiResolveFragment();
        fragmentManager.beginTransaction().add(huaweiResolveFragment, TAG_RECONNECT_FRAFMENT).commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * 获取push token
     */
    private static void getTokenAsyn() {
        // A disconnected client gets a new connect instead of a token request. When that connect
        // succeeds, onConnected calls back into this method, so the request is retried without a
        // loop here.
        if (!sClient.isConnected()) {
            PushManager.getInstance();
            sClient.connect();
            return;
        }

        PushManager.getInstance();
        // getToken is asynchronous, and the lambda runs when HMS delivers the TokenResult.
        HuaweiPush.HuaweiPushApi.getToken(sClient).setResultCallback(tokenResult -> {
            new StringBuilder("huawei push setResultCallback: ").append(new Gson().toJson(tokenResult));

            int errorCode;
            // A null result or a missing token response is mapped to -1, which no case in
            // getErrorMsg matches. For example, a null tokenResult gives errorCode -1, which fails
            // the != 0 test and is described as "unknown".
            if (tokenResult != null
                    && tokenResult.getTokenRes() != null) {
                errorCode = tokenResult.getTokenRes().getRetCode();
            } else {
                errorCode = -1;
            }
            // Zero is the success code in getErrorMsg's table, so only nonzero codes build an
            // error message.
            if (errorCode != 0) {
                new StringBuilder("huawei push setResultCallback: errorCode: ").append(errorCode).append("errorMsg: ")
                        .append(getErrorMsg(errorCode));
            }
        });
    }

    /**
     * The null check covers unregister being called before any register. sClient is not cleared
     * afterwards, so a repeated call disconnects the same client again.
     */
    public static void unregister() {
        if (sClient != null) {
            sClient.disconnect();
        }
    }

    /**
     * 错误码说明
     */
    private static String getErrorMsg(int coder) {
        // Any code without a case, such as the -1 set by the token callback, falls through to the
        // default branch and keeps this "unknown" text.
        String errorMsg = "unknown";
        // Some codes share the same message: -1002 and -1003 produce identical text.
        switch (coder) {
            case -1001:
                errorMsg = "接口调用过程中需要使用activity提示用户，但是没有获取到activity";
                break;
            case -1002:
                errorMsg = "HMSSDK返回异常";
                break;
            case -1003:
                errorMsg = "HMSSDK返回异常";
                break;
            case -1004:
                errorMsg = "Activity拉起异常, 检查activity是否注册。";
                break;
            case -1005:
                errorMsg = "onActivityResult非OK，可能是用户取消了调用";
                break;
            case -1006:
                errorMsg = "重复调用接口";
                break;
            case -1007:
                errorMsg = "HMS连接超时";
                break;
            case -1000:
                errorMsg = "没有成功调用HMSAgent的init方法, 在application的onCreate方法里面初始化HMSagent，详细内容请参见“客户端开发指南 > 3.1 调用init接口”。";
                break;
            case 0:
                errorMsg = "成功";
                break;
            case 1:
                errorMsg = "设备上未安装华为移动服务";
                break;
            case 2:
                errorMsg = "设备上安装的华为移动服务需要升级";
                break;
            case 3:
                errorMsg = "设备上的华为移动服务已经不可用 说明华为移动服务被禁用了，请到设备系统设置中启用。";
                break;
            case 6:
                errorMsg = "aidl绑定失败";
                break;
            case 8:
                errorMsg = "发生内部错误 内部接口出现异常，请联系华为方支持人员。";
                break;
            case 9:
                errorMsg = "设备上安装的华为移动服务不是真实的 设备上安装的华为移动服务应用有伪造嫌疑，请确认华为移动服务应用来源是否正确。";
                break;
            case 10:
                errorMsg = "aidl连接成功但是获取不到aidl句柄，一般是开发配置错误导致";
                break;
            case 13:
                errorMsg = "取消 华为移动服务版本过低时，弹出升级对话框，此时用户取消了升级。";
                break;
            case 14:
                errorMsg = "超时 华为移动服务版本过低时，弹出升级引导，在下载升级包时超时了。";
                break;
            case 21:
                errorMsg = "设备因太老而不支持 设备版本太低，HMS支持的android最低版本为Android4.0.3。";
                break;
            case 6002:
                errorMsg = "应用的鉴权信息不存在";
                break;
            case 6003:
                errorMsg = "证书指纹校验：证书指纹错误 \n" +
                        "1、检查是否在华为开发者联盟上配置了正确的证书指纹。登录开发者联盟，点击“会员中心”，在“我的产品”点击需要检查证书指纹应用的服务，在“产品服务列表”界面检查“SHA256证书指纹”配置的信息是否和获取的指纹证书一致，如果不一致请修改，修改后请清理华为移动服务缓存。 \n" +
                        "2、如果检查都正确，请联系华为方支持人员。";
                break;
            case 6004:
                errorMsg = "接口鉴权：权限不存在，未在联盟上申请 请检查当前应用是否在华为开发者联盟创建并申请相关服务。如果检查都正确，请联系华为方支持人员。";
                break;
            case 6005:
                errorMsg = "接口鉴权：未授权 请检查当前应用是否在华为开发者联盟创建并申请相关服务。如果检查都正确，请联系华为方支持人员。";
                break;
            case 6006:
                errorMsg = "接口鉴权：授权过期";
                break;
            case 907135000:
                errorMsg = "传入的参数错误 请检查相关的配置信息是否正确。比如：manifest文件中的appid；是否使用证书签名等。";
                break;
            case 907135001:
                errorMsg = "内部错误，表示内部出现异常且无法恢复 内部接口出现异常，请联系华为方支持人员。";
                break;
            case 907135002:
                errorMsg = "服务不存在，调用的接口不存在 请检查构建HUAWEIApiClient时设置的API是否正确。";
                break;
            case 907135003:
                errorMsg = "ApiClient对象无效";
                break;
            case 907135004:
                errorMsg = "调用AIDL超时 此错误码只出现在开发者直接调用await接口时，请尝试将超时时间参数加大。如果觉得已经影响业务，请联系华为方支持人员。";
                break;
            case 907135005:
                errorMsg = "当前区域不支持此业务 区域不支持此业务。";
                break;
            case 907135006:
                errorMsg = "AIDL连接session无效 如果觉得已经影响业务，请联系华为方支持人员。";
                break;
            case 907135700:
                errorMsg = "调用网关查询应用scope失败 请检查当前应用是否在华为开发者联盟创建并申请相关服务。如果检查都正确，请联系华为方支持人员。";
                break;
            case 907135701:
                errorMsg = "OpenGW没有配置scope 请检查当前应用是否在华为开发者联盟创建并申请相关服务。如果检查都正确，请联系华为方支持人员。";
                break;
            case 907135702:
                errorMsg = "OpenGW没有配置指纹证书 1、请检查手机网络是否可以正常访问互联网。 \n" +
                        "2、检查是否在华为开发者联盟上配置了正确的证书指纹。登录开发者联盟，点击“会员中心”，在“我的产品”点击需要检查证书指纹应用的服务，在“产品服务列表”界面检查“SHA256证书指纹” 配置的信息是否和获取的指纹证书一致，如果不一致请修改。\n" +
                        "3、如果检查都正确，请联系华为方支持人员。";
                break;
            case 907135703:
                errorMsg = "OpenGW没有配置Permission 请检查当前应用是否在华为开发者联盟创建并申请相关服务。如果检查都正确，请联系华为方支持人员。";
                break;
            default:
                break;
        }

        return errorMsg;
    }
}
