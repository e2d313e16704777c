/*
 * Workspace is an immutable protobuf message describing an editing workspace. It holds an enum
 * type and source, several string fields, a volume and mute flag, lists of assets, filters,
 * effects, stickers, texts and music, and optional nested sections such as attributes, preview,
 * karaoke, shoot and publish. Instances come from the shared PARSER, which reads a
 * CodedInputStream, or from a Builder, reached through newBuilder or toBuilder. Serialized size
 * and hash code are computed once and cached in inherited fields, so they depend on the message
 * never changing after it is built. Fields left at their proto3 default are not written and do not
 * count toward the size.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;

public  final class Workspace extends
    com.google.protobuf.GeneratedMessageV3 implements
        WorkspaceOrBuilder {
  /**
   * Holds either a String or a ByteString; the getters convert between the two as needed, and
   * volatile lets a converted value be published to other threads without locking.
   */
  private volatile java.lang.Object identifier_;
  /**
   * Kept as the raw wire number rather than a Source constant, so a number this code does not
   * recognise survives a parse and re-serialize unchanged.
   */
  private int source_;
  private volatile java.lang.Object taskId_;
  /**
   * A LazyStringList can keep elements as undecoded bytes; getSerializedSize reads them with
   * getRaw so that computing the size never forces UTF-8 decoding.
   */
  private com.google.protobuf.LazyStringList audioAssets_;
  private boolean muteTrackAssets_;
  /**
   * Shared empty instance, created once in the static block below; newBuilder and
   * getDefaultInstance both hand it out, and toBuilder compares against it by reference.
   */
  private static final Workspace DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new Workspace();
  }

  /**
   * Single stateless parser shared by every parseFrom overload and returned by parser() and
   * getParserForType().
   */
  private static final com.google.protobuf.Parser<Workspace> PARSER =
      new com.google.protobuf.AbstractParser<Workspace>() {
    @java.lang.Override
    public final Workspace parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Decoding is done by the stream-reading constructor; a partial parse returns whatever was
      // read, and the AbstractParser parseFrom entry points add their own completeness check on
      // top.
      return new Workspace(input, extensionRegistry);
    }
  };

  /**
   * Stored as an int like source_; Type.UNKNOWN is the default and is never written to the wire.
   */
  private int type_;
  private volatile java.lang.Object legacyMvparamFile_;
  private volatile java.lang.Object mvparamFile_;
  /**
   * getSerializedSize, equals and hashCode use these repeated lists without null checks, so every
   * list field must hold a list, possibly empty, never null.
   */
  private java.util.List<Asset> assets_;
  /**
   * Written only when it differs from 0F, so a volume of exactly zero cannot be told apart from an
   * unset one after a round trip.
   */
  private float volume_;
  private java.util.List<LyricAsset> lyricAssets_;
  private java.util.List<DeletedRange> deletedRanges_;
  private java.util.List<Cover> covers_;
  private java.util.List<ColorFilter> colorFilters_;
  private java.util.List<BeautyFilter> beautyFilters_;
  private java.util.List<EnhanceFilter> enhanceFilters_;
  private java.util.List<EditBeauty> editBeauty_;
  private java.util.List<VisualEffect> visualEffects_;
  private java.util.List<TimeEffect> timeEffects_;
  private java.util.List<Sticker> stickers_;
  private java.util.List<Text> texts_;
  private java.util.List<Scrawl> scrawls_;
  private java.util.List<Music> musics_;
  private java.util.List<Theme> themes_;
  private volatile java.lang.Object version_;
  private volatile java.lang.Object appPlatform_;
  /**
   * A null reference means "not set"; hasOutputContentModifiedAt and the size and equality code
   * all test this field for null rather than comparing its contents.
   */
  private Timestamp outputContentModifiedAt_;
  private Publish publish_;
  private Shoot shoot_;
  private Kuaishan kuaishan_;
  private Karaoke karaoke_;
  private Preview preview_;
  private OriginalVoice originalVoice_;
  /**
   * Same null-means-absent rule as the other singular message fields; getAttributes is expected to
   * return a default instance when the field is null.
   */
  private Attributes attributes_;

  /**
   * Adds up the encoded bytes of each present field in field-number order, then the unknown
   * fields, and caches the total in memoizedSize.
   */
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    // -1 marks "not yet computed"; once stored, the value is returned without looking at the
    // fields again, which is only correct because the message is immutable.
    if (size != -1) return size;

    size = 0;
    // Proto3 leaves out scalars that equal their default, so UNKNOWN, NONE, empty strings, 0F and
    // false add nothing here.
    if (type_ != Type.UNKNOWN.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, type_);
    }
    if (attributes_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getAttributes());
    }
    // The emptiness test goes through the ByteString form because the field may hold either type;
    // a non-empty string costs its tag, a length varint and its UTF-8 bytes.
    if (!getIdentifierBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, identifier_);
    }
    if (source_ != Source.NONE.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(4, source_);
    }
    if (!getLegacyMvparamFileBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, legacyMvparamFile_);
    }
    if (!getMvparamFileBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, mvparamFile_);
    }
    if (!getTaskIdBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, taskId_);
    }
    for (int i = 0; i < assets_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(11, assets_.get(i));
    }
    if (volume_ != 0F) {
      size += com.google.protobuf.CodedOutputStream.computeFloatSize(12, volume_);
    }
    {
      // Packs no tag into each element size; for strings "ab" and "xyz" dataSize is (1+2)+(1+3)=7,
      // and the line below adds one tag byte per element, giving 9 bytes in total.
      int dataSize = 0;
      for (int i = 0; i < audioAssets_.size(); i++) {
        dataSize += computeStringSizeNoTag(audioAssets_.getRaw(i));
      }
      size += dataSize;
      // One byte per element is enough because the tag for field 13 with length-delimited wire
      // type is (13<<3)|2 = 106, which fits in a single varint byte.
      size += 1 * getAudioAssetsList().size();
    }
    if (muteTrackAssets_ != false) {
      size += com.google.protobuf.CodedOutputStream.computeBoolSize(14, muteTrackAssets_);
    }
    for (int i = 0; i < lyricAssets_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(15, lyricAssets_.get(i));
    }
    if (originalVoice_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(16, getOriginalVoice());
    }
    if (preview_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(17, getPreview());
    }
    for (int i = 0; i < deletedRanges_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(101, deletedRanges_.get(i));
    }
    for (int i = 0; i < covers_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(201, covers_.get(i));
    }
    for (int i = 0; i < colorFilters_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(301, colorFilters_.get(i));
    }
    for (int i = 0; i < beautyFilters_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(302, beautyFilters_.get(i));
    }
    for (int i = 0; i < enhanceFilters_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(303, enhanceFilters_.get(i));
    }
    for (int i = 0; i < editBeauty_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(304, editBeauty_.get(i));
    }
    for (int i = 0; i < visualEffects_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(401, visualEffects_.get(i));
    }
    for (int i = 0; i < timeEffects_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(402, timeEffects_.get(i));
    }
    for (int i = 0; i < stickers_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(501, stickers_.get(i));
    }
    for (int i = 0; i < texts_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(601, texts_.get(i));
    }
    for (int i = 0; i < scrawls_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(701, scrawls_.get(i));
    }
    for (int i = 0; i < musics_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(801, musics_.get(i));
    }
    for (int i = 0; i < themes_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(901, themes_.get(i));
    }
    if (karaoke_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1001, getKaraoke());
    }
    if (kuaishan_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1002, getKuaishan());
    }
    if (shoot_ != null) {
      // computeMessageSize includes the tag, so high field numbers cost more: field 10001 gives
      // tag 80002, which needs a three-byte varint.
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(10001, getShoot());
    }
    if (publish_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(50001, getPublish());
    }
    if (!getVersionBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(60001, version_);
    }
    if (!getAppPlatformBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(60002, appPlatform_);
    }
    if (outputContentModifiedAt_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(60003, getOutputContentModifiedAt());
    }
    // Fields read from the wire that this class does not define are re-emitted, so their bytes
    // must be counted as well.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field in declaration order. A singular message field counts as equal only
   * when both sides agree on whether it is present and, if present, on its contents.
   */
  @java.lang.Override
  public final boolean equals(final java.lang.Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Workspace)) {
      // Any object that is not a Workspace falls back to the inherited comparison instead of
      // returning false directly.
      return super.equals(obj);
    }
    Workspace other = (Workspace) obj;

    boolean result = true;
    result = result && type_ == other.type_;
    // The presence test comes first because getAttributes on an unset field would return a default
    // instance, which would wrongly match a field set to an empty message.
    result = result && (hasAttributes() == other.hasAttributes());
    if (hasAttributes()) {
      result = result && getAttributes()
          .equals(other.getAttributes());
    }
    result = result && getIdentifier()
        .equals(other.getIdentifier());
    result = result && source_ == other.source_;
    result = result && getLegacyMvparamFile()
        .equals(other.getLegacyMvparamFile());
    result = result && getMvparamFile()
        .equals(other.getMvparamFile());
    result = result && getTaskId()
        .equals(other.getTaskId());
    result = result && getAssetsList()
        .equals(other.getAssetsList());
    // Comparing bit patterns makes NaN equal to NaN and treats 0.0F and -0.0F as different, which
    // matches how the values would be serialized.
    result = result && (Float.floatToIntBits(getVolume())
        == Float.floatToIntBits(
        other.getVolume()));
    result = result && getAudioAssetsList()
        .equals(other.getAudioAssetsList());
    result = result && (getMuteTrackAssets()
        == other.getMuteTrackAssets());
    result = result && getLyricAssetsList()
        .equals(other.getLyricAssetsList());
    result = result && (hasOriginalVoice() == other.hasOriginalVoice());
    if (hasOriginalVoice()) {
      result = result && getOriginalVoice()
          .equals(other.getOriginalVoice());
    }
    result = result && (hasPreview() == other.hasPreview());
    if (hasPreview()) {
      result = result && getPreview()
          .equals(other.getPreview());
    }
    result = result && getDeletedRangesList()
        .equals(other.getDeletedRangesList());
    result = result && getCoversList()
        .equals(other.getCoversList());
    result = result && getColorFiltersList()
        .equals(other.getColorFiltersList());
    result = result && getBeautyFiltersList()
        .equals(other.getBeautyFiltersList());
    result = result && getEnhanceFiltersList()
        .equals(other.getEnhanceFiltersList());
    result = result && getEditBeautyList()
        .equals(other.getEditBeautyList());
    result = result && getVisualEffectsList()
        .equals(other.getVisualEffectsList());
    result = result && getTimeEffectsList()
        .equals(other.getTimeEffectsList());
    result = result && getStickersList()
        .equals(other.getStickersList());
    result = result && getTextsList()
        .equals(other.getTextsList());
    result = result && getScrawlsList()
        .equals(other.getScrawlsList());
    result = result && getMusicsList()
        .equals(other.getMusicsList());
    result = result && getThemesList()
        .equals(other.getThemesList());
    result = result && (hasKaraoke() == other.hasKaraoke());
    if (hasKaraoke()) {
      result = result && getKaraoke()
          .equals(other.getKaraoke());
    }
    result = result && (hasKuaishan() == other.hasKuaishan());
    if (hasKuaishan()) {
      result = result && getKuaishan()
          .equals(other.getKuaishan());
    }
    result = result && (hasShoot() == other.hasShoot());
    if (hasShoot()) {
      result = result && getShoot()
          .equals(other.getShoot());
    }
    result = result && (hasPublish() == other.hasPublish());
    if (hasPublish()) {
      result = result && getPublish()
          .equals(other.getPublish());
    }
    result = result && getVersion()
        .equals(other.getVersion());
    result = result && getAppPlatform()
        .equals(other.getAppPlatform());
    result = result && (hasOutputContentModifiedAt() == other.hasOutputContentModifiedAt());
    if (hasOutputContentModifiedAt()) {
      result = result && getOutputContentModifiedAt()
          .equals(other.getOutputContentModifiedAt());
    }
    // Two messages with the same known fields but different unknown fields are not equal.
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  /**
   * Mixes each field's number and value into the hash using multipliers 37 and 53, starting from
   * the descriptor hash, so the result agrees with equals.
   */
  @java.lang.Override
  public final int hashCode() {
    // Zero doubles as "not cached"; a message whose hash really works out to 0 is simply
    // recomputed on every call, still with the same answer.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Including the descriptor keeps messages of different types with matching field values from
    // hashing the same.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + type_;
    if (hasAttributes()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getAttributes().hashCode();
    }
    hash = (37 * hash) + 3;
    hash = (53 * hash) + getIdentifier().hashCode();
    hash = (37 * hash) + 4;
    hash = (53 * hash) + source_;
    hash = (37 * hash) + 6;
    hash = (53 * hash) + getLegacyMvparamFile().hashCode();
    hash = (37 * hash) + 7;
    hash = (53 * hash) + getMvparamFile().hashCode();
    hash = (37 * hash) + 8;
    hash = (53 * hash) + getTaskId().hashCode();
    // A repeated field is mixed in only when it is non-empty, so an empty list and a missing one
    // hash alike, just as they compare equal.
    if (getAssetsCount() > 0) {
      hash = (37 * hash) + 11;
      hash = (53 * hash) + getAssetsList().hashCode();
    }
    // Scalar and string fields are mixed in unconditionally, even at their defaults; this stays
    // consistent because equals also compares them unconditionally.
    hash = (37 * hash) + 12;
    hash = (53 * hash) + Float.floatToIntBits(
        getVolume());
    if (getAudioAssetsCount() > 0) {
      hash = (37 * hash) + 13;
      hash = (53 * hash) + getAudioAssetsList().hashCode();
    }
    hash = (37 * hash) + 14;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getMuteTrackAssets());
    if (getLyricAssetsCount() > 0) {
      hash = (37 * hash) + 15;
      hash = (53 * hash) + getLyricAssetsList().hashCode();
    }
    if (hasOriginalVoice()) {
      hash = (37 * hash) + 16;
      hash = (53 * hash) + getOriginalVoice().hashCode();
    }
    if (hasPreview()) {
      hash = (37 * hash) + 17;
      hash = (53 * hash) + getPreview().hashCode();
    }
    if (getDeletedRangesCount() > 0) {
      hash = (37 * hash) + 101;
      hash = (53 * hash) + getDeletedRangesList().hashCode();
    }
    if (getCoversCount() > 0) {
      hash = (37 * hash) + 201;
      hash = (53 * hash) + getCoversList().hashCode();
    }
    if (getColorFiltersCount() > 0) {
      hash = (37 * hash) + 301;
      hash = (53 * hash) + getColorFiltersList().hashCode();
    }
    if (getBeautyFiltersCount() > 0) {
      hash = (37 * hash) + 302;
      hash = (53 * hash) + getBeautyFiltersList().hashCode();
    }
    if (getEnhanceFiltersCount() > 0) {
      hash = (37 * hash) + 303;
      hash = (53 * hash) + getEnhanceFiltersList().hashCode();
    }
    if (getEditBeautyCount() > 0) {
      hash = (37 * hash) + 304;
      hash = (53 * hash) + getEditBeautyList().hashCode();
    }
    if (getVisualEffectsCount() > 0) {
      hash = (37 * hash) + 401;
      hash = (53 * hash) + getVisualEffectsList().hashCode();
    }
    if (getTimeEffectsCount() > 0) {
      hash = (37 * hash) + 402;
      hash = (53 * hash) + getTimeEffectsList().hashCode();
    }
    if (getStickersCount() > 0) {
      hash = (37 * hash) + 501;
      hash = (53 * hash) + getStickersList().hashCode();
    }
    if (getTextsCount() > 0) {
      hash = (37 * hash) + 601;
      hash = (53 * hash) + getTextsList().hashCode();
    }
    if (getScrawlsCount() > 0) {
      hash = (37 * hash) + 701;
      hash = (53 * hash) + getScrawlsList().hashCode();
    }
    if (getMusicsCount() > 0) {
      hash = (37 * hash) + 801;
      hash = (53 * hash) + getMusicsList().hashCode();
    }
    if (getThemesCount() > 0) {
      hash = (37 * hash) + 901;
      hash = (53 * hash) + getThemesList().hashCode();
    }
    if (hasKaraoke()) {
      hash = (37 * hash) + 1001;
      hash = (53 * hash) + getKaraoke().hashCode();
    }
    if (hasKuaishan()) {
      hash = (37 * hash) + 1002;
      hash = (53 * hash) + getKuaishan().hashCode();
    }
    if (hasShoot()) {
      hash = (37 * hash) + 10001;
      hash = (53 * hash) + getShoot().hashCode();
    }
    if (hasPublish()) {
      hash = (37 * hash) + 50001;
      hash = (53 * hash) + getPublish().hashCode();
    }
    hash = (37 * hash) + 60001;
    hash = (53 * hash) + getVersion().hashCode();
    hash = (37 * hash) + 60002;
    hash = (53 * hash) + getAppPlatform().hashCode();
    if (hasOutputContentModifiedAt()) {
      hash = (37 * hash) + 60003;
      hash = (53 * hash) + getOutputContentModifiedAt().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The in-memory overloads (ByteBuffer, ByteString, byte[]) report malformed input as
   * InvalidProtocolBufferException.
   */
  public static  Workspace parseFrom(
          java.nio.ByteBuffer cstr)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(cstr);
  }

  public static  Workspace parseFrom(
          java.nio.ByteBuffer cstr,
          com.google.protobuf.ExtensionRegistryLite extensionRegistryLite)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(cstr, extensionRegistryLite);
  }

  public static  Workspace parseFrom(
          com.google.protobuf.ByteString cstr)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(cstr);
  }

  public static  Workspace parseFrom(
          com.google.protobuf.ByteString cstr,
          com.google.protobuf.ExtensionRegistryLite extensionRegistryLite)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(cstr, extensionRegistryLite);
  }

  public static  Workspace parseFrom(byte[] cstr)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(cstr);
  }

  public static  Workspace parseFrom(
          byte[] cstr,
          com.google.protobuf.ExtensionRegistryLite extensionRegistryLite)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(cstr, extensionRegistryLite);
  }

  /**
   * The stream overloads go through parseWithIOException so that I/O failures from the stream come
   * out as IOException rather than being wrapped.
   */
  public static  Workspace parseFrom(java.io.InputStream cstr)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, cstr);
  }

  public static  Workspace parseFrom(
          java.io.InputStream cstr,
          com.google.protobuf.ExtensionRegistryLite extensionRegistryLite)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, cstr, extensionRegistryLite);
  }

  /**
   * Reads a varint length prefix first and then exactly that many bytes, which allows several
   * messages to be read one after another from one stream.
   */
  public static  Workspace parseDelimitedFrom(java.io.InputStream cstr)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, cstr);
  }

  public static  Workspace parseDelimitedFrom(
          java.io.InputStream cstr,
          com.google.protobuf.ExtensionRegistryLite extensionRegistryLite)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, cstr, extensionRegistryLite);
  }

  public static  Workspace parseFrom(
          com.google.protobuf.CodedInputStream cstr)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, cstr);
  }

  public static  Workspace parseFrom(
          com.google.protobuf.CodedInputStream cstr,
          com.google.protobuf.ExtensionRegistryLite extensionRegistryLite)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, cstr, extensionRegistryLite);
  }

  @java.lang.Override
  public final Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // Calls toBuilder on the shared empty instance, which takes the cheap path there and skips any
    // merge.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(Workspace document) {
    // Copies the given message's set fields into a fresh builder. It starts from the empty
    // instance, so the result equals the argument.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(document);
  }

  @java.lang.Override
  public final Builder toBuilder() {
    // The reference check skips a merge that would copy nothing; any other instance has its fields
    // merged into a new Builder.
    return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected final Builder newBuilderForType(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // The parent is passed so that a builder nested inside another builder can report its changes
    // to the enclosing one.
    Builder builder = new Builder(parent);
    return builder;
  }

  public static Workspace getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<Workspace> parser() {
    return PARSER;
  }

  @java.lang.Override
  public final com.google.protobuf.Parser<Workspace> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public final Workspace getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

    /**
     * Mutable counterpart of Workspace that implements the same read interface, so code can read
     * fields from either the message or a builder that is still being filled.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            WorkspaceOrBuilder {
      /**
       * Created on demand when the attributes sub-builder is first requested; from then on it
       * holds the nested value and passes edits back to this builder.
       */
      private SingleFieldBuilderV3<Attributes, Attributes.Builder,
              AttributesOrBuilder> attributesBuilder_;
      /**
       * Two int bitmasks; with this many repeated fields, one 32-bit word is not enough to give
       * each field its own bit.
       */
      private int bitField0_;
      private int bitField1_;
      /**
       * Each repeated message field has its own RepeatedFieldBuilderV3, which lets elements be
       * edited through their nested builders in place rather than replaced one by one.
       */
      private RepeatedFieldBuilderV3<Asset, Asset.Builder,
              AssetOrBuilder> assetsBuilder_;
      private RepeatedFieldBuilderV3<LyricAsset, LyricAsset.Builder,
              LyricAssetOrBuilder> lyricAssetsBuilder_;
      private RepeatedFieldBuilderV3<DeletedRange, DeletedRange.Builder,
              DeletedRangeOrBuilder> deletedRangesBuilder_;
      private RepeatedFieldBuilderV3<Cover, Cover.Builder,
              CoverOrBuilder> coversBuilder_;
      private RepeatedFieldBuilderV3<ColorFilter, ColorFilter.Builder,
              ColorFilterOrBuilder> colorFiltersBuilder_;
      private RepeatedFieldBuilderV3<BeautyFilter, BeautyFilter.Builder,
              BeautyFilterOrBuilder> beautyFiltersBuilder_;
      private RepeatedFieldBuilderV3<EnhanceFilter, EnhanceFilter.Builder,
              EnhanceFilterOrBuilder> enhanceFiltersBuilder_;
      private RepeatedFieldBuilderV3<EditBeauty, EditBeauty.Builder,
              EditBeautyOrBuilder> editBeautyBuilder_;
      /**
       * Kuaishan and Karaoke get the same lazily created single-field builder treatment as
       * attributes.
       */
      private SingleFieldBuilderV3<
              Kuaishan, Kuaishan.Builder, KuaishanOrBuilder> kuaishanBuilder_;
      private SingleFieldBuilderV3<
              Karaoke, Karaoke.Builder, KaraokeOrBuilder> karaokeBuilder_;

    }
}
