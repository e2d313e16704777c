/*
 * Keeps one bitmap loader per emotion token and serves a loading placeholder until that loader has
 * a bitmap. A loader uses a stored bitmap from EmojiDownloader when one exists; otherwise it
 * downloads the file and decodes it later. hasEmotion and getBitmap read only the loaders map.
 */
package com.velbeno.plugin.emotion.manager;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velbeno.app.R;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.plugin.emotion.data.EmojiData;
import com.velbeno.plugin.emotion.data.EmotionInfo;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.display.EmojiDownloader;
import com.velbeno.plugin.emotion.display.EmojiResourceCache;
import com.velbeno.utility.singleton.SingletonManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EmotionCache {
    /**
     * Keyed by the full bracketed token, such as "[smile]", which is how EmotionSpanUtil looks it
     * up.
     */
    public final Map<String, EmotionBitmapLoader> loaders = new ConcurrentHashMap<>();
    public final List<EmojiData> emotions = new ArrayList<>();
    public String packageId = null;
    public EmotionPackage emotionPackage = null;
    private EmojiDownloader bitmapUtil = new EmojiDownloader();

    public final class EmotionBitmapLoader {
        String key;
        Bitmap bitmap;

        public EmotionBitmapLoader(String key) {
            this.key = key;
        }

        @SuppressLint({"CheckResult"})
        public final void load(final EmotionInfo info) {
            // Until the download callback decodes the saved file, bitmap stays null and getBitmap
            // returns the placeholder.
            Bitmap loaded = EmojiDownloader.loadBitmap(info.mId, false);
            if (loaded != null) {
                bitmap = loaded;
            } else {
                bitmapUtil.download(info, false, this::decodeLocalFile);
            }
            // Whatever the first step did, the flag-true download runs whenever EmojiResourceCache
            // holds no path for this key.
            if (!SingletonManager.get(EmojiResourceCache.class).containsPath(key, true)) {
                bitmapUtil.download(info, true, null);
            }
        }

        private void decodeLocalFile(String path) {
            bitmap = BitmapFactory.decodeFile(path);
        }
    }

    public final Bitmap getBitmap(String emotionId) {
        // A missing loader and a still-null bitmap both give the loading01 placeholder, decoded
        // anew on each call.
        if (loaders.get(emotionId) == null || loaders.get(emotionId).bitmap == null) {
            return BitmapFactory.decodeResource(AppConfig.getInstance().getContext().getResources(), R.drawable.loading01);
        }
        return loaders.get(emotionId).bitmap;
    }

    public final boolean hasEmotion(String emotionId) {
        return loaders.containsKey(emotionId);
    }

    public final List<EmojiData> getEmotions() {
        return emotions;
    }
}
