package com.velbeno.gifshow.util;

import com.velbeno.gifshow.tube2.network.TubeApiHolder;
import com.velbeno.gifshow.tube2.network.TubeApiService;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.retrofit.model.ActionResponse;

import io.reactivex.Observable;

/** Server calls for liking a video. */
public final class PhotoLikeUtils {
    private PhotoLikeUtils() {
    }

    /** Likes the photo when {@code liked} is true, else removes the like. */
    public static Observable<ActionResponse> doLikeVideo(String photoId, boolean liked) {
        TubeApiService service = TubeApiHolder.INSTANCE.getTubeService();
        return (liked ? service.likePhoto(photoId) : service.unlikePhoto(photoId))
                .map(new ResponseFunction<>());
    }
}
