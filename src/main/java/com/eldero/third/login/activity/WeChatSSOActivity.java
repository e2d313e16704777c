/*
 * Runs a WeChat authorization and returns the resulting code as the "code" extra with RESULT_OK.
 * onCreate schedules SendAuthTask to run on the UI thread after 500 ms. The task registers a
 * LoginCallback with WechatManager (which WXEntryActivity answers) under a transaction id and then sends the request. The
 * callback, cancelLogin and failLogin all finish the activity, and a failure or cancel puts an
 * exception in the "exception" extra. waitingForWechat and transaction are shared with onResume,
 * so onResume can remove the registered callback and cancel when no response has come back.
 */
package com.eldero.third.login.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;

import com.eldero.third.login.LoginCallback;
import com.eldero.third.login.WeChatLoginStore;
import com.eldero.third.utils.WxVersionUtils;
import com.kuaishou.android.toast.ToastUtil;
import com.kwai.third.wechat.WechatManager;
import com.shared.ui.res.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbeno.utility.Log;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class WeChatSSOActivity extends FragmentActivity {
    WeChatLoginStore wechatPrefs;
    boolean waitingForWechat;

    String transaction;
    boolean suppressToast;

    // Sends the WeChat authorization request and waits for its response.
    static final class SendAuthTask implements Runnable {
        private final WeChatSSOActivity activity;

        public SendAuthTask(WeChatSSOActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            try {
                // Clears the stored WeChat values before the request is built, so values from an
                // earlier login don't remain.
                activity.wechatPrefs.clear();
                // Set before sending; the callback clears it, and onResume cancels the login while
                // it is still set.
                activity.waitingForWechat = true;
                LoginCallback callback = new LoginCallback() {
                    @Override
                    public final void onResult(SSOResponse response) {
                        activity.waitingForWechat = false;
                        if (response.data instanceof SendAuth.Resp) {
                            // ERR_OK returns the code. ERR_USER_CANCEL and ERR_AUTH_DENIED go to
                            // cancelLogin, and any other code fails with WeChat's errMsg.
                            if (response.errCode == BaseResp.ErrCode.ERR_OK) {
                                SendAuth.Resp resp = (SendAuth.Resp) response.data;
                                Intent intent = new Intent();
                                intent.putExtra("code", resp.code);
                                activity.setResult(RESULT_OK, intent);
                                activity.finish();
                            } else if (response.errCode == BaseResp.ErrCode.ERR_USER_CANCEL
                                    || response.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                                activity.cancelLogin();
                            } else {
                                activity.failLogin(response.errMsg);
                            }
                        } else {
                            // A response of another type fails with an empty message, so failLogin
                            // shows the generic prompt.
                            activity.failLogin("");
                        }
                    }
                };
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                // The message of each IOException below is what showLoginError displays as a
                // toast.
                if (!iwxapi.isWXAppInstalled()) {
                    throw new IOException("未安装微信");
                }
                if (!WxVersionUtils.isSupported()) {
                    throw new IOException("不支持此微信版本");
                }
                if (!iwxapi.registerApp("YOUR_WECHAT_APP_ID")) {
                    throw new IOException("连接微信失败");
                }
                SendAuth.Req req = new SendAuth.Req();
                // The current time in milliseconds becomes the transaction id. It keys the
                // callback in WechatManager and is kept in transaction so onResume can remove
                // that callback.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.scope = "snsapi_userinfo";
                req.state = "eldero_wechat_login";
                WechatManager.register(req.transaction, 0, "login", (requestCode, state, result) -> {
                    SSOResponse response = new SSOResponse();
                    response.data = result.response;
                    response.errCode = result.errorCode;
                    response.errMsg = result.errorMessage;
                    response.success = result.success;
                    callback.onResult(response);
                });
                iwxapi.sendReq(req);
                activity.transaction = req.transaction;
            } catch (Exception e) {
                Log.e("WechatSSO", "sendAuthReq", e);
                // Every failure here finishes with the exception in the result; the toast is
                // posted to the UI thread and skipped when suppressToast is set.
                if (!activity.suppressToast) {
                    activity.runOnUiThread(() -> {
                        showLoginError(e);
                    });
                }
                activity.setResult(RESULT_CANCELED, new Intent().putExtra("exception", e));
                activity.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.wechatPrefs = new WeChatLoginStore(this);
        // The timer thread only posts SendAuthTask to the UI thread, so the task can't run before
        // this onCreate returns; by then suppressToast below has already been read.
        new Timer().schedule(new TimerTask() {
            @Override
            public final void run() {
                runOnUiThread(new SendAuthTask(WeChatSSOActivity.this));
            }
        }, 500);
        this.suppressToast = getIntent().getBooleanExtra("suppressToast", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back while still waiting means WeChat returned without a response.
        if (this.waitingForWechat) {
            WechatManager.unregister(this.transaction);
            cancelLogin();
        }
    }

    /**
     * Used for the callback's cancel codes and by onResume; it returns RESULT_CANCELED with an
     * SSOCancelException.
     */
    final void cancelLogin() {
        if (!this.suppressToast) {
            ToastUtil.show(getResources().getString(R.string.cancelled));
        }
        setResult(RESULT_CANCELED, new Intent().putExtra("exception", new SSOCancelException()));
        finish();
    }

    /**
     * An empty message falls back to the login_failed_prompt string; the message is also carried
     * in the SSOLoginFailedException.
     */
    final void failLogin(String message) {
        if (!this.suppressToast) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.show(message);
            } else {
                ToastUtil.show(R.string.login_failed_prompt);
            }
        }
        setResult(RESULT_CANCELED, new Intent().putExtra("exception", new SSOLoginFailedException(message)));
        finish();
    }

    /**
     * IOException messages are shown as they are; any other exception shows a fixed text.
     */
    static final void showLoginError(Exception exc) {
        if (exc instanceof IOException) {
            ToastUtil.show(exc.getMessage());
        } else {
            ToastUtil.show("登录失败");
        }
    }
}
