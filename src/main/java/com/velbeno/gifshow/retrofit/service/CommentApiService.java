/*
 * Declares the comment requests as Retrofit calls. Each method is a form-encoded POST to its
 * annotated path, with every @Field sent as a form field. The reply comes wrapped in ApiResponse
 * inside an RxJava Observable.
 */
package com.velbeno.gifshow.retrofit.service;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.model.response.AddCommentResponse;
import com.velbeno.gifshow.model.response.CommentResponse;
import com.velbeno.retrofit.model.ActionResponse;
import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Comments of a video: pages of root comments and replies, writing, deleting and liking them. */
public interface CommentApiService {
    /**
     * Root comments of photoId, one page at a time; Retrofit leaves a null pcursor out of the
     * form.
     */
    @FormUrlEncoded
    @POST("comment/list")
    Observable<ApiResponse<CommentResponse>> commentList(@Field("photoId") String photoId,
            @Field("pcursor") @Nullable String pcursor);

    /**
     * Replies under rootCommentId, paged the same way as commentList.
     */
    @FormUrlEncoded
    @POST("comment/sublist")
    Observable<ApiResponse<CommentResponse>> commentSublist(@Field("photoId") String photoId,
            @Field("rootCommentId") String rootCommentId, @Field("pcursor") @Nullable String pcursor);

    /**
     * A null replyToCommentId is left out of the form, so the comment goes without a reply target.
     */
    @FormUrlEncoded
    @POST("comment/add")
    Observable<ApiResponse<AddCommentResponse>> addComment(@Field("photoId") String photoId,
            @Field("content") String content, @Field("replyToCommentId") @Nullable String replyToCommentId);

    @FormUrlEncoded
    @POST("comment/delete")
    Observable<ApiResponse<ActionResponse>> deleteComment(@Field("commentId") String commentId);

    @FormUrlEncoded
    @POST("comment/like")
    Observable<ApiResponse<ActionResponse>> likeComment(@Field("commentId") String commentId);

    @FormUrlEncoded
    @POST("comment/unlike")
    Observable<ApiResponse<ActionResponse>> unLikeComment(@Field("commentId") String commentId);
}
