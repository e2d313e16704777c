package com.velbeno.plugin.emotion.data;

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
}
