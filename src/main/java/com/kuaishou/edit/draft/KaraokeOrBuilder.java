/*
 * Read access to a karaoke draft (asset, general settings, mixing, voice change, clip), shared by
 * Karaoke and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface KaraokeOrBuilder extends MessageOrBuilder {
    boolean hasAsset();

    KaraokeAsset getAsset();

    KaraokeAssetOrBuilder getAssetOrBuilder();

    boolean hasGeneral();

    KaraokeGeneral getGeneral();

    KaraokeGeneralOrBuilder getGeneralOrBuilder();

    boolean hasMixing();

    KaraokeMixing getMixing();

    KaraokeMixingOrBuilder getMixingOrBuilder();

    boolean hasVoiceChange();

    VoiceChange getVoiceChange();

    VoiceChangeOrBuilder getVoiceChangeOrBuilder();

    boolean hasClip();

    KaraokeClip getClip();

    KaraokeClipOrBuilder getClipOrBuilder();

    String getKaraokeParamFile();

    ByteString getKaraokeParamFileBytes();

    int getPitch();
}
