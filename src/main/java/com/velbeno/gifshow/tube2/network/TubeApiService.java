/*
 * Retrofit declaration of the tube backend calls: each method builds one request and returns an
 * RxJava Observable that makes it when subscribed. Paths without a leading slash, like
 * "home/channels", resolve under the base URL, while paths starting with "/", like
 * "/rest/dro/home/channel/page", replace the base URL's path. Several endpoints are declared twice
 * with a different result type or wrapper, so each caller reads the same reply in its own shape.
 * Paged calls pass back the pcursor of the previous page, and Retrofit leaves a null @Field or
 * @Query value out of the request.
 */
package com.velbeno.gifshow.tube2.network;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.tube2.model.response.FeedsResponse;
import com.velbeno.gifshow.tube2.model.response.FollowFeedWrapper;
import com.velbeno.gifshow.tube2.model.response.FollowRecommendResponse;
import com.velbeno.gifshow.tube2.model.response.HistoryResponse;
import com.velbeno.gifshow.tube2.model.response.HomeResponse;
import com.velbeno.gifshow.tube2.model.response.ProductResponse;
import com.velbeno.gifshow.tube2.model.response.TubeFeedRankResponse;
import com.velbeno.gifshow.tube2.model.response.RankResponse;
import com.velbeno.gifshow.tube2.model.response.StartupResponse;
import com.velbeno.gifshow.tube2.model.response.SubjectHistoryPageResponse;
import com.velbeno.gifshow.tube2.model.response.TubeChannelResponse;
import com.velbeno.gifshow.tube2.model.response.TubeDetailResponse;
import com.velbeno.gifshow.tube2.model.response.TubeFeedResponse;
import com.velbeno.gifshow.tube2.model.response.TubeRecommendResponse;
import com.velbeno.gifshow.tube2.model.response.TubeSeriesResponse;
import com.velbeno.gifshow.tube2.model.response.TubeShareInfo;
import com.velbeno.gifshow.tube2.model.response.TubesResponse;
import com.velbeno.gifshow.tube2.model.response.UserListResponse;
import com.velbeno.gifshow.tube2.profile.me.PushSwitchResponse;
import com.velbeno.gifshow.tube2.search.suggest.SuggestResponse;
import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.retrofit.model.ApiResponse;
import com.velbeno.retrofit.model.Response;
import com.velbeno.retrofit.model.ResponseModel;
import com.velbeno.retrofit.model.RetrofitResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The tube backend as the tube2 screens call it (through {@link TubeApiHolder}). Paths are those
 * of the same-named endpoints of {@link TubeApi} and {@link TubeApi2}.
 */
public interface TubeApiService {
    @POST("system/startup")
    Observable<ApiResponse<HomeResponse>> fetchStartup();

    /**
     * Same request as fetchStartup, but Gson maps the reply onto StartupResponse, which reads only
     * the "searchHotKeyWords" list.
     */
    @POST("system/startup")
    Observable<ApiResponse<StartupResponse>> getStartup();

    @POST("home/channels")
    Observable<ApiResponse<TubeChannelResponse>> getChannels();

    /**
     * reloadChannels is a primitive, so it is always sent: fetchChannels(false) posts
     * reloadChannels=false.
     */
    @FormUrlEncoded
    @POST("home/channels")
    Observable<ApiResponse<TubeChannelResponse>> fetchChannels(@Field("reloadChannels") boolean reloadChannels);

    /**
     * pcursor may be null and is then left out, while channelId and installTime are always sent.
     * getChannelPage below declares the identical request.
     */
    @FormUrlEncoded
    @POST("/rest/dro/home/channel/page")
    Observable<ApiResponse<TubeFeedResponse>> fetchChannelPage(@Field("pcursor") @Nullable String pcursor,
            @Field("channelId") String channelId, @Field("installTime") long installTime);

    @FormUrlEncoded
    @POST("/rest/dro/home/channel/page")
    Observable<ApiResponse<TubeFeedResponse>> getChannelPage(@Field("pcursor") @Nullable String pcursor,
            @Field("channelId") String channelId, @Field("installTime") long installTime);

    /** The mixed recommend feed, optionally narrowed to a keyword. */
    @FormUrlEncoded
    @POST("/rest/dro/home/channel/feed")
    Observable<ResponseModel<TubeFeedResponse>> getChannelFeed(@Field("pcursor") @Nullable String pcursor,
            @Field("keyword") @Nullable String keyword, @Field("count") int count);

    /**
     * fetchRankList and getRankLists post the same path; the reply is read as RankResponse here
     * and as TubeFeedRankResponse there, whose "rankList" object fills rankModel.
     */
    @POST("home/rankList")
    Observable<ApiResponse<RankResponse>> fetchRankList();

    @POST("home/rankList")
    Observable<ApiResponse<TubeFeedRankResponse>> getRankLists();

    /**
     * A GET, so count, pcursor and lastRequestTime go into the query string; lastRequestTime is a
     * boxed Long, so passing null drops it, as with pcursor. The reply is read through
     * FollowFeedWrapper, whose response holds the FollowFeedResponse page.
     */
    @GET("feed/follow")
    Observable<ApiResponse<FollowFeedWrapper>> getFollowFeed(@Query("count") int count,
            @Query("pcursor") @Nullable String pcursor, @Query("lastRequestTime") Long lastRequestTime);

