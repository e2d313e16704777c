package com.velbeno.gifshow.retrofit;

import com.velbeno.gifshow.model.response.UserTubeResponse;
import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** A user's profile (counts, tubes) as the comment follow guide reads it. */
public interface UserService {
    @GET("user/profile")
    Observable<ApiResponse<UserTubeResponse>> getUserInfo(@Query("targetUserId") String userId);
}
