/*
 * Holds one scrawl record as a read-only protobuf message: an optional feature id, attributes and
 * time range, an unsigned sdk type, and an ordered list of Touch points, each with an x, a y and a
 * time point. Bytes come in through PARSER, whose stream constructor reads tagged fields, keeps
 * unrecognised ones in unknownFields and freezes the touch list. writeTo and getSerializedSize
 * turn the message back into the same tagged form. Builder holds each message field either as a
 * plain value or, once a nested builder is requested, inside a field builder, and it copies the
 * touch list only on the first write. buildPartial hands the builder's state to a new Scrawl, so
 * later builder edits copy the list instead of changing the built message.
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
import com.google.protobuf.MessageOrBuilder;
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

/**
 * Instances cannot change after construction: every field is set either in a constructor or by
 * Builder.buildPartial before the object is handed out.
 */
public final class Scrawl extends GeneratedMessageV3 implements ScrawlOrBuilder {
  private static final long serialVersionUID = 0L;

  private int bitField0_;

  /**
   * Used only by Builder.buildPartial. The superclass takes the builder's unknown fields, and
   * buildPartial assigns the rest.
   */
  private Scrawl(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Sets the proto3 defaults. DEFAULT_INSTANCE is built through this constructor, and the parsing
   * constructor calls it first, so fields absent from the input keep these values.
   */
  private Scrawl() {
    this.sdkType_ = 0;
    this.touches_ = Collections.emptyList();
  }

  /**
   * Holds unrecognised fields collected while parsing. writeTo emits them again after the known
   * fields, so they survive a read and rewrite.
   */
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Reads one tag after another until tag 0 marks the end of input. Each tag is the field number
   * shifted left three bits plus the wire type. For example, 10 is field 1 length-delimited
   * (1<<3|2), 24 is field 3 varint (3<<3|0) and 42 is field 5 length-delimited (5<<3|2).
   */
  private Scrawl(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected up front instead of failing later inside a nested readMessage.
    if (extensionRegistry == null)
      throw new NullPointerException();
    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
    // bit 0x10 marks that touches_ has been replaced by a mutable list
    int mutableBitField = 0;
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // When field 1 appears more than once, the new occurrence is merged into the earlier one
          // rather than replacing it, following the protobuf rule for singular message fields.
          // Fields 2 and 4 below do the same.
          case 10: {
            FeatureId.Builder subBuilder = null;
            if (this.featureId_ != null)
              subBuilder = this.featureId_.toBuilder();
            this.featureId_ = input.readMessage(FeatureId.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.featureId_);
              this.featureId_ = subBuilder.buildPartial();
            }
            break;
          }
          case 18: {
            Attributes.Builder subBuilder = null;
            if (this.attributes_ != null)
              subBuilder = this.attributes_.toBuilder();
            this.attributes_ = input.readMessage(Attributes.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.attributes_);
              this.attributes_ = subBuilder.buildPartial();
            }
            break;
          }
          // Field 3 is a plain varint, so a repeated occurrence simply overwrites the earlier
          // value and the last one wins.
          case 24:
            this.sdkType_ = input.readUInt32();
            break;
          case 34: {
            TimeRange.Builder subBuilder = null;
            if (this.range_ != null)
              subBuilder = this.range_.toBuilder();
            this.range_ = input.readMessage(TimeRange.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.range_);
              this.range_ = subBuilder.buildPartial();
            }
            break;
          }
          case 42:
            // The first touch swaps the shared empty list for a private ArrayList. Later touches
            // are appended to it in wire order.
            if ((mutableBitField & 0x10) != 16) {
              this.touches_ = new ArrayList<>();
              mutableBitField |= 0x10;
            }
            this.touches_.add(input.readMessage(Touch.parser(), extensionRegistry));
            break;
          default:
            // Unrecognised fields go into unknownFieldsBuilder. A false return means an end-group
            // tag was read, which also ends this message.
            if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message travels with the exception, so a caller can still read the
      // fields decoded before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      if ((mutableBitField & 0x10) == 16)
        this.touches_ = Collections.unmodifiableList(this.touches_);
      this.unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return DraftProto.internal_static_edit_common_Scrawl_descriptor;
  }

  /**
   * Links descriptor fields to the accessors of Scrawl and Builder for reflective access. The
   * table is filled on first use.
   */
  protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return DraftProto.internal_static_edit_common_Scrawl_fieldAccessorTable
            .ensureFieldAccessorsInitialized(Scrawl.class, Builder.class);
  }

  /**
   * Field numbers 1 to 5 match the tags in the parsing constructor and the numbers passed in
   * writeTo and getSerializedSize. Changing one makes bytes written under the old number
   * unreadable as that field.
   */
  public static final int FEATURE_ID_FIELD_NUMBER = 1;

  private FeatureId featureId_;

  /**
   * Presence is tracked by null-ness alone. getFeatureId never returns null and falls back to the
   * shared default instance, so only hasFeatureId tells an absent field from an empty one. The
   * same holds for attributes and range.
   */
  public final boolean hasFeatureId() {
    return (this.featureId_ != null);
  }

  public final FeatureId getFeatureId() {
    return (this.featureId_ == null) ? FeatureId.getDefaultInstance() : this.featureId_;
  }

  public final FeatureIdOrBuilder getFeatureIdOrBuilder() {
    return getFeatureId();
  }

  public static final int ATTRIBUTES_FIELD_NUMBER = 2;

  private Attributes attributes_;

  public final boolean hasAttributes() {
    return (this.attributes_ != null);
  }

  public final Attributes getAttributes() {
    return (this.attributes_ == null) ? Attributes.getDefaultInstance() : this.attributes_;
  }

  public final AttributesOrBuilder getAttributesOrBuilder() {
    return getAttributes();
  }

  public static final int SDK_TYPE_FIELD_NUMBER = 3;

  /**
   * A proto3 scalar with no presence bit: 0 is both the default and the value left out of the wire
   * form, so an explicit 0 cannot be told apart from an unset field.
   */
  private int sdkType_;

  public final int getSdkType() {
    return this.sdkType_;
  }

  public static final int RANGE_FIELD_NUMBER = 4;

  private TimeRange range_;

  public final boolean hasRange() {
    return (this.range_ != null);
  }

  public final TimeRange getRange() {
    return (this.range_ == null) ? TimeRange.getDefaultInstance() : this.range_;
  }

  public final TimeRangeOrBuilder getRangeOrBuilder() {
    return getRange();
  }

  public static final int TOUCHES_FIELD_NUMBER = 5;

  private List<Touch> touches_;

  /**
   * Returns the stored list itself. It is either the shared empty list or a list made read-only by
   * the parser or by the builder, so callers cannot change the message through it.
   */
  public final List<Touch> getTouchesList() {
    return this.touches_;
  }

  public final List<? extends TouchOrBuilder> getTouchesOrBuilderList() {
    return this.touches_;
  }

  public final int getTouchesCount() {
    return this.touches_.size();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to getTouchesCount() - 1, as List.get
   * does.
   */
  public final Touch getTouches(int index) {
    return this.touches_.get(index);
  }

  public final TouchOrBuilder getTouchesOrBuilder(int index) {
    return this.touches_.get(index);
  }

  /**
   * Cache for isInitialized, where -1 means not yet checked, 1 true and 0 false. With no required
   * fields, the check always settles on 1.
   */
  private byte memoizedIsInitialized = -1;

  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1)
      return true;
    if (isInitialized == 0)
      return false;
    this.memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending field-number order and skips absent message fields and a zero
   * sdkType. Each touch becomes its own field-5 entry, and the preserved unknown fields follow
   * unchanged.
   */
  public final void writeTo(CodedOutputStream output) throws IOException {
    if (this.featureId_ != null)
      output.writeMessage(1, getFeatureId());
    if (this.attributes_ != null)
      output.writeMessage(2, getAttributes());
    if (this.sdkType_ != 0)
      output.writeUInt32(3, this.sdkType_);
    if (this.range_ != null)
      output.writeMessage(4, getRange());
    for (int i = 0; i < this.touches_.size(); i++)
      output.writeMessage(5, this.touches_.get(i));
    this.unknownFields.writeTo(output);
  }

  /**
   * The size is computed once and kept in memoizedSize, where -1 means not yet computed; this
   * works because the message cannot change afterwards. For example, sdkType 5 alone costs
   * computeUInt32Size(3, 5) = 2 bytes: one for tag 24 and one for the varint 5.
   */
  public final int getSerializedSize() {
    int size = this.memoizedSize;
    if (size != -1)
      return size;
    size = 0;
    if (this.featureId_ != null)
      size = 0 + CodedOutputStream.computeMessageSize(1, getFeatureId());
    if (this.attributes_ != null)
      size += CodedOutputStream.computeMessageSize(2, getAttributes());
    if (this.sdkType_ != 0)
      size += CodedOutputStream.computeUInt32Size(3, this.sdkType_);
    if (this.range_ != null)
      size += CodedOutputStream.computeMessageSize(4, getRange());
    for (int i = 0; i < this.touches_.size(); i++)
      size += CodedOutputStream.computeMessageSize(5, this.touches_.get(i));
    size += this.unknownFields.getSerializedSize();
    this.memoizedSize = size;
    return size;
  }

  /**
   * Compares presence first, and contents only for present message fields, so an absent featureId
   * and a present but empty one are unequal. Objects of other types fall back to the superclass
   * comparison.
   */
  public final boolean equals(Object object) {
    if (object == this)
      return true;
    if (!(object instanceof Scrawl))
      return super.equals(object);
    Scrawl scrawl = (Scrawl) object;
    boolean result = hasFeatureId() == scrawl.hasFeatureId();
    if (hasFeatureId())
      result = result && getFeatureId().equals(scrawl.getFeatureId());
    result = result && hasAttributes() == scrawl.hasAttributes();
    if (hasAttributes())
      result = result && getAttributes().equals(scrawl.getAttributes());
    result = result && getSdkType() == scrawl.getSdkType();
    result = result && hasRange() == scrawl.hasRange();
    if (hasRange())
      result = result && getRange().equals(scrawl.getRange());
    result = result && getTouchesList().equals(scrawl.getTouchesList());
    result = result && this.unknownFields.equals(scrawl.unknownFields);
    return result;
  }

  /**
   * Mixes each included field as (hash * 37 + fieldNumber) * 53 + valueHash, seeded from the
   * descriptor hash. sdkType is always mixed in, even at 0, while touches count only when the list
   * is non-empty. A result of 0 looks like "not yet computed" and is worked out again on each
   * call.
   */
  public final int hashCode() {
    if (this.memoizedHashCode != 0)
      return this.memoizedHashCode;
    int i = getDescriptor().hashCode() + 779;
    int j = i;
    if (hasFeatureId())
      j = (i * 37 + 1) * 53 + getFeatureId().hashCode();
    i = j;
    if (hasAttributes())
      i = (j * 37 + 2) * 53 + getAttributes().hashCode();
    i = (i * 37 + 3) * 53 + getSdkType();
    j = i;
    if (hasRange())
      j = (i * 37 + 4) * 53 + getRange().hashCode();
    i = j;
    if (getTouchesCount() > 0)
      i = (j * 37 + 5) * 53 + getTouchesList().hashCode();
    i = i * 29 + this.unknownFields.hashCode();
    this.memoizedHashCode = i;
    return i;
  }

  /**
   * All parseFrom overloads go through PARSER. The ByteBuffer, ByteString and byte[] forms report
   * bad input as InvalidProtocolBufferException; the stream forms declare IOException.
   */
  public static Scrawl parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Scrawl parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static Scrawl parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Scrawl parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static Scrawl parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Scrawl parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static Scrawl parseFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static Scrawl parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
   * one another on one stream.
   */
  public static Scrawl parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static Scrawl parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static Scrawl parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static Scrawl parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public final Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * A fresh builder starts from the default instance. toBuilder on that instance skips the merge
   * because there is nothing to copy.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(Scrawl prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Any other message is copied into the new builder through mergeFrom(Scrawl), including its
   * unknown fields.
   */
  public final Builder toBuilder() {
    return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
  }

  /**
   * Used when this message sits inside another builder. The parent link lets edits made here be
   * reported upward through onChanged.
   */
  protected final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Holds each message field in one of two forms: a plain value (featureId_, attributes_, range_,
   * touches_) or a field builder (the fields ending in Builder_) created on the first request for
   * a nested builder. Once a field builder exists, the plain field is set to null and every
   * accessor reads through the field builder, so the two forms are never both in use for one
   * field.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ScrawlOrBuilder {
    /**
     * Only bit 0x10 is used. It is set while touches_ is a private ArrayList this builder may
     * change in place, and clear while touches_ may be a list shared with a message.
     */
    private int bitField0_;

    public static final Descriptors.Descriptor getDescriptor() {
      return DraftProto.internal_static_edit_common_Scrawl_descriptor;
    }

    protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return DraftProto.internal_static_edit_common_Scrawl_fieldAccessorTable
              .ensureFieldAccessorsInitialized(Scrawl.class, Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    /**
     * With alwaysUseFieldBuilders set, the touch list moves into its field builder immediately
     * rather than on first use.
     */
    private void maybeForceBuilderInitialization() {
      if (Scrawl.alwaysUseFieldBuilders) {
        getTouchesFieldBuilder();
      }
    }

    /**
     * Resets every field to its default. Single-message field builders are dropped, but an
     * existing touch field builder is kept and emptied, so it stays attached to its parent.
     */
    public final Builder clear() {
      super.clear();
      if (this.featureIdBuilder_ == null) {
        this.featureId_ = null;
      } else {
        this.featureId_ = null;
        this.featureIdBuilder_ = null;
      }
      if (this.attributesBuilder_ == null) {
        this.attributes_ = null;
      } else {
        this.attributes_ = null;
        this.attributesBuilder_ = null;
      }
      this.sdkType_ = 0;
      if (this.rangeBuilder_ == null) {
        this.range_ = null;
      } else {
        this.range_ = null;
        this.rangeBuilder_ = null;
      }
      if (this.touchesBuilder_ == null) {
        this.touches_ = Collections.emptyList();
        // Clearing bit 0x10 records that the new empty list is shared and must be copied before
        // any add; 0xFFFFFFEF is the complement of 0x10.
        this.bitField0_ &= 0xFFFFFFEF;
      } else {
        this.touchesBuilder_.clear();
      }
      return this;
    }

    public final Descriptors.Descriptor getDescriptorForType() {
      return DraftProto.internal_static_edit_common_Scrawl_descriptor;
    }

    public final Scrawl getDefaultInstanceForType() {
      return Scrawl.getDefaultInstance();
    }

    /**
     * Differs from buildPartial only by the isInitialized check, which for this message is always
     * true.
     */
    public final Scrawl build() {
      Scrawl scrawl = buildPartial();
      if (!scrawl.isInitialized())
        throw newUninitializedMessageException(scrawl);
      return scrawl;
    }

    /**
     * Copies each field into a new message, taking the built value from a field builder where one
     * exists. The touch list is frozen and the ownership bit cleared, so message and builder share
     * one read-only list and the builder's next edit makes a fresh copy first.
     */
    public final Scrawl buildPartial() {
      Scrawl scrawl = new Scrawl(this);
      if (this.featureIdBuilder_ == null) {
        scrawl.featureId_ = this.featureId_;
      } else {
        scrawl.featureId_ = this.featureIdBuilder_.build();
      }
      if (this.attributesBuilder_ == null) {
        scrawl.attributes_ = this.attributes_;
      } else {
        scrawl.attributes_ = this.attributesBuilder_.build();
      }
      scrawl.sdkType_ = this.sdkType_;
      if (this.rangeBuilder_ == null) {
        scrawl.range_ = this.range_;
      } else {
        scrawl.range_ = this.rangeBuilder_.build();
      }
      if (this.touchesBuilder_ == null) {
        if ((this.bitField0_ & 0x10) == 16) {
          this.touches_ = Collections.unmodifiableList(this.touches_);
          this.bitField0_ &= 0xFFFFFFEF;
        }
        scrawl.touches_ = this.touches_;
      } else {
        scrawl.touches_ = this.touchesBuilder_.build();
      }
      scrawl.bitField0_ = 0;
      onBuilt();
      return scrawl;
    }

    public final Builder clone() {
      return super.clone();
    }

    public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return super.setField(field, value);
    }

    public final Builder clearField(Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }

    /**
     * A message of another type is merged field by field through the reflective path in the
     * superclass.
     */
    public final Builder mergeFrom(Message other) {
      if (other instanceof Scrawl)
        return mergeFrom((Scrawl) other);
      super.mergeFrom(other);
      return this;
    }

    /**
     * Follows protobuf merge rules: present message fields merge recursively, a nonzero sdkType
     * overwrites, and touches are appended after the existing ones. A zero sdkType in other never
     * clears a value already set here. Merging the default instance returns at once.
     */
    public final Builder mergeFrom(Scrawl other) {
      if (other == Scrawl.getDefaultInstance())
        return this;
      if (other.hasFeatureId())
        mergeFeatureId(other.getFeatureId());
      if (other.hasAttributes())
        mergeAttributes(other.getAttributes());
      if (other.getSdkType() != 0)
        setSdkType(other.getSdkType());
      if (other.hasRange())
        mergeRange(other.getRange());
      if (this.touchesBuilder_ == null) {
        if (!other.touches_.isEmpty()) {
          // When this list is empty, the other message's read-only list is adopted without
          // copying, and the cleared bit makes the next edit copy it first. Otherwise the list is
          // made private and the new touches are appended, so [a] merged with [b, c] gives [a, b,
          // c].
          if (this.touches_.isEmpty()) {
            this.touches_ = other.touches_;
            this.bitField0_ &= 0xFFFFFFEF;
          } else {
            ensureTouchesIsMutable();
            this.touches_.addAll(other.touches_);
          }
          onChanged();
        }
      } else if (!other.touches_.isEmpty()) {
        // An empty field builder is disposed of and the other list is adopted as in the plain
        // path. A new field builder is created again only when alwaysUseFieldBuilders is set.
        if (this.touchesBuilder_.isEmpty()) {
          this.touchesBuilder_.dispose();
          this.touchesBuilder_ = null;
          this.touches_ = other.touches_;
          this.bitField0_ &= 0xFFFFFFEF;
          this.touchesBuilder_ = Scrawl.alwaysUseFieldBuilders ? getTouchesFieldBuilder() : null;
        } else {
          this.touchesBuilder_.addAllMessages(other.touches_);
        }
      }
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    /**
     * If parsing fails part way, the finally block still merges the partly read message into this
     * builder before the exception leaves. The builder therefore keeps whatever fields were
     * decoded.
     */
    public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Scrawl parsedMessage = null;
      try {
        parsedMessage = Scrawl.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (Scrawl) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null)
          mergeFrom(parsedMessage);
      }
      return this;
    }

    private FeatureId featureId_ = null;

    private SingleFieldBuilderV3<FeatureId, FeatureId.Builder, FeatureIdOrBuilder> featureIdBuilder_;

    /**
     * True as soon as a field builder exists, even if nothing was set in it, so calling
     * getFeatureIdBuilder alone marks the field present.
     */
    public final boolean hasFeatureId() {
      return (this.featureIdBuilder_ != null || this.featureId_ != null);
    }

    public final FeatureId getFeatureId() {
      return (this.featureIdBuilder_ == null) ? ((this.featureId_ == null) ? FeatureId.getDefaultInstance() : this.featureId_) : this.featureIdBuilder_.getMessage();
    }

    /**
     * Replaces rather than merges the current value. With no field builder, a null value throws
     * NullPointerException before anything changes.
     */
    public final Builder setFeatureId(FeatureId value) {
      if (this.featureIdBuilder_ == null) {
        if (value == null)
          throw new NullPointerException();
        this.featureId_ = value;
        onChanged();
      } else {
        this.featureIdBuilder_.setMessage(value);
      }
      return this;
    }

    /**
     * The given builder is built at once, so later changes to builderForValue do not reach this
     * field.
     */
    public final Builder setFeatureId(FeatureId.Builder builderForValue) {
      if (this.featureIdBuilder_ == null) {
        this.featureId_ = builderForValue.build();
        onChanged();
      } else {
        this.featureIdBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }

    /**
     * If a value is already held, value is merged into it field by field; otherwise value is
     * stored as given. Use setFeatureId to replace instead.
     */
    public final Builder mergeFeatureId(FeatureId value) {
      if (this.featureIdBuilder_ == null) {
        if (this.featureId_ != null) {
          this.featureId_ = FeatureId.newBuilder(this.featureId_).mergeFrom(value).buildPartial();
        } else {
          this.featureId_ = value;
        }
        onChanged();
      } else {
        this.featureIdBuilder_.mergeFrom(value);
      }
      return this;
    }

    /**
     * In field-builder mode the field builder itself is dropped, which returns the field to plain
     * mode and makes hasFeatureId false.
     */
    public final Builder clearFeatureId() {
      if (this.featureIdBuilder_ == null) {
        this.featureId_ = null;
        onChanged();
      } else {
        this.featureId_ = null;
        this.featureIdBuilder_ = null;
      }
      return this;
    }

    /**
     * Switches the field to field-builder mode for the rest of this builder's life. Edits to the
     * returned builder show up in getFeatureId and in buildPartial.
     */
    public final FeatureId.Builder getFeatureIdBuilder() {
      onChanged();
      return getFeatureIdFieldBuilder().getBuilder();
    }

    public final FeatureIdOrBuilder getFeatureIdOrBuilder() {
      if (this.featureIdBuilder_ != null)
        return this.featureIdBuilder_.getMessageOrBuilder();
      return (this.featureId_ == null) ? FeatureId.getDefaultInstance() : this.featureId_;
    }

    /**
     * Seeds the field builder with the current value, or with the default instance when unset.
     * featureId_ is then nulled so only one copy of the value stays live.
     */
    private SingleFieldBuilderV3<FeatureId, FeatureId.Builder, FeatureIdOrBuilder> getFeatureIdFieldBuilder() {
      if (this.featureIdBuilder_ == null) {
        this.featureIdBuilder_ = new SingleFieldBuilderV3<>(getFeatureId(), getParentForChildren(), isClean());
        this.featureId_ = null;
      }
      return this.featureIdBuilder_;
    }

    private SingleFieldBuilderV3<Attributes, Attributes.Builder, AttributesOrBuilder> attributesBuilder_;

    private Attributes attributes_ = null;

    /**
     * Uses the same two-form scheme as featureId: the field is present if either a stored value or
     * a field builder exists.
     */
    public final boolean hasAttributes() {
      return (this.attributesBuilder_ != null || this.attributes_ != null);
    }

    public final Attributes getAttributes() {
      return (this.attributesBuilder_ == null) ? ((this.attributes_ == null) ? Attributes.getDefaultInstance() : this.attributes_) : this.attributesBuilder_.getMessage();
    }

    public final Builder setAttributes(Attributes value) {
      if (this.attributesBuilder_ == null) {
        if (value == null)
          throw new NullPointerException();
        this.attributes_ = value;
        onChanged();
      } else {
        this.attributesBuilder_.setMessage(value);
      }
      return this;
    }

    public final Builder setAttributes(Attributes.Builder builderForValue) {
      if (this.attributesBuilder_ == null) {
        this.attributes_ = builderForValue.build();
        onChanged();
      } else {
        this.attributesBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }

    /**
     * Merging into an empty field stores value itself without a copy, which works because built
     * messages cannot change.
     */
    public final Builder mergeAttributes(Attributes value) {
      if (this.attributesBuilder_ == null) {
        if (this.attributes_ != null) {
          this.attributes_ = Attributes.newBuilder(this.attributes_).mergeFrom(value).buildPartial();
        } else {
          this.attributes_ = value;
        }
        onChanged();
      } else {
        this.attributesBuilder_.mergeFrom(value);
      }
      return this;
    }

    public final Builder clearAttributes() {
      if (this.attributesBuilder_ == null) {
        this.attributes_ = null;
        onChanged();
      } else {
        this.attributes_ = null;
        this.attributesBuilder_ = null;
      }
      return this;
    }

    public final Attributes.Builder getAttributesBuilder() {
      onChanged();
      return getAttributesFieldBuilder().getBuilder();
    }

    public final AttributesOrBuilder getAttributesOrBuilder() {
      if (this.attributesBuilder_ != null)
        return this.attributesBuilder_.getMessageOrBuilder();
      return (this.attributes_ == null) ? Attributes.getDefaultInstance() : this.attributes_;
    }

    private SingleFieldBuilderV3<Attributes, Attributes.Builder, AttributesOrBuilder> getAttributesFieldBuilder() {
      if (this.attributesBuilder_ == null) {
        this.attributesBuilder_ = new SingleFieldBuilderV3<>(getAttributes(), getParentForChildren(), isClean());
        this.attributes_ = null;
      }
      return this.attributesBuilder_;
    }

    private int sdkType_;

    public final int getSdkType() {
      return this.sdkType_;
    }

    /**
     * Any int is accepted. The wire form writes it as an unsigned 32-bit varint, so -1 costs
     * computeUInt32Size(3, -1) = 6 bytes: one tag byte and five varint bytes.
     */
    public final Builder setSdkType(int value) {
      this.sdkType_ = value;
      onChanged();
      return this;
    }

    public final Builder clearSdkType() {
      this.sdkType_ = 0;
      onChanged();
      return this;
    }

    private TimeRange range_ = null;

    private SingleFieldBuilderV3<TimeRange, TimeRange.Builder, TimeRangeOrBuilder> rangeBuilder_;

    public final boolean hasRange() {
      return (this.rangeBuilder_ != null || this.range_ != null);
    }

    public final TimeRange getRange() {
      return (this.rangeBuilder_ == null) ? ((this.range_ == null) ? TimeRange.getDefaultInstance() : this.range_) : this.rangeBuilder_.getMessage();
    }

    public final Builder setRange(TimeRange value) {
      if (this.rangeBuilder_ == null) {
        if (value == null)
          throw new NullPointerException();
        this.range_ = value;
        onChanged();
      } else {
        this.rangeBuilder_.setMessage(value);
      }
      return this;
    }

    public final Builder setRange(TimeRange.Builder builderForValue) {
      if (this.rangeBuilder_ == null) {
        this.range_ = builderForValue.build();
        onChanged();
      } else {
        this.rangeBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }

    /**
     * An existing range is merged with value through TimeRange's builder; an unset one takes value
     * directly.
     */
    public final Builder mergeRange(TimeRange value) {
      if (this.rangeBuilder_ == null) {
        if (this.range_ != null) {
          this.range_ = TimeRange.newBuilder(this.range_).mergeFrom(value).buildPartial();
        } else {
          this.range_ = value;
        }
        onChanged();
      } else {
        this.rangeBuilder_.mergeFrom(value);
      }
      return this;
    }

    public final Builder clearRange() {
      if (this.rangeBuilder_ == null) {
        this.range_ = null;
        onChanged();
      } else {
        this.range_ = null;
        this.rangeBuilder_ = null;
      }
      return this;
    }

    public final TimeRange.Builder getRangeBuilder() {
      onChanged();
      return getRangeFieldBuilder().getBuilder();
    }

    public final TimeRangeOrBuilder getRangeOrBuilder() {
      if (this.rangeBuilder_ != null)
        return this.rangeBuilder_.getMessageOrBuilder();
      return (this.range_ == null) ? TimeRange.getDefaultInstance() : this.range_;
    }

    private SingleFieldBuilderV3<TimeRange, TimeRange.Builder, TimeRangeOrBuilder> getRangeFieldBuilder() {
      if (this.rangeBuilder_ == null) {
        this.rangeBuilder_ = new SingleFieldBuilderV3<>(getRange(), getParentForChildren(), isClean());
        this.range_ = null;
      }
      return this.rangeBuilder_;
    }

    /**
     * Starts as the shared immutable empty list. Bit 0x10 of bitField0_ tells whether it has since
     * been replaced by a private copy.
     */
    private List<Scrawl.Touch> touches_ = Collections.emptyList();

    /**
     * Copy-on-write step taken before every in-place change. The first call copies the current,
     * possibly shared, list into a new ArrayList and sets bit 0x10; later calls do nothing until
     * the list is shared again.
     */
    private void ensureTouchesIsMutable() {
      if ((this.bitField0_ & 0x10) != 16) {
        this.touches_ = new ArrayList<>(this.touches_);
        this.bitField0_ |= 0x10;
      }
    }

    private RepeatedFieldBuilderV3<Scrawl.Touch, Scrawl.Touch.Builder, Scrawl.TouchOrBuilder> touchesBuilder_;

    /**
     * Returns a read-only view. While the builder owns a mutable list, later edits show through
     * the view.
     */
    public final List<Scrawl.Touch> getTouchesList() {
      return (this.touchesBuilder_ == null) ? Collections.unmodifiableList(this.touches_) : this.touchesBuilder_.getMessageList();
    }

    public final int getTouchesCount() {
      return (this.touchesBuilder_ == null) ? this.touches_.size() : this.touchesBuilder_.getCount();
    }

    public final Scrawl.Touch getTouches(int index) {
      return (this.touchesBuilder_ == null) ? this.touches_.get(index) : this.touchesBuilder_.getMessage(index);
    }

    /**
     * Replaces the touch at index, which must already exist; set never grows the list.
     */
    public final Builder setTouches(int index, Scrawl.Touch value) {
      if (this.touchesBuilder_ == null) {
        if (value == null)
          throw new NullPointerException();
        ensureTouchesIsMutable();
        this.touches_.set(index, value);
        onChanged();
      } else {
        this.touchesBuilder_.setMessage(index, value);
      }
      return this;
    }

    public final Builder setTouches(int index, Scrawl.Touch.Builder builderForValue) {
      if (this.touchesBuilder_ == null) {
        ensureTouchesIsMutable();
        this.touches_.set(index, builderForValue.build());
        onChanged();
      } else {
        this.touchesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    public final Builder addTouches(Scrawl.Touch value) {
      if (this.touchesBuilder_ == null) {
        if (value == null)
          throw new NullPointerException();
        ensureTouchesIsMutable();
        this.touches_.add(value);
        onChanged();
      } else {
        this.touchesBuilder_.addMessage(value);
      }
      return this;
    }

    /**
     * Inserts at index and shifts later touches right. An index equal to getTouchesCount()
     * appends.
     */
    public final Builder addTouches(int index, Scrawl.Touch value) {
      if (this.touchesBuilder_ == null) {
        if (value == null)
          throw new NullPointerException();
        ensureTouchesIsMutable();
        this.touches_.add(index, value);
        onChanged();
      } else {
        this.touchesBuilder_.addMessage(index, value);
      }
      return this;
    }

    public final Builder addTouches(Scrawl.Touch.Builder builderForValue) {
      if (this.touchesBuilder_ == null) {
        ensureTouchesIsMutable();
        this.touches_.add(builderForValue.build());
        onChanged();
      } else {
        this.touchesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    public final Builder addTouches(int index, Scrawl.Touch.Builder builderForValue) {
      if (this.touchesBuilder_ == null) {
        ensureTouchesIsMutable();
        this.touches_.add(index, builderForValue.build());
        onChanged();
      } else {
        this.touchesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * Appends values in iteration order after making the list private.
     */
    public final Builder addAllTouches(Iterable<? extends Scrawl.Touch> values) {
      if (this.touchesBuilder_ == null) {
        ensureTouchesIsMutable();
        AbstractMessageLite.Builder.addAll(values, this.touches_);
        onChanged();
      } else {
        this.touchesBuilder_.addAllMessages(values);
      }
      return this;
    }

    /**
     * Installs the shared empty list instead of emptying the current one in place, so a list
     * already handed to a built message is left as it is.
     */
    public final Builder clearTouches() {
      if (this.touchesBuilder_ == null) {
        this.touches_ = Collections.emptyList();
        this.bitField0_ &= 0xFFFFFFEF;
        onChanged();
      } else {
        this.touchesBuilder_.clear();
      }
      return this;
    }

    /**
     * Removes the touch at index and shifts later touches left. An out-of-range index throws from
     * List.remove.
     */
    public final Builder removeTouches(int index) {
      if (this.touchesBuilder_ == null) {
        ensureTouchesIsMutable();
        this.touches_.remove(index);
        onChanged();
      } else {
        this.touchesBuilder_.remove(index);
      }
      return this;
    }

    /**
     * Moves the whole list into field-builder mode. From then on, every touch accessor goes
     * through touchesBuilder_.
     */
    public final Scrawl.Touch.Builder getTouchesBuilder(int index) {
      return getTouchesFieldBuilder().getBuilder(index);
    }

    public final Scrawl.TouchOrBuilder getTouchesOrBuilder(int index) {
      return (this.touchesBuilder_ == null) ? this.touches_.get(index) : this.touchesBuilder_.getMessageOrBuilder(index);
    }

    public final List<? extends Scrawl.TouchOrBuilder> getTouchesOrBuilderList() {
      if (this.touchesBuilder_ != null)
        return this.touchesBuilder_.getMessageOrBuilderList();
      return Collections.unmodifiableList(this.touches_);
    }

    /**
     * Appends a default Touch and returns its builder. Edits to that builder are reflected in this
     * builder's list.
     */
    public final Scrawl.Touch.Builder addTouchesBuilder() {
      return getTouchesFieldBuilder().addBuilder(Scrawl.Touch.getDefaultInstance());
    }

    public final Scrawl.Touch.Builder addTouchesBuilder(int index) {
      return getTouchesFieldBuilder().addBuilder(index, Scrawl.Touch.getDefaultInstance());
    }

    public final List<Scrawl.Touch.Builder> getTouchesBuilderList() {
      return getTouchesFieldBuilder().getBuilderList();
    }

    /**
     * Hands the current list to the field builder with a flag saying whether this builder owns it,
     * so a shared list is copied before any change. touches_ is then nulled because the field
     * builder is now the only holder.
     */
    private RepeatedFieldBuilderV3<Scrawl.Touch, Scrawl.Touch.Builder, Scrawl.TouchOrBuilder> getTouchesFieldBuilder() {
      if (this.touchesBuilder_ == null) {
        this.touchesBuilder_ = new RepeatedFieldBuilderV3<>(this.touches_, ((this.bitField0_ & 0x10) == 16), getParentForChildren(), isClean());
        this.touches_ = null;
      }
      return this.touchesBuilder_;
    }

    /**
     * Replaces, rather than merges, the unknown fields carried into the next built message.
     */
    public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return super.setUnknownFieldsProto3(unknownFields);
    }

    public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    public final boolean isInitialized() {
      return true;
    }
  }

  /**
   * A single touch sample made of two float coordinates and a double time point. None of the three
   * tracks presence, so 0 means unset for all of them.
   */
  public static final class Touch extends GeneratedMessageV3 implements TouchOrBuilder {
    private static final long serialVersionUID = 0L;

    private Touch(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private Touch() {
      this.x_ = 0.0F;
      this.y_ = 0.0F;
      this.timePoint_ = 0.0D;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Tags here use fixed-width wire types: 13 is field 1 as 32-bit (1<<3|5), 21 is field 2 as
     * 32-bit (2<<3|5) and 25 is field 3 as 64-bit (3<<3|1). A repeated field overwrites the
     * earlier value.
     */
    private Touch(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null)
        throw new NullPointerException();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 13:
              this.x_ = input.readFloat();
              break;
            case 21:
              this.y_ = input.readFloat();
              break;
            case 25:
              this.timePoint_ = input.readDouble();
              break;
            default:
              if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag))
                done = true;
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return DraftProto.internal_static_edit_common_Scrawl_Touch_descriptor;
    }

    protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return DraftProto.internal_static_edit_common_Scrawl_Touch_fieldAccessorTable
              .ensureFieldAccessorsInitialized(Scrawl.Touch.class,
            Touch.Builder.class);
    }

    public static final int X_FIELD_NUMBER = 1;

    private float x_;

    public final float getX() {
      return this.x_;
    }

    public static final int Y_FIELD_NUMBER = 2;

    private float y_;

    public final float getY() {
      return this.y_;
    }

    public static final int TIME_POINT_FIELD_NUMBER = 3;

    private double timePoint_;

    public final double getTimePoint() {
      return this.timePoint_;
    }

    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true;
      if (isInitialized == 0)
        return false;
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fields equal to 0.0 are skipped. -0.0 also compares equal to 0.0, so it is left out and
     * reads back as 0.0, while NaN is written because NaN != 0.0 holds.
     */
    public final void writeTo(CodedOutputStream output) throws IOException {
      if (this.x_ != 0.0F)
        output.writeFloat(1, this.x_);
      if (this.y_ != 0.0F)
        output.writeFloat(2, this.y_);
      if (this.timePoint_ != 0.0D)
        output.writeDouble(3, this.timePoint_);
      this.unknownFields.writeTo(output);
    }

    /**
     * Each present float costs 5 bytes (one tag byte plus four data bytes) and the double costs 9.
     * A touch with all three set and no unknown fields is therefore 19 bytes; as a field-5 entry
     * in Scrawl it takes 21 with its tag and length byte.
     */
    public final int getSerializedSize() {
      int j = this.memoizedSize;
      if (j != -1)
        return j;
      j = 0;
      if (this.x_ != 0.0F)
        j = 0 + CodedOutputStream.computeFloatSize(1, this.x_);
      int i = j;
      if (this.y_ != 0.0F)
        i = j + CodedOutputStream.computeFloatSize(2, this.y_);
      j = i;
      if (this.timePoint_ != 0.0D)
        j = i + CodedOutputStream.computeDoubleSize(3, this.timePoint_);
      j += this.unknownFields.getSerializedSize();
      this.memoizedSize = j;
      return j;
    }

    /**
     * Compares bit patterns instead of using ==, so two NaN values are equal while 0.0 and -0.0
     * are not. This keeps equals consistent with hashCode.
     */
    public final boolean equals(Object object) {
      if (object == this)
        return true;
      if (!(object instanceof Scrawl.Touch))
        return super.equals(object);
      Scrawl.Touch touch = (Scrawl.Touch) object;
      boolean result = Float.floatToIntBits(getX()) == Float.floatToIntBits(touch.getX());
      result = result && Float.floatToIntBits(getY()) == Float.floatToIntBits(touch.getY());
      result = result && Double.doubleToLongBits(getTimePoint()) == Double.doubleToLongBits(touch.getTimePoint());
      result = result && this.unknownFields.equals(touch.unknownFields);
      return result;
    }

    /**
     * Unlike Scrawl.hashCode, every field is mixed in whether zero or not. The double's 64 bits
     * are folded into an int through Internal.hashLong.
     */
    public final int hashCode() {
      if (this.memoizedHashCode != 0)
        return this.memoizedHashCode;
      int i = getDescriptor().hashCode() + 779;
      i = (i * 37 + 1) * 53 + Float.floatToIntBits(getX());
      i = (i * 37 + 2) * 53 + Float.floatToIntBits(getY());
      i = (i * 37 + 3) * 53 + Internal.hashLong(Double.doubleToLongBits(getTimePoint()));
      i = i * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = i;
      return i;
    }

    public static Scrawl.Touch parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Scrawl.Touch parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Scrawl.Touch parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Scrawl.Touch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Scrawl.Touch parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Scrawl.Touch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Scrawl.Touch parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Scrawl.Touch parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Scrawl.Touch parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Scrawl.Touch parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Scrawl.Touch parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Scrawl.Touch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public final Touch.Builder newBuilderForType() {
      return newBuilder();
    }

    public static Touch.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Touch.Builder newBuilder(Scrawl.Touch prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public final Touch.Builder toBuilder() {
      return (this == DEFAULT_INSTANCE) ? new Touch.Builder() : (new Touch.Builder()).mergeFrom(this);
    }

    protected final Touch.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Touch.Builder builder = new Touch.Builder(parent);
      return builder;
    }

    /**
     * Holds only plain scalar fields with no nested builders, so each setter stores the value and
     * reports the change through onChanged.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements Scrawl.TouchOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return DraftProto.internal_static_edit_common_Scrawl_Touch_descriptor;
      }

      protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DraftProto.internal_static_edit_common_Scrawl_Touch_fieldAccessorTable
                .ensureFieldAccessorsInitialized(Scrawl.Touch.class,
            Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (Scrawl.Touch.alwaysUseFieldBuilders) {
        }
      }

      public final Builder clear() {
        super.clear();
        this.x_ = 0.0F;
        this.y_ = 0.0F;
        this.timePoint_ = 0.0D;
        return this;
      }

      public final Descriptors.Descriptor getDescriptorForType() {
        return DraftProto.internal_static_edit_common_Scrawl_Touch_descriptor;
      }

      public final Scrawl.Touch getDefaultInstanceForType() {
        return Scrawl.Touch.getDefaultInstance();
      }

      public final Scrawl.Touch build() {
        Scrawl.Touch touch = buildPartial();
        if (!touch.isInitialized())
          throw newUninitializedMessageException(touch);
        return touch;
      }

      /**
       * Copies the three scalars, so nothing is shared between builder and message and later
       * builder edits never reach a built Touch.
       */
      public final Scrawl.Touch buildPartial() {
        Scrawl.Touch touch = new Scrawl.Touch(this);
        touch.x_ = this.x_;
        touch.y_ = this.y_;
        touch.timePoint_ = this.timePoint_;
        onBuilt();
        return touch;
      }

      public final Builder clone() {
        return super.clone();
      }

      public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public final Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public final Builder mergeFrom(Message other) {
        if (other instanceof Scrawl.Touch)
          return mergeFrom((Scrawl.Touch) other);
        super.mergeFrom(other);
        return this;
      }

      /**
       * Only nonzero fields of other overwrite this builder's, so a merge can never reset a value
       * to 0; clearX, clearY and clearTimePoint do that.
       */
      public final Builder mergeFrom(Scrawl.Touch other) {
        if (other == Scrawl.Touch.getDefaultInstance())
          return this;
        if (other.getX() != 0.0F)
          setX(other.getX());
        if (other.getY() != 0.0F)
          setY(other.getY());
        if (other.getTimePoint() != 0.0D)
          setTimePoint(other.getTimePoint());
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * As in Scrawl.Builder, a partly parsed touch is still merged in before the parse exception
       * propagates.
       */
      public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Scrawl.Touch parsedMessage = null;
        try {
          parsedMessage = Scrawl.Touch.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Scrawl.Touch) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage);
        }
        return this;
      }

      private float x_;

      public final float getX() {
        return this.x_;
      }

      public final Builder setX(float value) {
        this.x_ = value;
        onChanged();
        return this;
      }

      public final Builder clearX() {
        this.x_ = 0.0F;
        onChanged();
        return this;
      }

      private float y_;

      public final float getY() {
        return this.y_;
      }

      public final Builder setY(float value) {
        this.y_ = value;
        onChanged();
        return this;
      }

      public final Builder clearY() {
        this.y_ = 0.0F;
        onChanged();
        return this;
      }

      private double timePoint_;

      public final double getTimePoint() {
        return this.timePoint_;
      }

      public final Builder setTimePoint(double value) {
        this.timePoint_ = value;
        onChanged();
        return this;
      }

      public final Builder clearTimePoint() {
        this.timePoint_ = 0.0D;
        onChanged();
        return this;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFieldsProto3(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      public final boolean isInitialized() {
        return true;
      }
    }

    public static Scrawl.Touch getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Built with the no-argument constructor, so all three values are 0.0. newBuilder, toBuilder
     * and mergeFrom compare against this exact instance.
     */
    private static final Scrawl.Touch DEFAULT_INSTANCE = new Scrawl.Touch();

    public static Parser<Scrawl.Touch> parser() {
      return PARSER;
    }

    /**
     * Every parse entry point of Touch ends in this parser, which runs the stream constructor.
     * Scrawl's parsing constructor calls it once for each field-5 entry.
     */
    private static final Parser<Scrawl.Touch> PARSER = new AbstractParser<Scrawl.Touch>() {
        public final Scrawl.Touch parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new Scrawl.Touch(input, extensionRegistry);
        }
      };

    public final Parser<Scrawl.Touch> getParserForType() {
      return PARSER;
    }

    public final Scrawl.Touch getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }

  /**
   * A read-only view implemented by both Touch and Touch.Builder, so code that only reads a touch
   * can accept either.
   */
  public static interface TouchOrBuilder extends MessageOrBuilder {
    float getX();

    float getY();

    double getTimePoint();
  }

  public static Scrawl getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Built with the no-argument constructor. toBuilder and mergeFrom compare against this single
   * instance to skip needless copying.
   */
  private static final Scrawl DEFAULT_INSTANCE = new Scrawl();

  public static Parser<Scrawl> parser() {
    return PARSER;
  }

  /**
   * Used by every Scrawl parseFrom overload and by Builder.mergeFrom(CodedInputStream,
   * ExtensionRegistryLite). parsePartialFrom returns the message without an initialization check.
   */
  private static final Parser<Scrawl> PARSER = new AbstractParser<Scrawl>() {
      public final Scrawl parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Scrawl(input, extensionRegistry);
      }
    };

  public final Parser<Scrawl> getParserForType() {
    return PARSER;
  }

  public final Scrawl getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
}
