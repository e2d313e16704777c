/*
 * Retrofit interface for the tube detail screens. Each call returns an RxJava Observable of an
 * ApiResponse wrapping the typed body. Form-encoded POSTs send their arguments as fields, and GETs
 * send them as query parameters. The calls cover several things: the look-around recommendation
 * feed, product info, tube recommendations, paged tube sliding, quick log upload and view
 * reporting. Paging calls pass back the pcursor from a previous response.
 */
package com.velbeno.gifshow.details.network;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.tube2.model.response.ProductResponse;
import com.velbeno.gifshow.tube2.model.response.TubeDetailResponse;
import com.velbeno.gifshow.details.model.response.TubeInfoPage;
import com.velbeno.gifshow.details.slideplay.randomlook.RandomLookResponse;
import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PhotoDetailService {
    @FormUrlEncoded
    @POST("/rest/dro/lookAround/recommend")
    Observable<ApiResponse<RandomLookResponse>> lookAroundRecommend(@Field("count") int count, @Field("pcursor") @Nullable String cursor, @Field("llsid") @Nullable String llsid);

    @GET("product/info")
    Observable<ApiResponse<ProductResponse>> productInfo(@Query("productId") String productId);

    @GET("tube/play/recommend")
    Observable<ApiResponse<TubeInfoPage>> tubePlayRecommend(@Query("tubeId") String tubeId, @Query("count") @Nullable int count);

    /**
     * The cursor comes from the previous TubeDetailResponse, whose hasMore turns false once that
     * cursor is no longer valid.
     */
    @FormUrlEncoded
    @POST("tube/slide")
    Observable<ApiResponse<TubeDetailResponse>> tubeSlide(@Field("tubeId") String tubeId, @Field("pcursor") String cursor, @Field("count") int count);

    @FormUrlEncoded
    @POST("log/quick")
    Observable<ApiResponse<ActionResponse>> logQuick(@Field("v") String logContent);

    /**
     * Hits the same endpoint with the same parameters as tubePlayRecommend.
     */
    @GET("tube/play/recommend")
    Observable<ApiResponse<TubeInfoPage>> getTubeRecos(@Query("tubeId") String tubeId, @Query("count") int count);

    /** Counts one view of a video. */
    @FormUrlEncoded
    @POST("photo/view")
    Observable<ApiResponse<ActionResponse>> reportPhotoView(@Field("photoId") String photoId);
}
