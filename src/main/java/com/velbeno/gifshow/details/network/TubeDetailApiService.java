/*
 * Declares three Retrofit endpoints of the detail player. Each returns an RxJava Observable of an
 * ApiResponse wrapper, and the request is made when the Observable is subscribed.
 */
package com.velbeno.gifshow.details.network;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.tube2.model.response.ProductResponse;
import com.velbeno.gifshow.tube2.model.response.TubeDetailResponse;
import com.velbeno.gifshow.details.slideplay.randomlook.RandomLookResponse;
import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The detail player's endpoints (paths as in {@link PhotoDetailService}). */
public interface TubeDetailApiService {
    @GET("product/info")
    Observable<ApiResponse<ProductResponse>> getProductInfo(@Query("productId") String productId);

    /**
     * Sent as a form body. Retrofit leaves a null pcursor field out of the body entirely.
     */
    @FormUrlEncoded
    @POST("tube/slide")
    Observable<ApiResponse<TubeDetailResponse>> getTubeDetail(@Field("tubeId") String tubeId,
            @Field("pcursor") @Nullable String pcursor, @Field("count") int count);

    /**
     * The leading slash makes this path absolute: it resolves against the root of the base URL's
     * host, not under the base URL's path as the other two do.
     */
    @FormUrlEncoded
    @POST("/rest/dro/lookAround/recommend")
    Observable<ApiResponse<RandomLookResponse>> getRandomLookFeed(@Field("count") int count,
            @Field("pcursor") @Nullable String pcursor, @Field("llsid") @Nullable String llsid);
}
