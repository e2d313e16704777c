/*
 * Implements EmotionPlugin by delegating text work to EmotionSpanUtil and EmotionTextWatcher,
 * while init fills the shared EmotionCache from loaded emotion packages. init takes the group
 * under key 1, picks its first package, rebuilds the code-to-loader map and the emoji list, and
 * then marks the plugin available. isAvailable stays false until that first successful load,
 * because load errors go to an empty consumer.
 */
package com.velbeno.plugin.emotion;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.widget.EmojiDisplay;
import com.velbeno.plugin.emotion.data.EmojiData;
import com.velbeno.plugin.emotion.data.EmotionInfo;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.display.EmotionTextWatcher;
import com.velbeno.plugin.emotion.manager.EmotionCache;
import com.velbeno.plugin.emotion.manager.EmotionPackageGroup;
import com.velbeno.plugin.emotion.manager.EmotionPackageManager;
import com.velbeno.plugin.emotion.manager.EmotionSpanUtil;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class EmotionPluginImpl implements EmotionPlugin {
  /**
   * Set only inside init's success callback; read by isAvailable.
   */
  private boolean mHasInited = false;

  @Override
  public EmojiDisplay getEmojiDisplayHandler(TextView textView) {
    return new EmotionTextWatcher(textView);
  }

  @Override
  public boolean shouldShowBigEmoji(String text) {
    return EmotionSpanUtil.isEmotionText(text);
  }

  @Override
  public Spannable generateBasicEmoji(Spannable content, View view, float emojiSize) {
    // A null content yields null; otherwise spans are applied over the whole text, from 0 to its
    // length.
    return content == null ? null : EmotionSpanUtil.applyEmotionSpannable(content, view, 0, content.length(), emojiSize);
  }

  @Override
  @SuppressLint({"CheckResult", "RxJavaEmptyErrorConsumer"})
  public void init() {
    SingletonManager.get(EmotionPackageManager.class).loadPackages(true).subscribe((Consumer<Map<Integer, EmotionPackageGroup>>)(map) -> {
      EmotionCache emotionCache = SingletonManager.get(EmotionCache.class);
      EmotionPackageGroup emotionPackageGroup = map.get(1);
      EmotionPackage emotionPackage = null;
      // only the first package of the group is used
      Iterator<String> idIterator = emotionPackageGroup.packagesById.keySet().iterator();
      if (idIterator.hasNext()) {
        String id = idIterator.next();
        emotionPackage = emotionPackageGroup.packagesById.get(id);
      }

      // Without a package the cache is left as it was, yet the plugin is still marked initialised
      // below.
      if (emotionPackage != null) {
        emotionCache.emotionPackage = emotionPackage;
        if (emotionPackage.mEmotions != null) {
          // Both collections are cleared before refilling only when the package has an emotion
          // list.
          emotionCache.loaders.clear();
          emotionCache.emotions.clear();

          for (EmotionInfo emotionInfo : emotionPackage.mEmotions) {
            // One loader per emotion, loaded immediately and shared by every code string of that
            // emotion.
            EmotionCache.EmotionBitmapLoader bitmapLoader = emotionCache.new EmotionBitmapLoader(emotionInfo.mId);
            bitmapLoader.load(emotionInfo);
            if (emotionInfo.mEmotionCode != null) {
              boolean hit = false;

              for (EmotionInfo.EmotionCode emotionCode : emotionInfo.mEmotionCode) {
                for (String s : emotionCode.mCode) {
                  // Each code string maps to this loader; a code already present from an earlier
                  // emotion is overwritten.
                  emotionCache.loaders.put(s, bitmapLoader);
                }

                String packageWrapper;
                // packageId is computed once from the current locale as language_country, e.g.
                // en_US, and reused for every later code.
                if (emotionCache.packageId != null) {
                  packageWrapper = emotionCache.packageId;
                } else {
                  Locale locale = AppConfig.getInstance().getContext().getResources().getConfiguration().locale;
                  emotionCache.packageId = locale.getLanguage() + "_" + locale.getCountry();
                  packageWrapper = emotionCache.packageId;
                }

                // Each code entry whose language matches adds its first code string, so an emotion
                // can yield several entries.
                if (packageWrapper.equals(emotionCode.mLanguage) && !emotionCode.mCode.isEmpty()) {
                  EmojiData emoji = new EmojiData(emotionCode.mCode.get(0), emotionInfo.mId);
                  emotionCache.emotions.add(emoji);
                  hit = true;
                }
              }

              // fall back to the first code when no code matches the current locale
              if (!hit && emotionInfo.mEmotionCode != null && !emotionInfo.mEmotionCode.isEmpty() && !emotionInfo.mEmotionCode.get(0).mCode.isEmpty()) {
                EmojiData emoji = new EmojiData(emotionInfo.mEmotionCode.get(0).mCode.get(0), emotionInfo.mId);
                emotionCache.emotions.add(emoji);
              }
            }
          }
        }
      }

      this.mHasInited = true;
    }, Functions.emptyConsumer());
  }

  @Override
  public boolean isAvailable() {
    return this.mHasInited;
  }
}
