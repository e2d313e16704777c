/*
 * Defines a protocol buffer message with ten fields: a kind enum, a file string, a selected time
 * range, a speed, a rotation, a transition, a duration, a nested ShootInfo and encoding info. It
 * also defines the nested ShootInfo message and a mutable Builder for each message. Bytes become
 * messages through a private stream constructor that PARSER and every static parseFrom overload
 * reach. writeTo and getSerializedSize do the reverse, skipping scalars at their default and
 * sub-messages that were never set. A Builder collects values, sometimes through nested field
 * builders that it creates only when asked, and buildPartial copies them into a fresh message.
 * Once built, a message keeps its field values; only its caches change: the memoized size and
 * hash, and whether the file is held as a String or as UTF-8 bytes.
 */
package com.kuaishou.edit.draft;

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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Field values are assigned only by the constructors, by parsing, or by Builder.buildPartial. An
 * unset message field stays null rather than holding a default instance, which is how the
 * has-methods tell "absent" from "present but empty". After construction only caches mutate:
 * file_'s representation, memoizedSize, memoizedHashCode and memoizedIsInitialized.
 */
public final class Asset extends GeneratedMessageV3 implements AssetOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * Reached only from Builder.buildPartial, which assigns every field directly after this returns;
   * the superclass constructor takes over the builder's unknown fields.
   */
  private Asset(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Gives every scalar its proto3 default and leaves message fields null. DEFAULT_INSTANCE is
   * built this way, and the parsing constructor starts from it, so any field absent from the input
   * keeps exactly these values.
   */
  private Asset() {
    type_ = 0;
    file_ = "";
    speed_ = 0D;
    rotate_ = 0;
    duration_ = 0D;
  }

  /**
   * Tags not matched during parsing end up here. writeTo re-emits them and equals and hashCode
   * include them, so they survive a read-then-write round trip.
   */
  @java.lang.Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  // Reads fields from the wire format; unrecognized tags are kept as unknown fields.
  private Asset(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Without this call file_ would start as null rather than the empty string, and getFile on a
    // message whose input had no field 3 would fail.
    this();
    // A null registry is refused at once, even when the input holds no sub-message that would ever
    // consult it.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Unmatched fields accumulate in this builder. The finally block freezes it into unknownFields
    // whether parsing succeeds or fails.
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // readTag returns (fieldNumber << 3) | wireType, or 0 when input or the current limit is
      // exhausted. For example, tag 18 is field 2 (2 << 3 = 16) with wire type 2,
      // length-delimited.
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // Zero means there is nothing left to read, so the loop ends normally with whatever
          // fields were seen.
          case 0:
            done = true;
            break;
          // Java matches case labels by value, so this default runs only for unmatched tags even
          // though it comes first. A known field number arriving with a different wire type also
          // lands here: field 1 as length-delimited is tag 10, not 8, and is kept as unknown
          // rather than rejected. A false return from parseUnknownFieldProto3 stops the loop.
          default: {
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Field 1 as a varint (1 << 3 | 0 = 8). The number is stored without checking it against
          // Type, so a value such as 7 survives, reads back as UNRECOGNIZED from getType, and is
          // written out again as 7.
          case 8: {
            int rawValue = input.readEnum();
            
            type_ = rawValue;
            break;
          }
          // Field 2 is length-delimited (2 << 3 | 2 = 18). If the field already appeared earlier
          // in the same input, the earlier value is merged with the newly read one instead of
          // being replaced. A later occurrence therefore only overrides the sub-fields it actually
          // carries.
          case 18: {
            Attributes.Builder subBuilder = null;
            if (attributes_ != null) {
              subBuilder = attributes_.toBuilder();
            }
            attributes_ = input.readMessage(Attributes.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(attributes_);
              attributes_ = subBuilder.buildPartial();
            }
            
            break;
          }
          // Field 3 (3 << 3 | 2 = 26). readStringRequireUtf8 fails the whole parse on malformed
          // UTF-8 instead of substituting replacement characters, so file_ only ever holds valid
          // text from here.
          case 26: {
            String s = input.readStringRequireUtf8();
            
            file_ = s;
            break;
          }
          // Field 4 (tag 34) is merged across repeated occurrences in the same way as attributes.
          case 34: {
            TimeRange.Builder subBuilder = null;
            if (selectedRange_ != null) {
              subBuilder = selectedRange_.toBuilder();
            }
            selectedRange_ = input.readMessage(TimeRange.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(selectedRange_);
              selectedRange_ = subBuilder.buildPartial();
            }
            
            break;
          }
          // Field 5 uses wire type 1 (5 << 3 | 1 = 41): a fixed eight-byte little-endian double
          // with no varint encoding.
          case 41: {
            
            speed_ = input.readDouble();
            break;
          }
          // Field 6 is a varint int32. A negative rotation is sign-extended to a 64-bit varint on
          // the wire, so it occupies ten bytes.
          case 48: {
            
            rotate_ = input.readInt32();
            break;
          }
          // Field 7 (7 << 3 | 2 = 58) is merged across repeated occurrences.
          case 58: {
            AssetTransition.Builder subBuilder = null;
            if (transition_ != null) {
              subBuilder = transition_.toBuilder();
            }
            transition_ = input.readMessage(AssetTransition.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(transition_);
              transition_ = subBuilder.buildPartial();
            }
            
            break;
          }
          // Field 8 (8 << 3 | 1 = 65) is another fixed eight-byte double.
          case 65: {
            
            duration_ = input.readDouble();
            break;
          }
          // Field 9 (tag 74) holds a nested ShootInfo, read by ShootInfo's own parser and merged
          // with any earlier occurrence.
          case 74: {
            ShootInfo.Builder subBuilder = null;
            if (shootInfo_ != null) {
              subBuilder = shootInfo_.toBuilder();
            }
            shootInfo_ = input.readMessage(ShootInfo.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(shootInfo_);
              shootInfo_ = subBuilder.buildPartial();
            }
            
            break;
          }
          // Field 10 (10 << 3 | 2 = 82) is the last known field; anything numbered higher goes to
          // the default branch.
          case 82: {
            Encode.Builder subBuilder = null;
            if (encodeInfo_ != null) {
              subBuilder = encodeInfo_.toBuilder();
            }
            encodeInfo_ = input.readMessage(Encode.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(encodeInfo_);
              encodeInfo_ = subBuilder.buildPartial();
            }
            
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching this lets a caller recover the fields read before the error. The finally block
      // below still runs before the exception leaves, so the partial message has its unknown
      // fields set.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure from the stream is wrapped, so this constructor only ever throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even a partially read message never has a null
      // unknownFields.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * Schema descriptor for the message. The reflective field accessors and the enum descriptor
   * below are both resolved against it.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return DraftProto.internal_static_edit_common_Asset_descriptor;
  }

  /**
   * Binds reflective accessors to Asset and Builder. The table does the binding once and then
   * returns itself, so repeated calls are cheap.
   */
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return DraftProto.internal_static_edit_common_Asset_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Asset.class, Builder.class);
  }

  /**
   * Values of field 1. UNRECOGNIZED stands for any wire number not listed here and deliberately
   * has no number of its own.
   */
  public enum Type
      implements ProtocolMessageEnum {
    UNKNOWN(0),
    VIDEO(1),
    PICTURE(2),
    UNRECOGNIZED(-1),
    ;

    public static final int UNKNOWN_VALUE = 0;
    public static final int VIDEO_VALUE = 1;
    public static final int PICTURE_VALUE = 2;


    /**
     * Throws for UNRECOGNIZED. Code holding a Type from getType() must check for it before calling
     * getNumber or passing it to Builder.setType.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Type valueOf(int value) {
      // Returns null rather than UNRECOGNIZED for an unlisted number, exactly like forNumber.
      return forNumber(value);
    }

    /**
     * Maps wire numbers to constants. Any number other than 0, 1 or 2 yields null; for example
     * forNumber(3) is null, and getType turns that null into UNRECOGNIZED.
     */
    public static Type forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return VIDEO;
        case 2: return PICTURE;
        default: return null;
      }
    }

    /**
     * Lets the runtime look up constants by number without knowing this enum's type.
     */
    public static Internal.EnumLiteMap<Type>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * One shared instance delegating to forNumber, so it also answers null for numbers that are
     * not listed.
     */
    private static final Internal.EnumLiteMap<
        Type> internalValueMap =
          new Internal.EnumLiteMap<Type>() {
            public Type findValueByNumber(int number) {
              return Type.forNumber(number);
            }
          };

    /**
     * Indexes the schema's values by ordinal. This relies on UNKNOWN, VIDEO and PICTURE being
     * declared in the same order as in the schema.
     */
    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    /**
     * This enum is the first enum type (index 0) nested in Asset's descriptor.
     */
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return Asset.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * A cached copy of values(). values() allocates a new array on every call, so caching it lets
     * valueOf(descriptor) index without allocating.
     */
    private static final Type[] VALUES = values();

    /**
     * Rejects a value descriptor belonging to any other enum. An index of -1 gives UNRECOGNIZED;
     * any other index selects by position, so index 1 gives VIDEO.
     */
    public static Type valueOf(
        Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * Wire number of the constant; for UNRECOGNIZED it is -1, which getNumber refuses to expose.
     */
    private final int value;

    private Type(int value) {
      this.value = value;
    }
  }

  /**
   * Wire numbers are fixed by the schema. Changing any of these constants breaks compatibility
   * with data already written, and they also feed into hashCode.
   */
  public static final int TYPE_FIELD_NUMBER = 1;
  
  /**
   * The raw enum number is kept as an int, so unlisted values read from the wire are preserved and
   * written back unchanged.
   */
  private int type_;
  public int getTypeValue() {
    return type_;
  }
  /**
   * Converts through valueOf(int), which is forNumber. For example, type_ = 2 gives PICTURE, and
   * type_ = 9 gives UNRECOGNIZED while getTypeValue still returns 9.
   */
  public Type getType() {
    Type result = Type.valueOf(type_);
    return result == null ? Type.UNRECOGNIZED : result;
  }

  public static final int ATTRIBUTES_FIELD_NUMBER = 2;
  /**
   * Null means unset. The getter substitutes the default instance without storing it, so
   * hasAttributes stays accurate.
   */
  private Attributes attributes_;
  public boolean hasAttributes() {
    return attributes_ != null;
  }
  /**
   * Never returns null. An unset field yields the shared default instance, which cannot be told
   * apart from an explicitly empty value without calling hasAttributes.
   */
  public Attributes getAttributes() {
    return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
  }
  /**
   * On the built message the message itself serves as the OrBuilder view; there is no live nested
   * builder to hand out.
   */
  public AttributesOrBuilder getAttributesOrBuilder() {
    return getAttributes();
  }

  public static final int FILE_FIELD_NUMBER = 3;
  /**
   * Holds either a String or a UTF-8 ByteString. Each getter converts when needed and stores its
   * own form, so repeated reads of the same form skip re-encoding. The field is volatile so the
   * swapped reference is seen by other threads; two threads racing here only repeat the
   * conversion.
   */
  private volatile Object file_;
  /**
   * If file_ holds bytes, because a builder was given bytes or writeTo cached them, the first call
   * decodes once and keeps the String for later calls.
   */
  public String getFile() {
    Object ref = file_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      file_ = s;
      return s;
    }
  }
  /**
   * Encodes and caches. writeTo and getSerializedSize both call this, so serialising swaps a
   * cached String for bytes, and a later getFile decodes again.
   */
  public ByteString
      getFileBytes() {
    Object ref = file_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      file_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SELECTED_RANGE_FIELD_NUMBER = 4;
  /**
   * The same null-means-unset rule as attributes_, here for field 4.
   */
  private TimeRange selectedRange_;
  public boolean hasSelectedRange() {
    return selectedRange_ != null;
  }
  public TimeRange getSelectedRange() {
    return selectedRange_ == null ? TimeRange.getDefaultInstance() : selectedRange_;
  }
  public TimeRangeOrBuilder getSelectedRangeOrBuilder() {
    return getSelectedRange();
  }

  public static final int SPEED_FIELD_NUMBER = 5;
  /**
   * A plain double. Because proto3 scalars carry no presence, 0.0 also means "not set", which is
   * why there is no hasSpeed.
   */
  private double speed_;
  public double getSpeed() {
    return speed_;
  }

  public static final int ROTATE_FIELD_NUMBER = 6;
  /**
   * Any int32 is kept as given. No range check or normalisation is applied here or in the builder,
   * so values such as -90 or 450 are stored as they are.
   */
  private int rotate_;
  public int getRotate() {
    return rotate_;
  }

  public static final int TRANSITION_FIELD_NUMBER = 7;
  /**
   * Null when no transition is present; the getter falls back to the default instance.
   */
  private AssetTransition transition_;
  public boolean hasTransition() {
    return transition_ != null;
  }
  public AssetTransition getTransition() {
    return transition_ == null ? AssetTransition.getDefaultInstance() : transition_;
  }
  public AssetTransitionOrBuilder getTransitionOrBuilder() {
    return getTransition();
  }

  public static final int DURATION_FIELD_NUMBER = 8;
  /**
   * Like speed_, a zero duration is never written and cannot be told apart from one that was
   * absent.
   */
  private double duration_;
  public double getDuration() {
    return duration_;
  }

  public static final int SHOOTINFO_FIELD_NUMBER = 9;
  /**
   * Holds the nested ShootInfo message defined below, or null when unset.
   */
  private ShootInfo shootInfo_;
  public boolean hasShootInfo() {
    return shootInfo_ != null;
  }
  public ShootInfo getShootInfo() {
    return shootInfo_ == null ? ShootInfo.getDefaultInstance() : shootInfo_;
  }
  public ShootInfoOrBuilder getShootInfoOrBuilder() {
    return getShootInfo();
  }

  public static final int ENCODEINFO_FIELD_NUMBER = 10;
  /**
   * Null when no encoding info is present.
   */
  private Encode encodeInfo_;
  public boolean hasEncodeInfo() {
    return encodeInfo_ != null;
  }
  public Encode getEncodeInfo() {
    return encodeInfo_ == null ? Encode.getDefaultInstance() : encodeInfo_;
  }
  public EncodeOrBuilder getEncodeInfoOrBuilder() {
    return getEncodeInfo();
  }

  /**
   * A tri-state cache: -1 means not computed yet, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * No field is required, so the answer always ends up true; the cache only spares the repeated
   * check on later calls.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes the present fields in ascending field-number order, then the unknown fields. Scalars at
   * their default and null messages are skipped, so a default instance with no unknown fields
   * serialises to zero bytes.
   */
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Type 0 (UNKNOWN) is omitted. An unlisted number such as 7 is non-zero and is still written.
    if (type_ != Type.UNKNOWN.getNumber()) {
      output.writeEnum(1, type_);
    }
    // writeMessage writes the tag, a length prefix taken from the sub-message's getSerializedSize,
    // and then the sub-message itself.
    if (attributes_ != null) {
      output.writeMessage(2, getAttributes());
    }
    // Emptiness is tested on the byte form, which caches bytes in file_. writeString then writes
    // whichever form file_ holds at that moment.
    if (!getFileBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, file_);
    }
    if (selectedRange_ != null) {
      output.writeMessage(4, getSelectedRange());
    }
    // Compared with != 0D, so -0.0 counts as zero, is not written, and reads back as 0.0. NaN is
    // not equal to zero and is written.
    if (speed_ != 0D) {
      output.writeDouble(5, speed_);
    }
    if (rotate_ != 0) {
      output.writeInt32(6, rotate_);
    }
    if (transition_ != null) {
      output.writeMessage(7, getTransition());
    }
    if (duration_ != 0D) {
      output.writeDouble(8, duration_);
    }
    if (shootInfo_ != null) {
      output.writeMessage(9, getShootInfo());
    }
    if (encodeInfo_ != null) {
      output.writeMessage(10, getEncodeInfo());
    }
    // Unknown fields from parsing are appended last, so data this class does not understand passes
    // through a read/write cycle intact.
    unknownFields.writeTo(output);
  }

  /**
   * Cached in memoizedSize, where -1 means not computed. Caching is valid because the message's
   * field values do not change after construction.
   */
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each branch mirrors the matching condition in writeTo. If one condition changes without the
    // other, the length prefix an enclosing message writes for this one will not match the bytes
    // actually produced.
    if (type_ != Type.UNKNOWN.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, type_);
    }
    if (attributes_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getAttributes());
    }
    // As in writeTo, this converts file_ to bytes and caches them, so computing the size alone can
    // change which form getFile later finds.
    if (!getFileBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, file_);
    }
    if (selectedRange_ != null) {
      size += CodedOutputStream
        .computeMessageSize(4, getSelectedRange());
    }
    // A double field costs one tag byte plus eight data bytes; for example, speed 1.5 adds 9.
    if (speed_ != 0D) {
      size += CodedOutputStream
        .computeDoubleSize(5, speed_);
    }
    // Rotation 90 costs 2 bytes (one tag byte, and one varint byte because 90 < 128). Rotation -90
    // costs 11 bytes (one tag byte plus ten varint bytes).
    if (rotate_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(6, rotate_);
    }
    if (transition_ != null) {
      size += CodedOutputStream
        .computeMessageSize(7, getTransition());
    }
    if (duration_ != 0D) {
      size += CodedOutputStream
        .computeDoubleSize(8, duration_);
    }
    if (shootInfo_ != null) {
      size += CodedOutputStream
        .computeMessageSize(9, getShootInfo());
    }
    if (encodeInfo_ != null) {
      size += CodedOutputStream
        .computeMessageSize(10, getEncodeInfo());
    }
    // Unknown fields are counted so the total matches the bytes writeTo appends for them.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Asset)) {
      return super.equals(obj);
    }
    Asset other = (Asset) obj;

    boolean result = true;
    // The enum is compared by raw number, so two different unlisted values such as 5 and 6 are
    // unequal even though both read as UNRECOGNIZED.
    result = result && type_ == other.type_;
    // Presence must match before contents are compared. An unset attributes and an explicitly set
    // empty one are unequal, even though both getters return equal contents.
    result = result && (hasAttributes() == other.hasAttributes());
    if (hasAttributes()) {
      result = result && getAttributes()
          .equals(other.getAttributes());
    }
    // File has no presence, so it is compared by text. getFile may decode and cache on either
    // object while comparing.
    result = result && getFile()
        .equals(other.getFile());
    result = result && (hasSelectedRange() == other.hasSelectedRange());
    if (hasSelectedRange()) {
      result = result && getSelectedRange()
          .equals(other.getSelectedRange());
    }
    // A bitwise comparison: NaN equals NaN here, while 0.0 and -0.0 differ. Because writeTo drops
    // -0.0, an object holding -0.0 does not equal its own parsed copy, which holds 0.0.
    result = result && (Double.doubleToLongBits(getSpeed()) == Double.doubleToLongBits(other.getSpeed()));
    result = result && (getRotate()
        == other.getRotate());
    result = result && (hasTransition() == other.hasTransition());
    if (hasTransition()) {
      result = result && getTransition()
          .equals(other.getTransition());
    }
    result = result && (Double.doubleToLongBits(getDuration()) == Double.doubleToLongBits(other.getDuration()));
    result = result && (hasShootInfo() == other.hasShootInfo());
    if (hasShootInfo()) {
      result = result && getShootInfo()
          .equals(other.getShootInfo());
    }
    result = result && (hasEncodeInfo() == other.hasEncodeInfo());
    if (hasEncodeInfo()) {
      result = result && getEncodeInfo()
          .equals(other.getEncodeInfo());
    }
    // Unknown fields count too. Two messages with identical known fields but different leftover
    // data are unequal.
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  @java.lang.Override
  public int hashCode() {
    // Memoized in memoizedHashCode, where 0 means not computed, so a hash that happens to be 0 is
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The descriptor, each field number and each value are mixed in. Scalars always contribute,
    // even at zero, while unset message fields contribute nothing, matching how equals treats
    // presence.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // The field number is folded in before each value so that equal values in different fields
    // hash differently. With type VIDEO, hash becomes 37 * hash + 1 and then 53 * that + 1.
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + type_;
    if (hasAttributes()) {
      hash = (37 * hash) + ATTRIBUTES_FIELD_NUMBER;
      hash = (53 * hash) + getAttributes().hashCode();
    }
    hash = (37 * hash) + FILE_FIELD_NUMBER;
    hash = (53 * hash) + getFile().hashCode();
    if (hasSelectedRange()) {
      hash = (37 * hash) + SELECTED_RANGE_FIELD_NUMBER;
      hash = (53 * hash) + getSelectedRange().hashCode();
    }
    hash = (37 * hash) + SPEED_FIELD_NUMBER;
    // The double is hashed through its bit pattern, consistent with the bitwise comparison in
    // equals, so 0.0 and -0.0 hash differently.
    hash = (53 * hash) + Internal.hashLong(
        Double.doubleToLongBits(getSpeed()));
    hash = (37 * hash) + ROTATE_FIELD_NUMBER;
    hash = (53 * hash) + getRotate();
    if (hasTransition()) {
      hash = (37 * hash) + TRANSITION_FIELD_NUMBER;
      hash = (53 * hash) + getTransition().hashCode();
    }
    hash = (37 * hash) + DURATION_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        Double.doubleToLongBits(getDuration()));
    if (hasShootInfo()) {
      hash = (37 * hash) + SHOOTINFO_FIELD_NUMBER;
      hash = (53 * hash) + getShootInfo().hashCode();
    }
    if (hasEncodeInfo()) {
      hash = (37 * hash) + ENCODEINFO_FIELD_NUMBER;
      hash = (53 * hash) + getEncodeInfo().hashCode();
    }
    // Unknown fields are mixed in last, since equals compares them too.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static Asset parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The buffer, ByteString and byte-array overloads report malformed data as
    // InvalidProtocolBufferException. Each input is read until its data runs out.
    return PARSER.parseFrom(data);
  }
  public static Asset parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Asset parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Asset parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Asset parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Asset parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Asset parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException reads to the end of the stream and unwraps an I/O failure the parser
    // had wrapped, so callers see the stream's own IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Asset parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static Asset parseDelimitedFrom(InputStream input)
      throws IOException {
    // The delimited form reads a varint length prefix and then exactly that many bytes, so several
    // messages can be read back to back from one stream. It returns null when the stream is
    // already at its end.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static Asset parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Asset parseFrom(
      CodedInputStream input)
      throws IOException {
    // Reads until a zero tag or the coded stream's current limit, so a caller can embed this
    // message inside its own framing.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Asset parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Every builder starts from the default instance's toBuilder, which is a plain empty Builder.
   */
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Asset prototype) {
    // Copies the prototype into a fresh builder through mergeFrom. Zero scalars and unset messages
    // in the prototype are skipped, which leaves the fresh builder's defaults, so the result
    // equals the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() {
    // The default instance skips the merge because there is nothing to copy. Any other message is
    // merged into a new builder, and later edits to that builder never affect this message.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Used when this message is edited as a child of an enclosing builder. The parent is told
    // about changes through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * A nested message with two doubles and five optional sub-messages. Asset holds it as field 9,
   * and it follows the same parse, write, equality and builder pattern as Asset.
   */
  public static final class ShootInfo extends
      GeneratedMessageV3 implements
      ShootInfoOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use ShootInfo.newBuilder() to construct.
    private ShootInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * The scalars take their defaults and the sub-messages stay null, so every has-method reports
     * absent.
     */
    private ShootInfo() {
      rate_ = 0D;
      averageFrameRate_ = 0D;
    }

    @java.lang.Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private ShootInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Resets to defaults before reading, as Asset's parsing constructor does, so fields missing
      // from the input stay zero or null.
      this();
      // A null registry is refused immediately, even when no sub-message is present to use it.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        // The same tag scheme applies: the field number is shifted left three bits and the wire
        // type occupies the low three bits.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unmatched tags, including known field numbers arriving with the wrong wire type, are
            // kept as unknown; a false return ends the loop.
            default: {
              if (!parseUnknownFieldProto3(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 is a fixed 64-bit double (1 << 3 | 1 = 9).
            case 9: {
              
              rate_ = input.readDouble();
              break;
            }
            // Field 2 (2 << 3 | 1 = 17) is another fixed 64-bit double.
            case 17: {
              
              averageFrameRate_ = input.readDouble();
              break;
            }
            // Fields 3 to 7 are length-delimited sub-messages with tags 26, 34, 42, 50 and 58.
            // Each merges with an earlier occurrence in the same input rather than replacing it.
            case 26: {
              RecordMagicFace.Builder subBuilder = null;
              if (recordMagicface_ != null) {
                subBuilder = recordMagicface_.toBuilder();
              }
              recordMagicface_ = input.readMessage(RecordMagicFace.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(recordMagicface_);
                recordMagicface_ = subBuilder.buildPartial();
              }
              
              break;
            }
            case 34: {
              RecordMusic.Builder subBuilder = null;
              if (recordMusic_ != null) {
                subBuilder = recordMusic_.toBuilder();
              }
              recordMusic_ = input.readMessage(RecordMusic.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(recordMusic_);
                recordMusic_ = subBuilder.buildPartial();
              }
              
              break;
            }
            case 42: {
              RecordFilter.Builder subBuilder = null;
              if (recordFilter_ != null) {
                subBuilder = recordFilter_.toBuilder();
              }
              recordFilter_ = input.readMessage(RecordFilter.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(recordFilter_);
                recordFilter_ = subBuilder.buildPartial();
              }
              
              break;
            }
            case 50: {
              RecordMakeup.Builder subBuilder = null;
              if (recordMakeup_ != null) {
                subBuilder = recordMakeup_.toBuilder();
              }
              recordMakeup_ = input.readMessage(RecordMakeup.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(recordMakeup_);
                recordMakeup_ = subBuilder.buildPartial();
              }
              
              break;
            }
            case 58: {
              RecordBeauty.Builder subBuilder = null;
              if (recordBeauty_ != null) {
                subBuilder = recordBeauty_.toBuilder();
              }
              recordBeauty_ = input.readMessage(RecordBeauty.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(recordBeauty_);
                recordBeauty_ = subBuilder.buildPartial();
              }
              
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partially read ShootInfo is attached so the caller can inspect what arrived before
        // the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs even on failure, so unknownFields is never null on the unfinished message.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return DraftProto.internal_static_edit_common_Asset_ShootInfo_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DraftProto.internal_static_edit_common_Asset_ShootInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ShootInfo.class, Builder.class);
    }

    public static final int RATE_FIELD_NUMBER = 1;
    /**
     * A rate of 0.0 is neither written nor distinguishable from a missing value.
     */
    private double rate_;
    public double getRate() {
      return rate_;
    }

    public static final int AVERAGE_FRAME_RATE_FIELD_NUMBER = 2;
    /**
     * Averaged frame rate, with the same zero-means-absent rule as rate_.
     */
    private double averageFrameRate_;
    public double getAverageFrameRate() {
      return averageFrameRate_;
    }

    public static final int RECORD_MAGICFACE_FIELD_NUMBER = 3;
    /**
     * Null when unset; the getters below substitute the default instance without storing it.
     */
    private RecordMagicFace recordMagicface_;
    public boolean hasRecordMagicface() {
      return recordMagicface_ != null;
    }
    public RecordMagicFace getRecordMagicface() {
      return recordMagicface_ == null ? RecordMagicFace.getDefaultInstance() : recordMagicface_;
    }
    public RecordMagicFaceOrBuilder getRecordMagicfaceOrBuilder() {
      return getRecordMagicface();
    }

    public static final int RECORD_MUSIC_FIELD_NUMBER = 4;
    private RecordMusic recordMusic_;
    public boolean hasRecordMusic() {
      return recordMusic_ != null;
    }
    public RecordMusic getRecordMusic() {
      return recordMusic_ == null ? RecordMusic.getDefaultInstance() : recordMusic_;
    }
    public RecordMusicOrBuilder getRecordMusicOrBuilder() {
      return getRecordMusic();
    }

    public static final int RECORD_FILTER_FIELD_NUMBER = 5;
    private RecordFilter recordFilter_;
    public boolean hasRecordFilter() {
      return recordFilter_ != null;
    }
    public RecordFilter getRecordFilter() {
      return recordFilter_ == null ? RecordFilter.getDefaultInstance() : recordFilter_;
    }
    public RecordFilterOrBuilder getRecordFilterOrBuilder() {
      return getRecordFilter();
    }

    public static final int RECORD_MAKEUP_FIELD_NUMBER = 6;
    private RecordMakeup recordMakeup_;
    public boolean hasRecordMakeup() {
      return recordMakeup_ != null;
    }
    public RecordMakeup getRecordMakeup() {
      return recordMakeup_ == null ? RecordMakeup.getDefaultInstance() : recordMakeup_;
    }
    public RecordMakeupOrBuilder getRecordMakeupOrBuilder() {
      return getRecordMakeup();
    }

    public static final int RECORD_BEAUTY_FIELD_NUMBER = 7;
    private RecordBeauty recordBeauty_;
    public boolean hasRecordBeauty() {
      return recordBeauty_ != null;
    }
    public RecordBeauty getRecordBeauty() {
      return recordBeauty_ == null ? RecordBeauty.getDefaultInstance() : recordBeauty_;
    }
    public RecordBeautyOrBuilder getRecordBeautyOrBuilder() {
      return getRecordBeauty();
    }

    private byte memoizedIsInitialized = -1;
    /**
     * No required fields, so this always ends up true; the byte cache only skips the work after
     * the first call.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in field-number order, skipping zero doubles and null sub-messages, then
     * appends unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      if (rate_ != 0D) {
        output.writeDouble(1, rate_);
      }
      if (averageFrameRate_ != 0D) {
        output.writeDouble(2, averageFrameRate_);
      }
      if (recordMagicface_ != null) {
        output.writeMessage(3, getRecordMagicface());
      }
      if (recordMusic_ != null) {
        output.writeMessage(4, getRecordMusic());
      }
      if (recordFilter_ != null) {
        output.writeMessage(5, getRecordFilter());
      }
      if (recordMakeup_ != null) {
        output.writeMessage(6, getRecordMakeup());
      }
      if (recordBeauty_ != null) {
        output.writeMessage(7, getRecordBeauty());
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      // Uses the same memoization as Asset: -1 means not computed. Each condition must stay
      // aligned with writeTo.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (rate_ != 0D) {
        size += CodedOutputStream
          .computeDoubleSize(1, rate_);
      }
      if (averageFrameRate_ != 0D) {
        size += CodedOutputStream
          .computeDoubleSize(2, averageFrameRate_);
      }
      if (recordMagicface_ != null) {
        size += CodedOutputStream
          .computeMessageSize(3, getRecordMagicface());
      }
      if (recordMusic_ != null) {
        size += CodedOutputStream
          .computeMessageSize(4, getRecordMusic());
      }
      if (recordFilter_ != null) {
        size += CodedOutputStream
          .computeMessageSize(5, getRecordFilter());
      }
      if (recordMakeup_ != null) {
        size += CodedOutputStream
          .computeMessageSize(6, getRecordMakeup());
      }
      if (recordBeauty_ != null) {
        size += CodedOutputStream
          .computeMessageSize(7, getRecordBeauty());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ShootInfo)) {
        return super.equals(obj);
      }
      ShootInfo other = (ShootInfo) obj;

      boolean result = true;
      result = result && (Double.doubleToLongBits(getRate()) == Double.doubleToLongBits(other.getRate()));
      result = result && (Double.doubleToLongBits(getAverageFrameRate()) == Double.doubleToLongBits(other.getAverageFrameRate()));
      result = result && (hasRecordMagicface() == other.hasRecordMagicface());
      if (hasRecordMagicface()) {
        result = result && getRecordMagicface()
            .equals(other.getRecordMagicface());
      }
      result = result && (hasRecordMusic() == other.hasRecordMusic());
      if (hasRecordMusic()) {
        result = result && getRecordMusic()
            .equals(other.getRecordMusic());
      }
      result = result && (hasRecordFilter() == other.hasRecordFilter());
      if (hasRecordFilter()) {
        result = result && getRecordFilter()
            .equals(other.getRecordFilter());
      }
      result = result && (hasRecordMakeup() == other.hasRecordMakeup());
      if (hasRecordMakeup()) {
        result = result && getRecordMakeup()
            .equals(other.getRecordMakeup());
      }
      result = result && (hasRecordBeauty() == other.hasRecordBeauty());
      if (hasRecordBeauty()) {
        result = result && getRecordBeauty()
            .equals(other.getRecordBeauty());
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + RATE_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          Double.doubleToLongBits(getRate()));
      hash = (37 * hash) + AVERAGE_FRAME_RATE_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          Double.doubleToLongBits(getAverageFrameRate()));
      if (hasRecordMagicface()) {
        hash = (37 * hash) + RECORD_MAGICFACE_FIELD_NUMBER;
        hash = (53 * hash) + getRecordMagicface().hashCode();
      }
      if (hasRecordMusic()) {
        hash = (37 * hash) + RECORD_MUSIC_FIELD_NUMBER;
        hash = (53 * hash) + getRecordMusic().hashCode();
      }
      if (hasRecordFilter()) {
        hash = (37 * hash) + RECORD_FILTER_FIELD_NUMBER;
        hash = (53 * hash) + getRecordFilter().hashCode();
      }
      if (hasRecordMakeup()) {
        hash = (37 * hash) + RECORD_MAKEUP_FIELD_NUMBER;
        hash = (53 * hash) + getRecordMakeup().hashCode();
      }
      if (hasRecordBeauty()) {
        hash = (37 * hash) + RECORD_BEAUTY_FIELD_NUMBER;
        hash = (53 * hash) + getRecordBeauty().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ShootInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // All parse overloads funnel into PARSER, which creates the message through the private
      // stream constructor.
      return PARSER.parseFrom(data);
    }
    public static ShootInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ShootInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ShootInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ShootInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ShootInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ShootInfo parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ShootInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ShootInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads one length-prefixed message; returns null at end of stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ShootInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ShootInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ShootInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * A new builder is an empty Builder from the default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ShootInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // Merging into a new builder copies only non-default content, and later builder edits never
      // reach this message.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * A mutable accumulator. Each sub-message is held either as a plain message field or, once a
     * nested builder has been requested, by a SingleFieldBuilderV3 that owns it; only one of each
     * pair is in use at a time.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        ShootInfoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return DraftProto.internal_static_edit_common_Asset_ShootInfo_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return DraftProto.internal_static_edit_common_Asset_ShootInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ShootInfo.class, Builder.class);
      }

      // Construct using com.kuaishou.edit.draft.Asset.ShootInfo.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets the scalars and drops both the plain value and any field builder. A nested builder
       * handed out earlier is detached, and edits to it no longer reach this builder.
       */
      public Builder clear() {
        super.clear();
        rate_ = 0D;

        averageFrameRate_ = 0D;

        if (recordMagicfaceBuilder_ == null) {
          recordMagicface_ = null;
        } else {
          recordMagicface_ = null;
          recordMagicfaceBuilder_ = null;
        }
        if (recordMusicBuilder_ == null) {
          recordMusic_ = null;
        } else {
          recordMusic_ = null;
          recordMusicBuilder_ = null;
        }
        if (recordFilterBuilder_ == null) {
          recordFilter_ = null;
        } else {
          recordFilter_ = null;
          recordFilterBuilder_ = null;
        }
        if (recordMakeupBuilder_ == null) {
          recordMakeup_ = null;
        } else {
          recordMakeup_ = null;
          recordMakeupBuilder_ = null;
        }
        if (recordBeautyBuilder_ == null) {
          recordBeauty_ = null;
        } else {
          recordBeauty_ = null;
          recordBeautyBuilder_ = null;
        }
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return DraftProto.internal_static_edit_common_Asset_ShootInfo_descriptor;
      }

      public ShootInfo getDefaultInstanceForType() {
        return ShootInfo.getDefaultInstance();
      }

      /**
       * isInitialized is always true here, so build never throws for missing fields and returns
       * the same as buildPartial.
       */
      public ShootInfo build() {
        ShootInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies current values into a new message. A field builder contributes its build() result,
       * freezing the nested state at that moment; later edits do not affect the returned message.
       */
      public ShootInfo buildPartial() {
        ShootInfo result = new ShootInfo(this);
        result.rate_ = rate_;
        result.averageFrameRate_ = averageFrameRate_;
        if (recordMagicfaceBuilder_ == null) {
          result.recordMagicface_ = recordMagicface_;
        } else {
          result.recordMagicface_ = recordMagicfaceBuilder_.build();
        }
        if (recordMusicBuilder_ == null) {
          result.recordMusic_ = recordMusic_;
        } else {
          result.recordMusic_ = recordMusicBuilder_.build();
        }
        if (recordFilterBuilder_ == null) {
          result.recordFilter_ = recordFilter_;
        } else {
          result.recordFilter_ = recordFilterBuilder_.build();
        }
        if (recordMakeupBuilder_ == null) {
          result.recordMakeup_ = recordMakeup_;
        } else {
          result.recordMakeup_ = recordMakeupBuilder_.build();
        }
        if (recordBeautyBuilder_ == null) {
          result.recordBeauty_ = recordBeauty_;
        } else {
          result.recordBeauty_ = recordBeautyBuilder_.build();
        }
        // Marks this builder clean, so the next change is reported to a parent builder again.
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(Message other) {
        // A typed fast path for ShootInfo; any other message goes through the superclass's
        // descriptor-based merge.
        if (other instanceof ShootInfo) {
          return mergeFrom((ShootInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites scalars only where other's value is non-zero, and merges each sub-message
       * present in other into the existing one. If this holds rate 30.0 and other holds 0.0, 30.0
       * stays, so merging can never clear a field.
       */
      public Builder mergeFrom(ShootInfo other) {
        // Identity check: merging the default instance changes nothing and does not call
        // onChanged.
        if (other == ShootInfo.getDefaultInstance()) return this;
        if (other.getRate() != 0D) {
          setRate(other.getRate());
        }
        if (other.getAverageFrameRate() != 0D) {
          setAverageFrameRate(other.getAverageFrameRate());
        }
        if (other.hasRecordMagicface()) {
          mergeRecordMagicface(other.getRecordMagicface());
        }
        if (other.hasRecordMusic()) {
          mergeRecordMusic(other.getRecordMusic());
        }
        if (other.hasRecordFilter()) {
          mergeRecordFilter(other.getRecordFilter());
        }
        if (other.hasRecordMakeup()) {
          mergeRecordMakeup(other.getRecordMakeup());
        }
        if (other.hasRecordBeauty()) {
          mergeRecordBeauty(other.getRecordBeauty());
        }
        // Unknown fields from other are added to this builder's set rather than replacing it.
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Fields parsed before a failure are still merged in the finally block before the
        // exception propagates, so this builder may hold a partial result after an error.
        ShootInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ShootInfo) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private double rate_ ;
      public double getRate() {
        return rate_;
      }
      /**
       * Any double is accepted, including NaN and negative values; no range is enforced.
       */
      public Builder setRate(double value) {
        
        rate_ = value;
        onChanged();
        return this;
      }
      public Builder clearRate() {
        
        rate_ = 0D;
        onChanged();
        return this;
      }

      private double averageFrameRate_ ;
      public double getAverageFrameRate() {
        return averageFrameRate_;
      }
      public Builder setAverageFrameRate(double value) {
        
        averageFrameRate_ = value;
        onChanged();
        return this;
      }
      public Builder clearAverageFrameRate() {
        
        averageFrameRate_ = 0D;
        onChanged();
        return this;
      }

      /**
       * Plain storage for field 3 while no field builder exists; null means unset.
       */
      private RecordMagicFace recordMagicface_ = null;
      private SingleFieldBuilderV3<
          RecordMagicFace, RecordMagicFace.Builder, RecordMagicFaceOrBuilder> recordMagicfaceBuilder_;
      /**
       * True as soon as a field builder exists, even if nothing was set in it. Calling
       * getRecordMagicfaceBuilder() alone therefore marks the field present and makes it
       * serialise.
       */
      public boolean hasRecordMagicface() {
        return recordMagicfaceBuilder_ != null || recordMagicface_ != null;
      }
      /**
       * When a field builder exists, the message is read from it, which builds the current nested
       * state at this point.
       */
      public RecordMagicFace getRecordMagicface() {
        if (recordMagicfaceBuilder_ == null) {
          return recordMagicface_ == null ? RecordMagicFace.getDefaultInstance() : recordMagicface_;
        } else {
          return recordMagicfaceBuilder_.getMessage();
        }
      }
      /**
       * Null is refused directly when no field builder exists; otherwise the value is passed to
       * the field builder, which replaces its contents.
       */
      public Builder setRecordMagicface(RecordMagicFace value) {
        if (recordMagicfaceBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          recordMagicface_ = value;
          onChanged();
        } else {
          recordMagicfaceBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * The supplied builder is built immediately, so edits made to it afterwards are not seen
       * here.
       */
      public Builder setRecordMagicface(
          RecordMagicFace.Builder builderForValue) {
        if (recordMagicfaceBuilder_ == null) {
          recordMagicface_ = builderForValue.build();
          onChanged();
        } else {
          recordMagicfaceBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * Without a field builder, an existing value is merged with the argument through a temporary
       * builder; if there is no existing value, the argument is stored as is. With a field
       * builder, the merge happens inside it.
       */
      public Builder mergeRecordMagicface(RecordMagicFace value) {
        if (recordMagicfaceBuilder_ == null) {
          if (recordMagicface_ != null) {
            recordMagicface_ =
              RecordMagicFace.newBuilder(recordMagicface_).mergeFrom(value).buildPartial();
          } else {
            recordMagicface_ = value;
          }
          onChanged();
        } else {
          recordMagicfaceBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * In both branches the field becomes unset. An existing field builder is discarded rather
       * than cleared, which detaches any nested builder handed out before.
       */
      public Builder clearRecordMagicface() {
        if (recordMagicfaceBuilder_ == null) {
          recordMagicface_ = null;
          onChanged();
        } else {
          recordMagicface_ = null;
          recordMagicfaceBuilder_ = null;
        }

        return this;
      }
      /**
       * Switches the field to builder mode through getRecordMagicfaceFieldBuilder and returns the
       * nested builder. Edits to it show up in this builder's next build, and the field counts as
       * present from here on.
       */
      public RecordMagicFace.Builder getRecordMagicfaceBuilder() {
        
        onChanged();
        return getRecordMagicfaceFieldBuilder().getBuilder();
      }
      /**
       * Returns the live nested builder when one exists, so the view changes as that builder is
       * edited; otherwise returns the stored message or the default instance.
       */
      public RecordMagicFaceOrBuilder getRecordMagicfaceOrBuilder() {
        if (recordMagicfaceBuilder_ != null) {
          return recordMagicfaceBuilder_.getMessageOrBuilder();
        } else {
          return recordMagicface_ == null ?
              RecordMagicFace.getDefaultInstance() : recordMagicface_;
        }
      }
      /**
       * Created lazily and seeded with the current value, after which the plain field is nulled so
       * the field builder is the only owner. getParentForChildren lets nested edits mark this
       * builder as changed.
       */
      private SingleFieldBuilderV3<
          RecordMagicFace, RecordMagicFace.Builder, RecordMagicFaceOrBuilder>
          getRecordMagicfaceFieldBuilder() {
        if (recordMagicfaceBuilder_ == null) {
          recordMagicfaceBuilder_ = new SingleFieldBuilderV3<
              RecordMagicFace, RecordMagicFace.Builder, RecordMagicFaceOrBuilder>(
                  getRecordMagicface(),
                  getParentForChildren(),
                  isClean());
          recordMagicface_ = null;
        }
        return recordMagicfaceBuilder_;
      }

      /**
       * Field 4 uses the same two-mode storage as record magicface: a plain message or a lazily
       * created field builder.
       */
      private RecordMusic recordMusic_ = null;
      private SingleFieldBuilderV3<
          RecordMusic, RecordMusic.Builder, RecordMusicOrBuilder> recordMusicBuilder_;
      /**
       * Also true merely because getRecordMusicBuilder() was called.
       */
      public boolean hasRecordMusic() {
        return recordMusicBuilder_ != null || recordMusic_ != null;
      }
      public RecordMusic getRecordMusic() {
        if (recordMusicBuilder_ == null) {
          return recordMusic_ == null ? RecordMusic.getDefaultInstance() : recordMusic_;
        } else {
          return recordMusicBuilder_.getMessage();
        }
      }
      public Builder setRecordMusic(RecordMusic value) {
        if (recordMusicBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          recordMusic_ = value;
          onChanged();
        } else {
          recordMusicBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setRecordMusic(
          RecordMusic.Builder builderForValue) {
        if (recordMusicBuilder_ == null) {
          recordMusic_ = builderForValue.build();
          onChanged();
        } else {
          recordMusicBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      public Builder mergeRecordMusic(RecordMusic value) {
        if (recordMusicBuilder_ == null) {
          if (recordMusic_ != null) {
            recordMusic_ =
              RecordMusic.newBuilder(recordMusic_).mergeFrom(value).buildPartial();
          } else {
            recordMusic_ = value;
          }
          onChanged();
        } else {
          recordMusicBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearRecordMusic() {
        if (recordMusicBuilder_ == null) {
          recordMusic_ = null;
          onChanged();
        } else {
          recordMusic_ = null;
          recordMusicBuilder_ = null;
        }

        return this;
      }
      public RecordMusic.Builder getRecordMusicBuilder() {
        
        onChanged();
        return getRecordMusicFieldBuilder().getBuilder();
      }
      public RecordMusicOrBuilder getRecordMusicOrBuilder() {
        if (recordMusicBuilder_ != null) {
          return recordMusicBuilder_.getMessageOrBuilder();
        } else {
          return recordMusic_ == null ?
              RecordMusic.getDefaultInstance() : recordMusic_;
        }
      }
      /**
       * Seeds the field builder with the current value and hands ownership to it, so recordMusic_
       * stays null from then on.
       */
      private SingleFieldBuilderV3<
          RecordMusic, RecordMusic.Builder, RecordMusicOrBuilder>
          getRecordMusicFieldBuilder() {
        if (recordMusicBuilder_ == null) {
          recordMusicBuilder_ = new SingleFieldBuilderV3<
              RecordMusic, RecordMusic.Builder, RecordMusicOrBuilder>(
                  getRecordMusic(),
                  getParentForChildren(),
                  isClean());
          recordMusic_ = null;
        }
        return recordMusicBuilder_;
      }

      /**
       * Field 5 uses the same two-mode storage: a plain message until a nested builder is
       * requested.
       */
      private RecordFilter recordFilter_ = null;
      private SingleFieldBuilderV3<
          RecordFilter, RecordFilter.Builder, RecordFilterOrBuilder> recordFilterBuilder_;
      public boolean hasRecordFilter() {
        return recordFilterBuilder_ != null || recordFilter_ != null;
      }
      public RecordFilter getRecordFilter() {
        if (recordFilterBuilder_ == null) {
          return recordFilter_ == null ? RecordFilter.getDefaultInstance() : recordFilter_;
        } else {
          return recordFilterBuilder_.getMessage();
        }
      }
      public Builder setRecordFilter(RecordFilter value) {
        if (recordFilterBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          recordFilter_ = value;
          onChanged();
        } else {
          recordFilterBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setRecordFilter(
          RecordFilter.Builder builderForValue) {
        if (recordFilterBuilder_ == null) {
          recordFilter_ = builderForValue.build();
          onChanged();
        } else {
          recordFilterBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      public Builder mergeRecordFilter(RecordFilter value) {
        if (recordFilterBuilder_ == null) {
          if (recordFilter_ != null) {
            recordFilter_ =
              RecordFilter.newBuilder(recordFilter_).mergeFrom(value).buildPartial();
          } else {
            recordFilter_ = value;
          }
          onChanged();
        } else {
          recordFilterBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearRecordFilter() {
        if (recordFilterBuilder_ == null) {
          recordFilter_ = null;
          onChanged();
        } else {
          recordFilter_ = null;
          recordFilterBuilder_ = null;
        }

        return this;
      }
      public RecordFilter.Builder getRecordFilterBuilder() {
        
        onChanged();
        return getRecordFilterFieldBuilder().getBuilder();
      }
      public RecordFilterOrBuilder getRecordFilterOrBuilder() {
        if (recordFilterBuilder_ != null) {
          return recordFilterBuilder_.getMessageOrBuilder();
        } else {
          return recordFilter_ == null ?
              RecordFilter.getDefaultInstance() : recordFilter_;
        }
      }
      /**
       * Once created, this field builder owns field 5 until clear or clearRecordFilter drops it.
       */
      private SingleFieldBuilderV3<
          RecordFilter, RecordFilter.Builder, RecordFilterOrBuilder>
          getRecordFilterFieldBuilder() {
        if (recordFilterBuilder_ == null) {
          recordFilterBuilder_ = new SingleFieldBuilderV3<
              RecordFilter, RecordFilter.Builder, RecordFilterOrBuilder>(
                  getRecordFilter(),
                  getParentForChildren(),
                  isClean());
          recordFilter_ = null;
        }
        return recordFilterBuilder_;
      }

      /**
       * Field 6 uses the same plain-message or field-builder pairing.
       */
      private RecordMakeup recordMakeup_ = null;
      private SingleFieldBuilderV3<
          RecordMakeup, RecordMakeup.Builder, RecordMakeupOrBuilder> recordMakeupBuilder_;
      public boolean hasRecordMakeup() {
        return recordMakeupBuilder_ != null || recordMakeup_ != null;
      }
      public RecordMakeup getRecordMakeup() {
        if (recordMakeupBuilder_ == null) {
          return recordMakeup_ == null ? RecordMakeup.getDefaultInstance() : recordMakeup_;
        } else {
          return recordMakeupBuilder_.getMessage();
        }
      }
      public Builder setRecordMakeup(RecordMakeup value) {
        if (recordMakeupBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          recordMakeup_ = value;
          onChanged();
        } else {
          recordMakeupBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setRecordMakeup(
          RecordMakeup.Builder builderForValue) {
        if (recordMakeupBuilder_ == null) {
          recordMakeup_ = builderForValue.build();
          onChanged();
        } else {
          recordMakeupBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      public Builder mergeRecordMakeup(RecordMakeup value) {
        if (recordMakeupBuilder_ == null) {
          if (recordMakeup_ != null) {
            recordMakeup_ =
              RecordMakeup.newBuilder(recordMakeup_).mergeFrom(value).buildPartial();
          } else {
            recordMakeup_ = value;
          }
          onChanged();
        } else {
          recordMakeupBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearRecordMakeup() {
        if (recordMakeupBuilder_ == null) {
          recordMakeup_ = null;
          onChanged();
        } else {
          recordMakeup_ = null;
          recordMakeupBuilder_ = null;
        }

        return this;
      }
      public RecordMakeup.Builder getRecordMakeupBuilder() {
        
        onChanged();
        return getRecordMakeupFieldBuilder().getBuilder();
      }
      public RecordMakeupOrBuilder getRecordMakeupOrBuilder() {
        if (recordMakeupBuilder_ != null) {
          return recordMakeupBuilder_.getMessageOrBuilder();
        } else {
          return recordMakeup_ == null ?
              RecordMakeup.getDefaultInstance() : recordMakeup_;
        }
      }
      /**
       * Lazily created and seeded with the current value; recordMakeup_ is nulled so there is only
       * one owner.
       */
      private SingleFieldBuilderV3<
          RecordMakeup, RecordMakeup.Builder, RecordMakeupOrBuilder>
          getRecordMakeupFieldBuilder() {
        if (recordMakeupBuilder_ == null) {
          recordMakeupBuilder_ = new SingleFieldBuilderV3<
              RecordMakeup, RecordMakeup.Builder, RecordMakeupOrBuilder>(
                  getRecordMakeup(),
                  getParentForChildren(),
                  isClean());
          recordMakeup_ = null;
        }
        return recordMakeupBuilder_;
      }

      /**
       * Field 7, the last sub-message, uses the same pairing.
       */
      private RecordBeauty recordBeauty_ = null;
      private SingleFieldBuilderV3<
          RecordBeauty, RecordBeauty.Builder, RecordBeautyOrBuilder> recordBeautyBuilder_;
      public boolean hasRecordBeauty() {
        return recordBeautyBuilder_ != null || recordBeauty_ != null;
      }
      public RecordBeauty getRecordBeauty() {
        if (recordBeautyBuilder_ == null) {
          return recordBeauty_ == null ? RecordBeauty.getDefaultInstance() : recordBeauty_;
        } else {
          return recordBeautyBuilder_.getMessage();
        }
      }
      public Builder setRecordBeauty(RecordBeauty value) {
        if (recordBeautyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          recordBeauty_ = value;
          onChanged();
        } else {
          recordBeautyBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder setRecordBeauty(
          RecordBeauty.Builder builderForValue) {
        if (recordBeautyBuilder_ == null) {
          recordBeauty_ = builderForValue.build();
          onChanged();
        } else {
          recordBeautyBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      public Builder mergeRecordBeauty(RecordBeauty value) {
        if (recordBeautyBuilder_ == null) {
          if (recordBeauty_ != null) {
            recordBeauty_ =
              RecordBeauty.newBuilder(recordBeauty_).mergeFrom(value).buildPartial();
          } else {
            recordBeauty_ = value;
          }
          onChanged();
        } else {
          recordBeautyBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearRecordBeauty() {
        if (recordBeautyBuilder_ == null) {
          recordBeauty_ = null;
          onChanged();
        } else {
          recordBeauty_ = null;
          recordBeautyBuilder_ = null;
        }

        return this;
      }
      public RecordBeauty.Builder getRecordBeautyBuilder() {
        
        onChanged();
        return getRecordBeautyFieldBuilder().getBuilder();
      }
      public RecordBeautyOrBuilder getRecordBeautyOrBuilder() {
        if (recordBeautyBuilder_ != null) {
          return recordBeautyBuilder_.getMessageOrBuilder();
        } else {
          return recordBeauty_ == null ?
              RecordBeauty.getDefaultInstance() : recordBeauty_;
        }
      }
      /**
       * After this runs, hasRecordBeauty stays true until the field builder is dropped by clear or
       * clearRecordBeauty.
       */
      private SingleFieldBuilderV3<
          RecordBeauty, RecordBeauty.Builder, RecordBeautyOrBuilder>
          getRecordBeautyFieldBuilder() {
        if (recordBeautyBuilder_ == null) {
          recordBeautyBuilder_ = new SingleFieldBuilderV3<
              RecordBeauty, RecordBeauty.Builder, RecordBeautyOrBuilder>(
                  getRecordBeauty(),
                  getParentForChildren(),
                  isClean());
          recordBeauty_ = null;
        }
        return recordBeautyBuilder_;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Delegates to the superclass's proto3 variant for replacing the unknown set.
        return super.setUnknownFieldsProto3(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Merges the given unknown fields with the ones already held.
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * A shared empty message built by the no-arg constructor when the class loads. mergeFrom and
     * toBuilder short-circuit on identity checks against it.
     */
    private static final ShootInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ShootInfo();
    }

    public static ShootInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parse path ends here, creating a message through the private stream constructor.
     */
    private static final Parser<ShootInfo>
        PARSER = new AbstractParser<ShootInfo>() {
      public ShootInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ShootInfo(input, extensionRegistry);
      }
    };

    /**
     * Exposed so an enclosing message can read a ShootInfo field from its own input, as Asset does
     * for field 9.
     */
    public static Parser<ShootInfo> parser() {
      return PARSER;
    }

    @java.lang.Override
    public Parser<ShootInfo> getParserForType() {
      return PARSER;
    }

    public ShootInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * A read-only view shared by ShootInfo and its Builder, so code can inspect either one without
   * first building.
   */
  public interface ShootInfoOrBuilder extends
      MessageOrBuilder {

    double getRate();

    double getAverageFrameRate();

    boolean hasRecordMagicface();
    RecordMagicFace getRecordMagicface();
    RecordMagicFaceOrBuilder getRecordMagicfaceOrBuilder();

    boolean hasRecordMusic();
    RecordMusic getRecordMusic();
    RecordMusicOrBuilder getRecordMusicOrBuilder();

    boolean hasRecordFilter();
    RecordFilter getRecordFilter();
    RecordFilterOrBuilder getRecordFilterOrBuilder();

    boolean hasRecordMakeup();
    RecordMakeup getRecordMakeup();
    RecordMakeupOrBuilder getRecordMakeupOrBuilder();

    boolean hasRecordBeauty();
    RecordBeauty getRecordBeauty();
    RecordBeautyOrBuilder getRecordBeautyOrBuilder();
  }

  /**
   * The mutable builder for Asset. Sub-message fields use the same two-mode storage as
   * ShootInfo.Builder, and file_ holds either a String or a ByteString, as the message does.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      AssetOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return DraftProto.internal_static_edit_common_Asset_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DraftProto.internal_static_edit_common_Asset_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Asset.class, Builder.class);
    }

    // Construct using com.kuaishou.edit.draft.Asset.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Resets every field to its default and drops all field builders. Nested builders obtained
     * earlier become detached from this builder.
     */
    public Builder clear() {
      super.clear();
      type_ = 0;

      if (attributesBuilder_ == null) {
        attributes_ = null;
      } else {
        attributes_ = null;
        attributesBuilder_ = null;
      }
      // Sets the empty string, matching the message's default, so a cleared builder builds an
      // object equal to the default instance.
      file_ = "";

      if (selectedRangeBuilder_ == null) {
        selectedRange_ = null;
      } else {
        selectedRange_ = null;
        selectedRangeBuilder_ = null;
      }
      speed_ = 0D;

      rotate_ = 0;

      if (transitionBuilder_ == null) {
        transition_ = null;
      } else {
        transition_ = null;
        transitionBuilder_ = null;
      }
      duration_ = 0D;

      if (shootInfoBuilder_ == null) {
        shootInfo_ = null;
      } else {
        shootInfo_ = null;
        shootInfoBuilder_ = null;
      }
      if (encodeInfoBuilder_ == null) {
        encodeInfo_ = null;
      } else {
        encodeInfo_ = null;
        encodeInfoBuilder_ = null;
      }
      return this;
    }

    public Descriptors.Descriptor
        getDescriptorForType() {
      return DraftProto.internal_static_edit_common_Asset_descriptor;
    }

    public Asset getDefaultInstanceForType() {
      return Asset.getDefaultInstance();
    }

    /**
     * Never throws for missing fields, since isInitialized is always true for this message.
     */
    public Asset build() {
      Asset result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies the current values into a new message. Nested field builders are built at this
     * moment, so the result is unaffected by later edits to this builder.
     */
    public Asset buildPartial() {
      Asset result = new Asset(this);
      result.type_ = type_;
      if (attributesBuilder_ == null) {
        result.attributes_ = attributes_;
      } else {
        result.attributes_ = attributesBuilder_.build();
      }
      // Copied in whatever form file_ currently holds, so a builder given bytes passes bytes on
      // and the message decodes them on its first getFile.
      result.file_ = file_;
      if (selectedRangeBuilder_ == null) {
        result.selectedRange_ = selectedRange_;
      } else {
        result.selectedRange_ = selectedRangeBuilder_.build();
      }
      result.speed_ = speed_;
      result.rotate_ = rotate_;
      if (transitionBuilder_ == null) {
        result.transition_ = transition_;
      } else {
        result.transition_ = transitionBuilder_.build();
      }
      result.duration_ = duration_;
      if (shootInfoBuilder_ == null) {
        result.shootInfo_ = shootInfo_;
      } else {
        result.shootInfo_ = shootInfoBuilder_.build();
      }
      if (encodeInfoBuilder_ == null) {
        result.encodeInfo_ = encodeInfo_;
      } else {
        result.encodeInfo_ = encodeInfoBuilder_.build();
      }
      onBuilt();
      return result;
    }

    public Builder clone() {
      return super.clone();
    }
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * A typed fast path for Asset; other messages go through the superclass's reflective merge.
     */
    public Builder mergeFrom(Message other) {
      if (other instanceof Asset) {
        return mergeFrom((Asset)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Copies a scalar only when other's value is non-default, and merges each sub-message other
     * has set. If this holds speed 2.0 and other holds 0.0, 2.0 stays; if other holds type VIDEO,
     * it replaces any type.
     */
    public Builder mergeFrom(Asset other) {
      // Identity check: merging the default instance is a no-op and fires no change notification.
      if (other == Asset.getDefaultInstance()) return this;
      // The raw number is copied, so an unlisted value such as 7 transfers unchanged.
      if (other.type_ != 0) {
        setTypeValue(other.getTypeValue());
      }
      if (other.hasAttributes()) {
        mergeAttributes(other.getAttributes());
      }
      // Copies other's reference in whatever form it holds, bypassing setFile's null check and
      // setFileBytes' UTF-8 check.
      if (!other.getFile().isEmpty()) {
        file_ = other.file_;
        onChanged();
      }
      if (other.hasSelectedRange()) {
        mergeSelectedRange(other.getSelectedRange());
      }
      if (other.getSpeed() != 0D) {
        setSpeed(other.getSpeed());
      }
      if (other.getRotate() != 0) {
        setRotate(other.getRotate());
      }
      if (other.hasTransition()) {
        mergeTransition(other.getTransition());
      }
      if (other.getDuration() != 0D) {
        setDuration(other.getDuration());
      }
      if (other.hasShootInfo()) {
        mergeShootInfo(other.getShootInfo());
      }
      if (other.hasEncodeInfo()) {
        mergeEncodeInfo(other.getEncodeInfo());
      }
      // Unknown fields from other are added to this builder's own set.
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    public final boolean isInitialized() {
      return true;
    }

    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // If parsing fails, the partially read Asset is still merged in the finally block before the
      // I/O error is rethrown, so this builder keeps whatever arrived.
      Asset parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (Asset) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Raw enum number, defaulting to 0 (UNKNOWN).
     */
    private int type_ = 0;
    public int getTypeValue() {
      return type_;
    }
    /**
     * Accepts any int without checking it against Type. For example, 42 is stored and written,
     * while getType reports UNRECOGNIZED.
     */
    public Builder setTypeValue(int value) {
      type_ = value;
      onChanged();
      return this;
    }
    public Type getType() {
      Type result = Type.valueOf(type_);
      return result == null ? Type.UNRECOGNIZED : result;
    }
    /**
     * Null is refused, and UNRECOGNIZED throws from getNumber, so only listed constants get
     * through this setter.
     */
    public Builder setType(Type value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      type_ = value.getNumber();
      onChanged();
      return this;
    }
    public Builder clearType() {
      
      type_ = 0;
      onChanged();
      return this;
    }

    /**
     * Field 2 storage: a plain message until getAttributesBuilder switches it to the field builder
     * below.
     */
    private Attributes attributes_ = null;
    private SingleFieldBuilderV3<
        Attributes, Attributes.Builder, AttributesOrBuilder> attributesBuilder_;
    /**
     * True once a field builder exists, even if it holds an empty message.
     */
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
     * With no existing value the argument is stored directly; otherwise the two are merged field
     * by field.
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
     * Drops any field builder, detaching nested builders handed out earlier.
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
     * Created on first request and seeded with the current value; attributes_ is then nulled so
     * only the field builder holds field 2.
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

    /**
     * Holds either a String or a UTF-8 ByteString; each getter converts when needed and stores the
     * converted form.
     */
    private Object file_ = "";
    /**
     * Decodes bytes once and keeps the String for later reads.
     */
    public String getFile() {
      Object ref = file_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        file_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * Encodes a String once and keeps the bytes, which buildPartial then hands to the message as
     * is.
     */
    public ByteString
        getFileBytes() {
      Object ref = file_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        file_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Null is refused; any Java string is accepted, since it is encoded to UTF-8 only when needed.
     */
    public Builder setFile(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      file_ = value;
      onChanged();
      return this;
    }
    /**
     * Restores the default instance's value, which is the empty string set by its no-arg
     * constructor.
     */
    public Builder clearFile() {
      
      file_ = getDefaultInstance().getFile();
      onChanged();
      return this;
    }
    /**
     * Null is refused, and checkByteStringIsUtf8 rejects byte strings that are not valid UTF-8, so
     * getFile can always decode the value.
     */
    public Builder setFileBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      file_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 4 storage, paired with selectedRangeBuilder_ in the same two-mode scheme.
     */
    private TimeRange selectedRange_ = null;
    private SingleFieldBuilderV3<
        TimeRange, TimeRange.Builder, TimeRangeOrBuilder> selectedRangeBuilder_;
    public boolean hasSelectedRange() {
      return selectedRangeBuilder_ != null || selectedRange_ != null;
    }
    public TimeRange getSelectedRange() {
      if (selectedRangeBuilder_ == null) {
        return selectedRange_ == null ? TimeRange.getDefaultInstance() : selectedRange_;
      } else {
        return selectedRangeBuilder_.getMessage();
      }
    }
    public Builder setSelectedRange(TimeRange value) {
      if (selectedRangeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        selectedRange_ = value;
        onChanged();
      } else {
        selectedRangeBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setSelectedRange(
        TimeRange.Builder builderForValue) {
      if (selectedRangeBuilder_ == null) {
        selectedRange_ = builderForValue.build();
        onChanged();
      } else {
        selectedRangeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Merges into an existing range or stores the argument when none is set.
     */
    public Builder mergeSelectedRange(TimeRange value) {
      if (selectedRangeBuilder_ == null) {
        if (selectedRange_ != null) {
          selectedRange_ =
            TimeRange.newBuilder(selectedRange_).mergeFrom(value).buildPartial();
        } else {
          selectedRange_ = value;
        }
        onChanged();
      } else {
        selectedRangeBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearSelectedRange() {
      if (selectedRangeBuilder_ == null) {
        selectedRange_ = null;
        onChanged();
      } else {
        selectedRange_ = null;
        selectedRangeBuilder_ = null;
      }

      return this;
    }
    public TimeRange.Builder getSelectedRangeBuilder() {
      
      onChanged();
      return getSelectedRangeFieldBuilder().getBuilder();
    }
    public TimeRangeOrBuilder getSelectedRangeOrBuilder() {
      if (selectedRangeBuilder_ != null) {
        return selectedRangeBuilder_.getMessageOrBuilder();
      } else {
        return selectedRange_ == null ?
            TimeRange.getDefaultInstance() : selectedRange_;
      }
    }
    /**
     * Lazily created; ownership of field 4 moves from selectedRange_ to this field builder.
     */
    private SingleFieldBuilderV3<
        TimeRange, TimeRange.Builder, TimeRangeOrBuilder>
        getSelectedRangeFieldBuilder() {
      if (selectedRangeBuilder_ == null) {
        selectedRangeBuilder_ = new SingleFieldBuilderV3<
            TimeRange, TimeRange.Builder, TimeRangeOrBuilder>(
                getSelectedRange(),
                getParentForChildren(),
                isClean());
        selectedRange_ = null;
      }
      return selectedRangeBuilder_;
    }

    private double speed_ ;
    public double getSpeed() {
      return speed_;
    }
    /**
     * Any double is accepted. Setting 0.0 is the same as clearing, because zero is never written.
     */
    public Builder setSpeed(double value) {
      
      speed_ = value;
      onChanged();
      return this;
    }
    public Builder clearSpeed() {
      
      speed_ = 0D;
      onChanged();
      return this;
    }

    private int rotate_ ;
    public int getRotate() {
      return rotate_;
    }
    /**
     * No range or normalisation is applied; the value is written as a varint, and a negative value
     * takes ten bytes on the wire.
     */
    public Builder setRotate(int value) {
      
      rotate_ = value;
      onChanged();
      return this;
    }
    public Builder clearRotate() {
      
      rotate_ = 0;
      onChanged();
      return this;
    }

    /**
     * Field 7 storage, paired with transitionBuilder_.
     */
    private AssetTransition transition_ = null;
    private SingleFieldBuilderV3<
        AssetTransition, AssetTransition.Builder, AssetTransitionOrBuilder> transitionBuilder_;
    public boolean hasTransition() {
      return transitionBuilder_ != null || transition_ != null;
    }
    public AssetTransition getTransition() {
      if (transitionBuilder_ == null) {
        return transition_ == null ? AssetTransition.getDefaultInstance() : transition_;
      } else {
        return transitionBuilder_.getMessage();
      }
    }
    public Builder setTransition(AssetTransition value) {
      if (transitionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        transition_ = value;
        onChanged();
      } else {
        transitionBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setTransition(
        AssetTransition.Builder builderForValue) {
      if (transitionBuilder_ == null) {
        transition_ = builderForValue.build();
        onChanged();
      } else {
        transitionBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeTransition(AssetTransition value) {
      if (transitionBuilder_ == null) {
        if (transition_ != null) {
          transition_ =
            AssetTransition.newBuilder(transition_).mergeFrom(value).buildPartial();
        } else {
          transition_ = value;
        }
        onChanged();
      } else {
        transitionBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearTransition() {
      if (transitionBuilder_ == null) {
        transition_ = null;
        onChanged();
      } else {
        transition_ = null;
        transitionBuilder_ = null;
      }

      return this;
    }
    public AssetTransition.Builder getTransitionBuilder() {
      
      onChanged();
      return getTransitionFieldBuilder().getBuilder();
    }
    public AssetTransitionOrBuilder getTransitionOrBuilder() {
      if (transitionBuilder_ != null) {
        return transitionBuilder_.getMessageOrBuilder();
      } else {
        return transition_ == null ?
            AssetTransition.getDefaultInstance() : transition_;
      }
    }
    /**
     * Seeded with the current transition; transition_ is then nulled so the field builder owns
     * field 7.
     */
    private SingleFieldBuilderV3<
        AssetTransition, AssetTransition.Builder, AssetTransitionOrBuilder>
        getTransitionFieldBuilder() {
      if (transitionBuilder_ == null) {
        transitionBuilder_ = new SingleFieldBuilderV3<
            AssetTransition, AssetTransition.Builder, AssetTransitionOrBuilder>(
                getTransition(),
                getParentForChildren(),
                isClean());
        transition_ = null;
      }
      return transitionBuilder_;
    }

    private double duration_ ;
    public double getDuration() {
      return duration_;
    }
    /**
     * Like speed, a duration of 0.0 is indistinguishable from absent once serialised.
     */
    public Builder setDuration(double value) {
      
      duration_ = value;
      onChanged();
      return this;
    }
    public Builder clearDuration() {
      
      duration_ = 0D;
      onChanged();
      return this;
    }

    /**
     * Field 9 storage: the nested ShootInfo, or its builder once getShootInfoBuilder has been
     * called.
     */
    private ShootInfo shootInfo_ = null;
    private SingleFieldBuilderV3<
        ShootInfo, ShootInfo.Builder, ShootInfoOrBuilder> shootInfoBuilder_;
    public boolean hasShootInfo() {
      return shootInfoBuilder_ != null || shootInfo_ != null;
    }
    public ShootInfo getShootInfo() {
      if (shootInfoBuilder_ == null) {
        return shootInfo_ == null ? ShootInfo.getDefaultInstance() : shootInfo_;
      } else {
        return shootInfoBuilder_.getMessage();
      }
    }
    public Builder setShootInfo(ShootInfo value) {
      if (shootInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        shootInfo_ = value;
        onChanged();
      } else {
        shootInfoBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setShootInfo(
        ShootInfo.Builder builderForValue) {
      if (shootInfoBuilder_ == null) {
        shootInfo_ = builderForValue.build();
        onChanged();
      } else {
        shootInfoBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Merging follows ShootInfo.Builder.mergeFrom rules, so zero rates in the argument do not
     * overwrite existing ones.
     */
    public Builder mergeShootInfo(ShootInfo value) {
      if (shootInfoBuilder_ == null) {
        if (shootInfo_ != null) {
          shootInfo_ =
            ShootInfo.newBuilder(shootInfo_).mergeFrom(value).buildPartial();
        } else {
          shootInfo_ = value;
        }
        onChanged();
      } else {
        shootInfoBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearShootInfo() {
      if (shootInfoBuilder_ == null) {
        shootInfo_ = null;
        onChanged();
      } else {
        shootInfo_ = null;
        shootInfoBuilder_ = null;
      }

      return this;
    }
    /**
     * The returned ShootInfo.Builder has this builder as its parent, so its edits mark this
     * builder changed; the field also counts as present from here on.
     */
    public ShootInfo.Builder getShootInfoBuilder() {
      
      onChanged();
      return getShootInfoFieldBuilder().getBuilder();
    }
    public ShootInfoOrBuilder getShootInfoOrBuilder() {
      if (shootInfoBuilder_ != null) {
        return shootInfoBuilder_.getMessageOrBuilder();
      } else {
        return shootInfo_ == null ?
            ShootInfo.getDefaultInstance() : shootInfo_;
      }
    }
    /**
     * Created lazily and seeded with the current ShootInfo; shootInfo_ is nulled so only the field
     * builder holds field 9.
     */
    private SingleFieldBuilderV3<
        ShootInfo, ShootInfo.Builder, ShootInfoOrBuilder>
        getShootInfoFieldBuilder() {
      if (shootInfoBuilder_ == null) {
        shootInfoBuilder_ = new SingleFieldBuilderV3<
            ShootInfo, ShootInfo.Builder, ShootInfoOrBuilder>(
                getShootInfo(),
                getParentForChildren(),
                isClean());
        shootInfo_ = null;
      }
      return shootInfoBuilder_;
    }

    /**
     * Field 10 storage, paired with encodeInfoBuilder_.
     */
    private Encode encodeInfo_ = null;
    private SingleFieldBuilderV3<
        Encode, Encode.Builder, EncodeOrBuilder> encodeInfoBuilder_;
    public boolean hasEncodeInfo() {
      return encodeInfoBuilder_ != null || encodeInfo_ != null;
    }
    public Encode getEncodeInfo() {
      if (encodeInfoBuilder_ == null) {
        return encodeInfo_ == null ? Encode.getDefaultInstance() : encodeInfo_;
      } else {
        return encodeInfoBuilder_.getMessage();
      }
    }
    public Builder setEncodeInfo(Encode value) {
      if (encodeInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        encodeInfo_ = value;
        onChanged();
      } else {
        encodeInfoBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setEncodeInfo(
        Encode.Builder builderForValue) {
      if (encodeInfoBuilder_ == null) {
        encodeInfo_ = builderForValue.build();
        onChanged();
      } else {
        encodeInfoBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    public Builder mergeEncodeInfo(Encode value) {
      if (encodeInfoBuilder_ == null) {
        if (encodeInfo_ != null) {
          encodeInfo_ =
            Encode.newBuilder(encodeInfo_).mergeFrom(value).buildPartial();
        } else {
          encodeInfo_ = value;
        }
        onChanged();
      } else {
        encodeInfoBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearEncodeInfo() {
      if (encodeInfoBuilder_ == null) {
        encodeInfo_ = null;
        onChanged();
      } else {
        encodeInfo_ = null;
        encodeInfoBuilder_ = null;
      }

      return this;
    }
    public Encode.Builder getEncodeInfoBuilder() {
      
      onChanged();
      return getEncodeInfoFieldBuilder().getBuilder();
    }
    public EncodeOrBuilder getEncodeInfoOrBuilder() {
      if (encodeInfoBuilder_ != null) {
        return encodeInfoBuilder_.getMessageOrBuilder();
      } else {
        return encodeInfo_ == null ?
            Encode.getDefaultInstance() : encodeInfo_;
      }
    }
    /**
     * Created on first request; from then on field 10 lives only in this field builder until it is
     * dropped.
     */
    private SingleFieldBuilderV3<
        Encode, Encode.Builder, EncodeOrBuilder>
        getEncodeInfoFieldBuilder() {
      if (encodeInfoBuilder_ == null) {
        encodeInfoBuilder_ = new SingleFieldBuilderV3<
            Encode, Encode.Builder, EncodeOrBuilder>(
                getEncodeInfo(),
                getParentForChildren(),
                isClean());
        encodeInfo_ = null;
      }
      return encodeInfoBuilder_;
    }
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the unknown set through the superclass's proto3 variant.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }

  /**
   * A shared empty Asset built when the class loads. toBuilder, newBuilder and mergeFrom compare
   * against it by identity.
   */
  private static final Asset DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Asset();
  }

  public static Asset getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse overload ends here, creating the message through the private stream constructor,
   * which also merges repeated sub-messages.
   */
  private static final Parser<Asset>
      PARSER = new AbstractParser<Asset>() {
    public Asset parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new Asset(input, extensionRegistry);
    }
  };

  /**
   * Exposed so an enclosing message can read an Asset field from its own input, as Asset itself
   * does for ShootInfo.
   */
  public static Parser<Asset> parser() {
    return PARSER;
  }

  @java.lang.Override
  public Parser<Asset> getParserForType() {
    return PARSER;
  }

  /**
   * Returns the same shared empty message as getDefaultInstance.
   */
  public Asset getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
