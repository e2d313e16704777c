/*
 * Holds one editing-draft workspace as a protobuf message and serializes it to the wire format.
 * Each field is kept in a private slot: enums as raw ints, strings as an Object that is either a
 * String or a ByteString, singular submessages as nullable references, and repeated fields as
 * lists. The getters convert strings between the two forms on demand and cache the result. They
 * return the default instance for an unset submessage, so callers never see null. writeTo walks
 * every field in ascending field-number order, skips values equal to their default, and finally
 * appends any unknown fields kept from parsing.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;

import java.io.IOException;
import java.util.List;

/**
 * Every getter here satisfies WorkspaceOrBuilder, so code written against that interface can read
 * this message directly.
 */
public final class Workspace extends GeneratedMessageV3 implements WorkspaceOrBuilder {
  /**
   * Kept as the raw enum number rather than a Type constant, so a number the Type enum does not
   * list still survives a write; writeTo omits it only when it equals Type.UNKNOWN's number.
   */
  private int type_;
  /**
   * Holds a String or a ByteString, whichever form was last produced; writeTo passes this raw
   * object to GeneratedMessageV3.writeString, which accepts either form.
   */
  private volatile Object identifier_;
  /**
   * Raw enum number; writeTo skips it when it equals Source.NONE's number, so that value never
   * appears on the wire.
   */
  private int source_;
  private volatile Object legacyMvparamFile_;
  /**
   * A null reference means the field is unset; writeTo writes field 2 only when this is non-null.
   */
  private Attributes attributes_;

  /**
   * Same dual String/ByteString storage as identifier_; written as field 7.
   */
  private volatile Object mvparamFile_;

  @java.lang.Override
  public final ByteString
      getMvparamFileBytes() {
    // Reads the field once into a local, so the type test and the cast act on the same object even
    // if another thread swaps the field meanwhile.
    Object ref = mvparamFile_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      // Caches the UTF-8 bytes back into the field, so the next call and writeTo take the else
      // branch without re-encoding; for example "ab" becomes a 2-byte ByteString once. Two threads
      // racing here each store an equal value.
      mvparamFile_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Written as field 8; flips between String and ByteString depending on whether getTaskId or
   * getTaskIdBytes ran last.
   */
  private volatile Object taskId_;

  @java.lang.Override
  public final String getTaskId() {
    Object ref = taskId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      // Caches the decoded String, which is the reverse of the bytes getter; alternating calls
      // keep converting the field back and forth.
      taskId_ = s;
      return s;
    }
  }

