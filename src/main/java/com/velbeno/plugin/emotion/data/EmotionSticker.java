package com.velbeno.plugin.emotion.data;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

/** An emotion that can be sent as a sticker: the code that stands for it in text and its image. */
public class EmotionSticker {
  /** Code in the text, e.g. "[smile]". */
  public final String keyword;
  /** Image URLs; null when the emotion has no image. */
  public final List<CDNUrl> icon;
  public final String id;
  /** Type of the package the emotion belongs to. */
  public final int packageType;

  public EmotionSticker(String keyword, List<CDNUrl> icon, String id, int packageType) {
    this.keyword = keyword;
    this.icon = icon;
    this.id = id;
    this.packageType = packageType;
  }

  /** Log record of this sticker. */
  public ClientContent.StickerInfoPackage toStickerInfo() {
    ClientContent.StickerInfoPackage info = new ClientContent.StickerInfoPackage();
    info.id = id;
    info.type = packageType;
    return info;
  }
}
