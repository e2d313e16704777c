/*
 * Flattens package group 1 into one list of stickers. Each code, of each language entry, of each
 * emotion, of each package, gives one EmotionSticker holding that code, the emotion's small image
 * list, its id and the package's type. A new list is built on every call.
 */
package com.velbeno.plugin.emotion.manager;

import com.velbeno.plugin.emotion.data.EmotionInfo;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.data.EmotionSticker;
import com.velbeno.utility.singleton.SingletonManager;

import java.util.ArrayList;
import java.util.List;

/** The Kwai emoji (package group 1) as stickers, one per code of each emotion. */
public class StickerManager {
  private static final int KWAI_EMOJI_GROUP = 1;

  public List<EmotionSticker> getStickers() {
    List<EmotionSticker> stickers = new ArrayList<>();
    EmotionPackageGroup group =
        SingletonManager.get(EmotionPackageManager.class).getPackageGroup(KWAI_EMOJI_GROUP);
    // When group 1 is missing, the result is an empty list, never null.
    if (group == null) {
      return stickers;
    }
    for (EmotionPackage pkg : group.getPackages()) {
      // A null list at any level is skipped rather than treated as an error.
      if (pkg.mEmotions == null) {
        continue;
      }
      for (EmotionInfo info : pkg.mEmotions) {
        if (info.mEmotionCode == null) {
          continue;
        }
        for (EmotionInfo.EmotionCode code : info.mEmotionCode) {
          if (code.mCode == null) {
            continue;
          }
          // For example, an emotion with one code in one language and two in another gives three
          // stickers that share one id and one image list.
          for (String keyword : code.mCode) {
            stickers.add(new EmotionSticker(keyword, info.mEmotionImageSmallUrl, info.mId,
                pkg.getMType()));
          }
        }
      }
    }
    return stickers;
  }
}
