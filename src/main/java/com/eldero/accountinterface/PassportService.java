/*
 * Reactive contract for passport calls, grouped as login, fetching and updating account data, and
 * utilities. Every method returns an Observable, so callers get results or errors through a
 * subscription. The results are the model classes of the model package, except verify,
 * fetchLocalizedString and request.
 */
package com.eldero.accountinterface;

import android.content.Context;
import androidx.annotation.NonNull;

import com.eldero.accountinterface.model.BindInfo;
import com.eldero.accountinterface.model.LoginResult;
import com.eldero.accountinterface.model.OtherUserInfo;
import com.eldero.accountinterface.model.UpdateTimesInfo;
import com.eldero.accountinterface.model.UploadTokenInfo;
import com.eldero.accountinterface.model.UserProfileResult;

import io.reactivex.Observable;

public interface PassportService {

    // region Login/Register

    Observable<LoginResult> loginWithCredentials(@NonNull String userId, @NonNull String token,
                                                 @NonNull String serviceId, @NonNull String security,
                                                 boolean keepLoggedInWithOtherDevices);

    /**
     * Two-string login overload; the overload below takes a third non-null string and emits the
     * same LoginResult type.
     */
    Observable<LoginResult> login(@NonNull String first, @NonNull String second);

    Observable<LoginResult> login(@NonNull String first, @NonNull String second, @NonNull String third);

    /**
     * Emits only a Boolean, so it reports an outcome without any login data.
     */
    Observable<Boolean> verify(@NonNull String first, @NonNull String second);

    // endregion Login/Register

    // region Fetch & Update Info

    Observable<LoginResult> refreshLogin();

    /**
     * Fetch upload token from server.
     *
     * @return Observable of {@link UploadTokenInfo}.
     */
    Observable<UploadTokenInfo> fetchUploadToken();

    /**
     * Emits binding state: a phone value and a list of SNS name and nickname pairs.
     */
    Observable<BindInfo> fetchBindInfo();

    Observable<UpdateTimesInfo> fetchUpdateTimes();

    /**
     * Unlike the other fetch methods, this one takes arguments.
     */
    Observable<OtherUserInfo> fetchOtherUserInfo(String first, String second);

    /**
     * Takes five strings and emits the resulting profile, while updateProfile below takes the same
     * shape and emits a remaining update count instead.
     */
    Observable<UserProfileResult> submitProfile(String first, String second, String third, String fourth,
                                                String fifth);

    Observable<UpdateTimesInfo> updateProfile(String first, String second, String third, String fourth,
                                              String fifth);

    // endregion Fetch & Update Info

    // region Util

    /**
     * Fetch the localized string.
     *
     * @param context    the context
     * @param stringCode the code of the string.
     * @return Observable of String: the localized string.
     */
    Observable<String> fetchLocalizedString(@NonNull Context context, @NonNull String stringCode);

    /**
     * The result is untyped, so callers must cast the emitted Object themselves.
     */
    Observable<Object> request(String value);

    // endregion Util

}
