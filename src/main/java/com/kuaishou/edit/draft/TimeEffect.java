/*
 * Holds one time effect as an immutable protocol buffer message with a feature id, attributes, an
 * unsigned sdk type, a time range, an effect type enum, and at most one of three parameter
 * messages sharing the oneof slot parameter_. All static parseFrom methods go through PARSER to
 * the stream constructor, which reads tags until input ends. writeTo and getSerializedSize walk
 * the same fields in field-number order and skip default values. New values are assembled in the
 * nested Builder, whose buildPartial copies its plain fields, or the messages of its nested field
 * builders, into a fresh instance. Sub-message getters never return null: an unset field yields
 * that type's default instance, and the matching has method tells set from unset.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Fields are private and are written only by the constructors or by Builder.buildPartial before
 * the instance is handed out, so a built instance does not change afterwards. That is what lets
 * getSerializedSize and hashCode cache their results.
 */
public final class TimeEffect extends GeneratedMessageV3 implements
    TimeEffectOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use TimeEffect.newBuilder() to construct.
  private TimeEffect(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used by DEFAULT_INSTANCE and by the parsing constructor. Message fields stay null here, so
   * every has method answers false and every getter falls back to a default instance.
   */
  private TimeEffect() {
    sdkType_ = 0;
    type_ = 0;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Builds a message straight from the wire by looping over tags. A repeated occurrence of a
   * message field is merged into what was read before it, while a repeated scalar simply
   * overwrites the earlier value.
   */
  private TimeEffect(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any byte is consumed, so the stream position is unchanged
    // when this throws.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input, which the case 0 branch turns into loop exit.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // The default branch comes before the numbered cases, but Java matches on values and not
          // on order. An unrecognised tag is copied into unknownFields so it is written back out
          // later. A false return, as at an end-group tag, stops the loop.
          default: {
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 shifted left by three bits, ORed with wire type 2 for
          // length-delimited data. If featureId_ was already filled by an earlier occurrence, the
          // new message is merged over a copy of it instead of replacing it.
          case 10: {
            FeatureId.Builder subBuilder = null;
            if (featureId_ != null) {
              subBuilder = featureId_.toBuilder();
            }
            featureId_ = input.readMessage(FeatureId.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(featureId_);
              featureId_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 18 is field 2 with wire type 2, handled exactly like featureId_: a second
          // occurrence is merged field by field into the first.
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
          // Tag 24 is field 3 with wire type 0, a varint. The value is read as uint32 into a Java
          // int, so values above Integer.MAX_VALUE show up as negative numbers.
          case 24: {

            sdkType_ = input.readUInt32();
            break;
          }
          // Tag 34 is field 4 with wire type 2; repeated occurrences merge into range_ as with the
          // other message fields.
          case 34: {
            TimeRange.Builder subBuilder = null;
            if (range_ != null) {
              subBuilder = range_.toBuilder();
            }
            range_ = input.readMessage(TimeRange.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(range_);
              range_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 40 is field 5 as a varint. The raw number is stored without checking it against
          // Type, so an input value of 7 survives parsing: getTypeValue returns 7 and getType
          // returns UNRECOGNIZED.
          case 40: {
            int rawValue = input.readEnum();

            type_ = rawValue;
            break;
          }
          // Tag 138 is 17 times 8 plus wire type 2. Merging happens only when the oneof already
          // holds a slow parameter; if it held a repeat or reverse parameter, that value is
          // discarded and replaced.
          case 138: {
            SlowTimeEffectParam.Builder subBuilder = null;
            if (parameterCase_ == 17) {
              subBuilder = ((SlowTimeEffectParam) parameter_).toBuilder();
            }
            parameter_ =
                input.readMessage(SlowTimeEffectParam.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((SlowTimeEffectParam) parameter_);
              parameter_ = subBuilder.buildPartial();
            }
            // Setting the case after the read keeps parameterCase_ and parameter_ in step; the
            // case must always name the class that parameter_ actually holds, because getters and
            // writeTo cast by it.
            parameterCase_ = 17;
            break;
          }
          // Tag 146 is 18 times 8 plus 2; same oneof handling as the slow branch, but for the
          // repeat parameter.
          case 146: {
            RepeatTimeEffectParam.Builder subBuilder = null;
            if (parameterCase_ == 18) {
              subBuilder = ((RepeatTimeEffectParam) parameter_).toBuilder();
            }
            parameter_ =
                input.readMessage(RepeatTimeEffectParam.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((RepeatTimeEffectParam) parameter_);
              parameter_ = subBuilder.buildPartial();
            }
            parameterCase_ = 18;
            break;
          }
          // Tag 154 is 19 times 8 plus 2; same oneof handling for the reverse parameter.
          case 154: {
            ReverseTimeEffectParam.Builder subBuilder = null;
            if (parameterCase_ == 19) {
              subBuilder = ((ReverseTimeEffectParam) parameter_).toBuilder();
            }
            parameter_ =
                input.readMessage(ReverseTimeEffectParam.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((ReverseTimeEffectParam) parameter_);
              parameter_ = subBuilder.buildPartial();
            }
            parameterCase_ = 19;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly filled instance lets Builder.mergeFrom recover the fields that were
      // read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped so callers only ever see InvalidProtocolBufferException,
      // still carrying the partial message.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even an unfinished message has its unknown fields
      // in place and immutable.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * The message descriptor comes from DraftProto; reflection, the enum
   * descriptor lookup and the Builder all read it from here.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return DraftProto.internal_static_edit_common_TimeEffect_descriptor;
  }

  /**
   * Supplies the table that the base class uses for reflective field access, such as setField and
   * getField by descriptor; it is initialized lazily on first call.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return DraftProto.internal_static_edit_common_TimeEffect_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TimeEffect.class, TimeEffect.Builder.class);
  }

  /**
   * Effect kinds carried by field 5. Numbers outside 0 to 3 are kept as raw ints in type_ and
   * reported as UNRECOGNIZED instead of being dropped.
   */
  public enum Type
      implements ProtocolMessageEnum {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>REPEAT = 1;</code>
     */
    REPEAT(1),
    /**
     * <code>SLOW = 2;</code>
     */
    SLOW(2),
    /**
     * <code>REVERSE = 3;</code>
     */
    REVERSE(3),
    /**
     * UNRECOGNIZED has no wire number of its own; -1 is only a marker, and getNumber refuses to
     * return it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>REPEAT = 1;</code>
     */
    public static final int REPEAT_VALUE = 1;
    /**
     * <code>SLOW = 2;</code>
     */
    public static final int SLOW_VALUE = 2;
    /**
     * <code>REVERSE = 3;</code>
     */
    public static final int REVERSE_VALUE = 3;


    /**
     * Throws for UNRECOGNIZED, so any path that turns an enum constant back into a number, such as
     * Builder.setType, fails for it.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Type valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a wire number to its constant, or to null for anything else; for example 4 or -1 gives
     * null, which getType then turns into UNRECOGNIZED.
     */
    public static Type forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return REPEAT;
        case 2: return SLOW;
        case 3: return REVERSE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Type>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lets protobuf runtime code look up constants by number without reflection; it simply
     * delegates to forNumber.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Type> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Type>() {
            public Type findValueByNumber(int number) {
              return Type.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Looks up the descriptor value by the constant's ordinal, which relies on the constants
      // being declared in the same order as the descriptor's values.
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Type is the first enum declared inside the TimeEffect message, hence index 0.
      return TimeEffect.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * values() clones the array on each call, so it is done once and kept for
     * valueOf(EnumValueDescriptor).
     */
    private static final Type[] VALUES = values();

    public static Type valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      // Rejects descriptors that belong to any other enum type, so indexing VALUES below cannot
      // pick a constant of the wrong meaning.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // An index of -1 marks a descriptor value made for an unknown number, which maps to
      // UNRECOGNIZED.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private Type(int value) {
      this.value = value;
    }
  }

  /**
   * Names which member of the parameter oneof is set; each constant's number equals that member's
   * field number, and 0 means none is set.
   */
  public enum ParameterCase
      implements com.google.protobuf.Internal.EnumLite {
    SLOW_PARAM(17),
    REPEAT_PARAM(18),
    REVERSE_PARAM(19),
    PARAMETER_NOT_SET(0);
    private final int value;
    private ParameterCase(int value) {
      this.value = value;
    }
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ParameterCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * For example 18 gives REPEAT_PARAM and 0 gives PARAMETER_NOT_SET; any other number such as 5
     * gives null.
     */
    public static ParameterCase forNumber(int value) {
      switch (value) {
        case 17: return SLOW_PARAM;
        case 18: return REPEAT_PARAM;
        case 19: return REVERSE_PARAM;
        case 0: return PARAMETER_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Holds the field number of the active oneof member (17, 18 or 19) or 0 when none is set;
   * parameter_ is meaningful only when this is non-zero.
   */
  private int parameterCase_ = 0;
  // Holds the message of the oneof field selected by parameterCase_.
  private java.lang.Object parameter_;

  /**
   * Never returns null for values the parser and builder store, because parameterCase_ only ever
   * holds 0, 17, 18 or 19.
   */
  public ParameterCase
      getParameterCase() {
    return ParameterCase.forNumber(
        parameterCase_);
  }

  public static final int FEATURE_ID_FIELD_NUMBER = 1;
  private FeatureId featureId_;
  public boolean hasFeatureId() {
    return featureId_ != null;
  }
  /**
   * Returns the shared default instance when the field was never set, so callers can read it
   * without a null check; use hasFeatureId to tell the two apart.
   */
  public FeatureId getFeatureId() {
    return featureId_ == null ? FeatureId.getDefaultInstance() : featureId_;
  }
  public FeatureIdOrBuilder getFeatureIdOrBuilder() {
    return getFeatureId();
  }

  public static final int ATTRIBUTES_FIELD_NUMBER = 2;
  private Attributes attributes_;
  public boolean hasAttributes() {
    return attributes_ != null;
  }
  public Attributes getAttributes() {
    return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
  }
  public AttributesOrBuilder getAttributesOrBuilder() {
    return getAttributes();
  }

  /**
   * sdkType_ has no presence flag: 0 means both unset and zero, and writeTo omits it.
   */
  public static final int SDK_TYPE_FIELD_NUMBER = 3;
  private int sdkType_;
  public int getSdkType() {
    return sdkType_;
  }

  public static final int RANGE_FIELD_NUMBER = 4;
  private TimeRange range_;
  public boolean hasRange() {
    return range_ != null;
  }
  public TimeRange getRange() {
    return range_ == null ? TimeRange.getDefaultInstance() : range_;
  }
  public TimeRangeOrBuilder getRangeOrBuilder() {
    return getRange();
  }

  public static final int TYPE_FIELD_NUMBER = 5;
  private int type_;
  public int getTypeValue() {
    return type_;
  }
  /**
   * The deprecated valueOf(int) is just forNumber; null for unknown numbers is mapped to
   * UNRECOGNIZED so this getter never returns null.
   */
  public Type getType() {
    @SuppressWarnings("deprecation")
    Type result = Type.valueOf(type_);
    return result == null ? Type.UNRECOGNIZED : result;
  }

  /**
   * Presence of each oneof member is read solely from parameterCase_; 17, 18 and 19 are the three
   * members' field numbers.
   */
  public static final int SLOW_PARAM_FIELD_NUMBER = 17;
  public boolean hasSlowParam() {
    return parameterCase_ == 17;
  }
  /**
   * The cast is valid only because parameterCase_ is 17 here; any other case returns the default
   * instance instead.
   */
  public SlowTimeEffectParam getSlowParam() {
    if (parameterCase_ == 17) {
       return (SlowTimeEffectParam) parameter_;
    }
    return SlowTimeEffectParam.getDefaultInstance();
  }
  public SlowTimeEffectParamOrBuilder getSlowParamOrBuilder() {
    if (parameterCase_ == 17) {
       return (SlowTimeEffectParam) parameter_;
    }
    return SlowTimeEffectParam.getDefaultInstance();
  }

  public static final int REPEAT_PARAM_FIELD_NUMBER = 18;
  public boolean hasRepeatParam() {
    return parameterCase_ == 18;
  }
  public RepeatTimeEffectParam getRepeatParam() {
    if (parameterCase_ == 18) {
       return (RepeatTimeEffectParam) parameter_;
    }
    return RepeatTimeEffectParam.getDefaultInstance();
  }
  public RepeatTimeEffectParamOrBuilder getRepeatParamOrBuilder() {
    if (parameterCase_ == 18) {
       return (RepeatTimeEffectParam) parameter_;
    }
    return RepeatTimeEffectParam.getDefaultInstance();
  }

  public static final int REVERSE_PARAM_FIELD_NUMBER = 19;
  public boolean hasReverseParam() {
    return parameterCase_ == 19;
  }
  public ReverseTimeEffectParam getReverseParam() {
    if (parameterCase_ == 19) {
       return (ReverseTimeEffectParam) parameter_;
    }
    return ReverseTimeEffectParam.getDefaultInstance();
  }
  public ReverseTimeEffectParamOrBuilder getReverseParamOrBuilder() {
    if (parameterCase_ == 19) {
       return (ReverseTimeEffectParam) parameter_;
    }
    return ReverseTimeEffectParam.getDefaultInstance();
  }

  /**
   * Caches the initialization check: -1 means not yet computed, 1 true and 0 false. This message
   * has no required fields, so the first call stores 1 and every call returns true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending field-number order and skips any at its default: a null message,
   * sdkType_ 0, type_ 0, or an unset oneof. Unknown fields kept from parsing are appended last, so
   * they round-trip.
   */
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
    if (range_ != null) {
      output.writeMessage(4, getRange());
    }
    // Compares against UNKNOWN's number 0, so a message whose type is UNKNOWN writes nothing for
    // field 5.
    if (type_ != Type.UNKNOWN.getNumber()) {
      output.writeEnum(5, type_);
    }
    // Only one of these three conditions can be true, since parameterCase_ holds a single value.
    if (parameterCase_ == 17) {
      output.writeMessage(17, (SlowTimeEffectParam) parameter_);
    }
    if (parameterCase_ == 18) {
      output.writeMessage(18, (RepeatTimeEffectParam) parameter_);
    }
    if (parameterCase_ == 19) {
      output.writeMessage(19, (ReverseTimeEffectParam) parameter_);
    }
    unknownFields.writeTo(output);
  }

  /**
   * Mirrors writeTo field for field and caches the total in memoizedSize. For example sdkType_ 300
   * adds 3 bytes: one for tag 24 and two for the varint 300. The cache holds because fields do not
   * change after construction.
   */
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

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
    if (range_ != null) {
      size += CodedOutputStream
        .computeMessageSize(4, getRange());
    }
    if (type_ != Type.UNKNOWN.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(5, type_);
    }
    if (parameterCase_ == 17) {
      size += CodedOutputStream
        .computeMessageSize(17, (SlowTimeEffectParam) parameter_);
    }
    if (parameterCase_ == 18) {
      size += CodedOutputStream
        .computeMessageSize(18, (RepeatTimeEffectParam) parameter_);
    }
    if (parameterCase_ == 19) {
      size += CodedOutputStream
        .computeMessageSize(19, (ReverseTimeEffectParam) parameter_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares presence first and then value for each message field, scalars directly, and the oneof
   * by case and then by the active member only; unknown fields must also match.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // A non-TimeEffect argument is handed to the base class comparison rather than answered false
    // here.
    if (!(obj instanceof TimeEffect)) {
      return super.equals(obj);
    }
    TimeEffect other = (TimeEffect) obj;

    boolean result = true;
    result = result && (hasFeatureId() == other.hasFeatureId());
    if (hasFeatureId()) {
      result = result && getFeatureId()
          .equals(other.getFeatureId());
    }
    result = result && (hasAttributes() == other.hasAttributes());
    if (hasAttributes()) {
      result = result && getAttributes()
          .equals(other.getAttributes());
    }
    result = result && (getSdkType()
        == other.getSdkType());
    result = result && (hasRange() == other.hasRange());
    if (hasRange()) {
      result = result && getRange()
          .equals(other.getRange());
    }
    // Compares raw numbers, so two messages with different unrecognised type numbers, say 7 and 9,
    // are unequal even though both report UNRECOGNIZED.
    result = result && type_ == other.type_;
    result = result && getParameterCase().equals(
        other.getParameterCase());
    // Returning early guarantees both sides have the same case before the switch casts through the
    // getters.
    if (!result) return false;
    switch (parameterCase_) {
      case 17:
        result = result && getSlowParam()
            .equals(other.getSlowParam());
        break;
      case 18:
        result = result && getRepeatParam()
            .equals(other.getRepeatParam());
        break;
      case 19:
        result = result && getReverseParam()
            .equals(other.getReverseParam());
        break;
      case 0:
      default:
    }
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  /**
   * Result is cached in memoizedHashCode, with 0 meaning not yet computed, so a hash that happens
   * to equal 0 is recomputed on every call. Each present field mixes in 37 times the hash plus its
   * field number, then 53 times the hash plus the value's hash, so equal messages per equals
   * always hash alike.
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
      hash = (53 * hash) + getFeatureId().hashCode();
    }
    if (hasAttributes()) {
      hash = (37 * hash) + ATTRIBUTES_FIELD_NUMBER;
      hash = (53 * hash) + getAttributes().hashCode();
    }
    // sdkType and type are always mixed in, even at 0, matching equals, which also compares them
    // unconditionally.
    hash = (37 * hash) + SDK_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + getSdkType();
    if (hasRange()) {
      hash = (37 * hash) + RANGE_FIELD_NUMBER;
      hash = (53 * hash) + getRange().hashCode();
    }
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + type_;
    switch (parameterCase_) {
      case 17:
        hash = (37 * hash) + SLOW_PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getSlowParam().hashCode();
        break;
      case 18:
        hash = (37 * hash) + REPEAT_PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getRepeatParam().hashCode();
        break;
      case 19:
        hash = (37 * hash) + REVERSE_PARAM_FIELD_NUMBER;
        hash = (53 * hash) + getReverseParam().hashCode();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload hands off to PARSER; malformed bytes raise
   * InvalidProtocolBufferException, while stream variants go through parseWithIOException so plain
   * read errors surface as IOException.
   */
  public static TimeEffect parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TimeEffect parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TimeEffect parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TimeEffect parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TimeEffect parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TimeEffect parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TimeEffect parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static TimeEffect parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * The delimited variants first read a varint length prefix and then parse exactly that many
   * bytes, allowing several messages to follow one another on one stream.
   */
  public static TimeEffect parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static TimeEffect parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static TimeEffect parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static TimeEffect parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, whose toBuilder skips the merge and returns an empty
   * Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype's set fields into a fresh Builder through mergeFrom, so defaults in the
   * prototype are left out, which makes no difference since the builder starts at defaults.
   */
  public static Builder newBuilder(TimeEffect prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Builds a child builder tied to a parent builder, so changes inside it notify the parent
   * through onChanged.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart of TimeEffect. Each message field lives either in a plain field or, once
   * its nested builder has been asked for, in a SingleFieldBuilderV3; from then on the plain field
   * is null and the nested builder is the sole source of the value.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      TimeEffectOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return DraftProto.internal_static_edit_common_TimeEffect_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DraftProto.internal_static_edit_common_TimeEffect_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TimeEffect.class, TimeEffect.Builder.class);
    }

    // Construct using TimeEffect.newBuilder()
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
     * Resets every field to its default and drops the nested builders for featureId, attributes
     * and range, so later sets go back to the plain fields.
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

      if (rangeBuilder_ == null) {
        range_ = null;
      } else {
        range_ = null;
        rangeBuilder_ = null;
      }
      type_ = 0;

      parameterCase_ = 0;
      parameter_ = null;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return DraftProto.internal_static_edit_common_TimeEffect_descriptor;
    }

    @Override
    public TimeEffect getDefaultInstanceForType() {
      return TimeEffect.getDefaultInstance();
    }

    /**
     * Since TimeEffect.isInitialized always returns true, this never throws and behaves like
     * buildPartial.
     */
    @Override
    public TimeEffect build() {
      TimeEffect result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Takes each message field from its nested builder when one exists, otherwise the plain field.
     * For the oneof only the member named by parameterCase_ is copied; with case 0 the result's
     * parameter_ stays null. onBuilt then lets the base class track that this builder produced a
     * message.
     */
    @Override
    public TimeEffect buildPartial() {
      TimeEffect result = new TimeEffect(this);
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
      if (rangeBuilder_ == null) {
        result.range_ = range_;
      } else {
        result.range_ = rangeBuilder_.build();
      }
      result.type_ = type_;
      if (parameterCase_ == 17) {
        if (slowParamBuilder_ == null) {
          result.parameter_ = parameter_;
        } else {
          result.parameter_ = slowParamBuilder_.build();
        }
      }
      if (parameterCase_ == 18) {
        if (repeatParamBuilder_ == null) {
          result.parameter_ = parameter_;
        } else {
          result.parameter_ = repeatParamBuilder_.build();
        }
      }
      if (parameterCase_ == 19) {
        if (reverseParamBuilder_ == null) {
          result.parameter_ = parameter_;
        } else {
          result.parameter_ = reverseParamBuilder_.build();
        }
      }
      result.parameterCase_ = parameterCase_;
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
     * Routes a TimeEffect to the typed merge below; any other message type goes through the
     * reflective merge of the base class.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof TimeEffect) {
        return mergeFrom((TimeEffect)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merges with proto3 rules: message fields merge recursively, scalars overwrite only when the
     * other value is non-zero, and the oneof takes the other's active member. For example, with
     * sdkType 5 here, an other sdkType of 0 leaves 5 while 7 makes it 7.
     */
    public Builder mergeFrom(TimeEffect other) {
      // Merging the default instance would change nothing, so it is skipped by identity check.
      if (other == TimeEffect.getDefaultInstance()) return this;
      if (other.hasFeatureId()) {
        mergeFeatureId(other.getFeatureId());
      }
      if (other.hasAttributes()) {
        mergeAttributes(other.getAttributes());
      }
      if (other.getSdkType() != 0) {
        setSdkType(other.getSdkType());
      }
      if (other.hasRange()) {
        mergeRange(other.getRange());
      }
      if (other.type_ != 0) {
        setTypeValue(other.getTypeValue());
      }
      // Merging switches this builder's oneof to the other side's case; if this side held a
      // different member, that value is replaced rather than combined.
      switch (other.getParameterCase()) {
        case SLOW_PARAM: {
          mergeSlowParam(other.getSlowParam());
          break;
        }
        case REPEAT_PARAM: {
          mergeRepeatParam(other.getRepeatParam());
          break;
        }
        case REVERSE_PARAM: {
          mergeReverseParam(other.getReverseParam());
          break;
        }
        case PARAMETER_NOT_SET: {
          break;
        }
      }
      // Unknown fields of other are appended to this builder's own, so both sets survive.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole message first and then merges it in. On failure the partial message from the
     * exception is still merged in the finally block before the error is rethrown.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      TimeEffect parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (TimeEffect) e.getUnfinishedMessage();
        // Rethrows the underlying IOException when the failure came from the stream rather than
        // from malformed data.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Same encoding as the message's parameterCase_: 0 for none, or the field number of the active
     * member.
     */
    private int parameterCase_ = 0;
    private java.lang.Object parameter_;
    public ParameterCase
        getParameterCase() {
      return ParameterCase.forNumber(
          parameterCase_);
    }

    /**
     * Sets the oneof to none without touching any other field and notifies listeners through
     * onChanged.
     */
    public Builder clearParameter() {
      parameterCase_ = 0;
      parameter_ = null;
      onChanged();
      return this;
    }


    private FeatureId featureId_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        FeatureId, FeatureId.Builder, FeatureIdOrBuilder> featureIdBuilder_;
    public boolean hasFeatureId() {
      // True once a nested builder exists, even if that builder was created from the default
      // instance, because getFeatureIdBuilder counts as setting the field.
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
     * A null value is rejected in the plain-field branch; otherwise the value replaces the current
     * one outright with no merge.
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
     * Builds the given builder immediately, so later edits to builderForValue do not reach this
     * builder.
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
     * When nothing is set yet the value is taken as is; otherwise it is merged field by field over
     * a copy of the current value, and the copy replaces it.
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
     * Dropping the nested builder returns the field to plain mode, so the next setFeatureId stores
     * directly again.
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
     * Switches the field into nested builder mode and marks it as set; edits made through the
     * returned builder show up in this builder's next buildPartial.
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
     * Created lazily, seeded with the current value or the default instance, and the plain field
     * is then nulled so two copies of the value never coexist.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        FeatureId, FeatureId.Builder, FeatureIdOrBuilder>
        getFeatureIdFieldBuilder() {
      if (featureIdBuilder_ == null) {
        featureIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            FeatureId, FeatureId.Builder, FeatureIdOrBuilder>(
                getFeatureId(),
                getParentForChildren(),
                isClean());
        featureId_ = null;
      }
      return featureIdBuilder_;
    }

    private Attributes attributes_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        Attributes, Attributes.Builder, AttributesOrBuilder> attributesBuilder_;
    /**
     * Attributes uses the same two-mode storage as featureId: a plain field until
     * getAttributesBuilder is called, then the nested builder alone.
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
     * Merges into the current value when one is set, otherwise adopts the given value unchanged.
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
     * Created on first request from the current value; attributes_ is then cleared because
     * attributesBuilder_ now owns the value.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Attributes, Attributes.Builder, AttributesOrBuilder>
        getAttributesFieldBuilder() {
      if (attributesBuilder_ == null) {
        attributesBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Attributes, Attributes.Builder, AttributesOrBuilder>(
                getAttributes(),
                getParentForChildren(),
                isClean());
        attributes_ = null;
      }
      return attributesBuilder_;
    }

    private int sdkType_ ;
    public int getSdkType() {
      return sdkType_;
    }
    /**
     * Accepts any int, including 0, which buildPartial copies but writeTo then leaves out of the
     * output.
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

    private TimeRange range_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        TimeRange, TimeRange.Builder, TimeRangeOrBuilder> rangeBuilder_;
    /**
     * Range follows the same two-mode storage as featureId and attributes.
     */
    public boolean hasRange() {
      return rangeBuilder_ != null || range_ != null;
    }
    public TimeRange getRange() {
      if (rangeBuilder_ == null) {
        return range_ == null ? TimeRange.getDefaultInstance() : range_;
      } else {
        return rangeBuilder_.getMessage();
      }
    }
    public Builder setRange(TimeRange value) {
      if (rangeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        range_ = value;
        onChanged();
      } else {
        rangeBuilder_.setMessage(value);
      }
      return this;
    }
    public Builder setRange(
        TimeRange.Builder builderForValue) {
      if (rangeBuilder_ == null) {
        range_ = builderForValue.build();
        onChanged();
      } else {
        rangeBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * Same merge rule as mergeFeatureId: merge over a copy when set, otherwise take the value as
     * is.
     */
    public Builder mergeRange(TimeRange value) {
      if (rangeBuilder_ == null) {
        if (range_ != null) {
          range_ =
            TimeRange.newBuilder(range_).mergeFrom(value).buildPartial();
        } else {
          range_ = value;
        }
        onChanged();
      } else {
        rangeBuilder_.mergeFrom(value);
      }
      return this;
    }
    public Builder clearRange() {
      if (rangeBuilder_ == null) {
        range_ = null;
        onChanged();
      } else {
        range_ = null;
        rangeBuilder_ = null;
      }

      return this;
    }
    public TimeRange.Builder getRangeBuilder() {

      onChanged();
      return getRangeFieldBuilder().getBuilder();
    }
    public TimeRangeOrBuilder getRangeOrBuilder() {
      if (rangeBuilder_ != null) {
        return rangeBuilder_.getMessageOrBuilder();
      } else {
        return range_ == null ?
            TimeRange.getDefaultInstance() : range_;
      }
    }
    /**
     * Seeded with the current range or the default instance; range_ is then nulled so only
     * rangeBuilder_ holds the value.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        TimeRange, TimeRange.Builder, TimeRangeOrBuilder>
        getRangeFieldBuilder() {
      if (rangeBuilder_ == null) {
        rangeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            TimeRange, TimeRange.Builder, TimeRangeOrBuilder>(
                getRange(),
                getParentForChildren(),
                isClean());
        range_ = null;
      }
      return rangeBuilder_;
    }

    private int type_ = 0;
    public int getTypeValue() {
      return type_;
    }
    /**
     * Stores any number without validation; for example 9 is kept and written out, while getType
     * reports it as UNRECOGNIZED.
     */
    public Builder setTypeValue(int value) {
      type_ = value;
      onChanged();
      return this;
    }
    public Type getType() {
      @SuppressWarnings("deprecation")
      Type result = Type.valueOf(type_);
      return result == null ? Type.UNRECOGNIZED : result;
    }
    /**
     * Passing UNRECOGNIZED throws IllegalArgumentException from getNumber, so only numbers 0 to 3
     * can be set through this method.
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
     * Created lazily by getSlowParamFieldBuilder; while it exists, the slow parameter's value
     * lives in it and parameter_ is null.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        SlowTimeEffectParam, SlowTimeEffectParam.Builder, SlowTimeEffectParamOrBuilder> slowParamBuilder_;
    public boolean hasSlowParam() {
      return parameterCase_ == 17;
    }
    /**
     * Returns the default instance whenever another member, or none, is selected, even if this
     * nested builder still exists.
     */
    public SlowTimeEffectParam getSlowParam() {
      if (slowParamBuilder_ == null) {
        if (parameterCase_ == 17) {
          return (SlowTimeEffectParam) parameter_;
        }
        return SlowTimeEffectParam.getDefaultInstance();
      } else {
        if (parameterCase_ == 17) {
          return slowParamBuilder_.getMessage();
        }
        return SlowTimeEffectParam.getDefaultInstance();
      }
    }
    /**
     * Selects the slow member, so any repeat or reverse parameter previously held in the oneof is
     * replaced.
     */
    public Builder setSlowParam(SlowTimeEffectParam value) {
      if (slowParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        parameter_ = value;
        onChanged();
      } else {
        slowParamBuilder_.setMessage(value);
      }
      parameterCase_ = 17;
      return this;
    }
    public Builder setSlowParam(
        SlowTimeEffectParam.Builder builderForValue) {
      if (slowParamBuilder_ == null) {
        parameter_ = builderForValue.build();
        onChanged();
      } else {
        slowParamBuilder_.setMessage(builderForValue.build());
      }
      parameterCase_ = 17;
      return this;
    }
    /**
     * In plain mode the value is merged only when the slow member is already selected and holds a
     * non-default message; otherwise the value is taken as is. Either way the oneof ends up on the
     * slow member.
     */
    public Builder mergeSlowParam(SlowTimeEffectParam value) {
      if (slowParamBuilder_ == null) {
        if (parameterCase_ == 17 &&
            parameter_ != SlowTimeEffectParam.getDefaultInstance()) {
          parameter_ = SlowTimeEffectParam.newBuilder((SlowTimeEffectParam) parameter_)
              .mergeFrom(value).buildPartial();
        } else {
          parameter_ = value;
        }
        onChanged();
      } else {
        if (parameterCase_ == 17) {
          slowParamBuilder_.mergeFrom(value);
        } else {
          slowParamBuilder_.setMessage(value);
        }
      }
      parameterCase_ = 17;
      return this;
    }
    /**
     * Clears only when the slow member is selected; if another member is active, that member's
     * value is left intact.
     */
    public Builder clearSlowParam() {
      if (slowParamBuilder_ == null) {
        if (parameterCase_ == 17) {
          parameterCase_ = 0;
          parameter_ = null;
          onChanged();
        }
      } else {
        if (parameterCase_ == 17) {
          parameterCase_ = 0;
          parameter_ = null;
        }
        slowParamBuilder_.clear();
      }
      return this;
    }
    /**
     * Selects the slow member as a side effect, so merely asking for this builder sets the oneof.
     */
    public SlowTimeEffectParam.Builder getSlowParamBuilder() {
      return getSlowParamFieldBuilder().getBuilder();
    }
    public SlowTimeEffectParamOrBuilder getSlowParamOrBuilder() {
      if ((parameterCase_ == 17) && (slowParamBuilder_ != null)) {
        return slowParamBuilder_.getMessageOrBuilder();
      } else {
        if (parameterCase_ == 17) {
          return (SlowTimeEffectParam) parameter_;
        }
        return SlowTimeEffectParam.getDefaultInstance();
      }
    }
    /**
     * If another member was active, its value is discarded and the nested builder starts from the
     * default instance.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        SlowTimeEffectParam, SlowTimeEffectParam.Builder, SlowTimeEffectParamOrBuilder>
        getSlowParamFieldBuilder() {
      if (slowParamBuilder_ == null) {
        if (!(parameterCase_ == 17)) {
          parameter_ = SlowTimeEffectParam.getDefaultInstance();
        }
        slowParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            SlowTimeEffectParam, SlowTimeEffectParam.Builder, SlowTimeEffectParamOrBuilder>(
                (SlowTimeEffectParam) parameter_,
                getParentForChildren(),
                isClean());
        // The nested builder now owns the value, so parameter_ is nulled; buildPartial then reads
        // slowParamBuilder_ because parameterCase_ is 17.
        parameter_ = null;
      }
      parameterCase_ = 17;
      onChanged();;
      return slowParamBuilder_;
    }

    /**
     * Nested builder for the repeat member, following the same rules as slowParamBuilder_ with
     * case 18.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        RepeatTimeEffectParam, RepeatTimeEffectParam.Builder, RepeatTimeEffectParamOrBuilder> repeatParamBuilder_;
    public boolean hasRepeatParam() {
      return parameterCase_ == 18;
    }
    public RepeatTimeEffectParam getRepeatParam() {
      if (repeatParamBuilder_ == null) {
        if (parameterCase_ == 18) {
          return (RepeatTimeEffectParam) parameter_;
        }
        return RepeatTimeEffectParam.getDefaultInstance();
      } else {
        if (parameterCase_ == 18) {
          return repeatParamBuilder_.getMessage();
        }
        return RepeatTimeEffectParam.getDefaultInstance();
      }
    }
    /**
     * Selects case 18, replacing any slow or reverse parameter held before.
     */
    public Builder setRepeatParam(RepeatTimeEffectParam value) {
      if (repeatParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        parameter_ = value;
        onChanged();
      } else {
        repeatParamBuilder_.setMessage(value);
      }
      parameterCase_ = 18;
      return this;
    }
    public Builder setRepeatParam(
        RepeatTimeEffectParam.Builder builderForValue) {
      if (repeatParamBuilder_ == null) {
        parameter_ = builderForValue.build();
        onChanged();
      } else {
        repeatParamBuilder_.setMessage(builderForValue.build());
      }
      parameterCase_ = 18;
      return this;
    }
    /**
     * Merges only into an existing, non-default repeat parameter; otherwise adopts the value and
     * switches the oneof to 18.
     */
    public Builder mergeRepeatParam(RepeatTimeEffectParam value) {
      if (repeatParamBuilder_ == null) {
        if (parameterCase_ == 18 &&
            parameter_ != RepeatTimeEffectParam.getDefaultInstance()) {
          parameter_ = RepeatTimeEffectParam.newBuilder((RepeatTimeEffectParam) parameter_)
              .mergeFrom(value).buildPartial();
        } else {
          parameter_ = value;
        }
        onChanged();
      } else {
        if (parameterCase_ == 18) {
          repeatParamBuilder_.mergeFrom(value);
        } else {
          repeatParamBuilder_.setMessage(value);
        }
      }
      parameterCase_ = 18;
      return this;
    }
    /**
     * Leaves the oneof untouched unless case 18 is active.
     */
    public Builder clearRepeatParam() {
      if (repeatParamBuilder_ == null) {
        if (parameterCase_ == 18) {
          parameterCase_ = 0;
          parameter_ = null;
          onChanged();
        }
      } else {
        if (parameterCase_ == 18) {
          parameterCase_ = 0;
          parameter_ = null;
        }
        repeatParamBuilder_.clear();
      }
      return this;
    }
    public RepeatTimeEffectParam.Builder getRepeatParamBuilder() {
      return getRepeatParamFieldBuilder().getBuilder();
    }
    public RepeatTimeEffectParamOrBuilder getRepeatParamOrBuilder() {
      if ((parameterCase_ == 18) && (repeatParamBuilder_ != null)) {
        return repeatParamBuilder_.getMessageOrBuilder();
      } else {
        if (parameterCase_ == 18) {
          return (RepeatTimeEffectParam) parameter_;
        }
        return RepeatTimeEffectParam.getDefaultInstance();
      }
    }
    /**
     * Starts from the default instance when case 18 is not active, so a slow or reverse value held
     * before is lost.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        RepeatTimeEffectParam, RepeatTimeEffectParam.Builder, RepeatTimeEffectParamOrBuilder>
        getRepeatParamFieldBuilder() {
      if (repeatParamBuilder_ == null) {
        if (!(parameterCase_ == 18)) {
          parameter_ = RepeatTimeEffectParam.getDefaultInstance();
        }
        repeatParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            RepeatTimeEffectParam, RepeatTimeEffectParam.Builder, RepeatTimeEffectParamOrBuilder>(
                (RepeatTimeEffectParam) parameter_,
                getParentForChildren(),
                isClean());
        parameter_ = null;
      }
      parameterCase_ = 18;
      onChanged();;
      return repeatParamBuilder_;
    }

    /**
     * Nested builder for the reverse member, following the same rules with case 19.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        ReverseTimeEffectParam, ReverseTimeEffectParam.Builder, ReverseTimeEffectParamOrBuilder> reverseParamBuilder_;
    public boolean hasReverseParam() {
      return parameterCase_ == 19;
    }
    public ReverseTimeEffectParam getReverseParam() {
      if (reverseParamBuilder_ == null) {
        if (parameterCase_ == 19) {
          return (ReverseTimeEffectParam) parameter_;
        }
        return ReverseTimeEffectParam.getDefaultInstance();
      } else {
        if (parameterCase_ == 19) {
          return reverseParamBuilder_.getMessage();
        }
        return ReverseTimeEffectParam.getDefaultInstance();
      }
    }
    /**
     * Selects case 19, replacing any slow or repeat parameter held before.
     */
    public Builder setReverseParam(ReverseTimeEffectParam value) {
      if (reverseParamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        parameter_ = value;
        onChanged();
      } else {
        reverseParamBuilder_.setMessage(value);
      }
      parameterCase_ = 19;
      return this;
    }
    public Builder setReverseParam(
        ReverseTimeEffectParam.Builder builderForValue) {
      if (reverseParamBuilder_ == null) {
        parameter_ = builderForValue.build();
        onChanged();
      } else {
        reverseParamBuilder_.setMessage(builderForValue.build());
      }
      parameterCase_ = 19;
      return this;
    }
    /**
     * Merges only into an existing, non-default reverse parameter; otherwise adopts the value and
     * switches the oneof to 19.
     */
    public Builder mergeReverseParam(ReverseTimeEffectParam value) {
      if (reverseParamBuilder_ == null) {
        if (parameterCase_ == 19 &&
            parameter_ != ReverseTimeEffectParam.getDefaultInstance()) {
          parameter_ = ReverseTimeEffectParam.newBuilder((ReverseTimeEffectParam) parameter_)
              .mergeFrom(value).buildPartial();
        } else {
          parameter_ = value;
        }
        onChanged();
      } else {
        if (parameterCase_ == 19) {
          reverseParamBuilder_.mergeFrom(value);
        } else {
          reverseParamBuilder_.setMessage(value);
        }
      }
      parameterCase_ = 19;
      return this;
    }
    /**
     * Leaves the oneof untouched unless case 19 is active.
     */
    public Builder clearReverseParam() {
      if (reverseParamBuilder_ == null) {
        if (parameterCase_ == 19) {
          parameterCase_ = 0;
          parameter_ = null;
          onChanged();
        }
      } else {
        if (parameterCase_ == 19) {
          parameterCase_ = 0;
          parameter_ = null;
        }
        reverseParamBuilder_.clear();
      }
      return this;
    }
    public ReverseTimeEffectParam.Builder getReverseParamBuilder() {
      return getReverseParamFieldBuilder().getBuilder();
    }
    public ReverseTimeEffectParamOrBuilder getReverseParamOrBuilder() {
      if ((parameterCase_ == 19) && (reverseParamBuilder_ != null)) {
        return reverseParamBuilder_.getMessageOrBuilder();
      } else {
        if (parameterCase_ == 19) {
          return (ReverseTimeEffectParam) parameter_;
        }
        return ReverseTimeEffectParam.getDefaultInstance();
      }
    }
    /**
     * Starts from the default instance when case 19 is not active, discarding whatever member was
     * held before.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        ReverseTimeEffectParam, ReverseTimeEffectParam.Builder, ReverseTimeEffectParamOrBuilder>
        getReverseParamFieldBuilder() {
      if (reverseParamBuilder_ == null) {
        if (!(parameterCase_ == 19)) {
          parameter_ = ReverseTimeEffectParam.getDefaultInstance();
        }
        reverseParamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            ReverseTimeEffectParam, ReverseTimeEffectParam.Builder, ReverseTimeEffectParamOrBuilder>(
                (ReverseTimeEffectParam) parameter_,
                getParentForChildren(),
                isClean());
        parameter_ = null;
      }
      parameterCase_ = 19;
      onChanged();;
      return reverseParamBuilder_;
    }
    /**
     * Replaces the builder's unknown fields through the proto3 variant of the base method.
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

  /**
   * Shared empty message returned by getDefaultInstance and by every unset getter; identity checks
   * in toBuilder and mergeFrom compare against this exact object.
   */
  private static final TimeEffect DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TimeEffect();
  }

  public static TimeEffect getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The single parser behind every parseFrom overload. parsePartialFrom just runs the stream
   * constructor; the base parser's full parse also checks isInitialized, which always passes here.
   */
  private static final com.google.protobuf.Parser<TimeEffect>
      PARSER = new com.google.protobuf.AbstractParser<TimeEffect>() {
    @Override
    public TimeEffect parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new TimeEffect(input, extensionRegistry);
    }
  };

  /**
   * Used by containing messages to read a TimeEffect nested inside them.
   */
  public static com.google.protobuf.Parser<TimeEffect> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<TimeEffect> getParserForType() {
    return PARSER;
  }

  @Override
  public TimeEffect getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
