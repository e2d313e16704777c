package com.velbeno.plugin.emotion.api;

import com.velbeno.plugin.emotion.data.EmotionResponse;
import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.Observable;
import retrofit2.http.POST;

/** Fetches the emotion packages the comment panel shows. */
public interface EmotionApi {
    @POST("emotion/package/list")
    Observable<ApiResponse<EmotionResponse>> getEmotionPackages();
}
