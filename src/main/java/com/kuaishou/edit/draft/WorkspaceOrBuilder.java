/*
 * Read access to a workspace draft (type, source, files, assets, effects, texts, musics, themes,
 * karaoke and publish settings), shared by Workspace and its Builder.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Declares how a workspace draft is read, with each field exposed in one of a few fixed shapes.
 * Enums come as a raw int plus a typed constant, and strings as a String plus a ByteString.
 * Singular messages come as has, get and getOrBuilder. Repeated messages come as a list, an
 * OrBuilder list, a count and two indexed getters. No setter is declared, so code typed against
 * this interface can read a Workspace or its Builder but not change it.
 */
public interface WorkspaceOrBuilder extends MessageOrBuilder {
    /**
     * Numeric form of the type field, paired with the enum-typed getType. The source field uses
     * the same pair in getSourceValue and getSource.
     */
    int getTypeValue();

    Workspace.Type getType();

    /**
     * Reports whether attributes is set. getAttributes cannot show this by itself, since an unset
     * protobuf message field reads as its default instance.
     */
    boolean hasAttributes();

    Attributes getAttributes();

    AttributesOrBuilder getAttributesOrBuilder();

    String getIdentifier();

    /**
     * The same identifier as getIdentifier, as a ByteString. Every String getter in this interface
     * has such a byte twin.
     */
    ByteString getIdentifierBytes();

    int getSourceValue();

    Workspace.Source getSource();

    String getLegacyMvparamFile();

    ByteString getLegacyMvparamFileBytes();

    String getMvparamFile();

    ByteString getMvparamFileBytes();

    String getTaskId();

    ByteString getTaskIdBytes();

    /**
     * Assets is the first repeated message field. getAssetsCount bounds the index passed to
     * getAssets and getAssetsOrBuilder, which runs from 0 to count minus 1. The other repeated
     * message fields below follow the same five-method pattern.
     */
    List<Asset> getAssetsList();

    /**
     * OrBuilder views let one reader accept either built elements or elements still being edited
     * in a Builder.
     */
    List<? extends AssetOrBuilder> getAssetsOrBuilderList();

    int getAssetsCount();

    Asset getAssets(int index);

    AssetOrBuilder getAssetsOrBuilder(int index);

    /**
     * This float has no presence method, so an unset volume reads the same as the scalar default
     * of 0.
     */
    float getVolume();

    /**
     * Repeated plain strings get four readers rather than five, and getAudioAssetsBytes returns
     * the byte form of the element at one index.
     */
    List<String> getAudioAssetsList();

    int getAudioAssetsCount();

    String getAudioAssets(int index);

    ByteString getAudioAssetsBytes(int index);

    /**
     * A boolean without a has-method, so an unset value cannot be told apart from false.
     */
    boolean getMuteTrackAssets();

    List<LyricAsset> getLyricAssetsList();

    List<? extends LyricAssetOrBuilder> getLyricAssetsOrBuilderList();

    int getLyricAssetsCount();

    LyricAsset getLyricAssets(int index);

    LyricAssetOrBuilder getLyricAssetsOrBuilder(int index);

    /**
     * Presence check for the original voice message, with the same has, get and getOrBuilder
     * triple used later for preview, karaoke, kuaishan, shoot and publish.
     */
    boolean hasOriginalVoice();

    OriginalVoice getOriginalVoice();

    OriginalVoiceOrBuilder getOriginalVoiceOrBuilder();

    boolean hasPreview();

    Preview getPreview();

    PreviewOrBuilder getPreviewOrBuilder();

    List<DeletedRange> getDeletedRangesList();

    List<? extends DeletedRangeOrBuilder> getDeletedRangesOrBuilderList();

    int getDeletedRangesCount();

    DeletedRange getDeletedRanges(int index);

    DeletedRangeOrBuilder getDeletedRangesOrBuilder(int index);

    List<Cover> getCoversList();

    List<? extends CoverOrBuilder> getCoversOrBuilderList();

    int getCoversCount();

    Cover getCovers(int index);

    CoverOrBuilder getCoversOrBuilder(int index);

