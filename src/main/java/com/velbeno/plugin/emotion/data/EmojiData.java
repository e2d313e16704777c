package com.velbeno.plugin.emotion.data;

import com.kuaishou.client.log.content.packages.nano.ClientContent;

/**
 * One cell of an emoji page: the text code it inserts and the emotion id its image is kept
 * under (null for the delete and spacing cells), with its 1-based page and index.
 */
public class EmojiData {
    public String code;
    public String imageName;
    public int flag;
    public int page;
    public int index;

    public EmojiData(String code, String imageName) {
        this.code = code;
        this.imageName = imageName;
    }

    /** Log record of the emoji as a sent sticker: its emotion id, from a Kwai emoji package (type 1). */
    public ClientContent.StickerInfoPackage toStickerInfo() {
        ClientContent.StickerInfoPackage info = new ClientContent.StickerInfoPackage();
        info.id = imageName;
        info.type = 1;
        return info;
    }
}
