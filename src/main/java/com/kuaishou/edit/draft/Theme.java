/*
 * Holds a protocol-buffers message with seven fields: two optional sub-messages (FeatureId,
 * Attributes), an unsigned 32-bit int, two repeated message lists (ColorFilter, Music) and two
 * booleans. Bytes come in through PARSER, which runs the stream constructor to read tags into the
 * fields; writeTo and getSerializedSize emit them again in field-number order, skipping default
 * values. A built Theme is never changed afterwards. All mutation happens in Builder, which keeps
 * each sub-message or list either as a plain field or in a lazily created field builder, and
 * buildPartial hands the current values to a new Theme. In both classes, bits 0x08 and 0x20 of the
 * bit fields record whether the filters and musics lists are privately owned and may be written in
 * place.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Theme extends GeneratedMessageV3 implements ThemeOrBuilder {

  /**
   * Each field number matches the wire tags in the parser: tag = (number << 3) | wire type. For
   * example, field 1 as length-delimited (type 2) gives 10, field 3 as varint (type 0) gives 24,
   * and field 7 as varint gives 56.
   */
  public static final int FEATURE_ID_FIELD_NUMBER = 1;
  public static final int ATTRIBUTES_FIELD_NUMBER = 2;
  public static final int SDK_TYPE_FIELD_NUMBER = 3;
  public static final int FILTERS_FIELD_NUMBER = 4;
  public static final int USING_FILTERS_FIELD_NUMBER = 5;
  public static final int MUSICS_FIELD_NUMBER = 6;
  public static final int USING_MUSICS_FIELD_NUMBER = 7;
  private static final long serialVersionUID = 0L;
  /**
   * The shared empty message. Getters return the default instances of the sub-message types when a
   * sub-message is absent, and toBuilder skips copying when called on this object.
   */
  private static final Theme DEFAULT_INSTANCE = new Theme();
  /**
   * Every static parseFrom and parseDelimitedFrom overload, and
   * Builder.mergeFrom(CodedInputStream), goes through this parser, which delegates to the private
   * stream constructor.
   */
  private static final Parser<Theme> PARSER = new AbstractParser<Theme>() {
    public Theme parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new Theme(input, extensionRegistry);
    }
  };
  /**
   * Nothing in the message reads this field; buildPartial always stores 0 into it.
   */
  private int bitField0_;
  private FeatureId featureId_;
  private Attributes attributes_;
  private int sdkType_;
  private List<ColorFilter> filters_;
  private boolean usingFilters_;
  private List<Music> musics_;
  private boolean usingMusics_;
  /**
   * -1 means not yet computed, 1 means true and 0 means false. Since isInitialized has no field
   * checks, the first call always stores 1.
   */
  private byte memoizedIsInitialized = -1;

  // Use Theme.newBuilder() to construct.
  private Theme(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Sets the proto3 defaults. The sub-message references stay null, and the has methods report
   * null as absent. Both lists start as the shared immutable empty list, so a message with no
   * elements allocates nothing.
   */
  private Theme() {
    sdkType_ = 0;
    filters_ = Collections.emptyList();
    usingFilters_ = false;
    musics_ = Collections.emptyList();
    usingMusics_ = false;
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Reads tags until the end of input (tag 0), or until parseUnknownFieldProto3 returns false. A
   * sub-message seen more than once is merged into the earlier value instead of replacing it.
   * Repeated fields append in wire order, and scalar fields keep the last value read.
   */
  private Theme(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // 0x08 marks filters_ as freshly allocated, 0x20 marks musics_.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            FeatureId.Builder subBuilder = null;
            // Example: if tag 10 appears twice, the first read stores featureId_. On the second
            // read, the stored value becomes a builder, the newly read FeatureId is merged over
            // it, and the combined result replaces featureId_.
            if (featureId_ != null) {
              subBuilder = featureId_.toBuilder();
            }
            featureId_ =
                input.readMessage(FeatureId.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(featureId_);
              featureId_ = subBuilder.buildPartial();
            }

            break;
          }
          case 18: {
            Attributes.Builder subBuilder = null;
            if (attributes_ != null) {
              subBuilder = attributes_.toBuilder();
            }
            attributes_ =
                input.readMessage(Attributes.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(attributes_);
              attributes_ = subBuilder.buildPartial();
            }

            break;
          }
          case 24: {
            sdkType_ = input.readUInt32();
            break;
          }
          // The ArrayList is created only on the first element, so messages without filters keep
          // sharing the empty list.
          case 34: {
            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
              filters_ = new ArrayList<ColorFilter>();
              mutable_bitField0_ |= 0x00000008;
            }
            filters_.add(
                input.readMessage(ColorFilter.parser(), extensionRegistry));
            break;
          }
          case 40: {
            usingFilters_ = input.readBool();
            break;
          }
          case 50: {
            if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
              musics_ = new ArrayList<Music>();
              mutable_bitField0_ |= 0x00000020;
            }
            musics_.add(
                input.readMessage(Music.parser(), extensionRegistry));
            break;
          }
          case 56: {
            usingMusics_ = input.readBool();
            break;
          }
          // Tags not listed above are kept in unknownFields, so they are written back out by
          // writeTo and take part in equals and hashCode.
          default: {
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so Builder.mergeFrom can still
      // merge what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped so that callers see a single exception type that also
      // carries the partial message.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // The finally block runs on both success and failure. Even a partial message therefore ends
      // up with read-only lists, because getFiltersList and getMusicsList return these references
      // without copying them.
      if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
        filters_ = Collections.unmodifiableList(filters_);
      }
      if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
        musics_ = Collections.unmodifiableList(musics_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor
  getDescriptor() {
    return DraftProto.internal_static_edit_common_Theme_descriptor;
  }

  @Override
  protected FieldAccessorTable
  internalGetFieldAccessorTable() {
    return DraftProto.internal_static_edit_common_Theme_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Theme.class, Theme.Builder.class);
  }

  /**
   * Presence is tracked only by whether the reference is null. getFeatureId never returns null: it
   * substitutes the default instance.
   */
  @Override
  public boolean hasFeatureId() {
    return featureId_ != null;
  }

  @Override
  public FeatureId getFeatureId() {
    return featureId_ == null ? FeatureId.getDefaultInstance() : featureId_;
  }

  @Override
  public FeatureIdOrBuilder getFeatureIdOrBuilder() {
    return getFeatureId();
  }

  @Override
  public boolean hasAttributes() {
    return attributes_ != null;
  }

  @Override
  public Attributes getAttributes() {
    return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
  }

  @Override
  public AttributesOrBuilder getAttributesOrBuilder() {
    return getAttributes();
  }

  @Override
  public int getSdkType() {
    return sdkType_;
  }

  /**
   * Returns the internal list directly. It is either the shared empty list or the unmodifiable
   * wrapper made at the end of parsing or by buildPartial, so callers cannot change the message
   * through it.
   */
  @Override
  public List<ColorFilter> getFiltersList() {
    return filters_;
  }

  @Override
  public List<? extends ColorFilterOrBuilder>
  getFiltersOrBuilderList() {
    return filters_;
  }

  @Override
  public int getFiltersCount() {
    return filters_.size();
  }

  @Override
  public ColorFilter getFilters(int index) {
    return filters_.get(index);
  }

  @Override
  public ColorFilterOrBuilder getFiltersOrBuilder(
      int index) {
    return filters_.get(index);
  }

  @Override
  public boolean getUsingFilters() {
    return usingFilters_;
  }

  @Override
  public List<Music> getMusicsList() {
    return musics_;
  }

  @Override
  public List<? extends MusicOrBuilder>
  getMusicsOrBuilderList() {
    return musics_;
  }

  @Override
  public int getMusicsCount() {
    return musics_.size();
  }

  @Override
  public Music getMusics(int index) {
    return musics_.get(index);
  }

  @Override
  public MusicOrBuilder getMusicsOrBuilder(
      int index) {
    return musics_.get(index);
  }

  @Override
  public boolean getUsingMusics() {
    return usingMusics_;
  }

  /**
   * Theme declares no field checks, so this always ends up true; the byte only saves the branch on
   * later calls.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending field number. It omits null sub-messages, a zero sdkType_ and false
   * booleans, so a default value costs no bytes. Unknown fields go last. getSerializedSize must
   * count exactly the same fields in the same way.
   */
  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (featureId_ != null) {
      output.writeMessage(1, getFeatureId());
    }
    if (attributes_ != null) {
      output.writeMessage(2, getAttributes());
    }
    if (sdkType_ != 0) {
      output.writeUInt32(3, sdkType_);
    }
    // Each list element is written as its own tag-4 record. Parsing appends the records in order,
    // so element order survives a round trip.
    for (int i = 0; i < filters_.size(); i++) {
      output.writeMessage(4, filters_.get(i));
    }
    if (usingFilters_ != false) {
      output.writeBool(5, usingFilters_);
    }
    for (int i = 0; i < musics_.size(); i++) {
      output.writeMessage(6, musics_.get(i));
    }
    if (usingMusics_ != false) {
      output.writeBool(7, usingMusics_);
    }
    unknownFields.writeTo(output);
  }

  /**
   * The size is cached in memoizedSize, where -1 means not yet computed; caching is valid because
   * a built Theme never changes. Example: with only usingFilters_ true, the size is 2 bytes, one
   * tag byte (40) plus one value byte.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (featureId_ != null) {
      size += CodedOutputStream
          .computeMessageSize(1, getFeatureId());
    }
    if (attributes_ != null) {
      size += CodedOutputStream
          .computeMessageSize(2, getAttributes());
    }
    if (sdkType_ != 0) {
      size += CodedOutputStream
          .computeUInt32Size(3, sdkType_);
    }
    for (int i = 0; i < filters_.size(); i++) {
      size += CodedOutputStream
          .computeMessageSize(4, filters_.get(i));
    }
    if (usingFilters_ != false) {
      size += CodedOutputStream
          .computeBoolSize(5, usingFilters_);
    }
    for (int i = 0; i < musics_.size(); i++) {
      size += CodedOutputStream
          .computeMessageSize(6, musics_.get(i));
    }
    if (usingMusics_ != false) {
      size += CodedOutputStream
          .computeBoolSize(7, usingMusics_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * A sub-message present on one side only makes the messages unequal, even if the present value
   * equals the default instance. Lists are compared element by element in order, and unknown
   * fields must match as well. An object that is not a Theme goes to super.equals.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Theme)) {
      return super.equals(obj);
    }
    Theme other = (Theme) obj;

    if (hasFeatureId() != other.hasFeatureId()) {
      return false;
    }
    if (hasFeatureId()) {
      if (!getFeatureId()
          .equals(other.getFeatureId())) {
        return false;
      }
    }
    if (hasAttributes() != other.hasAttributes()) {
      return false;
    }
    if (hasAttributes()) {
      if (!getAttributes()
          .equals(other.getAttributes())) {
        return false;
      }
    }
    if (getSdkType() != other.getSdkType()) {
      return false;
    }
    if (!getFiltersList()
        .equals(other.getFiltersList())) {
      return false;
    }
    if (getUsingFilters()
        != other.getUsingFilters()) {
      return false;
    }
    if (!getMusicsList()
        .equals(other.getMusicsList())) {
      return false;
    }
    if (getUsingMusics()
        != other.getUsingMusics()) {
      return false;
    }
    if (!unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  /**
   * Starts from the descriptor's hash, then mixes in each field number and value with the
   * multipliers 37 and 53. Sub-messages and lists contribute only when present or non-empty; the
   * scalars always contribute. The result is cached in memoizedHashCode, but a hash that happens
   * to equal 0 is recomputed on every call.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasFeatureId()) {
      hash = (37 * hash) + FEATURE_ID_FIELD_NUMBER;
      hash = (53 * hash) + getFeatureId()
          .hashCode();
    }
    if (hasAttributes()) {
      hash = (37 * hash) + ATTRIBUTES_FIELD_NUMBER;
      hash = (53 * hash) + getAttributes()
          .hashCode();
    }
    hash = (37 * hash) + SDK_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + getSdkType();
    if (getFiltersCount() > 0) {
      hash = (37 * hash) + FILTERS_FIELD_NUMBER;
      hash = (53 * hash) + getFiltersList()
          .hashCode();
    }
    hash = (37 * hash) + USING_FILTERS_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getUsingFilters());
    if (getMusicsCount() > 0) {
      hash = (37 * hash) + MUSICS_FIELD_NUMBER;
      hash = (53 * hash) + getMusicsList()
          .hashCode();
    }
    hash = (37 * hash) + USING_MUSICS_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getUsingMusics());
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The ByteBuffer, ByteString and byte[] overloads report bad input as
   * InvalidProtocolBufferException. The stream overloads below go through parseWithIOException and
   * can also throw plain IOException.
   */
  public static Theme parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Theme parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static Theme parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Theme parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static Theme parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Theme parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static Theme parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(
        PARSER, input);
  }

  public static Theme parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(
        PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then exactly that many bytes. This lets several Themes
   * be read back to back from one stream.
   */
  public static Theme parseDelimitedFrom(
      InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(
        PARSER, input);
  }

  public static Theme parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(
        PARSER, input, extensionRegistry);
  }

  public static Theme parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(
        PARSER, input);
  }

  public static Theme parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(
        PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Returns an empty builder. The prototype overload then copies the prototype's set fields in
   * with mergeFrom.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(
      Theme prototype) {
    return DEFAULT_INSTANCE.toBuilder()
        .mergeFrom(prototype);
  }

  /**
   * The default instance has nothing to copy, so a bare Builder is enough. Any other message is
   * merged into a fresh builder, which leaves the message itself untouched.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder()
        : new Builder()
            .mergeFrom(this);
  }

  /**
   * Used when this message is edited as a child inside another builder. Passing the parent lets
   * changes made here notify that enclosing builder.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder =
        new Builder(parent);
    return builder;
  }

  public static Theme getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Theme> parser() {
    return PARSER;
  }

  @Override
  public Parser<Theme>
  getParserForType() {
    return PARSER;
  }

  @Override
  public Theme
  getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each sub-message is held either in its plain field or in its SingleFieldBuilderV3, never both
   * at once: creating the field builder nulls the plain field. After that, every accessor goes
   * through the field builder until clear or a clear method drops it. The lists switch in the same
   * way to a RepeatedFieldBuilderV3.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder>
      implements
      ThemeOrBuilder {

    /**
     * Bit 0x08 set means filters_ is a private ArrayList this builder may write to. When the bit
     * is clear, the list may be shared with the empty list or with a built or merged message, and
     * it must be copied before any write. Bit 0x20 plays the same role for musics_.
     */
    private int bitField0_;
    private FeatureId featureId_;
    private SingleFieldBuilderV3<
        FeatureId, FeatureId.Builder, FeatureIdOrBuilder>
        featureIdBuilder_;
    private Attributes attributes_;
    private SingleFieldBuilderV3<
        Attributes, Attributes.Builder, AttributesOrBuilder>
        attributesBuilder_;
    private int sdkType_;
    private List<ColorFilter> filters_ =
        Collections.emptyList();
    private RepeatedFieldBuilderV3<
        ColorFilter, ColorFilter.Builder, ColorFilterOrBuilder>
        filtersBuilder_;
    private boolean usingFilters_;
    private List<Music> musics_ =
        Collections.emptyList();
    private RepeatedFieldBuilderV3<
        Music, Music.Builder, MusicOrBuilder>
        musicsBuilder_;
    private boolean usingMusics_;

    // Construct using com.kuaishou.edit.draft.Theme.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return DraftProto.internal_static_edit_common_Theme_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return DraftProto.internal_static_edit_common_Theme_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Theme.class,
              Builder.class);
    }

    /**
     * When the base-class flag alwaysUseFieldBuilders is set, both list field builders are created
     * at construction, so the lists are held in builder form from the start.
     */
    private void maybeForceBuilderInitialization() {
      if (Theme.alwaysUseFieldBuilders) {
        getFiltersFieldBuilder();
        getMusicsFieldBuilder();
      }
    }

    /**
     * Resets every field to its default. Single-field builders are dropped entirely.
     * Repeated-field builders are emptied but kept, so list builders already handed out through
     * getFiltersBuilderList no longer belong to this builder's lists.
     */
    @Override
    public Builder clear() {
      super.clear();
      if (featureIdBuilder_ == null) {
        featureId_ = null;
      } else {
        featureId_ = null;
        featureIdBuilder_ = null;
      }
      if (attributesBuilder_ == null) {
        attributes_ = null;
      } else {
        attributes_ = null;
        attributesBuilder_ = null;
      }
      sdkType_ = 0;

      if (filtersBuilder_ == null) {
        filters_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        filtersBuilder_.clear();
      }
      usingFilters_ = false;

      if (musicsBuilder_ == null) {
        musics_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
      } else {
        musicsBuilder_.clear();
      }
      usingMusics_ = false;

      return this;
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
      return DraftProto.internal_static_edit_common_Theme_descriptor;
    }

    @Override
    public Theme
    getDefaultInstanceForType() {
      return Theme.getDefaultInstance();
    }

    /**
     * build rejects only results that fail isInitialized. Theme.isInitialized always returns true,
     * so build returns the same result as buildPartial.
     */
    @Override
    public Theme build() {
      Theme result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * The result gets the builder's current values, building any sub-message or list field
     * builders. A privately owned list is wrapped read-only and its ownership bit is cleared,
     * which shares the list with the result. A later edit in this builder then copies it first
     * through ensureFiltersIsMutable or ensureMusicsIsMutable, so the built message never changes.
     */
    @Override
    public Theme
    buildPartial() {
      Theme result =
          new Theme(this);
      if (featureIdBuilder_ == null) {
        result.featureId_ = featureId_;
      } else {
        result.featureId_ = featureIdBuilder_.build();
      }
      if (attributesBuilder_ == null) {
        result.attributes_ = attributes_;
      } else {
        result.attributes_ = attributesBuilder_.build();
      }
      result.sdkType_ = sdkType_;
      if (filtersBuilder_ == null) {
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          filters_ = Collections.unmodifiableList(filters_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.filters_ = filters_;
      } else {
        result.filters_ = filtersBuilder_.build();
      }
      result.usingFilters_ = usingFilters_;
      if (musicsBuilder_ == null) {
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          musics_ = Collections.unmodifiableList(musics_);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.musics_ = musics_;
      } else {
        result.musics_ = musicsBuilder_.build();
      }
      result.usingMusics_ = usingMusics_;
      // The built message does not use the ownership bits, so they are cleared.
      result.bitField0_ = 0;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }

    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }

    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }

    /**
     * A Theme goes to the typed merge below. Any other Message is merged by the base class, field
     * by field, using descriptors.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof Theme) {
        return mergeFrom((Theme) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Sub-messages are merged recursively and lists are appended. Scalars overwrite only when the
     * other value is non-default, so a 0 sdkType or a false flag in other leaves this builder's
     * value as it is. Merging the default instance returns at once without calling onChanged.
     */
    public Builder mergeFrom(Theme other) {
      if (other == Theme.getDefaultInstance()) {
        return this;
      }
      if (other.hasFeatureId()) {
        mergeFeatureId(other.getFeatureId());
      }
      if (other.hasAttributes()) {
        mergeAttributes(other.getAttributes());
      }
      if (other.getSdkType() != 0) {
        setSdkType(other.getSdkType());
      }
      if (filtersBuilder_ == null) {
        if (!other.filters_.isEmpty()) {
          // If this list is empty, the builder adopts other's read-only list instead of copying
          // it, and clears the bit so the first later write copies it. Example: merging a Theme
          // with 3 filters into an empty builder shares that list; a following addFilters copies
          // it into a new ArrayList and ends with 4 elements.
          if (filters_.isEmpty()) {
            filters_ = other.filters_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureFiltersIsMutable();
            filters_.addAll(other.filters_);
          }
          onChanged();
        }
      } else {
        if (!other.filters_.isEmpty()) {
          // An empty field builder is disposed and replaced by a reference to other's list. It is
          // recreated only when alwaysUseFieldBuilders requires it, which avoids copying other's
          // elements into builder form.
          if (filtersBuilder_.isEmpty()) {
            filtersBuilder_.dispose();
            filtersBuilder_ = null;
            filters_ = other.filters_;
            bitField0_ = (bitField0_ & ~0x00000008);
            filtersBuilder_ =
                Theme.alwaysUseFieldBuilders
                    ? getFiltersFieldBuilder()
                    : null;
          } else {
            filtersBuilder_.addAllMessages(other.filters_);
          }
        }
      }
      if (other.getUsingFilters() != false) {
        setUsingFilters(other.getUsingFilters());
      }
      if (musicsBuilder_ == null) {
        if (!other.musics_.isEmpty()) {
          if (musics_.isEmpty()) {
            musics_ = other.musics_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensureMusicsIsMutable();
            musics_.addAll(other.musics_);
          }
          onChanged();
        }
      } else {
        if (!other.musics_.isEmpty()) {
          if (musicsBuilder_.isEmpty()) {
            musicsBuilder_.dispose();
            musicsBuilder_ = null;
            musics_ = other.musics_;
            bitField0_ = (bitField0_ & ~0x00000020);
            musicsBuilder_ =
                Theme.alwaysUseFieldBuilders
                    ? getMusicsFieldBuilder()
                    : null;
          } else {
            musicsBuilder_.addAllMessages(other.musics_);
          }
        }
      }
      if (other.getUsingMusics() != false) {
        setUsingMusics(other.getUsingMusics());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole Theme and then merges it in. On a parse error the finally block still merges
     * the partly read message before the error is rethrown, so the builder keeps the fields read
     * before the failure.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Theme parsedMessage = null;
      try {
        parsedMessage =
            PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException rethrows an underlying stream IOException as itself, not wrapped. The
        // partial message is captured before that.
        parsedMessage = (Theme) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * A created field builder counts as present even if nothing was set through it. Calling
     * getFeatureIdBuilder alone therefore makes the field present and causes it to be written.
     */
    public boolean hasFeatureId() {
      return featureIdBuilder_ != null || featureId_ != null;
    }

    public FeatureId getFeatureId() {
      if (featureIdBuilder_ == null) {
        return featureId_ == null ? FeatureId.getDefaultInstance() : featureId_;
      } else {
        return featureIdBuilder_.getMessage();
      }
    }

    /**
     * Replaces the whole FeatureId. mergeFeatureId, in contrast, combines the new value with the
     * current one field by field.
     */
    public Builder setFeatureId(FeatureId value) {
      if (featureIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        featureId_ = value;
        onChanged();
      } else {
        featureIdBuilder_.setMessage(value);
      }

      return this;
    }

    /**
     * Builds the given builder at call time. Later edits to builderForValue do not reach this
     * Theme builder.
     */
    public Builder setFeatureId(
        FeatureId.Builder builderForValue) {
      if (featureIdBuilder_ == null) {
        featureId_ = builderForValue.build();
        onChanged();
      } else {
        featureIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }

    /**
     * If no FeatureId is held, value is stored as it is. Otherwise the fields of value are merged
     * over the current ones in a temporary builder, and buildPartial produces the result without
     * any initialization check.
     */
    public Builder mergeFeatureId(FeatureId value) {
      if (featureIdBuilder_ == null) {
        if (featureId_ != null) {
          featureId_ =
              FeatureId.newBuilder(featureId_).mergeFrom(value).buildPartial();
        } else {
          featureId_ = value;
        }
        onChanged();
      } else {
        featureIdBuilder_.mergeFrom(value);
      }

      return this;
    }

    /**
     * Dropping the field builder also detaches any FeatureId.Builder handed out earlier by
     * getFeatureIdBuilder. Edits made through it afterwards no longer reach this builder.
     */
    public Builder clearFeatureId() {
      if (featureIdBuilder_ == null) {
        featureId_ = null;
        onChanged();
      } else {
        featureId_ = null;
        featureIdBuilder_ = null;
      }

      return this;
    }

    /**
     * Switches the field to field-builder mode and marks the builder changed before returning,
     * since the caller edits the returned builder directly. The field counts as present from this
     * point on.
     */
    public FeatureId.Builder getFeatureIdBuilder() {
      
      onChanged();
      return getFeatureIdFieldBuilder().getBuilder();
    }

    public FeatureIdOrBuilder getFeatureIdOrBuilder() {
      if (featureIdBuilder_ != null) {
        return featureIdBuilder_.getMessageOrBuilder();
      } else {
        return featureId_ == null ?
            FeatureId.getDefaultInstance() : featureId_;
      }
    }

    /**
     * Seeds the field builder with the current value, or the default instance if none is set, then
     * nulls featureId_. This keeps a single source of truth for the field.
     */
    private SingleFieldBuilderV3<
        FeatureId, FeatureId.Builder, FeatureIdOrBuilder>
    getFeatureIdFieldBuilder() {
      if (featureIdBuilder_ == null) {
        featureIdBuilder_ = new SingleFieldBuilderV3<
            FeatureId, FeatureId.Builder, FeatureIdOrBuilder>(
            getFeatureId(),
            getParentForChildren(),
            isClean());
        featureId_ = null;
      }
      return featureIdBuilder_;
    }

    public boolean hasAttributes() {
      return attributesBuilder_ != null || attributes_ != null;
    }

    public Attributes getAttributes() {
      if (attributesBuilder_ == null) {
        return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
      } else {
        return attributesBuilder_.getMessage();
      }
    }

    public Builder setAttributes(Attributes value) {
      if (attributesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        attributes_ = value;
        onChanged();
      } else {
        attributesBuilder_.setMessage(value);
      }

      return this;
    }

    /**
     * Builds the given builder immediately, like setFeatureId(FeatureId.Builder); later edits to
     * it are not seen here.
     */
    public Builder setAttributes(
        Attributes.Builder builderForValue) {
      if (attributesBuilder_ == null) {
        attributes_ = builderForValue.build();
        onChanged();
      } else {
        attributesBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }

    /**
     * Same merge rule as mergeFeatureId: value is stored directly when nothing is set, and
     * otherwise merged over the existing Attributes.
     */
    public Builder mergeAttributes(Attributes value) {
      if (attributesBuilder_ == null) {
        if (attributes_ != null) {
          attributes_ =
              Attributes.newBuilder(attributes_).mergeFrom(value).buildPartial();
        } else {
          attributes_ = value;
        }
        onChanged();
      } else {
        attributesBuilder_.mergeFrom(value);
      }

      return this;
    }

    /**
     * As with clearFeatureId, any Attributes.Builder obtained earlier is cut off from this
     * builder.
     */
    public Builder clearAttributes() {
      if (attributesBuilder_ == null) {
        attributes_ = null;
        onChanged();
      } else {
        attributes_ = null;
        attributesBuilder_ = null;
      }

      return this;
    }

    /**
     * Forces field-builder mode and makes hasAttributes true even if the returned builder is never
     * edited.
     */
    public Attributes.Builder getAttributesBuilder() {
      
      onChanged();
      return getAttributesFieldBuilder().getBuilder();
    }

    public AttributesOrBuilder getAttributesOrBuilder() {
      if (attributesBuilder_ != null) {
        return attributesBuilder_.getMessageOrBuilder();
      } else {
        return attributes_ == null ?
            Attributes.getDefaultInstance() : attributes_;
      }
    }

    /**
     * Moves the current Attributes, or the default instance, into a new field builder and nulls
     * attributes_ so only the field builder holds the value.
     */
    private SingleFieldBuilderV3<
        Attributes, Attributes.Builder, AttributesOrBuilder>
    getAttributesFieldBuilder() {
      if (attributesBuilder_ == null) {
        attributesBuilder_ = new SingleFieldBuilderV3<
            Attributes, Attributes.Builder, AttributesOrBuilder>(
            getAttributes(),
            getParentForChildren(),
            isClean());
        attributes_ = null;
      }
      return attributesBuilder_;
    }

    @Override
    public int getSdkType() {
      return sdkType_;
    }

    /**
     * Any int is accepted. The value is written as unsigned 32-bit, so a negative value is encoded
     * as a large unsigned number and takes 5 varint bytes.
     */
    public Builder setSdkType(int value) {
      
      sdkType_ = value;
      onChanged();
      return this;
    }

    public Builder clearSdkType() {
      
      sdkType_ = 0;
      onChanged();
      return this;
    }

    /**
     * Copy-on-write step: the first write copies a possibly shared list into a new ArrayList and
     * sets the bit, so later writes skip the copy.
     */
    private void ensureFiltersIsMutable() {
      if (!((bitField0_ & 0x00000008) == 0x00000008)) {
        filters_ = new ArrayList<ColorFilter>(filters_);
        bitField0_ |= 0x00000008;
      }
    }

    /**
     * In plain mode this returns a read-only view of the live list. Callers see later edits to the
     * builder but cannot make edits through the view.
     */
    @Override
    public List<ColorFilter> getFiltersList() {
      if (filtersBuilder_ == null) {
        return Collections.unmodifiableList(filters_);
      } else {
        return filtersBuilder_.getMessageList();
      }
    }

    public int getFiltersCount() {
      if (filtersBuilder_ == null) {
        return filters_.size();
      } else {
        return filtersBuilder_.getCount();
      }
    }

    public ColorFilter getFilters(int index) {
      if (filtersBuilder_ == null) {
        return filters_.get(index);
      } else {
        return filtersBuilder_.getMessage(index);
      }
    }

    /**
     * The index must already exist; otherwise List.set throws IndexOutOfBoundsException. A null
     * value is rejected in plain mode before the list is touched.
     */
    public Builder setFilters(
        int index, ColorFilter value) {
      if (filtersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFiltersIsMutable();
        filters_.set(index, value);
        onChanged();
      } else {
        filtersBuilder_.setMessage(index, value);
      }
      return this;
    }

    /**
     * Builds builderForValue once at call time. Later edits to that builder are not copied in.
     */
    public Builder setFilters(
        int index, ColorFilter.Builder builderForValue) {
      if (filtersBuilder_ == null) {
        ensureFiltersIsMutable();
        filters_.set(index, builderForValue.build());
        onChanged();
      } else {
        filtersBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addFilters(ColorFilter value) {
      if (filtersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFiltersIsMutable();
        filters_.add(value);
        onChanged();
      } else {
        filtersBuilder_.addMessage(value);
      }
      return this;
    }

    /**
     * Inserts at index and shifts later elements right. Valid indexes run from 0 to
     * getFiltersCount(), where the last value appends.
     */
    public Builder addFilters(
        int index, ColorFilter value) {
      if (filtersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFiltersIsMutable();
        filters_.add(index, value);
        onChanged();
      } else {
        filtersBuilder_.addMessage(index, value);
      }
      return this;
    }

    public Builder addFilters(
        ColorFilter.Builder builderForValue) {
      if (filtersBuilder_ == null) {
        ensureFiltersIsMutable();
        filters_.add(builderForValue.build());
        onChanged();
      } else {
        filtersBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    public Builder addFilters(
        int index, ColorFilter.Builder builderForValue) {
      if (filtersBuilder_ == null) {
        ensureFiltersIsMutable();
        filters_.add(index, builderForValue.build());
        onChanged();
      } else {
        filtersBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * Makes the list private first, then appends every element of values in iteration order.
     */
    public Builder addAllFilters(
        Iterable<? extends ColorFilter> values) {
      if (filtersBuilder_ == null) {
        ensureFiltersIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, filters_);
        onChanged();
      } else {
        filtersBuilder_.addAllMessages(values);
      }
      return this;
    }

    /**
     * In plain mode the list is replaced with the shared empty list rather than emptied in place,
     * so a list still held by a built message is untouched.
     */
    public Builder clearFilters() {
      if (filtersBuilder_ == null) {
        filters_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        filtersBuilder_.clear();
      }
      return this;
    }

    /**
     * Copies a shared list before removing from it. Later elements shift left by one.
     */
    public Builder removeFilters(int index) {
      if (filtersBuilder_ == null) {
        ensureFiltersIsMutable();
        filters_.remove(index);
        onChanged();
      } else {
        filtersBuilder_.remove(index);
      }
      return this;
    }

    /**
     * Forces list field-builder mode. The returned builder is live: edits to it show up in the
     * next build. The index must already exist.
     */
    public ColorFilter.Builder getFiltersBuilder(
        int index) {
      return getFiltersFieldBuilder().getBuilder(index);
    }

    public ColorFilterOrBuilder getFiltersOrBuilder(
        int index) {
      if (filtersBuilder_ == null) {
        return filters_.get(index);
      } else {
        return filtersBuilder_.getMessageOrBuilder(index);
      }
    }

    public List<? extends ColorFilterOrBuilder>
    getFiltersOrBuilderList() {
      if (filtersBuilder_ != null) {
        return filtersBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(filters_);
      }
    }

    /**
     * Appends a default ColorFilter and returns its live builder. The new element counts toward
     * getFiltersCount at once, even if it is never edited.
     */
    public ColorFilter.Builder addFiltersBuilder() {
      return getFiltersFieldBuilder().addBuilder(
          ColorFilter.getDefaultInstance());
    }

    public ColorFilter.Builder addFiltersBuilder(
        int index) {
      return getFiltersFieldBuilder().addBuilder(
          index, ColorFilter.getDefaultInstance());
    }

    public List<ColorFilter.Builder>
    getFiltersBuilderList() {
      return getFiltersFieldBuilder().getBuilderList();
    }

    /**
     * Passes the current list together with its ownership bit, so the field builder knows whether
     * it may modify the list in place or must copy it first. filters_ is then nulled, so all later
     * access goes through filtersBuilder_.
     */
    private RepeatedFieldBuilderV3<
        ColorFilter, ColorFilter.Builder, ColorFilterOrBuilder>
    getFiltersFieldBuilder() {
      if (filtersBuilder_ == null) {
        filtersBuilder_ = new RepeatedFieldBuilderV3<
            ColorFilter, ColorFilter.Builder, ColorFilterOrBuilder>(
            filters_,
            ((bitField0_ & 0x00000008) == 0x00000008),
            getParentForChildren(),
            isClean());
        filters_ = null;
      }
      return filtersBuilder_;
    }

    @Override
    public boolean getUsingFilters() {
      return usingFilters_;
    }

    public Builder setUsingFilters(boolean value) {
      
      usingFilters_ = value;
      onChanged();
      return this;
    }

    public Builder clearUsingFilters() {
      
      usingFilters_ = false;
      onChanged();
      return this;
    }

    /**
     * Same copy-on-write rule as ensureFiltersIsMutable, using bit 0x20 for musics_.
     */
    private void ensureMusicsIsMutable() {
      if (!((bitField0_ & 0x00000020) == 0x00000020)) {
        musics_ = new ArrayList<Music>(musics_);
        bitField0_ |= 0x00000020;
      }
    }

    /**
     * Returns a read-only view in plain mode, or the field builder's message list once builder
     * mode is active.
     */
    @Override
    public List<Music> getMusicsList() {
      if (musicsBuilder_ == null) {
        return Collections.unmodifiableList(musics_);
      } else {
        return musicsBuilder_.getMessageList();
      }
    }

    @Override
    public int getMusicsCount() {
      if (musicsBuilder_ == null) {
        return musics_.size();
      } else {
        return musicsBuilder_.getCount();
      }
    }

    @Override
    public Music getMusics(int index) {
      if (musicsBuilder_ == null) {
        return musics_.get(index);
      } else {
        return musicsBuilder_.getMessage(index);
      }
    }

    /**
     * The index must already exist. A null Music is rejected in plain mode before the list is
     * copied or changed.
     */
    public Builder setMusics(
        int index, Music value) {
      if (musicsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMusicsIsMutable();
        musics_.set(index, value);
        onChanged();
      } else {
        musicsBuilder_.setMessage(index, value);
      }
      return this;
    }

    public Builder setMusics(
        int index, Music.Builder builderForValue) {
      if (musicsBuilder_ == null) {
        ensureMusicsIsMutable();
        musics_.set(index, builderForValue.build());
        onChanged();
      } else {
        musicsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * Appends at the end. A shared list is copied first, so messages already built keep their own
     * elements.
     */
    public Builder addMusics(Music value) {
      if (musicsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMusicsIsMutable();
        musics_.add(value);
        onChanged();
      } else {
        musicsBuilder_.addMessage(value);
      }
      return this;
    }

    public Builder addMusics(
        int index, Music value) {
      if (musicsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMusicsIsMutable();
        musics_.add(index, value);
        onChanged();
      } else {
        musicsBuilder_.addMessage(index, value);
      }
      return this;
    }

    public Builder addMusics(
        Music.Builder builderForValue) {
      if (musicsBuilder_ == null) {
        ensureMusicsIsMutable();
        musics_.add(builderForValue.build());
        onChanged();
      } else {
        musicsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    public Builder addMusics(
        int index, Music.Builder builderForValue) {
      if (musicsBuilder_ == null) {
        ensureMusicsIsMutable();
        musics_.add(index, builderForValue.build());
        onChanged();
      } else {
        musicsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * Copies a shared list once, then appends all given elements in iteration order.
     */
    public Builder addAllMusics(
        Iterable<? extends Music> values) {
      if (musicsBuilder_ == null) {
        ensureMusicsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, musics_);
        onChanged();
      } else {
        musicsBuilder_.addAllMessages(values);
      }
      return this;
    }

    /**
     * Like clearFilters, this resets to the shared empty list and drops ownership instead of
     * emptying the ArrayList in place.
     */
    public Builder clearMusics() {
      if (musicsBuilder_ == null) {
        musics_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
      } else {
        musicsBuilder_.clear();
      }
      return this;
    }

    /**
     * Removes the element at index, shifting later ones left. An invalid index throws from
     * List.remove.
     */
    public Builder removeMusics(int index) {
      if (musicsBuilder_ == null) {
        ensureMusicsIsMutable();
        musics_.remove(index);
        onChanged();
      } else {
        musicsBuilder_.remove(index);
      }
      return this;
    }

    /**
     * Forces builder mode for musics. Edits to the returned Music.Builder are picked up by the
     * next build.
     */
    public Music.Builder getMusicsBuilder(
        int index) {
      return getMusicsFieldBuilder().getBuilder(index);
    }

    public MusicOrBuilder getMusicsOrBuilder(
        int index) {
      if (musicsBuilder_ == null) {
        return musics_.get(index);
      } else {
        return musicsBuilder_.getMessageOrBuilder(index);
      }
    }

    public List<? extends MusicOrBuilder>
    getMusicsOrBuilderList() {
      if (musicsBuilder_ != null) {
        return musicsBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(musics_);
      }
    }

    /**
     * Appends a default Music and returns its builder. The element exists in the list even if the
     * builder is never edited.
     */
    public Music.Builder addMusicsBuilder() {
      return getMusicsFieldBuilder().addBuilder(
          Music.getDefaultInstance());
    }

    public Music.Builder addMusicsBuilder(
        int index) {
      return getMusicsFieldBuilder().addBuilder(
          index, Music.getDefaultInstance());
    }

    public List<Music.Builder>
    getMusicsBuilderList() {
      return getMusicsFieldBuilder().getBuilderList();
    }

    /**
     * Hands musics_ and bit 0x20 to a new RepeatedFieldBuilderV3, then nulls musics_ so the field
     * builder is the single owner of the list.
     */
    private RepeatedFieldBuilderV3<
        Music, Music.Builder, MusicOrBuilder>
    getMusicsFieldBuilder() {
      if (musicsBuilder_ == null) {
        musicsBuilder_ = new RepeatedFieldBuilderV3<
            Music, Music.Builder, MusicOrBuilder>(
            musics_,
            ((bitField0_ & 0x00000020) == 0x00000020),
            getParentForChildren(),
            isClean());
        musics_ = null;
      }
      return musicsBuilder_;
    }

    @Override
    public boolean getUsingMusics() {
      return usingMusics_;
    }

    public Builder setUsingMusics(boolean value) {
      
      usingMusics_ = value;
      onChanged();
      return this;
    }

    public Builder clearUsingMusics() {
      
      usingMusics_ = false;
      onChanged();
      return this;
    }

    /**
     * Uses the proto3 variant of the base-class setter for the unknown fields that writeTo emits
     * after the known fields.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }

}
