package com.velbeno.gifshow.retrofit;

import com.velbeno.gifshow.model.response.UserTubeResponse;
import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/** Tube watch-info upload and a user's own tubes, as the follow tab calls them. */
public interface RetrofitService {
    /** The reply is handed back as its raw text. */
    @Multipart
    @POST("log/common")
    Observable<ApiResponse<String>> uploadTubeInfo(@Part MultipartBody.Part content);

    @GET("user/profile")
    Observable<ApiResponse<UserTubeResponse>> fetchUserTubes(@Query("targetUserId") String userId);
}
