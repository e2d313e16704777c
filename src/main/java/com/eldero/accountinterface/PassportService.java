/*
 * Reactive contract for passport calls, grouped as login, fetching and updating account data, and
 * utilities. Every method returns an Observable, so callers get results or errors through a
 * subscription. The results are the model classes of the model package, except requestAuthCode,
 * sendSmsCode and unbindThirdPlatform.
 */
package com.eldero.accountinterface;

import android.content.Context;
import androidx.annotation.NonNull;

import com.eldero.accountinterface.model.BindInfo;
import com.eldero.accountinterface.model.LoginResult;
import com.eldero.accountinterface.model.OtherUserInfo;
import com.eldero.accountinterface.model.ProfileResponse;
import com.eldero.accountinterface.model.RemainUpdateResult;
import com.eldero.accountinterface.model.UploadTokenInfo;

import io.reactivex.Observable;

public interface PassportService {

    // region Login/Register

    /**
     * Phone login that also binds the third-party profile (eSnsProfile) the server handed out.
     */
    Observable<LoginResult> loginWithCredentials(@NonNull String countryCode, @NonNull String phone,
                                                 @NonNull String smsCode, @NonNull String eSnsProfile,
                                                 boolean forceBind);

    Observable<LoginResult> loginBySmsCode(@NonNull String countryCode, @NonNull String phone,
                                           @NonNull String smsCode);

    Observable<LoginResult> loginBySns(@NonNull String snsType, @NonNull String code);

    /**
     * Emits only a Boolean, so it reports an outcome without any login data.
     */
    Observable<Boolean> sendSmsCode(@NonNull String countryCode, @NonNull String phone);

    // endregion Login/Register

    // region Fetch & Update Info

    Observable<LoginResult> refreshToken();

    /**
     * Fetch upload token from server.
     *
     * @return Observable of {@link UploadTokenInfo}.
     */
    Observable<UploadTokenInfo> requestUploadInfo();

    /**
     * Emits binding state: a phone value and a list of SNS name and nickname pairs.
     */
    Observable<BindInfo> getThirdPlatform();

    Observable<OtherUserInfo> bindBySns(@NonNull String snsType, @NonNull String code);

    Observable<Object> unbindThirdPlatform(@NonNull String snsType);

    Observable<RemainUpdateResult> getUserInfo();

    /**
     * Takes five strings and emits the resulting profile, while updateUserInfo below takes the same
     * shape and emits a remaining update count instead.
     */
    Observable<ProfileResponse> setUserInfo(String nickName, String gender, String signature, String birth,
                                            String uploadToken);

    Observable<RemainUpdateResult> updateUserInfo(String nickName, String gender, String signature, String birth,
                                                  String uploadToken);

    // endregion Fetch & Update Info

    // region Util

    /**
     * Asks the platform's SDK for an authorization code.
     *
     * @param context the context
     * @param snsType the platform: KUAI_SHOU, QQ or WECHAT.
     * @return Observable of String: the code (or the QQ access token).
     */
    Observable<String> requestAuthCode(@NonNull Context context, @NonNull String snsType);

    // endregion Util

}
