/*
 * Obtains a QQ access token and returns it to the caller as the "oauthToken" extra with RESULT_OK.
 * onCreate reuses a valid Tencent session that has a token; otherwise it starts the SDK login with
 * loginListener. Results come back in onActivityResult, which first hands the data to the SDK and
 * then handles request codes 5657 and 258 itself. For 5657 it stores the token, openid and expiry
 * in TencentLoginStore, and finishWithToken reads them back.
 */
package com.eldero.third.login.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;

import com.eldero.third.login.TencentLoginStore;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQSSOActivity extends FragmentActivity {
    static final String className = QQSSOActivity.class.getName();
    Tencent tencent;
    private IUiListener loginListener = new IUiListener() {
        @Override
        public final void onComplete(Object obj) {
            try {
                JSONObject json = null;
                // The response arrives either as a JSONObject or as its string form. Any other
                // type leaves json null, and the resulting NullPointerException lands in the
                // catch as a canceled result, as does a missing access_token.
                if (obj instanceof JSONObject) {
                    json = (JSONObject) obj;
                } else if (obj instanceof String) {
                    json = new JSONObject((String) obj);
                }
                String accessToken = json.getString("access_token");
                Intent intent = new Intent();
                intent.putExtra("oauthToken", accessToken);
                QQSSOActivity.this.setResult(RESULT_OK, intent);
                QQSSOActivity.this.finish();
            } catch (Exception unused) {
                QQSSOActivity.this.setResult(RESULT_CANCELED);
                QQSSOActivity.this.finish();
            }
        }

        @Override
        public final void onError(UiError uiError) {
            QQSSOActivity.this.setResult(RESULT_CANCELED);
            QQSSOActivity.this.finish();
        }

        @Override
        public final void onCancel() {
            QQSSOActivity.this.setResult(RESULT_CANCELED);
            QQSSOActivity.this.finish();
        }
    };
    TencentLoginStore tokenStore;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.tokenStore = new TencentLoginStore(this);
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        if (!this.tencent.isSessionValid()) {
            startTencentLogin();
            return;
        }
        String accessToken = this.tencent.getAccessToken();
        // A valid session without a token is logged out and logged in again rather than returned
        // empty.
        if (TextUtils.isEmpty(accessToken)) {
            this.tencent.logout(getApplicationContext());
            startTencentLogin();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("oauthToken", accessToken);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void startTencentLogin() {
        this.tencent.login(this, "get_simple_userinfo,get_info,get_user_profile,add_share,add_topic,list_album,upload_pic,add_album,add_t,add_pic_t,get_idollist", this.loginListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Runs for every result, before the request-code checks below.
        this.tencent.handleLoginData(intent, this.loginListener);
        if (5657 == requestCode) {
            if (resultCode == RESULT_OK) {
                // With RESULT_OK and key_error_code 0, the JSON in key_response must contain
                // access_token, openid and expires_in; if any of them is missing, the catch ends
                // the method.
                if (intent.getIntExtra("key_error_code", 0) == 0) {
                    String accessToken;
                    String openId;
                    String expiresIn;
                    try {
                        JSONObject response = new JSONObject(intent.getStringExtra("key_response"));
                        accessToken = response.getString("access_token");
                        openId = response.getString("openid");
                        expiresIn = response.getString("expires_in");
                    } catch (Throwable unused) {
                        return;
                    }
                    // Token and openid must both be non-empty before they are stored; an
                    // unparsable expires_in is still accepted, because saveToken substitutes its
                    // default.
                    if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId)) {
                        this.tokenStore.saveToken(accessToken, openId, expiresIn);
                        this.tokenStore.isLoggedIn();
                        finishWithToken();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            if (resultCode == RESULT_CANCELED) {
                // A canceled login puts an SSOCancelException in the "exception" extra.
                setResult(RESULT_CANCELED, new Intent().putExtra("exception", new SSOCancelException()));
                finish();
            }
        } else if (258 == requestCode) {
            // For request code 258, RESULT_OK returns the stored token; any other result code is
            // passed through unchanged.
            if (resultCode == RESULT_OK) {
                finishWithToken();
                return;
            }
            setResult(resultCode);
            finish();
        }
    }

    private void finishWithToken() {
        // Reuses the launching intent as the result and adds the token and openid last saved in
        // the store.
        Intent intent = getIntent();
        intent.putExtra("oauthToken", this.tokenStore.getAccessToken());
        intent.putExtra("openId", this.tokenStore.getOpenId());
        setIntent(intent);
        setResult(RESULT_OK, intent);
        finish();
    }
}
