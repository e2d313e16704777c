/*
 * Keeps the last playback position for each photo id in memory and persists the whole set as JSON
 * in SharedPreferences. The constructor starts loading on a background task. Until loading
 * finishes, inited is false and both save calls return without doing anything. savePositions
 * copies the map on the calling thread and hands the copy to another background task that writes
 * it.
 */
package com.velbeno.gifshow.detail;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;
import androidx.annotation.WorkerThread;
import androidx.core.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.retrofit.GsonHelper;
import com.velbeno.gifshow.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayProgressPositionManager {
    private volatile boolean inited;

    /**
     * Access-ordered LinkedHashMap capped at 20000 entries; null until loading completes.
     */
    public volatile LinkedHashMap<String, Long> progressMap;

    PlayProgressPositionManager() {
        com.kwai.async.Async.submit(() -> loadPositions());
    }

    public final void savePositions() {
        if (!checkInited("persist")) {
            return;
        }

        List<Pair<String, Long>> shortCopy = new ArrayList<>();
        for (Map.Entry<String, Long> entry : progressMap.entrySet()) {
            shortCopy.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        // The copy lets the write run later without touching the live map, and it keeps the map's
        // access order, oldest first.
        com.kwai.async.Async.submit(() -> writePositions(shortCopy));
    }

    /** Remembers the position reached in the photo; does nothing until loading has finished. */
    public final void savePosition(QPhoto photo, long position) {
        if (checkInited("save")) {
            progressMap.put(photo.getPhotoId(), position);
        }
    }

    public boolean checkInited(String operation) {
        if (!inited) {
            new StringBuilder("Not inited yet: ").append(operation);
        }
        return inited;
    }

    @WorkerThread
    private void loadPositions() {
        // The map is assigned before inited is set, and both fields are volatile, so a thread that
        // reads inited as true also sees the loaded map.
        progressMap = readPositions();
        inited = true;
    }

    /**
     * 从配置读取已有的进度
     */
    @WorkerThread
    private LinkedHashMap<String, Long> readPositions() {
        // With access order on, each put or get moves the entry to the end; once a put makes the
        // size 20001, the least recently used entry is evicted.
        LinkedHashMap<String, Long> progressMap = new LinkedHashMap<String, Long>(8, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
                return size() > 20000;
            }
        };
        SharedPreferences sp = PreferenceUtils.openPreferences(GifshowApp.getAppContext(), "detail_long_video_pref", Context.MODE_PRIVATE);
        String progressArray = sp.getString("long_video_progress_key", null);
        if (progressArray != null) {
            JsonParser parser = new JsonParser();
            JsonArray json = null;
            try {
                // Expected shape is an array of [photoId, position] pairs, so [["abc",1200]] loads
                // abc with 1200; unparseable text is reported to Bugly with the raw string, and
                // the map stays empty.
                json = parser.parse(progressArray).getAsJsonArray();
            } catch (Exception e) {
                Bugly.postCatchedException(new PositionJsonReadException(progressArray, e));
            }

            if (json != null) {
                for (JsonElement value : json) {
                    // Entries are put in the saved order, so the entry that was least recently
                    // used before the save is again the first to be evicted.
                    progressMap.put(value.getAsJsonArray().get(0).getAsString(),
                            value.getAsJsonArray().get(1).getAsLong());
                }
            }
        }
        return progressMap;
    }

    private void writePositions(List<Pair<String, Long>> list) {
        JsonArray positions = new JsonArray();
        {
            for (Pair<String, Long> entry : list) {
                JsonArray jEntry = new JsonArray();
                // Pairs with a null id or position are dropped instead of being written as JSON
                // null.
                if (entry.first == null || entry.second == null) {
                    continue;
                }
                jEntry.add(entry.first);
                // The Number cast selects JsonArray.add(Number), storing a JSON number that
                // getAsLong reads back.
                jEntry.add((Number) entry.second);
                positions.add(jEntry);
            }
        }
        String json = GsonHelper.GSON.toJson(positions);

        SharedPreferences sp = PreferenceUtils.openPreferences(GifshowApp.getAppContext(), "detail_long_video_pref", Context.MODE_PRIVATE);
        // Replaces the whole previous list under the same key.
        sp.edit().putString("long_video_progress_key", json).apply();
    }

    @Keep
    private static class PositionJsonReadException extends RuntimeException {
        public PositionJsonReadException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
