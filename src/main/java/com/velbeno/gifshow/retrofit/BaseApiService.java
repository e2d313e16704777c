/*
 * Three endpoints: a GET of user/profile for the user given as targetUserId, and form-encoded
 * POSTs to relation/follow and relation/unfollow with the target user as toUserId.
 */
package com.velbeno.gifshow.retrofit;

import com.velbeno.gifshow.tube2.model.response.UserProfileResponse;
import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Profile and follow endpoints as the profile screens call them (through {@link BaseApi}). */
public interface BaseApiService {
    @GET("user/profile")
    Observable<ApiResponse<UserProfileResponse>> getUserTubes(@Query("targetUserId") String userId);

    @FormUrlEncoded
    @POST("relation/follow")
    Observable<ApiResponse<ActionResponse>> follow(@Field("toUserId") String toUserId);

    @FormUrlEncoded
    @POST("relation/unfollow")
    Observable<ApiResponse<ActionResponse>> unFollow(@Field("toUserId") String toUserId);
}
