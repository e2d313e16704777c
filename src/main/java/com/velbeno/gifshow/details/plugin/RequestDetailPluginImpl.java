/*
 * Implements RequestDetailPlugin for the tube detail feature. It always reports itself as
 * available, opens TubeDetailActivity through its launch method, and hands out a new
 * RandomLookFragment on each request. For watch records, it fills a RealtimeLog.WatchInfo
 * protobuf, serializes it with MessageNano and uploads the bytes as a multipart "content" part
 * through LogApi.
 */
package com.velbeno.gifshow.details.plugin;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.nano.RealtimeLog;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.slideplay.RandomLookFragment;
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment;
import com.velbeno.gifshow.retrofit.LogApi;
import com.velbeno.plugin.RequestDetailPlugin;
import com.velbeno.retrofit.consumer.ResponseMapper;
import com.velbeno.retrofit.multipart.MultipartBuilder;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.disposables.Disposable;

public class RequestDetailPluginImpl implements RequestDetailPlugin {
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void startTubeDetailActivity(PhotoDetailActivity.PhotoDetailParam param) {
        TubeDetailActivity.launch(param);
    }

    @Override
    public VisibilityAwareFragment getTubeDetailFragment() {
        return RandomLookFragment.newInstance();
    }

    @Override
    public Disposable logWatchInfoRealtime(String tubeId, String actionType, String itemId, long durationMs, String user) {
        RealtimeLog.WatchInfo watchInfo = new RealtimeLog.WatchInfo();
        watchInfo.type = 4;
        watchInfo.subType = 12;
        watchInfo.actionTypes = new String[]{actionType};
        watchInfo.tubeId = tubeId;
        watchInfo.durationMs = durationMs;
        watchInfo.itemId = itemId;
        // When user is null, the field keeps the message's default value instead of being
        // assigned.
        if (user != null) {
            watchInfo.user = user;
        }
        byte[] bytes = MessageNano.toByteArray(watchInfo);
        // Both the success and error handlers are empty, so a failed upload never reaches the
        // caller. The returned Disposable lets the caller cancel the upload.
        return SingletonManager.get(LogApi.class)
                .uploadLog(MultipartBuilder.createPart("content", bytes, "file", null))
                .map(new ResponseMapper<>()).subscribe(response -> {}, e -> {});
    }
}
