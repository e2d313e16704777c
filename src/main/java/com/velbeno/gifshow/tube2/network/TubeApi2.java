/*
 * Declares the Retrofit endpoints the tube features call, each returning an Observable of a
 * RetrofitResponse that wraps its typed reply. Paths with a leading slash resolve from the host
 * root, while the others are appended to the base URL's path. FormUrlEncoded methods send their
 * Field arguments as form body pairs, and GET methods put Query arguments in the URL. Paged lists
 * pass a pcursor taken from the previous reply's cursor field.
 */
package com.velbeno.gifshow.tube2.network;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.tube2.feed.model.TubeRankWrapperV2;
import com.velbeno.gifshow.tube2.model.response.FollowFeedResponse;
import com.velbeno.gifshow.tube2.model.response.FollowRecommendResponse;
import com.velbeno.gifshow.tube2.model.response.ProductResponse;
import com.velbeno.gifshow.tube2.model.response.RankListResponse;
import com.velbeno.gifshow.tube2.model.response.UserListResponse;
import com.velbeno.gifshow.tube2.model.response.SearchResponse;
import com.velbeno.gifshow.tube2.model.response.StartupResponse;
import com.velbeno.gifshow.tube2.model.response.TubeListPageResponse;
import com.velbeno.gifshow.tube2.model.response.SubjectHistoryPageResponse;
import com.velbeno.gifshow.tube2.model.response.TubeRecommendResponse;
import com.velbeno.gifshow.tube2.model.response.TubeChannelResponse;
import com.velbeno.gifshow.tube2.model.response.TubeDetailResponse;
import com.velbeno.gifshow.tube2.model.response.TubeEpisodeResponse;
import com.velbeno.gifshow.tube2.model.response.TubeFeedResponse;
import com.velbeno.gifshow.tube2.model.response.TubePageResponse;
import com.velbeno.gifshow.tube2.model.response.TubeSeriesResponse;
import com.velbeno.gifshow.tube2.model.response.TubeShareInfo;
import com.velbeno.gifshow.tube2.model.response.ProfileResponse;
import com.velbeno.gifshow.tube2.model.response.HistoryResponse;
import com.velbeno.gifshow.tube2.profile.me.PushSwitchResponse;
import com.velbeno.gifshow.tube2.search.suggest.SuggestResponse;
import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.retrofit.model.RetrofitResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface TubeApi2 {

    @POST("system/startup")
    Observable<RetrofitResponse<StartupResponse>> getStartup();

    /**
     * listId goes into the form body as its decimal string.
     */
    @FormUrlEncoded
    @POST("/rest/dro/home/rankList/v2")
    Observable<RetrofitResponse<TubeRankWrapperV2>> getRankList(@Field("listId") int listId);

    /**
     * Sets one push switch, sending the type and status integers as the form fields pushSwitchType
     * and pushSwitchStatus.
     */
    @FormUrlEncoded
    @POST("/rest/dro/push/switch/set")
    Observable<RetrofitResponse<PushSwitchResponse>> setPushSwitch(@Field("pushSwitchType") int type, @Field("pushSwitchStatus") int status);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null cursor or time drops
     * pcursor or lastRequestTime from the URL.
     */
    @GET("feed/follow")
    Observable<RetrofitResponse<FollowFeedResponse>> getFollowFeed(@Query("count") int count, @Query("pcursor") @Nullable String cursor, @Query("lastRequestTime") Long time);

    /**
     * Sends nine device and ad identifiers as query parameters on one GET; any null String is
     * dropped from the URL.
     */
    @GET("/rest/dro/adTrack/active")
    Observable<RetrofitResponse<ActionResponse>> reportAdActive(@Query("appId") int appId, @Query("androidId") String androidId, @Query("imei") String imei,
                                                       @Query("mac") String mac, @Query("ip") String ip, @Query("platform") String platform,
                                                       @Query("aid") String aid, @Query("cid") String cid, @Query("did") String did);

    /**
     * subjectId is a long sent under the form name id, next to the paging cursor.
     */
    @FormUrlEncoded
    @POST("/rest/dro/home/subject/tubes")
    Observable<RetrofitResponse<TubeListPageResponse>> getSubjectTubes(@Field("id") long subjectId, @Field("pcursor") String cursor);

    @FormUrlEncoded
    @POST("/rest/dro/home/subjects")
    Observable<RetrofitResponse<SubjectHistoryPageResponse>> getSubjects(@Field("pcursor") String cursor);

    @GET("tube/play/recommend")
    Observable<RetrofitResponse<TubeRecommendResponse>> getPlayRecommend(@Query("tubeId") String tubeId, @Query("count") @Nullable int count);

    @GET("user/histories")
    Observable<RetrofitResponse<HistoryResponse>> getUserHistories(@Query("targetUserId") String targetUserId, @Query("pcursor") @Nullable String cursor);

    /**
     * tubeId, pcursor and count all travel as form fields, and the reply pages QPhoto videos
     * through TubeDetailResponse.
     */
    @FormUrlEncoded
    @POST("tube/slide")
    Observable<RetrofitResponse<TubeDetailResponse>> getTubeSlide(@Field("tubeId") String tubeId, @Field("pcursor") String cursor, @Field("count") int count);

    /**
     * installTime is sent as a long in the form body alongside the channel id and cursor.
     */
    @FormUrlEncoded
    @POST("/rest/dro/home/channel/page")
    Observable<RetrofitResponse<TubeFeedResponse>> getChannelPage(@Field("pcursor") String cursor, @Field("channelId") String channelId, @Field("installTime") long installTime);

    /**
     * reverse is form-encoded as the text true or false.
     */
    @FormUrlEncoded
    @POST("tube/videos/v2")
    Observable<RetrofitResponse<TubeEpisodeResponse>> getTubeEpisodes(@Field("tubeId") String tubeId, @Field("reverse") boolean reverse, @Field("pcursor") String cursor);

    /**
     * The caller builds the whole MultipartBody.Part, including its form name, because a Part
     * annotation on this type carries no name.
     */
    @Multipart
    @POST("log/common")
    Observable<RetrofitResponse<ActionResponse>> uploadLog(@Part MultipartBody.Part logPart);

    /**
     * Takes no parameters and returns the channel list as a TubeChannelResponse.
     */
    @POST("home/channels")
    Observable<RetrofitResponse<TubeChannelResponse>> getChannels();

    @GET("feed/follow/recommend")
    Observable<RetrofitResponse<FollowRecommendResponse>> getFollowRecommend(@Query("count") int count);

    @FormUrlEncoded
    @POST("/rest/dro/home/channel/recommend")
    Observable<RetrofitResponse<TubePageResponse>> getChannelRecommend(@Field("pcursor") String cursor);

    /**
     * platform is an int form field; the reply maps directly onto TubeShareInfo.
     */
    @FormUrlEncoded
    @POST("/rest/dro/share/tube")
    Observable<RetrofitResponse<TubeShareInfo>> getTubeShareInfo(@Field("tubeId") String tubeId, @Field("platform") int platform);

    /**
     * A null channel ID is skipped from the form, so the request then carries only keyword.
     */
    @FormUrlEncoded
    @POST("home/search")
    Observable<RetrofitResponse<SearchResponse>> search(@Field("keyword") String keyword, @Field("id") @Nullable String channelID);

    /**
     * Sends the same fields as getTubeSlide but is answered with a TubeSeriesResponse, whose pages
     * are similar tubes.
     */
    @FormUrlEncoded
    @POST("tube/detail/v2")
    Observable<RetrofitResponse<TubeSeriesResponse>> getTubeDetail(@Field("tubeId") String tubeId, @Field("pcursor") String cursor, @Field("count") int count);

    @POST("home/rankList")
    Observable<RetrofitResponse<RankListResponse>> getRankLists();

    /**
     * productId goes in the URL query; the reply wraps a single QPhoto.
     */
    @GET("product/info")
    Observable<RetrofitResponse<ProductResponse>> getProductInfo(@Query("productId") String id);

    @POST("/rest/dro/push/switch")
    Observable<RetrofitResponse<PushSwitchResponse>> getPushSwitch();

    @GET("user/profile")
    Observable<RetrofitResponse<ProfileResponse>> getUserProfile(@Query("targetUserId") String targetUserId);

    /**
     * A null cursor leaves pcursor out of the form body.
     */
    @FormUrlEncoded
    @POST("relation/fanslist")
    Observable<RetrofitResponse<UserListResponse>> getFans(@Field("pcursor") @Nullable String cursor);

    @FormUrlEncoded
    @POST("relation/followlist")
    Observable<RetrofitResponse<UserListResponse>> getFollows(@Field("pcursor") @Nullable String cursor);

    /**
     * The target user is named by the form field toUserId, as in unfollow.
     */
    @FormUrlEncoded
    @POST("relation/follow")
    Observable<RetrofitResponse<ActionResponse>> follow(@Field("toUserId") String toUserId);

    @FormUrlEncoded
    @POST("relation/unfollow")
    Observable<RetrofitResponse<ActionResponse>> unfollow(@Field("toUserId") String toUserId);

    @FormUrlEncoded
    @POST("/rest/n/tube/query/suggest")
    Observable<RetrofitResponse<SuggestResponse>> getSearchSuggestions(@Field("keyword") String keyword);

    /**
     * Posts a single form field named v.
     */
    @FormUrlEncoded
    @POST("log/quick")
    Observable<RetrofitResponse<ActionResponse>> logQuick(@Field("v") String v);
}
