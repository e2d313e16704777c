/*
 * Mutable event pairing a photo and a tag with a list of sticker info packages.
 */
package com.velbeno.gifshow.detail.event;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

public final class PhotoStickerEvent {
  public QPhoto photo;
  public String tag;
  public List<ClientContent.StickerInfoPackage> stickers;

  /**
   * The list reference is stored as given, so later changes by the sender are visible to
   * receivers.
   */
  public PhotoStickerEvent(QPhoto photo, String tag, List<ClientContent.StickerInfoPackage> stickers) {
    this.photo = photo;
    this.tag = tag;
    this.stickers = stickers;
  }
}
