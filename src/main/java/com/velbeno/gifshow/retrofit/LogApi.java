/*
 * One Retrofit call: posts a single multipart part to log/common, the same endpoint that
 * ApiService and TubeApiService post to.
 */
package com.velbeno.gifshow.retrofit;

import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** Log upload of the detail player. */
public interface LogApi {
    @Multipart
    @POST("log/common")
    Observable<ApiResponse<ActionResponse>> uploadLog(@Part MultipartBody.Part content);
}
