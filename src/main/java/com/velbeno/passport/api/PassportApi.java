/*
 * Retrofit interface for passport requests: every method posts form-encoded fields to a full URL
 * supplied by the caller through @Url and emits the parsed ApiResponse wrapper as an RxJava
 * Observable.
 */
package com.velbeno.passport.api;

import com.kwai.middleware.login.model.EmptyResponse;
import com.kwai.middleware.login.model.LoginInfo;
import com.velbeno.retrofit.annotation.RetrofitAnnotation;
import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PassportApi {

  /**
   * 发送验证码
   */
  @FormUrlEncoded
  @POST
  Observable<ApiResponse < EmptyResponse >> sendVerificationCode(
      @Url String url, @Field("type") int type,
      @Field("countryCode") String countryCode, @Field("phone") String phone);

  /**
   * The three sid-based calls carry RetrofitAnnotation, which sendVerificationCode lacks, and send
   * only the sid field.
   */
  @RetrofitAnnotation
  @FormUrlEncoded
  @POST
  Observable<ApiResponse<String>> invalidateSession(@Url String url,
      @Field("sid") String sid);

  @RetrofitAnnotation
  @FormUrlEncoded
  @POST
  Observable<ApiResponse<LoginInfo>> fetchLoginInfo(@Url String url,
      @Field("sid") String sid);


  @RetrofitAnnotation
  @FormUrlEncoded
  @POST
  Observable<ApiResponse<String>> refreshSessionToken(@Url String url,
      @Field("sid") String sid);
}
