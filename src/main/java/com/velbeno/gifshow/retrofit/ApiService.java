/*
 * A single Retrofit call: the given part is posted as a multipart request to log/common, and the
 * Observable emits the ApiResponse.
 */
package com.velbeno.gifshow.retrofit;

import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** Report of the random-look feed (a serialized log package). */
public interface ApiService {
    @Multipart
    @POST("log/common")
    Observable<ApiResponse<ActionResponse>> reportRandomLook(@Part MultipartBody.Part content);
}
