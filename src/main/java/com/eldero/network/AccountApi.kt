/*
 * Declares the Retrofit endpoints for passport login, profile, upload-token and social-account
 * calls. Every method takes the service id as sid. GET methods send their arguments as query
 * parameters and POST methods send them as form fields. Each returns an Observable of an
 * ApiResponse wrapper, which AccountServiceImpl unwraps to the payload type with ResponseFunction.
 */
package com.eldero.network

import com.eldero.accountinterface.model.LoginResult
import com.eldero.accountinterface.model.OtherUserInfo
import com.eldero.accountinterface.model.ProfileResponse
import com.eldero.accountinterface.model.RemainUpdateResult
import com.eldero.accountinterface.model.BindInfo
import com.eldero.accountinterface.model.UploadTokenInfo
import com.velbeno.retrofit.model.ApiResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountApi {

    /**
     * Used by refreshToken; PassportTokenInfoObserver stores the LoginResult it returns.
     */
    @GET("login/passToken")
    fun getPassToken(@Query("sid") sid: String): Observable<ApiResponse<LoginResult>>

    @GET("profile/get")
    fun getProfile(@Query("sid") sid: String): Observable<ApiResponse<RemainUpdateResult>>

    /**
     * Retrofit leaves null fields out of the form body, so callers can change only some profile
     * fields; passing only nickName sends just sid and nickName.
     */
    @POST("profile/update")
    @FormUrlEncoded
    fun updateProfile(
        @Field("sid") sid: String,
        @Field("uploadToken") uploadToken: String?,
        @Field("nickName") nickName: String?,
        @Field("gender") gender: String?,
        @Field("signature") signature: String?,
        @Field("birth") birth: String?
    ): Observable<ApiResponse<ProfileResponse>>

    /**
     * Same path and form fields as updateProfile; only the declared response type differs, so the
     * body is parsed as RemainUpdateResult rather than ProfileResponse.
     */
    @POST("profile/update")
    @FormUrlEncoded
    fun updateProfileInfo(
        @Field("sid") sid: String,
        @Field("uploadToken") uploadToken: String?,
        @Field("nickName") nickName: String?,
        @Field("gender") gender: String?,
        @Field("signature") signature: String?,
        @Field("birth") birth: String?
    ): Observable<ApiResponse<RemainUpdateResult>>

    @GET("profile/getUploadToken")
    fun getUploadToken(@Query("sid") sid: String): Observable<ApiResponse<UploadTokenInfo>>

    @GET("sns/info")
    fun getSnsInfo(@Query("sid") sid: String): Observable<ApiResponse<BindInfo>>

    /**
     * type receives the snsType exactly as the caller passed it, without the toSnsKey mapping that
     * login and bind use.
     */
    @POST("sns/unbind")
    @FormUrlEncoded
    fun unbindSns(
        @Field("sid") sid: String,
        @Field("type") type: String
    ): Observable<ApiResponse<Any>>

    /**
     * appId carries the key built by toSnsKey, for example "eldero_wechat" for "WECHAT", and code
     * carries the token string passed to loginBySns.
     */
    @POST("sns/login/code")
    @FormUrlEncoded
    fun loginWithSnsCode(
        @Field("sid") sid: String,
        @Field("appId") appId: String,
        @Field("code") code: String
    ): Observable<ApiResponse<LoginResult>>

    /**
     * Differs from loginWithSnsCode only in sending the token under the field name accessToken;
     * loginBySns picks this endpoint for "QQ".
     */
    @POST("sns/login/accessToken")
    @FormUrlEncoded
    fun loginWithSnsAccessToken(
        @Field("sid") sid: String,
        @Field("appId") appId: String,
        @Field("accessToken") accessToken: String
    ): Observable<ApiResponse<LoginResult>>

    @POST("sns/bind/code")
    @FormUrlEncoded
    fun bindSnsCode(
        @Field("sid") sid: String,
        @Field("appId") appId: String,
        @Field("code") code: String
    ): Observable<ApiResponse<OtherUserInfo>>

    @POST("sns/bind/accessToken")
    @FormUrlEncoded
    fun bindSnsAccessToken(
        @Field("sid") sid: String,
        @Field("appId") appId: String,
        @Field("accessToken") accessToken: String
    ): Observable<ApiResponse<OtherUserInfo>>

    @POST("login/mobileCode")
    @FormUrlEncoded
    fun loginWithMobileCode(
        @Field("sid") sid: String,
        @Field("countryCode") countryCode: String,
        @Field("phone") phone: String,
        @Field("smsCode") smsCode: String
    ): Observable<ApiResponse<LoginResult>>

    /**
     * forceBind is converted to its string form, so the form carries true or false as text.
     */
    @POST("login/mobileCodeWithSns")
    @FormUrlEncoded
    fun loginWithMobileCodeAndSns(
        @Field("sid") sid: String,
        @Field("countryCode") countryCode: String,
        @Field("phone") phone: String,
        @Field("smsCode") smsCode: String,
        @Field("eSnsProfile") eSnsProfile: String,
        @Field("forceBind") forceBind: Boolean
    ): Observable<ApiResponse<LoginResult>>
}