  @java.lang.Override
  public final ByteString
      getTaskIdBytes() {
    Object ref = taskId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      taskId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Returned to callers without a copy; any index getter below throws IndexOutOfBoundsException
   * for an index outside 0..size-1, per the List contract.
   */
  private List<Asset> assets_;

  @java.lang.Override
  public final List<Asset> getAssetsList() {
    return assets_;
  }

  @java.lang.Override
  public final List<? extends AssetOrBuilder> 
      getAssetsOrBuilderList() {
    // The same list object is returned under a wildcard type, which compiles only because Asset is
    // a subtype of AssetOrBuilder.
    return assets_;
  }

  @java.lang.Override
  public final int getAssetsCount() {
    return assets_.size();
  }

  @java.lang.Override
  public final Asset getAssets(int index) {
    return assets_.get(index);
  }

  @java.lang.Override
  public final AssetOrBuilder getAssetsOrBuilder(
      int index) {
    return assets_.get(index);
  }

  /**
   * Written as field 12 only when it is not 0F; because -0.0F != 0F is false in Java, negative
   * zero is omitted as well.
   */
  private float volume_;

  @java.lang.Override
  public final float getVolume() {
    return volume_;
  }

  /**
   * Each element may be held as a String or as bytes; getAudioAssets returns the String form and
   * getAudioAssetsBytes the byte form of the same entry.
   */
  private LazyStringList audioAssets_;

  @java.lang.Override
  public final ProtocolStringList
      getAudioAssetsList() {
    return audioAssets_;
  }

  @java.lang.Override
  public final int getAudioAssetsCount() {
    return audioAssets_.size();
  }

  @java.lang.Override
  public final String getAudioAssets(int index) {
    return audioAssets_.get(index);
  }

  @java.lang.Override
  public final ByteString
      getAudioAssetsBytes(int index) {
    return audioAssets_.getByteString(index);
  }

  /**
   * Written as field 14 only when true.
   */
  private boolean muteTrackAssets_;

  @java.lang.Override
  public final boolean getMuteTrackAssets() {
    return muteTrackAssets_;
  }

  private List<LyricAsset> lyricAssets_;

  @java.lang.Override
  public final List<LyricAsset> getLyricAssetsList() {
    return lyricAssets_;
  }

  @java.lang.Override
  public final List<? extends LyricAssetOrBuilder> 
      getLyricAssetsOrBuilderList() {
    return lyricAssets_;
  }

  @java.lang.Override
  public final int getLyricAssetsCount() {
    return lyricAssets_.size();
  }

  @java.lang.Override
  public final LyricAsset getLyricAssets(int index) {
    return lyricAssets_.get(index);
  }

  @java.lang.Override
  public final LyricAssetOrBuilder getLyricAssetsOrBuilder(
      int index) {
    return lyricAssets_.get(index);
  }

  /**
   * A null reference means unset; hasOriginalVoice tells unset apart from a field explicitly set
   * to an empty message, which getOriginalVoice cannot.
   */
  private OriginalVoice originalVoice_;

  @java.lang.Override
  public final boolean hasOriginalVoice() {
    return originalVoice_ != null;
  }

  @java.lang.Override
  public final OriginalVoice getOriginalVoice() {
    // Never returns null; an unset field yields OriginalVoice's shared default instance.
    return originalVoice_ == null ? OriginalVoice.getDefaultInstance() : originalVoice_;
  }

  @java.lang.Override
  public final OriginalVoiceOrBuilder getOriginalVoiceOrBuilder() {
    // The message itself serves as its OrBuilder view, so this simply delegates to the getter.
    return getOriginalVoice();
  }

  /**
   * Same nullable-presence pattern as originalVoice_; written as field 17.
   */
  private Preview preview_;

  @java.lang.Override
  public final boolean hasPreview() {
    return preview_ != null;
  }

  @java.lang.Override
  public final Preview getPreview() {
    return preview_ == null ? Preview.getDefaultInstance() : preview_;
  }

  @java.lang.Override
  public final PreviewOrBuilder getPreviewOrBuilder() {
    return getPreview();
  }

  /**
   * Written as repeated field 101. The list fields below continue in hundreds: covers 201, the
   * four filter and beauty lists 301 to 304, effects 401 and 402, stickers 501, texts 601, scrawls
   * 701, musics 801, themes 901.
   */
  private List<DeletedRange> deletedRanges_;

  @java.lang.Override
  public final List<DeletedRange> getDeletedRangesList() {
    return deletedRanges_;
  }

  @java.lang.Override
  public final List<? extends DeletedRangeOrBuilder> 
      getDeletedRangesOrBuilderList() {
    return deletedRanges_;
  }

  @java.lang.Override
  public final int getDeletedRangesCount() {
    return deletedRanges_.size();
  }

  @java.lang.Override
  public final DeletedRange getDeletedRanges(int index) {
    return deletedRanges_.get(index);
  }

  @java.lang.Override
  public final DeletedRangeOrBuilder getDeletedRangesOrBuilder(
      int index) {
    return deletedRanges_.get(index);
  }

  /**
   * Each Cover is written in list order as its own field-201 entry.
   */
  private List<Cover> covers_;

  @java.lang.Override
  public final List<Cover> getCoversList() {
    return covers_;
  }

  @java.lang.Override
  public final List<? extends CoverOrBuilder> 
      getCoversOrBuilderList() {
    return covers_;
  }

  @java.lang.Override
  public final int getCoversCount() {
    return covers_.size();
  }

  @java.lang.Override
  public final Cover getCovers(int index) {
    return covers_.get(index);
  }

  @java.lang.Override
  public final CoverOrBuilder getCoversOrBuilder(
      int index) {
    return covers_.get(index);
  }

  private List<ColorFilter> colorFilters_;

  @java.lang.Override
  public final List<ColorFilter> getColorFiltersList() {
    return colorFilters_;
  }

  @java.lang.Override
  public final List<? extends ColorFilterOrBuilder> 
      getColorFiltersOrBuilderList() {
    return colorFilters_;
  }

  @java.lang.Override
  public final int getColorFiltersCount() {
    return colorFilters_.size();
  }

  @java.lang.Override
  public final ColorFilter getColorFilters(int index) {
    return colorFilters_.get(index);
  }

  @java.lang.Override
  public final ColorFilterOrBuilder getColorFiltersOrBuilder(
      int index) {
    return colorFilters_.get(index);
  }

  /**
   * Beauty filters share the 300 block with colour and enhance filters and editBeauty, as fields
   * 301 to 304.
   */
  private List<BeautyFilter> beautyFilters_;

  @java.lang.Override
  public final List<BeautyFilter> getBeautyFiltersList() {
    return beautyFilters_;
  }

  @java.lang.Override
  public final List<? extends BeautyFilterOrBuilder> 
      getBeautyFiltersOrBuilderList() {
    return beautyFilters_;
  }

  @java.lang.Override
  public final int getBeautyFiltersCount() {
    return beautyFilters_.size();
  }

  @java.lang.Override
  public final BeautyFilter getBeautyFilters(int index) {
    return beautyFilters_.get(index);
  }

  @java.lang.Override
  public final BeautyFilterOrBuilder getBeautyFiltersOrBuilder(
      int index) {
    return beautyFilters_.get(index);
  }

  private List<EnhanceFilter> enhanceFilters_;

  @java.lang.Override
  public final List<EnhanceFilter> getEnhanceFiltersList() {
    return enhanceFilters_;
  }

  @java.lang.Override
  public final List<? extends EnhanceFilterOrBuilder> 
      getEnhanceFiltersOrBuilderList() {
    return enhanceFilters_;
  }

  @java.lang.Override
  public final int getEnhanceFiltersCount() {
    return enhanceFilters_.size();
  }

  @java.lang.Override
  public final EnhanceFilter getEnhanceFilters(int index) {
    return enhanceFilters_.get(index);
  }

  @java.lang.Override
  public final EnhanceFilterOrBuilder getEnhanceFiltersOrBuilder(
      int index) {
    return enhanceFilters_.get(index);
  }

  private List<EditBeauty> editBeauty_;

  @java.lang.Override
  public final List<EditBeauty> getEditBeautyList() {
    return editBeauty_;
  }

  @java.lang.Override
  public final List<? extends EditBeautyOrBuilder> 
      getEditBeautyOrBuilderList() {
    return editBeauty_;
  }

  @java.lang.Override
  public final int getEditBeautyCount() {
    return editBeauty_.size();
  }

  @java.lang.Override
  public final EditBeauty getEditBeauty(int index) {
    return editBeauty_.get(index);
  }

  @java.lang.Override
  public final EditBeautyOrBuilder getEditBeautyOrBuilder(
      int index) {
    return editBeauty_.get(index);
  }

  private List<VisualEffect> visualEffects_;

  @java.lang.Override
  public final List<VisualEffect> getVisualEffectsList() {
    return visualEffects_;
  }

  @java.lang.Override
  public final List<? extends VisualEffectOrBuilder> 
      getVisualEffectsOrBuilderList() {
    return visualEffects_;
  }

  @java.lang.Override
  public final int getVisualEffectsCount() {
    return visualEffects_.size();
  }

  @java.lang.Override
  public final VisualEffect getVisualEffects(int index) {
    return visualEffects_.get(index);
  }

  @java.lang.Override
  public final VisualEffectOrBuilder getVisualEffectsOrBuilder(
      int index) {
    return visualEffects_.get(index);
  }

  /**
   * Written as field 402, right after visualEffects_ at 401.
   */
  private List<TimeEffect> timeEffects_;

  @java.lang.Override
  public final List<TimeEffect> getTimeEffectsList() {
    return timeEffects_;
  }

  @java.lang.Override
  public final List<? extends TimeEffectOrBuilder> 
      getTimeEffectsOrBuilderList() {
    return timeEffects_;
  }

  @java.lang.Override
  public final int getTimeEffectsCount() {
    return timeEffects_.size();
  }

  @java.lang.Override
  public final TimeEffect getTimeEffects(int index) {
    return timeEffects_.get(index);
  }

  @java.lang.Override
  public final TimeEffectOrBuilder getTimeEffectsOrBuilder(
      int index) {
    return timeEffects_.get(index);
  }

  private List<Sticker> stickers_;

  @java.lang.Override
  public final List<Sticker> getStickersList() {
    return stickers_;
  }

  @java.lang.Override
  public final List<? extends StickerOrBuilder> 
      getStickersOrBuilderList() {
    return stickers_;
  }

  @java.lang.Override
  public final int getStickersCount() {
    return stickers_.size();
  }

  @java.lang.Override
  public final Sticker getStickers(int index) {
    return stickers_.get(index);
  }

  @java.lang.Override
  public final StickerOrBuilder getStickersOrBuilder(
      int index) {
    return stickers_.get(index);
  }

  private List<Text> texts_;

  @java.lang.Override
  public final List<Text> getTextsList() {
    return texts_;
  }

  @java.lang.Override
  public final List<? extends TextOrBuilder> 
      getTextsOrBuilderList() {
    return texts_;
  }

  @java.lang.Override
  public final int getTextsCount() {
    return texts_.size();
  }

  @java.lang.Override
  public final Text getTexts(int index) {
    return texts_.get(index);
  }

  @java.lang.Override
  public final TextOrBuilder getTextsOrBuilder(
      int index) {
    return texts_.get(index);
  }

  private List<Scrawl> scrawls_;

  @java.lang.Override
  public final List<Scrawl> getScrawlsList() {
    return scrawls_;
  }

  @java.lang.Override
  public final List<? extends ScrawlOrBuilder> 
      getScrawlsOrBuilderList() {
    return scrawls_;
  }

  @java.lang.Override
  public final int getScrawlsCount() {
    return scrawls_.size();
  }

  @java.lang.Override
  public final Scrawl getScrawls(int index) {
    return scrawls_.get(index);
  }

  @java.lang.Override
  public final ScrawlOrBuilder getScrawlsOrBuilder(
      int index) {
    return scrawls_.get(index);
  }

  /**
   * Written as field 801; an empty list writes nothing.
   */
  private List<Music> musics_;

  @java.lang.Override
  public final List<Music> getMusicsList() {
    return musics_;
  }

  @java.lang.Override
  public final List<? extends MusicOrBuilder> 
      getMusicsOrBuilderList() {
    return musics_;
  }

  @java.lang.Override
  public final int getMusicsCount() {
    return musics_.size();
  }

  @java.lang.Override
  public final Music getMusics(int index) {
    return musics_.get(index);
  }

  @java.lang.Override
  public final MusicOrBuilder getMusicsOrBuilder(
      int index) {
    return musics_.get(index);
  }

  private List<Theme> themes_;

  @java.lang.Override
  public final List<Theme> getThemesList() {
    return themes_;
  }

  @java.lang.Override
  public final List<? extends ThemeOrBuilder> 
      getThemesOrBuilderList() {
    return themes_;
  }

  @java.lang.Override
  public final int getThemesCount() {
    return themes_.size();
  }

  @java.lang.Override
  public final Theme getThemes(int index) {
    return themes_.get(index);
  }

  @java.lang.Override
  public final ThemeOrBuilder getThemesOrBuilder(
      int index) {
    return themes_.get(index);
  }

  /**
   * Null means unset; written as field 1001, followed by kuaishan_ at 1002.
   */
  private Karaoke karaoke_;

  @java.lang.Override
  public final boolean hasKaraoke() {
    return karaoke_ != null;
  }

  @java.lang.Override
  public final Karaoke getKaraoke() {
    return karaoke_ == null ? Karaoke.getDefaultInstance() : karaoke_;
  }

  @java.lang.Override
  public final KaraokeOrBuilder getKaraokeOrBuilder() {
    return getKaraoke();
  }

  private Kuaishan kuaishan_;

  @java.lang.Override
  public final boolean hasKuaishan() {
    return kuaishan_ != null;
  }

  @java.lang.Override
  public final Kuaishan getKuaishan() {
    return kuaishan_ == null ? Kuaishan.getDefaultInstance() : kuaishan_;
  }

  @java.lang.Override
  public final KuaishanOrBuilder getKuaishanOrBuilder() {
    return getKuaishan();
  }

  /**
   * Written as field 10001; at that number the tag, 10001<<3 plus the wire type, needs a 3-byte
   * varint, compared with 1 byte for fields 1 to 15.
   */
  private Shoot shoot_;

  @java.lang.Override
  public final boolean hasShoot() {
    return shoot_ != null;
  }

  @java.lang.Override
  public final Shoot getShoot() {
    return shoot_ == null ? Shoot.getDefaultInstance() : shoot_;
  }

  @java.lang.Override
  public final ShootOrBuilder getShootOrBuilder() {
    return getShoot();
  }

  /**
   * Written as field 50001; getPublish substitutes the default instance when this is null.
   */
  private Publish publish_;

  @java.lang.Override
  public final boolean hasPublish() {
    return publish_ != null;
  }

  @java.lang.Override
  public final Publish getPublish() {
    return publish_ == null ? Publish.getDefaultInstance() : publish_;
  }

  @java.lang.Override
  public final PublishOrBuilder getPublishOrBuilder() {
    return getPublish();
  }

  /**
   * Dual String/ByteString storage, written as field 60001 when non-empty.
   */
  private volatile Object version_;

  @java.lang.Override
  public final String getVersion() {
    Object ref = version_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      version_ = s;
      return s;
    }
  }