    /**
     * Same request as getFollowFeed, read instead through the Response wrapper into FeedsResponse.
     */
    @GET("feed/follow")
    Observable<Response<FeedsResponse>> getFollowFeeds(@Query("count") int count,
            @Query("pcursor") @Nullable String pcursor, @Query("lastRequestTime") Long lastRequestTime);

    /**
     * Only count is sent, with no pcursor.
     */
    @GET("feed/follow/recommend")
    Observable<ApiResponse<TubesResponse>> fetchRecommendFeed(@Query("count") int count);

    /** Authors to follow, each with some of their tubes. */
    @GET("feed/follow/recommendUsers")
    Observable<ApiResponse<FollowRecommendResponse>> getFollowTabRecommendList(@Query("count") int count);

    /**
     * fetchTubeDetail and getTubeDetail send the same tubeId, pcursor and count form but post to
     * different paths and read different replies.
     */
    @FormUrlEncoded
    @POST("tube/detail/v2")
    Observable<ApiResponse<TubeSeriesResponse>> fetchTubeDetail(@Field("tubeId") String tubeId,
            @Field("pcursor") @Nullable String pcursor, @Field("count") int count);

    @FormUrlEncoded
    @POST("tube/slide")
    Observable<ApiResponse<TubeDetailResponse>> getTubeDetail(@Field("tubeId") String tubeId,
            @Field("pcursor") @Nullable String pcursor, @Field("count") int count);

    /**
     * getPhotoDetail and getProductDetail send the same productId query and differ only in the
     * wrapper, ApiResponse or RetrofitResponse.
     */
    @GET("product/info")
    Observable<ApiResponse<ProductResponse>> getPhotoDetail(@Query("productId") String productId);

    @GET("product/info")
    Observable<RetrofitResponse<ProductResponse>> getProductDetail(@Query("productId") String productId);

    /**
     * Pairs with TubeRecommendResponse, whose hasMore is false, so its list counts as the last
     * page.
     */
    @GET("tube/play/recommend")
    Observable<ApiResponse<TubeRecommendResponse>> getPlayRecommend(@Query("tubeId") String tubeId,
            @Query("count") int count);

    @FormUrlEncoded
    @POST("relation/follow")
    Observable<ApiResponse<ActionResponse>> follow(@Field("toUserId") String toUserId);

    @FormUrlEncoded
    @POST("relation/unfollow")
    Observable<ApiResponse<ActionResponse>> unfollow(@Field("toUserId") String toUserId);

    /**
     * The followers and following lists both page through pcursor alone; no user id is sent with
     * them.
     */
    @FormUrlEncoded
    @POST("relation/fanslist")
    Observable<ApiResponse<UserListResponse>> getUserFollowers(@Field("pcursor") @Nullable String pcursor);

    @FormUrlEncoded
    @POST("relation/followlist")
    Observable<ApiResponse<UserListResponse>> getUserFollowing(@Field("pcursor") @Nullable String pcursor);

    /**
     * Unlike the two relation lists, histories name their user with targetUserId in the query.
     */
    @GET("user/histories")
    Observable<ApiResponse<HistoryResponse>> getUserHistories(@Query("targetUserId") String targetUserId,
            @Query("pcursor") @Nullable String pcursor);

    @FormUrlEncoded
    @POST("/rest/dro/home/subjects")
    Observable<ApiResponse<SubjectHistoryPageResponse>> getSubjectHistory(@Field("pcursor") @Nullable String pcursor);

    /**
     * A null keyword is left out of the form, so the request then carries no keyword at all.
     */
    @FormUrlEncoded
    @POST("/rest/n/tube/query/suggest")
    Observable<ApiResponse<SuggestResponse>> querySuggest(@Field("keyword") @Nullable String keyword);

    @FormUrlEncoded
    @POST("/rest/dro/share/tube")
    Observable<ApiResponse<TubeShareInfo>> getTubeShareInfo(@Field("tubeId") String tubeId, @Field("platform") int platform);

    @POST("/rest/dro/push/switch")
    Observable<ApiResponse<PushSwitchResponse>> getPushSwitch();

    /**
     * Both switch fields are primitive ints and always sent; the reply is read as the same
     * PushSwitchResponse that getPushSwitch returns.
     */
    @FormUrlEncoded
    @POST("/rest/dro/push/switch/set")
    Observable<ApiResponse<PushSwitchResponse>> setPushSwitch(@Field("pushSwitchType") int pushSwitchType,
            @Field("pushSwitchStatus") int pushSwitchStatus);

    /**
     * Every parameter goes into the query string of a GET; a null String among them is omitted
     * rather than sent empty.
     */
    @GET("/rest/dro/adTrack/active")
    Observable<ApiResponse<ActionResponse>> reportAdActive(@Query("appId") int appId,
            @Query("androidId") String androidId, @Query("imei") String imei, @Query("mac") String mac,
            @Query("ip") String ip, @Query("platform") String platform, @Query("aid") String aid,
            @Query("cid") String cid, @Query("did") String did);
}
