/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation. Each method
 * returns an RxJava Observable whose ApiResponse wraps the typed payload named in its generic, and
 * with Retrofit's RxJava adapter the request goes out when the Observable is subscribed. Methods
 * marked FormUrlEncoded send their Field arguments as a form body, while GET methods put Query
 * arguments in the URL. Paths that begin with a slash replace the base URL's path, and the others
 * are appended to it.
 */
package com.velbeno.gifshow.tube2.network;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.tube2.feed.model.TubeRankWrapperV2;
import com.velbeno.gifshow.tube2.model.response.CnyTaskStatus;
import com.velbeno.gifshow.tube2.model.response.DspResourceResponse;
import com.velbeno.gifshow.tube2.model.response.FeedsResponse;
import com.velbeno.gifshow.tube2.model.response.FollowersPageResponse;
import com.velbeno.gifshow.tube2.model.response.HistoryResponse;
import com.velbeno.gifshow.tube2.model.response.HomeResponse;
import com.velbeno.gifshow.tube2.model.response.RankResponse;
import com.velbeno.gifshow.tube2.model.response.SearchTubeResponse;
import com.velbeno.gifshow.tube2.model.response.ShareInfo;
import com.velbeno.gifshow.tube2.model.response.SubjectHistoryPageResponse;
import com.velbeno.gifshow.tube2.model.response.TubeChannelResponse;
import com.velbeno.gifshow.tube2.model.response.TubeEpisodeResponse;
import com.velbeno.gifshow.tube2.model.response.TubeFeedResponse;
import com.velbeno.gifshow.tube2.model.response.TubeListPageResponse;
import com.velbeno.gifshow.tube2.model.response.TubePageResponse;
import com.velbeno.gifshow.tube2.model.response.TubeSeriesResponse;
import com.velbeno.gifshow.tube2.model.response.TubesResponse;
import com.velbeno.gifshow.tube2.profile.me.PushSwitchResponse;
import com.velbeno.gifshow.tube2.search.suggest.SuggestResponse;
import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TubeApi {
    /**
     * Retrofit drops a Field whose value is null, so a null pcursor sends no pcursor parameter at
     * all rather than an empty one.
     */
    @FormUrlEncoded
    @POST("relation/fanslist")
    Observable<ApiResponse<FollowersPageResponse>> fetchFansList(
            @Field("pcursor") @Nullable String pcursor
    );

    @FormUrlEncoded
    @POST("relation/followlist")
    Observable<ApiResponse<FollowersPageResponse>> fetchFollowList(
            @Field("pcursor") @Nullable String pcursor
    );

    /**
     * Both ints are written as decimal text; setting type 2 to status 0 sends
     * pushSwitchType=2&pushSwitchStatus=0 in the form body.
     */
    @FormUrlEncoded
    @POST("/rest/dro/push/switch/set")
    Observable<ApiResponse<PushSwitchResponse>> setPushSwitch(
            @Field("pushSwitchType") int pushSwitchType,
            @Field("pushSwitchStatus") int pushSwitchStatus
    );

    /**
     * With no FormUrlEncoded and no body parameter, Retrofit still issues a POST, carrying an
     * empty body.
     */
    @POST("/rest/dro/push/switch")
    Observable<ApiResponse<PushSwitchResponse>> fetchPushSwitch();

    /**
     * This is a relative path: with a base URL whose path is /a/b/, it resolves to
     * /a/b/home/rankList, whereas the leading slash on paths such as /rest/dro/... keeps only the
     * host.
     */
    @POST("home/rankList")
    Observable<ApiResponse<RankResponse>> fetchRankList();

    /**
     * Each Query becomes a URL parameter. Any String identifier passed as null is left out of the
     * URL, while appId, a primitive int, is always present.
     */
    @GET("/rest/dro/adTrack/active")
    Observable<ApiResponse<ActionResponse>> reportAdActive(
            @Query("appId") int appId,
            @Query("androidId") String androidId,
            @Query("imei") String imei,
            @Query("mac") String mac,
            @Query("ip") String ip,
            @Query("platform") String platform,
            @Query("aid") String aid,
            @Query("cid") String cid,
            @Query("did") String did
    );

    /**
     * lastRequestTime is a boxed Long, so unlike count it can be null and is then left out of the
     * query string.
     */
    @GET("feed/follow")
    Observable<ApiResponse<FeedsResponse>> fetchFollowFeed(
            @Query("count") int count,
            @Query("pcursor") @Nullable String pcursor,
            @Query("lastRequestTime") Long lastRequestTime
    );

    /**
     * reverse is sent as the text true or false, the form Boolean.toString gives.
     */
    @FormUrlEncoded
    @POST("tube/videos/v2")
    Observable<ApiResponse<TubeEpisodeResponse>> fetchTubeEpisodes(
            @Field("tubeId") String tubeId,
            @Field("reverse") boolean reverse,
            @Field("pcursor") String pcursor
    );

    @GET("user/histories")
    Observable<ApiResponse<HistoryResponse>> fetchUserHistories(
            @Query("targetUserId") String targetUserId,
            @Query("pcursor") @Nullable String pcursor
    );

    @FormUrlEncoded
    @POST("/rest/dro/home/rankList/v2")
    Observable<ApiResponse<TubeRankWrapperV2>> fetchRankListById(
            @Field("listId") int listId
    );

    @FormUrlEncoded
    @POST("/rest/dro/share/tube")
    Observable<ApiResponse<ShareInfo>> fetchTubeShare(
            @Field("tubeId") String tubeId,
            @Field("platform") int platform
    );

    @FormUrlEncoded
    @POST("tube/detail/v2")
    Observable<ApiResponse<TubeSeriesResponse>> fetchTubeDetail(
            @Field("tubeId") String tubeId,
            @Field("pcursor") String pcursor,
            @Field("count") int count
    );

    @GET("feed/follow/recommend")
    Observable<ApiResponse<TubesResponse>> fetchRecommendFeed(
            @Query("count") int count
    );

    @FormUrlEncoded
    @POST("home/channels")
    Observable<ApiResponse<TubeChannelResponse>> fetchChannels(@Field("reloadChannels") boolean reloadChannels);

    @FormUrlEncoded
    @POST("/rest/dro/home/channel/recommend")
    Observable<ApiResponse<TubePageResponse>> fetchRecommendChannels(
            @Field("pcursor") String pcursor
    );

    /**
     * installTime is a primitive long, so it is always sent, written in decimal.
     */
    @FormUrlEncoded
    @POST("/rest/dro/home/channel/page")
    Observable<ApiResponse<TubeFeedResponse>> fetchChannelPage(
            @Field("pcursor") String pcursor,
            @Field("channelId") String channelId,
            @Field("installTime") long installTime);

    @POST("system/dsp")
    Observable<ApiResponse<DspResourceResponse>> fetchDspConfig();

    @FormUrlEncoded
    @POST("/rest/dro/log/popup")
    Observable<ApiResponse<ActionResponse>> reportPopupLog(
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("/rest/dro/home/subject/tubes")
    Observable<ApiResponse<TubeListPageResponse>> fetchSubjectTubes(
            @Field("id") long id,
            @Field("pcursor") String pcursor
    );

    @FormUrlEncoded
    @POST("/rest/dro/home/subjects")
    Observable<ApiResponse<SubjectHistoryPageResponse>> fetchSubjects(
            @Field("pcursor") String pcursor
    );

    @POST("system/startup")
    Observable<ApiResponse<HomeResponse>> fetchStartup();


    @POST("/rest/dro/activity/cny/active")
    Observable<ApiResponse<CnyTaskStatus>> fetchCnyActive();

    @FormUrlEncoded
    @POST("/rest/dro/activity/cny/activeS")
    Observable<ApiResponse<CnyTaskStatus>> fetchCnyTaskStatus(
            @Field("taskToken") String taskToken
    );

    /**
     * Only id is marked Nullable; a null id drops that field and leaves just keyword in the body.
     */
    @FormUrlEncoded
    @POST("home/search")
    Observable<ApiResponse<SearchTubeResponse>> searchTubes(
            @Field("keyword") String keyword, @Field("id") @Nullable String id
    );

    @FormUrlEncoded
    @POST("/rest/n/tube/query/suggest")
    Observable<ApiResponse<SuggestResponse>> fetchSuggestions(
            @Field("keyword") String keyword
    );

    /**
     * Retrofit repeats a Field once for each element of an Iterable, so a list of a and b encodes
     * as channels=a&channels=b, and an empty list contributes no channels field.
     */
    @FormUrlEncoded
    @POST("/rest/dro/home/channels/set")
    Observable<ApiResponse<ActionResponse>> setChannels(@Field("channels") List<String> channels);
}