  @java.lang.Override
  public final ByteString
      getVersionBytes() {
    Object ref = version_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      version_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Dual String/ByteString storage, written as field 60002 when non-empty.
   */
  private volatile Object appPlatform_;

  @java.lang.Override
  public final String getAppPlatform() {
    Object ref = appPlatform_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      appPlatform_ = s;
      return s;
    }
  }

  @java.lang.Override
  public final ByteString
      getAppPlatformBytes() {
    Object ref = appPlatform_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      appPlatform_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Uses the protobuf Timestamp type; null means unset, and a non-null value is written as field
   * 60003 even if it is the zero timestamp.
   */
  private Timestamp outputContentModifiedAt_;

  @java.lang.Override
  public final boolean hasOutputContentModifiedAt() {
    return outputContentModifiedAt_ != null;
  }

  @java.lang.Override
  public final Timestamp getOutputContentModifiedAt() {
    return outputContentModifiedAt_ == null ? Timestamp.getDefaultInstance() : outputContentModifiedAt_;
  }

  @java.lang.Override
  public final TimestampOrBuilder getOutputContentModifiedAtOrBuilder() {
    return getOutputContentModifiedAt();
  }

  /**
   * -1 means not yet computed, 1 means initialized, 0 means not; nothing here stores 0, so after
   * the first call isInitialized always returns true.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    // Copies the memo into a local, so one call sees a single consistent value.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // Emission order is ascending field number (1, 2, 3, 4, 6, 7, 8, 11 and so on), matching the
    // canonical order protobuf writers use.
    if (type_ != Type.UNKNOWN.getNumber()) {
      output.writeEnum(1, type_);
    }
    if (attributes_ != null) {
      output.writeMessage(2, getAttributes());
    }
    // getIdentifierBytes converts and caches the bytes first, so the emptiness test is on the
    // encoded form; writeString then receives the field, which now holds that ByteString.
    if (!getIdentifierBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, identifier_);
    }
    if (source_ != Source.NONE.getNumber()) {
      output.writeEnum(4, source_);
    }
    // Each string field follows the same rule: an empty string is the default and is omitted
    // entirely.
    if (!getLegacyMvparamFileBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, legacyMvparamFile_);
    }
    if (!getMvparamFileBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, mvparamFile_);
    }
    if (!getTaskIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 8, taskId_);
    }
    // Each element is written as a separate length-delimited entry with tag 11, in list order; an
    // empty list writes nothing.
    for (int i = 0; i < assets_.size(); i++) {
      output.writeMessage(11, assets_.get(i));
    }
    if (volume_ != 0F) {
      output.writeFloat(12, volume_);
    }
    for (int i = 0; i < audioAssets_.size(); i++) {
      // getRaw hands over whichever form is stored, so writing does not force a String or
      // ByteString conversion.
      GeneratedMessageV3.writeString(output, 13, audioAssets_.getRaw(i));
    }
    // Same as testing for true; false is the default and is omitted.
    if (muteTrackAssets_ != false) {
      output.writeBool(14, muteTrackAssets_);
    }
    for (int i = 0; i < lyricAssets_.size(); i++) {
      output.writeMessage(15, lyricAssets_.get(i));
    }
    // Presence, not content, decides here: an originalVoice_ set to an empty message still writes
    // field 16 with a zero length.
    if (originalVoice_ != null) {
      output.writeMessage(16, getOriginalVoice());
    }
    if (preview_ != null) {
      output.writeMessage(17, getPreview());
    }
    for (int i = 0; i < deletedRanges_.size(); i++) {
      output.writeMessage(101, deletedRanges_.get(i));
    }
    for (int i = 0; i < covers_.size(); i++) {
      output.writeMessage(201, covers_.get(i));
    }
    for (int i = 0; i < colorFilters_.size(); i++) {
      output.writeMessage(301, colorFilters_.get(i));
    }
    for (int i = 0; i < beautyFilters_.size(); i++) {
      output.writeMessage(302, beautyFilters_.get(i));
    }
    for (int i = 0; i < enhanceFilters_.size(); i++) {
      output.writeMessage(303, enhanceFilters_.get(i));
    }
    for (int i = 0; i < editBeauty_.size(); i++) {
      output.writeMessage(304, editBeauty_.get(i));
    }
    for (int i = 0; i < visualEffects_.size(); i++) {
      output.writeMessage(401, visualEffects_.get(i));
    }
    for (int i = 0; i < timeEffects_.size(); i++) {
      output.writeMessage(402, timeEffects_.get(i));
    }
    for (int i = 0; i < stickers_.size(); i++) {
      output.writeMessage(501, stickers_.get(i));
    }
    for (int i = 0; i < texts_.size(); i++) {
      output.writeMessage(601, texts_.get(i));
    }
    for (int i = 0; i < scrawls_.size(); i++) {
      output.writeMessage(701, scrawls_.get(i));
    }
    for (int i = 0; i < musics_.size(); i++) {
      output.writeMessage(801, musics_.get(i));
    }
    for (int i = 0; i < themes_.size(); i++) {
      output.writeMessage(901, themes_.get(i));
    }
    // Singular submessages are written through their getters, which return the field itself
    // because it is known to be non-null here.
    if (karaoke_ != null) {
      output.writeMessage(1001, getKaraoke());
    }
    if (kuaishan_ != null) {
      output.writeMessage(1002, getKuaishan());
    }
    // Large field numbers such as 10001, 50001 and 60001 to 60003 each cost a 3-byte tag.
    if (shoot_ != null) {
      output.writeMessage(10001, getShoot());
    }
    if (publish_ != null) {
      output.writeMessage(50001, getPublish());
    }
    if (!getVersionBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 60001, version_);
    }
    if (!getAppPlatformBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 60002, appPlatform_);
    }
    if (outputContentModifiedAt_ != null) {
      output.writeMessage(60003, getOutputContentModifiedAt());
    }
    // Appended last, so fields read during parsing but not known to this class are written out
    // again and survive a read-write round trip.
    unknownFields.writeTo(output);
  }
}
