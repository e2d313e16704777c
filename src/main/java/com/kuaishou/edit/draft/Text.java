/*
 * Holds an immutable message with three optional sub-messages (FeatureId, Attributes,
 * StickerResult), four UTF-8 string fields and a oneof that carries either a TextExtraParam or a
 * SubtitleExtraParam. Bytes come in through PARSER, which runs the private parsing constructor.
 * Bytes go out through writeTo, whose output length getSerializedSize must predict exactly.
 * Changes are made through the nested Builder, which keeps the same fields either as plain values
 * or as nested field builders and copies them into a fresh Text in buildPartial. Size and hash
 * results are memoized per instance, and each string field caches whichever form, String or
 * ByteString, was last requested.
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
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances come only from the Builder, from parsing or from the static default instance. After
 * construction the fields are reassigned only by the string getters, which swap a cached String
 * for a ByteString or back without changing the value.
 */
public final class Text extends GeneratedMessageV3 implements
    TextOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * Used only by Builder.buildPartial. The superclass constructor takes the builder's unknown
   * fields, and buildPartial then assigns every declared field directly on the new instance before
   * returning it.
   */
  private Text(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Every string starts as empty, so the string getters never see null. The message fields stay
   * null, which the has-methods report as absent. This constructor serves DEFAULT_INSTANCE and is
   * also the first step of the parsing constructor.
   */
  private Text() {
    text_ = "";
    timeText_ = "";
    authorText_ = "";
    locationText_ = "";
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads fields until the input ends or an end-group tag appears, filling this instance directly.
   * Fields may arrive in any order and may repeat. The rules for a repeat differ by kind: message
   * fields merge, strings replace, and the oneof merges only with a value of the same member.
   */
  private Text(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Fields whose numbers this class does not declare are gathered here rather than dropped, so a
    // later writeTo or equals still sees them.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
    boolean done = false;
    while (!done) {
      // Each tag is (field number << 3) | wire type. Every declared field here is length-delimited
      // (wire type 2), so field 1 arrives as 10, field 4 as 34 and field 9 as 74. A tag of 0 means
      // the input is exhausted.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          done = true;
          break;
        // A tag that matches no declared field is stored in unknownFields. A false return signals
        // an end-group tag, which also ends the loop. The position of this default label among the
        // cases does not change which case a tag selects.
        default: {
          if (!parseUnknownFieldProto3(
              input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
        // A second occurrence of field 1 is merged into the value already read rather than
        // replacing it. For example, two field-1 records that set different subfields yield one
        // FeatureId with both sets of subfields. Fields 2 and 3 below follow the same pattern.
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
        case 26: {
          StickerResult.Builder subBuilder = null;
          if (result_ != null) {
            subBuilder = result_.toBuilder();
          }
          result_ = input.readMessage(StickerResult.parser(), extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom(result_);
            result_ = subBuilder.buildPartial();
          }

          break;
        }
        // readStringRequireUtf8 fails the whole parse on invalid UTF-8. A later occurrence of the
        // same string field simply overwrites the earlier one.
        case 34: {
          java.lang.String s = input.readStringRequireUtf8();

          text_ = s;
          break;
        }
        case 42: {
          java.lang.String s = input.readStringRequireUtf8();

          timeText_ = s;
          break;
        }
        case 50: {
          java.lang.String s = input.readStringRequireUtf8();

          authorText_ = s;
          break;
        }
        case 58: {
          java.lang.String s = input.readStringRequireUtf8();

          locationText_ = s;
          break;
        }
        // For oneof member 8, a merge happens only when the oneof already holds member 8. If
        // member 9 was read earlier, its value is discarded and replaced. parameterCase_ is set
        // after the read, so it always names the type actually stored in parameter_.
        case 66: {
          TextExtraParam.Builder subBuilder = null;
          if (parameterCase_ == 8) {
            subBuilder = ((TextExtraParam) parameter_).toBuilder();
          }
          parameter_ =
              input.readMessage(TextExtraParam.parser(), extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom((TextExtraParam) parameter_);
            parameter_ = subBuilder.buildPartial();
          }
          parameterCase_ = 8;
          break;
        }
        // This is the mirror of the member-8 branch. Reading field 9 after field 8 leaves only the
        // SubtitleExtraParam, and parameterCase_ becomes 9.
        case 74: {
          SubtitleExtraParam.Builder subBuilder = null;
          if (parameterCase_ == 9) {
            subBuilder = ((SubtitleExtraParam) parameter_).toBuilder();
          }
          parameter_ =
              input.readMessage(SubtitleExtraParam.parser(), extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom((SubtitleExtraParam) parameter_);
            parameter_ = subBuilder.buildPartial();
          }
          parameterCase_ = 9;
          break;
        }
      }
    }
  } catch (InvalidProtocolBufferException e) {
    throw e.setUnfinishedMessage(this);
  } catch (IOException e) {
    throw new InvalidProtocolBufferException(
        e).setUnfinishedMessage(this);
  } finally {
    // Runs on success and failure alike, so even an unfinished message carries the unknown fields
    // collected before the error.
    this.unknownFields = unknownFields.build();
    makeExtensionsImmutable();
  }
}
/**
 * This is the schema descriptor that Builder also returns. hashCode mixes it in first, so messages
 * of different types with equal fields still tend to hash apart.
 */
public static final Descriptors.Descriptor
    getDescriptor() {
    return DraftProto.internal_static_edit_common_Text_descriptor;
  }

/**
 * Supplies the reflective accessors that the superclass uses for descriptor-based get and set. The
 * table is bound to Text and Text.Builder on first use.
 */
@Override
protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return DraftProto.internal_static_edit_common_Text_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Text.class, Text.Builder.class);
    }

    /**
     * Oneof state. parameterCase_ is 0, 8 or 9, and parameter_ then holds nothing, a
     * TextExtraParam or a SubtitleExtraParam respectively. The two must always change together,
     * because every reader casts parameter_ according to parameterCase_.
     */
    private int parameterCase_ = 0;
    private Object parameter_;
    /**
     * Names the oneof cases by their field numbers. forNumber returns null for any other number;
     * for example, forNumber(5) is null.
     */
    public enum ParameterCase
            implements Internal.EnumLite {
      TEXT_EXTRA_PARAM(8),
      SUBTITLE_EXTRA_PARAM(9),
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

      public static ParameterCase forNumber(int value) {
        switch (value) {
          case 8: return TEXT_EXTRA_PARAM;
          case 9: return SUBTITLE_EXTRA_PARAM;
          case 0: return PARAMETER_NOT_SET;
          default: return null;
        }
      }
      @Override
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Converts the stored number on each call. parameterCase_ is only ever assigned 0, 8 or 9 in
     * this class, so the result is never null.
     */
    public ParameterCase
    getParameterCase() {
      return ParameterCase.forNumber(
          parameterCase_);
    }

    /**
     * A message field counts as present exactly when it is non-null. Its getter substitutes the
     * type's default instance so callers never receive null, which makes hasFeatureId the only way
     * to tell an empty FeatureId from an absent one.
     */
    public static final int FEATURE_ID_FIELD_NUMBER = 1;
    private FeatureId featureId_;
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

    public static final int ATTRIBUTES_FIELD_NUMBER = 2;
    private Attributes attributes_;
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

    public static final int RESULT_FIELD_NUMBER = 3;
    private StickerResult result_;
    @Override
    public boolean hasResult() {
      return result_ != null;
    }
    @Override
    public StickerResult getResult() {
      return result_ == null ? StickerResult.getDefaultInstance() : result_;
    }
    @Override
    public StickerResultOrBuilder getResultOrBuilder() {
      return getResult();
    }

    /**
     * Each string field holds either a String or a ByteString. getText decodes and stores a
     * String, and getTextBytes encodes and stores a ByteString. The field is volatile because both
     * getters overwrite it after construction, and alternating calls to the two getters convert it
     * again each time.
     */
    public static final int TEXT_FIELD_NUMBER = 4;
    private volatile Object text_;
    @Override
    public String getText() {
      Object ref = text_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        text_ = s;
        return s;
      }
    }
    @Override
    public ByteString
    getTextBytes() {
      Object ref = text_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        text_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Uses the same String/ByteString caching as text_. There is no separate presence flag, so an
     * unset value and an empty one read the same.
     */
    public static final int TIME_TEXT_FIELD_NUMBER = 5;
    private volatile Object timeText_;
    @Override
    public String getTimeText() {
      Object ref = timeText_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        timeText_ = s;
        return s;
      }
    }
    @Override
    public ByteString
    getTimeTextBytes() {
      Object ref = timeText_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        timeText_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Uses the same lazy two-form storage as text_, and empty means unset.
     */
    public static final int AUTHOR_TEXT_FIELD_NUMBER = 6;
    private volatile Object authorText_;
    @Override
    public String getAuthorText() {
      Object ref = authorText_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        authorText_ = s;
        return s;
      }
    }
    @Override
    public ByteString
    getAuthorTextBytes() {
      Object ref = authorText_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        authorText_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Uses the same lazy two-form storage as text_. The four string fields are handled identically
     * in writeTo, equals and hashCode.
     */
    public static final int LOCATION_TEXT_FIELD_NUMBER = 7;
    private volatile Object locationText_;
    @Override
    public String getLocationText() {
      Object ref = locationText_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        locationText_ = s;
        return s;
      }
    }
    @Override
    public ByteString
    getLocationTextBytes() {
      Object ref = locationText_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        locationText_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Oneof member 8. When member 9 or no member is set, both getters return TextExtraParam's
     * default instance rather than null, so hasTextExtraParam is needed to tell the cases apart.
     */
    public static final int TEXT_EXTRA_PARAM_FIELD_NUMBER = 8;
    @Override
    public boolean hasTextExtraParam() {
      return parameterCase_ == 8;
    }
    @Override
    public TextExtraParam getTextExtraParam() {
      if (parameterCase_ == 8) {
        return (TextExtraParam) parameter_;
      }
      return TextExtraParam.getDefaultInstance();
    }
    @Override
    public TextExtraParamOrBuilder getTextExtraParamOrBuilder() {
      if (parameterCase_ == 8) {
        return (TextExtraParam) parameter_;
      }
      return TextExtraParam.getDefaultInstance();
    }

    /**
     * Oneof member 9, the counterpart of member 8. Only one of hasTextExtraParam and
     * hasSubtitleExtraParam can be true at a time.
     */
    public static final int SUBTITLE_EXTRA_PARAM_FIELD_NUMBER = 9;
    @Override
    public boolean hasSubtitleExtraParam() {
      return parameterCase_ == 9;
    }
    @Override
    public SubtitleExtraParam getSubtitleExtraParam() {
      if (parameterCase_ == 9) {
        return (SubtitleExtraParam) parameter_;
      }
      return SubtitleExtraParam.getDefaultInstance();
    }
    @Override
    public SubtitleExtraParamOrBuilder getSubtitleExtraParamOrBuilder() {
      if (parameterCase_ == 9) {
        return (SubtitleExtraParam) parameter_;
      }
      return SubtitleExtraParam.getDefaultInstance();
    }

    /**
     * Memo where -1 means not yet checked and 1 means initialized. No field here is required, so
     * the first call stores 1 and every later call returns true from the memo.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the declared fields in ascending field number, then the unknown fields. The
     * conditions must match getSerializedSize exactly, because enclosing messages write a length
     * prefix computed from that size before calling this.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // A message field is written whenever it is non-null, even if it holds only defaults. This
      // keeps its presence across a write and a parse.
      if (featureId_ != null) {
        output.writeMessage(1, getFeatureId());
      }
      if (attributes_ != null) {
        output.writeMessage(2, getAttributes());
      }
      if (result_ != null) {
        output.writeMessage(3, getResult());
      }
      // getTextBytes runs first, so text_ then holds the encoded ByteString and writeString emits
      // it without encoding again. An empty string is skipped entirely, so after a round trip an
      // empty value and an unset one are indistinguishable.
      if (!getTextBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, text_);
      }
      if (!getTimeTextBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, timeText_);
      }
      if (!getAuthorTextBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, authorText_);
      }
      if (!getLocationTextBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, locationText_);
      }
      // At most one of these two branches runs, because parameterCase_ holds a single value. An
      // unset oneof writes nothing.
      if (parameterCase_ == 8) {
        output.writeMessage(8, (TextExtraParam) parameter_);
      }
      if (parameterCase_ == 9) {
        output.writeMessage(9, (SubtitleExtraParam) parameter_);
      }
      // Unknown fields are re-emitted last, after all declared fields, so their relative order
      // from parsing is kept.
      unknownFields.writeTo(output);
    }

    /**
     * Mirrors writeTo branch for branch and caches the total in memoizedSize, where -1 means not
     * computed. The cache is safe only because the instance does not change after construction.
     */
    @Override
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
      if (result_ != null) {
        size += CodedOutputStream
            .computeMessageSize(3, getResult());
      }
      // For example, text "hi" costs one tag byte (34), one length byte (2) and two data bytes,
      // which is 4 bytes. An empty text adds nothing.
      if (!getTextBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, text_);
      }
      if (!getTimeTextBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, timeText_);
      }
      if (!getAuthorTextBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, authorText_);
      }
      if (!getLocationTextBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, locationText_);
      }
      if (parameterCase_ == 8) {
        size += CodedOutputStream
            .computeMessageSize(8, (TextExtraParam) parameter_);
      }
      if (parameterCase_ == 9) {
        size += CodedOutputStream
            .computeMessageSize(9, (SubtitleExtraParam) parameter_);
      }
      // Unknown fields count toward the size as well, matching their inclusion in writeTo.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares field by field. Message fields must agree on presence before their values are
     * compared. Strings are compared by decoded value. The oneof must agree on case and then on
     * the active member. Unknown fields must also match. An object that is not a Text is handed to
     * the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Text)) {
        return super.equals(obj);
      }
      Text other = (Text) obj;

      // Presence is checked first, so an absent FeatureId differs from a present but empty one
      // even though both getters return equal defaults.
      if (hasFeatureId() != other.hasFeatureId()) return false;
      if (hasFeatureId()) {
        if (!getFeatureId()
            .equals(other.getFeatureId())) return false;
      }
      if (hasAttributes() != other.hasAttributes()) return false;
      if (hasAttributes()) {
        if (!getAttributes()
            .equals(other.getAttributes())) return false;
      }
      if (hasResult() != other.hasResult()) return false;
      if (hasResult()) {
        if (!getResult()
            .equals(other.getResult())) return false;
      }
      // Strings have no presence, so an unset string and an empty one compare equal here.
      if (!getText()
          .equals(other.getText())) return false;
      if (!getTimeText()
          .equals(other.getTimeText())) return false;
      if (!getAuthorText()
          .equals(other.getAuthorText())) return false;
      if (!getLocationText()
          .equals(other.getLocationText())) return false;
      // Comparing the case first means a TextExtraParam and a SubtitleExtraParam never reach a
      // value comparison. When both are unset, the switch adds no further check.
      if (!getParameterCase().equals(other.getParameterCase())) return false;
      switch (parameterCase_) {
        case 8:
          if (!getTextExtraParam()
              .equals(other.getTextExtraParam())) return false;
          break;
        case 9:
          if (!getSubtitleExtraParam()
              .equals(other.getSubtitleExtraParam())) return false;
          break;
        case 0:
        default:
      }
      // Two messages that agree on every declared field still differ if they carried different
      // unknown fields.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * The result is cached in memoizedHashCode, where 0 means not computed. A hash that genuinely
     * works out to 0 is therefore recomputed on every call. The fields mixed in match exactly what
     * equals compares, so equal messages hash alike.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from 41 and the descriptor. For each present message field and for every string, it
      // mixes in the field number times 37 and then the value's hash times 53, so the same value
      // in different fields contributes differently.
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
      if (hasResult()) {
        hash = (37 * hash) + RESULT_FIELD_NUMBER;
        hash = (53 * hash) + getResult().hashCode();
      }
      hash = (37 * hash) + TEXT_FIELD_NUMBER;
      hash = (53 * hash) + getText().hashCode();
      hash = (37 * hash) + TIME_TEXT_FIELD_NUMBER;
      hash = (53 * hash) + getTimeText().hashCode();
      hash = (37 * hash) + AUTHOR_TEXT_FIELD_NUMBER;
      hash = (53 * hash) + getAuthorText().hashCode();
      hash = (37 * hash) + LOCATION_TEXT_FIELD_NUMBER;
      hash = (53 * hash) + getLocationText().hashCode();
      // Only the active oneof member contributes, keyed by its own field number. When the oneof is
      // unset, nothing is added.
      switch (parameterCase_) {
        case 8:
          hash = (37 * hash) + TEXT_EXTRA_PARAM_FIELD_NUMBER;
          hash = (53 * hash) + getTextExtraParam().hashCode();
          break;
        case 9:
          hash = (37 * hash) + SUBTITLE_EXTRA_PARAM_FIELD_NUMBER;
          hash = (53 * hash) + getSubtitleExtraParam().hashCode();
          break;
        case 0:
        default:
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The byte-buffer, ByteString and byte-array forms delegate to PARSER. These run the parsing
     * constructor and throw InvalidProtocolBufferException on malformed input.
     */
    public static Text parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Text parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Text parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Text parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Text parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Text parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream forms go through helpers that rethrow a wrapped IOException as the original
     * IOException, so callers can tell a broken stream from malformed data.
     */
    public static Text parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Text parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then parses exactly that many bytes, so several messages
     * can be read one after another from the same stream.
     */
    public static Text parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Text parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Text parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Text parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Builders start from DEFAULT_INSTANCE, whose toBuilder returns an empty Builder without any
     * merge step.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Returns a builder preloaded from prototype through mergeFrom(Text), so the same
     * skip-empty-string and merge-sub-message rules apply.
     */
    public static Builder newBuilder(Text prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * For any instance other than the default, the new Builder is filled through mergeFrom(this).
     * Because the Builder starts empty, every set field of this instance is copied over.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder attached to a parent builder, so edits made here mark the enclosing
     * builder as changed.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of Text. Each sub-message field lives either as a plain value or, once
     * its builder getter is called, inside a SingleFieldBuilderV3, and then the plain field is set
     * to null. Every accessor checks which form is in use. buildPartial snapshots whichever form
     * holds the value into a new Text, and the Builder stays usable afterwards.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        TextOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
            return DraftProto.internal_static_edit_common_Text_descriptor;
          }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
            return DraftProto.internal_static_edit_common_Text_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    Text.class, Builder.class);
          }

          private Builder() {
            maybeForceBuilderInitialization();
          }

          private Builder(
              BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
          }
          private void maybeForceBuilderInitialization() {
            if (Text.alwaysUseFieldBuilders) {
            }
          }
          /**
           * Resets every field to its default and drops any nested field builders. A later
           * getFeatureIdBuilder call therefore creates a fresh one rather than reusing a builder
           * the caller may still hold.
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
            if (resultBuilder_ == null) {
              result_ = null;
            } else {
              result_ = null;
              resultBuilder_ = null;
            }
            text_ = "";

            timeText_ = "";

            authorText_ = "";

            locationText_ = "";

            parameterCase_ = 0;
            parameter_ = null;
            return this;
          }

          @Override
          public Descriptors.Descriptor
          getDescriptorForType() {
            return DraftProto.internal_static_edit_common_Text_descriptor;
          }

          @Override
          public Text getDefaultInstanceForType() {
            return Text.getDefaultInstance();
          }

          /**
           * Calls buildPartial and then checks isInitialized. Text has no required fields, so that
           * check always passes here and build never throws.
           */
          @Override
          public Text build() {
            Text result = buildPartial();
            if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
            }
            return result;
          }

          /**
           * Copies each field into a new Text, building nested field builders where they exist.
           * String fields are copied in whichever form they currently hold. The oneof value is
           * copied only for the active case, and parameterCase_ is copied last so the result's
           * case always matches its value.
           */
          @Override
          public Text buildPartial() {
            Text result = new Text(this);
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
            if (resultBuilder_ == null) {
              result.result_ = result_;
            } else {
              result.result_ = resultBuilder_.build();
            }
            result.text_ = text_;
            result.timeText_ = timeText_;
            result.authorText_ = authorText_;
            result.locationText_ = locationText_;
            if (parameterCase_ == 8) {
              if (textExtraParamBuilder_ == null) {
                result.parameter_ = parameter_;
              } else {
                result.parameter_ = textExtraParamBuilder_.build();
              }
            }
            if (parameterCase_ == 9) {
              if (subtitleExtraParamBuilder_ == null) {
                result.parameter_ = parameter_;
              } else {
                result.parameter_ = subtitleExtraParamBuilder_.build();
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
           * A Text argument takes the typed field-by-field merge below. Any other message type
           * falls back to the superclass's descriptor-based merge.
           */
          @Override
          public Builder mergeFrom(Message other) {
            if (other instanceof Text) {
              return mergeFrom((Text)other);
            } else {
              super.mergeFrom(other);
              return this;
            }
          }

          /**
           * Merges other into this builder. Present sub-messages merge recursively, and non-empty
           * strings overwrite. The oneof merges into a value of the same member or replaces a
           * different one. Unknown fields are appended. Passing the default instance returns at
           * once, since it contributes nothing.
           */
          public Builder mergeFrom(Text other) {
            if (other == Text.getDefaultInstance()) return this;
            if (other.hasFeatureId()) {
              mergeFeatureId(other.getFeatureId());
            }
            if (other.hasAttributes()) {
              mergeAttributes(other.getAttributes());
            }
            if (other.hasResult()) {
              mergeResult(other.getResult());
            }
            // An empty string in other never clears a value already here. Copying other.text_
            // directly keeps whichever form, String or ByteString, other currently caches.
            if (!other.getText().isEmpty()) {
              text_ = other.text_;
              onChanged();
            }
            if (!other.getTimeText().isEmpty()) {
              timeText_ = other.timeText_;
              onChanged();
            }
            if (!other.getAuthorText().isEmpty()) {
              authorText_ = other.authorText_;
              onChanged();
            }
            if (!other.getLocationText().isEmpty()) {
              locationText_ = other.locationText_;
              onChanged();
            }
            // For example, if this builder holds member 9 and other holds member 8,
            // mergeTextExtraParam replaces the SubtitleExtraParam with other's TextExtraParam, and
            // the case becomes 8.
            switch (other.getParameterCase()) {
              case TEXT_EXTRA_PARAM: {
                mergeTextExtraParam(other.getTextExtraParam());
                break;
              }
              case SUBTITLE_EXTRA_PARAM: {
                mergeSubtitleExtraParam(other.getSubtitleExtraParam());
                break;
              }
              case PARAMETER_NOT_SET: {
                break;
              }
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
          }

          /**
           * Always true, since the message declares no required fields.
           */
          @Override
          public final boolean isInitialized() {
            return true;
          }

          /**
           * Parses one whole message from input and merges it into this builder. If parsing fails,
           * the finally block still merges whatever partial message the exception carried before
           * the error propagates, so fields read before the failure remain set.
           */
          @Override
          public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            Text parsedMessage = null;
            try {
              parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              // unwrapIOException rethrows the underlying IOException when the failure came from
              // the stream rather than from malformed data.
              parsedMessage = (Text) e.getUnfinishedMessage();
              throw e.unwrapIOException();
            } finally {
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          }
          /**
           * The Builder's own oneof state, separate from any Text's. When a nested builder for a
           * member is active, parameter_ is null and the value lives in that builder.
           */
          private int parameterCase_ = 0;
          private Object parameter_;
          public ParameterCase
          getParameterCase() {
            return ParameterCase.forNumber(
                parameterCase_);
          }

          /**
           * Unsets the oneof without discarding any nested field builders. Every getter checks
           * parameterCase_ first, so an existing builder is ignored while the case is 0.
           */
          public Builder clearParameter() {
            parameterCase_ = 0;
            parameter_ = null;
            onChanged();
            return this;
          }


          /**
           * Holds the plain value until getFeatureIdBuilder or getFeatureIdFieldBuilder moves it
           * into featureIdBuilder_. After that move this field stays null and the field builder
           * owns the value.
           */
          private FeatureId featureId_ = null;
          private SingleFieldBuilderV3<
              FeatureId, FeatureId.Builder, FeatureIdOrBuilder> featureIdBuilder_;
          /**
           * Returns true once a field builder exists, even if nothing was set in it. For example,
           * calling getFeatureIdBuilder alone makes the field present and causes an empty
           * FeatureId to be written.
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
           * Null is rejected before storing a plain value. In the field-builder path, the check is
           * left to SingleFieldBuilderV3.setMessage.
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
           * Builds the passed builder immediately, so later changes to builderForValue do not
           * affect this field.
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
           * When a value is already held, value's set fields are merged on top of it through a
           * temporary builder. When nothing is held, value is stored as is.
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
           * Drops the field builder as well as the value. Builders the caller obtained earlier are
           * then detached from this Text.Builder.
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
           * Creates the field builder if needed and marks this builder changed. The returned
           * FeatureId.Builder edits this field in place, and the change shows up at the next
           * buildPartial.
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
           * Seeds the new field builder with the current value, or the default if none is held,
           * and then nulls featureId_ so the field builder is the only owner. isClean tells the
           * field builder whether this builder has unsaved changes.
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

          /**
           * Uses the same plain-value or field-builder storage as featureId_. The methods below
           * follow the FeatureId ones exactly.
           */
          private Attributes attributes_ = null;
          private SingleFieldBuilderV3<
              Attributes, Attributes.Builder, AttributesOrBuilder> attributesBuilder_;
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
           * The merge rules match mergeFeatureId: merge into an existing value, or store value
           * when nothing is held.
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
           * Hands ownership of attributes_ to the new field builder. Afterwards, only
           * attributesBuilder_ holds the value until clear or clearAttributes drops it.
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
           * Uses the same two-mode storage as featureId_ and attributes_, here for a
           * StickerResult.
           */
          private StickerResult result_ = null;
          private SingleFieldBuilderV3<
              StickerResult, StickerResult.Builder, StickerResultOrBuilder> resultBuilder_;
          public boolean hasResult() {
            return resultBuilder_ != null || result_ != null;
          }
          public StickerResult getResult() {
            if (resultBuilder_ == null) {
              return result_ == null ? StickerResult.getDefaultInstance() : result_;
            } else {
              return resultBuilder_.getMessage();
            }
          }
          public Builder setResult(StickerResult value) {
            if (resultBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              result_ = value;
              onChanged();
            } else {
              resultBuilder_.setMessage(value);
            }

            return this;
          }
          public Builder setResult(
              StickerResult.Builder builderForValue) {
            if (resultBuilder_ == null) {
              result_ = builderForValue.build();
              onChanged();
            } else {
              resultBuilder_.setMessage(builderForValue.build());
            }

            return this;
          }
          /**
           * Merges field by field when a result is already held and stores value directly
           * otherwise. Either way, hasResult is true afterwards.
           */
          public Builder mergeResult(StickerResult value) {
            if (resultBuilder_ == null) {
              if (result_ != null) {
                result_ =
                    StickerResult.newBuilder(result_).mergeFrom(value).buildPartial();
              } else {
                result_ = value;
              }
              onChanged();
            } else {
              resultBuilder_.mergeFrom(value);
            }

            return this;
          }
          public Builder clearResult() {
            if (resultBuilder_ == null) {
              result_ = null;
              onChanged();
            } else {
              result_ = null;
              resultBuilder_ = null;
            }

            return this;
          }
          public StickerResult.Builder getResultBuilder() {

            onChanged();
            return getResultFieldBuilder().getBuilder();
          }
          public StickerResultOrBuilder getResultOrBuilder() {
            if (resultBuilder_ != null) {
              return resultBuilder_.getMessageOrBuilder();
            } else {
              return result_ == null ?
                  StickerResult.getDefaultInstance() : result_;
            }
          }
          /**
           * After this runs, result_ is null and resultBuilder_ is the sole holder. That is why
           * hasResult also tests resultBuilder_.
           */
          private SingleFieldBuilderV3<
              StickerResult, StickerResult.Builder, StickerResultOrBuilder>
          getResultFieldBuilder() {
            if (resultBuilder_ == null) {
              resultBuilder_ = new SingleFieldBuilderV3<
                  StickerResult, StickerResult.Builder, StickerResultOrBuilder>(
                  getResult(),
                  getParentForChildren(),
                  isClean());
              result_ = null;
            }
            return resultBuilder_;
          }

          /**
           * Uses the same lazy String/ByteString storage as Text.text_, without volatile, since
           * the Builder's fields are not reassigned by a message getter.
           */
          private Object text_ = "";
          public String getText() {
            Object ref = text_;
            if (!(ref instanceof String)) {
              ByteString bs =
                  (ByteString) ref;
              String s = bs.toStringUtf8();
              text_ = s;
              return s;
            } else {
              return (String) ref;
            }
          }
          public ByteString
          getTextBytes() {
            Object ref = text_;
            if (ref instanceof String) {
              ByteString b =
                  ByteString.copyFromUtf8(
                      (String) ref);
              text_ = b;
              return b;
            } else {
              return (ByteString) ref;
            }
          }
          /**
           * Null is rejected so the string getters never need a null check. Empty is accepted and
           * means unset when the message is written.
           */
          public Builder setText(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }

            text_ = value;
            onChanged();
            return this;
          }
          /**
           * Resets to the default instance's value, which is the empty string set by the
           * no-argument constructor.
           */
          public Builder clearText() {

            text_ = getDefaultInstance().getText();
            onChanged();
            return this;
          }
          /**
           * Rejects bytes that are not valid UTF-8 before storing them, which keeps the UTF-8
           * assumption of getText and of the parser.
           */
          public Builder setTextBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            text_ = value;
            onChanged();
            return this;
          }

          /**
           * Uses the same two-form storage and null and UTF-8 checks as text_.
           */
          private Object timeText_ = "";
          public String getTimeText() {
            Object ref = timeText_;
            if (!(ref instanceof String)) {
              ByteString bs =
                  (ByteString) ref;
              String s = bs.toStringUtf8();
              timeText_ = s;
              return s;
            } else {
              return (String) ref;
            }
          }
          public ByteString
          getTimeTextBytes() {
            Object ref = timeText_;
            if (ref instanceof String) {
              ByteString b =
                  ByteString.copyFromUtf8(
                      (String) ref);
              timeText_ = b;
              return b;
            } else {
              return (ByteString) ref;
            }
          }
          public Builder setTimeText(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }

            timeText_ = value;
            onChanged();
            return this;
          }
          public Builder clearTimeText() {

            timeText_ = getDefaultInstance().getTimeText();
            onChanged();
            return this;
          }
          public Builder setTimeTextBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            timeText_ = value;
            onChanged();
            return this;
          }

          /**
           * Uses the same two-form storage and null and UTF-8 checks as text_.
           */
          private Object authorText_ = "";
          public String getAuthorText() {
            Object ref = authorText_;
            if (!(ref instanceof String)) {
              ByteString bs =
                  (ByteString) ref;
              String s = bs.toStringUtf8();
              authorText_ = s;
              return s;
            } else {
              return (String) ref;
            }
          }
          public ByteString
          getAuthorTextBytes() {
            Object ref = authorText_;
            if (ref instanceof String) {
              ByteString b =
                  ByteString.copyFromUtf8(
                      (String) ref);
              authorText_ = b;
              return b;
            } else {
              return (ByteString) ref;
            }
          }
          public Builder setAuthorText(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }

            authorText_ = value;
            onChanged();
            return this;
          }
          public Builder clearAuthorText() {

            authorText_ = getDefaultInstance().getAuthorText();
            onChanged();
            return this;
          }
          public Builder setAuthorTextBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            authorText_ = value;
            onChanged();
            return this;
          }

          /**
           * Uses the same two-form storage and null and UTF-8 checks as text_.
           */
          private Object locationText_ = "";
          public String getLocationText() {
            Object ref = locationText_;
            if (!(ref instanceof String)) {
              ByteString bs =
                  (ByteString) ref;
              String s = bs.toStringUtf8();
              locationText_ = s;
              return s;
            } else {
              return (String) ref;
            }
          }
          public ByteString
          getLocationTextBytes() {
            Object ref = locationText_;
            if (ref instanceof String) {
              ByteString b =
                  ByteString.copyFromUtf8(
                      (String) ref);
              locationText_ = b;
              return b;
            } else {
              return (ByteString) ref;
            }
          }
          public Builder setLocationText(
              String value) {
            if (value == null) {
              throw new NullPointerException();
            }

            locationText_ = value;
            onChanged();
            return this;
          }
          public Builder clearLocationText() {

            locationText_ = getDefaultInstance().getLocationText();
            onChanged();
            return this;
          }
          public Builder setLocationTextBytes(
              ByteString value) {
            if (value == null) {
              throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            locationText_ = value;
            onChanged();
            return this;
          }

          /**
           * A nested builder for oneof member 8. While it exists and the case is 8, it holds the
           * value and parameter_ is null.
           */
          private SingleFieldBuilderV3<
              TextExtraParam, TextExtraParam.Builder, TextExtraParamOrBuilder> textExtraParamBuilder_;
          public boolean hasTextExtraParam() {
            return parameterCase_ == 8;
          }
          /**
           * When the case is not 8, this returns the default instance even if a field builder
           * exists from an earlier selection of member 8.
           */
          public TextExtraParam getTextExtraParam() {
            if (textExtraParamBuilder_ == null) {
              if (parameterCase_ == 8) {
                return (TextExtraParam) parameter_;
              }
              return TextExtraParam.getDefaultInstance();
            } else {
              if (parameterCase_ == 8) {
                return textExtraParamBuilder_.getMessage();
              }
              return TextExtraParam.getDefaultInstance();
            }
          }
          /**
           * Replaces whatever the oneof held. Setting member 8 while member 9 is active discards
           * the SubtitleExtraParam.
           */
          public Builder setTextExtraParam(TextExtraParam value) {
            if (textExtraParamBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              parameter_ = value;
              onChanged();
            } else {
              textExtraParamBuilder_.setMessage(value);
            }
            parameterCase_ = 8;
            return this;
          }
          public Builder setTextExtraParam(
              TextExtraParam.Builder builderForValue) {
            if (textExtraParamBuilder_ == null) {
              parameter_ = builderForValue.build();
              onChanged();
            } else {
              textExtraParamBuilder_.setMessage(builderForValue.build());
            }
            parameterCase_ = 8;
            return this;
          }
          /**
           * Without a field builder, value is merged into the held TextExtraParam only when member
           * 8 is set and is not the default instance. Otherwise value simply replaces whatever the
           * oneof held, for example discarding an active SubtitleExtraParam. The case is 8
           * afterwards.
           */
          public Builder mergeTextExtraParam(TextExtraParam value) {
            if (textExtraParamBuilder_ == null) {
              if (parameterCase_ == 8 &&
                  parameter_ != TextExtraParam.getDefaultInstance()) {
                parameter_ = TextExtraParam.newBuilder((TextExtraParam) parameter_)
                    .mergeFrom(value).buildPartial();
              } else {
                parameter_ = value;
              }
              onChanged();
            } else {
              if (parameterCase_ == 8) {
                textExtraParamBuilder_.mergeFrom(value);
              } else {
                textExtraParamBuilder_.setMessage(value);
              }
            }
            parameterCase_ = 8;
            return this;
          }
          /**
           * Unsets the oneof only if member 8 is the active one, so calling this while member 9 is
           * set leaves the SubtitleExtraParam in place.
           */
          public Builder clearTextExtraParam() {
            if (textExtraParamBuilder_ == null) {
              if (parameterCase_ == 8) {
                parameterCase_ = 0;
                parameter_ = null;
                onChanged();
              }
            } else {
              if (parameterCase_ == 8) {
                parameterCase_ = 0;
                parameter_ = null;
              }
              textExtraParamBuilder_.clear();
            }
            return this;
          }
          /**
           * Switches the oneof to member 8 as a side effect. If member 9 was set, its value is
           * lost and the returned builder starts from the default TextExtraParam.
           */
          public TextExtraParam.Builder getTextExtraParamBuilder() {
            return getTextExtraParamFieldBuilder().getBuilder();
          }
          public TextExtraParamOrBuilder getTextExtraParamOrBuilder() {
            if ((parameterCase_ == 8) && (textExtraParamBuilder_ != null)) {
              return textExtraParamBuilder_.getMessageOrBuilder();
            } else {
              if (parameterCase_ == 8) {
                return (TextExtraParam) parameter_;
              }
              return TextExtraParam.getDefaultInstance();
            }
          }
          /**
           * Seeds the field builder with the held TextExtraParam when member 8 is active, and with
           * the default instance otherwise. It then nulls parameter_ and forces the case to 8.
           */
          private SingleFieldBuilderV3<
              TextExtraParam, TextExtraParam.Builder, TextExtraParamOrBuilder>
          getTextExtraParamFieldBuilder() {
            if (textExtraParamBuilder_ == null) {
              if (!(parameterCase_ == 8)) {
                parameter_ = TextExtraParam.getDefaultInstance();
              }
              textExtraParamBuilder_ = new SingleFieldBuilderV3<
                  TextExtraParam, TextExtraParam.Builder, TextExtraParamOrBuilder>(
                  (TextExtraParam) parameter_,
                  getParentForChildren(),
                  isClean());
              parameter_ = null;
            }
            parameterCase_ = 8;
            onChanged();;
            return textExtraParamBuilder_;
          }

          /**
           * A nested builder for oneof member 9, handled exactly like the member-8 builder with
           * the case number 9.
           */
          private SingleFieldBuilderV3<
              SubtitleExtraParam, SubtitleExtraParam.Builder, SubtitleExtraParamOrBuilder> subtitleExtraParamBuilder_;
          public boolean hasSubtitleExtraParam() {
            return parameterCase_ == 9;
          }
          public SubtitleExtraParam getSubtitleExtraParam() {
            if (subtitleExtraParamBuilder_ == null) {
              if (parameterCase_ == 9) {
                return (SubtitleExtraParam) parameter_;
              }
              return SubtitleExtraParam.getDefaultInstance();
            } else {
              if (parameterCase_ == 9) {
                return subtitleExtraParamBuilder_.getMessage();
              }
              return SubtitleExtraParam.getDefaultInstance();
            }
          }
          /**
           * Sets the case to 9 after storing the value, so any TextExtraParam held before is
           * dropped.
           */
          public Builder setSubtitleExtraParam(SubtitleExtraParam value) {
            if (subtitleExtraParamBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              parameter_ = value;
              onChanged();
            } else {
              subtitleExtraParamBuilder_.setMessage(value);
            }
            parameterCase_ = 9;
            return this;
          }
          public Builder setSubtitleExtraParam(
              SubtitleExtraParam.Builder builderForValue) {
            if (subtitleExtraParamBuilder_ == null) {
              parameter_ = builderForValue.build();
              onChanged();
            } else {
              subtitleExtraParamBuilder_.setMessage(builderForValue.build());
            }
            parameterCase_ = 9;
            return this;
          }
          /**
           * On the plain-value path, this merges into an existing non-default SubtitleExtraParam
           * only when member 9 is active. Otherwise it stores value, replacing any member 8.
           */
          public Builder mergeSubtitleExtraParam(SubtitleExtraParam value) {
            if (subtitleExtraParamBuilder_ == null) {
              if (parameterCase_ == 9 &&
                  parameter_ != SubtitleExtraParam.getDefaultInstance()) {
                parameter_ = SubtitleExtraParam.newBuilder((SubtitleExtraParam) parameter_)
                    .mergeFrom(value).buildPartial();
              } else {
                parameter_ = value;
              }
              onChanged();
            } else {
              if (parameterCase_ == 9) {
                subtitleExtraParamBuilder_.mergeFrom(value);
              } else {
                subtitleExtraParamBuilder_.setMessage(value);
              }
            }
            parameterCase_ = 9;
            return this;
          }
          /**
           * Only unsets the oneof when member 9 is active. Calling it while member 8 is set
           * changes nothing in the oneof.
           */
          public Builder clearSubtitleExtraParam() {
            if (subtitleExtraParamBuilder_ == null) {
              if (parameterCase_ == 9) {
                parameterCase_ = 0;
                parameter_ = null;
                onChanged();
              }
            } else {
              if (parameterCase_ == 9) {
                parameterCase_ = 0;
                parameter_ = null;
              }
              subtitleExtraParamBuilder_.clear();
            }
            return this;
          }
          /**
           * Calling this selects member 9, discarding a held TextExtraParam, just as
           * getTextExtraParamBuilder selects member 8.
           */
          public SubtitleExtraParam.Builder getSubtitleExtraParamBuilder() {
            return getSubtitleExtraParamFieldBuilder().getBuilder();
          }
          public SubtitleExtraParamOrBuilder getSubtitleExtraParamOrBuilder() {
            if ((parameterCase_ == 9) && (subtitleExtraParamBuilder_ != null)) {
              return subtitleExtraParamBuilder_.getMessageOrBuilder();
            } else {
              if (parameterCase_ == 9) {
                return (SubtitleExtraParam) parameter_;
              }
              return SubtitleExtraParam.getDefaultInstance();
            }
          }
          /**
           * Seeds from the held value when the case is 9 and from the default otherwise. Ownership
           * moves to subtitleExtraParamBuilder_, and parameter_ is nulled.
           */
          private SingleFieldBuilderV3<
              SubtitleExtraParam, SubtitleExtraParam.Builder, SubtitleExtraParamOrBuilder>
          getSubtitleExtraParamFieldBuilder() {
            if (subtitleExtraParamBuilder_ == null) {
              if (!(parameterCase_ == 9)) {
                parameter_ = SubtitleExtraParam.getDefaultInstance();
              }
              subtitleExtraParamBuilder_ = new SingleFieldBuilderV3<
                  SubtitleExtraParam, SubtitleExtraParam.Builder, SubtitleExtraParamOrBuilder>(
                  (SubtitleExtraParam) parameter_,
                  getParentForChildren(),
                  isClean());
              parameter_ = null;
            }
            parameterCase_ = 9;
            onChanged();;
            return subtitleExtraParamBuilder_;
          }
          /**
           * Replaces the builder's unknown fields through the superclass's proto3 variant of the
           * setter.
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
         * Shared empty instance: all strings are empty, all message fields are null and the oneof
         * is unset. newBuilder, the clear methods and the typed getters all fall back to it.
         */
        private static final Text DEFAULT_INSTANCE;
        static {
          DEFAULT_INSTANCE = new Text();
        }

        public static Text getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        /**
         * Every parse entry point ends here. parsePartialFrom runs the parsing constructor, and
         * the inherited parseFrom methods add an isInitialized check, which always passes for
         * Text.
         */
        private static final Parser<Text>
            PARSER = new AbstractParser<Text>() {
              @Override
              public Text parsePartialFrom(
                  CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
                return new Text(input, extensionRegistry);
              }
            };

        /**
         * This is the same parser that enclosing messages use when they read a Text field.
         */
        public static Parser<Text> parser() {
          return PARSER;
        }

        @Override
        public Parser<Text> getParserForType() {
          return PARSER;
        }

        @Override
        public Text getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
        }

      }
