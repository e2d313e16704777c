/*
 * Read access shared by a karaoke asset message and its builder: optional attributes and
 * accompaniment, two repeated lists and a recording duration.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface KaraokeAssetOrBuilder extends
        MessageOrBuilder {

    /**
     * The has-method tells whether the attributes field was set.
     */
    boolean hasAttributes();
    Attributes getAttributes();
    AttributesOrBuilder getAttributesOrBuilder();

    /**
     * Each repeated field offers the full list, an indexed getter, a count, and OrBuilder views of
     * its elements.
     */
    List<KaraokeVoiceAsset>
    getVoiceAssetsList();
    KaraokeVoiceAsset getVoiceAssets(int index);
    int getVoiceAssetsCount();
    List<? extends KaraokeVoiceAssetOrBuilder>
    getVoiceAssetsOrBuilderList();
    KaraokeVoiceAssetOrBuilder getVoiceAssetsOrBuilder(
            int index);

    List<LyricAsset>
    getLyricAssetsList();
    LyricAsset getLyricAssets(int index);
    int getLyricAssetsCount();
    List<? extends LyricAssetOrBuilder>
    getLyricAssetsOrBuilderList();
    LyricAssetOrBuilder getLyricAssetsOrBuilder(
            int index);

    boolean hasAccompany();
    OnlineMusicParam getAccompany();
    OnlineMusicParamOrBuilder getAccompanyOrBuilder();

    /**
     * Stored as a double with no unit given in this interface.
     */
    double getRecordDuration();
}