    List<ColorFilter> getColorFiltersList();

    List<? extends ColorFilterOrBuilder> getColorFiltersOrBuilderList();

    int getColorFiltersCount();

    ColorFilter getColorFilters(int index);

    ColorFilterOrBuilder getColorFiltersOrBuilder(int index);

    List<BeautyFilter> getBeautyFiltersList();

    List<? extends BeautyFilterOrBuilder> getBeautyFiltersOrBuilderList();

    int getBeautyFiltersCount();

    BeautyFilter getBeautyFilters(int index);

    BeautyFilterOrBuilder getBeautyFiltersOrBuilder(int index);

    List<EnhanceFilter> getEnhanceFiltersList();

    List<? extends EnhanceFilterOrBuilder> getEnhanceFiltersOrBuilderList();

    int getEnhanceFiltersCount();

    EnhanceFilter getEnhanceFilters(int index);

    EnhanceFilterOrBuilder getEnhanceFiltersOrBuilder(int index);

    List<EditBeauty> getEditBeautyList();

    List<? extends EditBeautyOrBuilder> getEditBeautyOrBuilderList();

    int getEditBeautyCount();

    EditBeauty getEditBeauty(int index);

    EditBeautyOrBuilder getEditBeautyOrBuilder(int index);

    List<VisualEffect> getVisualEffectsList();

    List<? extends VisualEffectOrBuilder> getVisualEffectsOrBuilderList();

    int getVisualEffectsCount();

    VisualEffect getVisualEffects(int index);

    VisualEffectOrBuilder getVisualEffectsOrBuilder(int index);

    List<TimeEffect> getTimeEffectsList();

    List<? extends TimeEffectOrBuilder> getTimeEffectsOrBuilderList();

    int getTimeEffectsCount();

    TimeEffect getTimeEffects(int index);

    TimeEffectOrBuilder getTimeEffectsOrBuilder(int index);

    List<Sticker> getStickersList();

    List<? extends StickerOrBuilder> getStickersOrBuilderList();

    int getStickersCount();

    Sticker getStickers(int index);

    StickerOrBuilder getStickersOrBuilder(int index);

    List<Text> getTextsList();

    List<? extends TextOrBuilder> getTextsOrBuilderList();

    int getTextsCount();

    Text getTexts(int index);

    TextOrBuilder getTextsOrBuilder(int index);

    List<Scrawl> getScrawlsList();

    List<? extends ScrawlOrBuilder> getScrawlsOrBuilderList();

    int getScrawlsCount();

    Scrawl getScrawls(int index);

    ScrawlOrBuilder getScrawlsOrBuilder(int index);

    List<Music> getMusicsList();

    List<? extends MusicOrBuilder> getMusicsOrBuilderList();

    int getMusicsCount();

    Music getMusics(int index);

    MusicOrBuilder getMusicsOrBuilder(int index);

    List<Theme> getThemesList();

    List<? extends ThemeOrBuilder> getThemesOrBuilderList();

    int getThemesCount();

    Theme getThemes(int index);

    ThemeOrBuilder getThemesOrBuilder(int index);

    boolean hasKaraoke();

    Karaoke getKaraoke();

    KaraokeOrBuilder getKaraokeOrBuilder();

    boolean hasKuaishan();

    Kuaishan getKuaishan();

    KuaishanOrBuilder getKuaishanOrBuilder();

    boolean hasShoot();

    Shoot getShoot();

    ShootOrBuilder getShootOrBuilder();

    boolean hasPublish();

    Publish getPublish();

    PublishOrBuilder getPublishOrBuilder();

    /**
     * Version and app platform are plain strings with byte twins, read independently of the nested
     * messages above.
     */
    String getVersion();

    ByteString getVersionBytes();

    String getAppPlatform();

    ByteString getAppPlatformBytes();

    /**
     * The output modification time is a standard protobuf Timestamp, whose presence is tested
     * separately because an unset Timestamp reads as its default.
     */
    boolean hasOutputContentModifiedAt();

    Timestamp getOutputContentModifiedAt();

    TimestampOrBuilder getOutputContentModifiedAtOrBuilder();
}
