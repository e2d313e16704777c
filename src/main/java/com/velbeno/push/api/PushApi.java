package com.velbeno.push.api;

import com.velbeno.gifshow.push.model.PushRegisterResponse;
import com.velbeno.retrofit.annotation.RetrofitAnnotation;
import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 向服务端发出推送信息所用到的接口
 */
public interface PushApi {

  /**
   * 向业务方服务端注册device_token
   */
  @RetrofitAnnotation(primary = 30, secondary = 0)
  @POST
  @FormUrlEncoded
  Observable<ApiResponse<PushRegisterResponse>> register(@Url String url, @Field("provider") int provider, @Field("provider_token")String deviceToken);

  /**
   * ack推送回调
   */
  @POST
  @FormUrlEncoded
  Observable<ApiResponse<ActionResponse>> ackPushBack(@Url String url, @Field("push_back") String callBack);

  /**
   * cancel推送回调
   */
  @POST
  @FormUrlEncoded
  Observable<ApiResponse<ActionResponse>> cancelPushBack(@Url String url, @Field("push_back") String pushBack);
}
