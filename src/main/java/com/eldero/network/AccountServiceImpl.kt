/*
 * Implements PassportService by turning each account operation into a Retrofit call on the
 * AccountApi instance from SingletonManager, tagged with the current passport service id.
 * Responses are unwrapped with ResponseFunction. Login and token-refresh requests pass every
 * notification through PassportTokenInfoObserver, so a returned LoginResult is saved in
 * PassportManager; profile and binding requests go through KwaiExceptionConsumer instead. Sending
 * an SMS code goes through a PassportManager callback API that is adapted to an Observable, and
 * unsupported social types give an Observable that fails with IllegalArgumentException.
 */
package com.eldero.network

import android.content.Context
import com.eldero.accountinterface.PassportService
import com.velbeno.gifshow.retrofit.KwaiExceptionConsumer
import com.eldero.accountinterface.model.LoginResult
import com.eldero.accountinterface.model.OtherUserInfo
import com.eldero.accountinterface.model.ProfileResponse
import com.eldero.accountinterface.model.RemainUpdateResult
import com.eldero.accountinterface.model.BindInfo
import com.eldero.accountinterface.model.UploadTokenInfo
import com.eldero.rx.isActive
import com.eldero.third.provider.LoginProviderFactory
import com.kwai.middleware.login.base.LoginCallback
import com.kwai.middleware.login.model.EmptyResponse
import com.velbeno.passport.PassportManager
import com.velbeno.retrofit.consumer.ResponseFunction
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class AccountServiceImpl : PassportService {
    override fun requestAuthCode(context: Context, platform: String): Observable<String> {
        // The platform string selects the provider, and the returned Observable comes straight
        // from that provider's login.
        return LoginProviderFactory.create(context, platform).login()
    }

    override fun sendSmsCode(
        countryCode: String,
        phone: String
    ): Observable<Boolean> {
        // Observable.create defers the work, so no SMS is requested until subscription, and each
        // new subscription requests another code.
        return Observable.create(SendSmsOnSubscribe(countryCode, phone))
    }

    override fun loginBySmsCode(
        countryCode: String,
        phone: String,
        smsCode: String
    ): Observable<LoginResult> {
        // getServiceId() is evaluated here, when the Observable is built, so sid stays fixed even
        // if the service id changes before subscription. doOnEach lets PassportTokenInfoObserver
        // save tokens from both successful results and KwaiException errors.
        return SingletonManager
            .get(AccountApi::class.java)
            .loginWithMobileCode(getServiceId(), countryCode, phone, smsCode)
            .map(ResponseFunction())
            .doOnEach(PassportTokenInfoObserver())
    }

    override fun loginWithCredentials(
        countryCode: String,
        phone: String,
        smsCode: String,
        eSnsProfile: String,
        forceBind: Boolean
    ): Observable<LoginResult> {
        // Same flow as loginBySmsCode, with the social profile and forceBind added to the form.
        return SingletonManager
            .get(AccountApi::class.java)
            .loginWithMobileCodeAndSns(
                getServiceId(),
                countryCode,
                phone,
                smsCode,
                eSnsProfile,
                forceBind
            )
            .map(ResponseFunction())
            .doOnEach(PassportTokenInfoObserver())
    }

    override fun setUserInfo(
        nickName: String?,
        gender: String?,
        signature: String?,
        birth: String?,
        uploadToken: String?
    ): Observable<ProfileResponse> {
        // Arguments are reordered to match AccountApi, with uploadToken placed before nickName;
        // null values are not sent.
        return SingletonManager
            .get(AccountApi::class.java)
            .updateProfile(
                getServiceId(),
                uploadToken,
                nickName,
                gender,
                signature,
                birth
            )
            .map(ResponseFunction())
            .doOnNext(KwaiExceptionConsumer())
    }

    override fun updateUserInfo(
        nickName: String?,
        gender: String?,
        signature: String?,
        birth: String?,
        uploadToken: String?
    ): Observable<RemainUpdateResult> {
        // Differs from setUserInfo only in the endpoint method and the result type.
        return SingletonManager
            .get(AccountApi::class.java)
            .updateProfileInfo(
                getServiceId(),
                uploadToken,
                nickName,
                gender,
                signature,
                birth
            )
            .map(ResponseFunction())
            .doOnNext(KwaiExceptionConsumer())
    }

    /**
     * Applies only ResponseFunction: no token saving and no KwaiExceptionConsumer.
     */
    override fun requestUploadInfo(): Observable<UploadTokenInfo> {
        return SingletonManager
            .get(AccountApi::class.java)
            .getUploadToken(getServiceId())
            .map(ResponseFunction())
    }

    /**
     * Maps a public snsType to the appId sent on login and bind; for example, "KUAI_SHOU" becomes
     * "eldero_kuaishou". Callers use the result only for the types their own when accepts.
     */
    private fun toSnsKey(snsType: String): String {
        return when (snsType) {
            "WECHAT" -> "eldero_wechat"
            "KUAI_SHOU" -> "eldero_kuaishou"
            "QQ" -> "eldero_qq"
            "PHONE" -> "eldero_phone"
            else -> ""
        }
    }

    /**
     * Read again on every call, so each request uses the service id current at that moment.
     */
    private fun getServiceId(): String {
        return PassportManager.getInstance().userServiceID
    }

    override fun getThirdPlatform(): Observable<BindInfo> {
        return SingletonManager
            .get(AccountApi::class.java)
            .getSnsInfo(getServiceId())
            .map(ResponseFunction())
            .doOnNext(KwaiExceptionConsumer())
    }

    override fun loginBySns(snsType: String, token: String): Observable<LoginResult> {
        val sns = toSnsKey(snsType)
        // Branches on the raw snsType, not on the mapped key. "QQ" sends the token as an access
        // token, "WECHAT" and "KUAI_SHOU" send it as a code, and any other value fails, including
        // "PHONE" even though toSnsKey maps it.
        return when (snsType) {
            "QQ" -> {
                SingletonManager
                    .get(AccountApi::class.java)
                    .loginWithSnsAccessToken(
                        getServiceId(),
                        sns,
                        token
                    )
                    .map(ResponseFunction())
                    .doOnEach(PassportTokenInfoObserver())
            }
            "WECHAT", "KUAI_SHOU" -> {
                SingletonManager
                    .get(AccountApi::class.java)
                    .loginWithSnsCode(
                        getServiceId(),
                        sns,
                        token
                    )
                    .map(ResponseFunction())
                    .doOnEach(PassportTokenInfoObserver())
            }
            else -> Observable.create(InvalidSnsLoginOnSubscribe())
        }
    }

    /**
     * snsType is sent unchanged, unlike bindBySns and loginBySns, which map it with toSnsKey.
     */
    override fun unbindThirdPlatform(snsType: String): Observable<Any> {
        return SingletonManager
            .get(AccountApi::class.java)
            .unbindSns(getServiceId(), snsType)
            .map(ResponseFunction())
            .doOnNext(KwaiExceptionConsumer())
    }

    override fun bindBySns(snsType: String, code: String): Observable<OtherUserInfo> {
        val sns = toSnsKey(snsType)
        // Chooses the endpoint by type in the same way as loginBySns, but the result is not saved
        // as tokens.
        return when (snsType) {
            "QQ" -> {
                SingletonManager
                    .get(AccountApi::class.java)
                    .bindSnsAccessToken(getServiceId(), sns, code)
                    .map(ResponseFunction())
                    .doOnNext(KwaiExceptionConsumer())
            }
            "WECHAT", "KUAI_SHOU" -> {
                SingletonManager
                    .get(AccountApi::class.java)
                    .bindSnsCode(getServiceId(), sns, code)
                    .map(ResponseFunction())
                    .doOnNext(KwaiExceptionConsumer())
            }
            else -> Observable.create(InvalidSnsTypeOnSubscribe())
        }
    }

    override fun getUserInfo(): Observable<RemainUpdateResult> {
        return SingletonManager
            .get(AccountApi::class.java)
            .getProfile(getServiceId())
            .map(ResponseFunction())
            .doOnNext(KwaiExceptionConsumer())
    }

    /**
     * KwaiExceptionConsumer sees each item first, and PassportTokenInfoObserver then saves the
     * LoginResult. If the consumer throws, the error reaches the observer's onError instead.
     */
    override fun refreshToken(): Observable<LoginResult> {
        return SingletonManager
            .get(AccountApi::class.java)
            .getPassToken(getServiceId())
            .map(ResponseFunction())
            .doOnNext(KwaiExceptionConsumer())
            .doOnEach(PassportTokenInfoObserver())
    }

    /**
     * Emits only an error, and only while the subscriber is active; no item or completion is ever
     * sent.
     */
    private class InvalidSnsTypeOnSubscribe :
        ObservableOnSubscribe<OtherUserInfo> {
        override fun subscribe(emitter: ObservableEmitter<OtherUserInfo>) {
            if (emitter.isActive()) {
                emitter.onError(IllegalArgumentException("snsType参数错误"))
            }
        }
    }

    /**
     * Same as InvalidSnsTypeOnSubscribe, but typed for LoginResult.
     */
    private class InvalidSnsLoginOnSubscribe :
        ObservableOnSubscribe<LoginResult> {
        override fun subscribe(emitter: ObservableEmitter<LoginResult>) {
            if (emitter.isActive()) {
                emitter.onError(IllegalArgumentException("snsType参数错误"))
            }
        }
    }

    private class SendSmsOnSubscribe(
        private val countryCode: String,
        private val phone: String
    ) : ObservableOnSubscribe<Boolean> {

        override fun subscribe(emitter: ObservableEmitter<Boolean>) {
            val callback = SendSmsCallback(emitter)
            // The callback holds this subscription's emitter, so the asynchronous result is
            // forwarded to this subscriber only.
            PassportManager.getInstance().api.sendSmsCode(
                279,
                countryCode,
                phone,
                callback
            )
        }

        class SendSmsCallback(
            private val emitter: ObservableEmitter<Boolean>
        ) : LoginCallback<EmptyResponse> {

            /**
             * Emits a single true and then completes; both are skipped if the subscriber has
             * already disposed.
             */
            override fun onSuccess(response: EmptyResponse) {
                if (emitter.isActive()) {
                    emitter.onNext(true)
                    emitter.onComplete()
                }
            }

            override fun onError(throwable: Throwable) {
                if (emitter.isActive()) {
                    emitter.onError(throwable)
                }
            }
        }
    }
}
