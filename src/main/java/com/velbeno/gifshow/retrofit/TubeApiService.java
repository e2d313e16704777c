package com.velbeno.gifshow.retrofit;

import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** Log uploads of the tube screens (a serialized log package as one multipart part). */
public interface TubeApiService {
    @Multipart
    @POST("log/common")
    Observable<ApiResponse<ActionResponse>> reportTubeLog(@Part MultipartBody.Part content);

    @Multipart
    @POST("log/common")
    Observable<ApiResponse<ActionResponse>> uploadActionLog(@Part MultipartBody.Part content);
}
