/*
 * Holds one immutable music entry of an edit draft as a proto3 message: two optional sub-messages,
 * several scalar and enum fields, and a oneof called parameter that carries at most one of six
 * param messages. Bytes come in through PARSER, whose tag loop fills the private fields directly.
 * Builder collects values through setters and merges, then copies them into a new Music in
 * buildPartial. writeTo and getSerializedSize walk the same fields in field-number order and skip
 * proto3 defaults, so the two must be changed together. The pair parameterCase_ and parameter_ is
 * shared state that every oneof accessor reads before it casts.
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances never change after construction, which is what lets getSerializedSize and hashCode
 * cache their results in inherited memo fields.
 */
public final class Music extends GeneratedMessageV3
        implements MusicOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Field numbers match the tags in the parsing constructor, since a tag is number * 8 + wire
     * type; FEATURE_ID 1 with the length-delimited wire type 2 gives tag 10.
     */
    public static final int FEATURE_ID_FIELD_NUMBER = 1;
    public static final int ATTRIBUTES_FIELD_NUMBER = 2;
    public static final int VOLUME_FIELD_NUMBER = 3;
    public static final int FILE_FIELD_NUMBER = 4;
    public static final int DISABLE_LOOP_FIELD_NUMBER = 5;
    public static final int TYPE_FIELD_NUMBER = 6;
    public static final int BUILT_IN_PARAM_FIELD_NUMBER = 7;
    public static final int RECORD_PARAM_FIELD_NUMBER = 8;
    public static final int IMPORT_PARAM_FIELD_NUMBER = 9;
    public static final int ONLINE_PARAM_FIELD_NUMBER = 10;
    public static final int OPERATION_PARAM_FIELD_NUMBER = 11;
    public static final int MAGIC_EMOJI_PARAM_FIELD_NUMBER = 12;
    /**
     * SOURCE and DELAY sit at 20 and 21, so their tags (160 and 169) exceed 127 and take two
     * varint bytes on the wire instead of one.
     */
    public static final int SOURCE_FIELD_NUMBER = 20;
    public static final int DELAY_FIELD_NUMBER = 21;
    /**
     * Holds 0 when no oneof member is set, or 7 to 12 naming which param message parameter_ holds;
     * the values equal the members' field numbers, so one int serves as case, tag source and
     * switch key.
     */
    private int parameterCase_;
    /**
     * Holds the single active oneof message; its runtime class must agree with parameterCase_,
     * because writeTo, equals and the getters cast it by case without checking.
     */
    private Object parameter_;
    /**
     * A null reference means the field is absent; the getters substitute the default instance so
     * callers never see null.
     */
    private FeatureId featureId_;
    private Attributes attributes_;
    private float volume_;
    /**
     * Holds either a String or a UTF-8 ByteString; getFile and getFileBytes swap in the other form
     * on first use, and volatile makes that swapped reference visible to other threads.
     */
    private volatile Object file_;
    private boolean disableLoop_;
    /**
     * Kept as the raw wire number so values Type does not list still survive a parse and write
     * round trip; getType maps such numbers to UNRECOGNIZED.
     */
    private int type_;
    /**
     * Raw wire number of the Source enum, kept as an int for the same round-trip reason as type_.
     */
    private int source_;
    private double delay_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized;
    private static final Music DEFAULT_INSTANCE;
    private static final Parser<Music> PARSER;

    /**
     * Called only from Builder.buildPartial, which assigns every field after this returns;
     * super(builder) takes the builder's unknown fields.
     */
    private Music(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.parameterCase_ = 0;
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets the proto3 defaults; used for DEFAULT_INSTANCE and as the first step of the parsing
     * constructor, so fields missing from the input keep these values.
     */
    private Music() {
        this.parameterCase_ = 0;
        this.memoizedIsInitialized = -1;
        this.volume_ = 0.0F;
        this.file_ = "";
        this.disableLoop_ = false;
        this.type_ = 0;
        this.source_ = 0;
        this.delay_ = 0.0D;
    }

    /**
     * Unknown fields gathered while parsing; the parsing constructor's finally block always
     * assigns them, even when parsing fails.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until the input ends or an end-group tag arrives, in any order and with
     * repeats; for repeated scalars the last value wins, and repeated message fields are merged.
     */
    private Music(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            // Tags this message does not know are collected here and kept, so writeTo can emit
            // them again.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                // The outer loop body runs only once: when the inner loop ends the constructor
                // returns.
                while (true) {
                    while (!done) {
                        // readTag returns 0 at the end of the input, which the case below treats
                        // as the stop signal.
                        int tag = input.readTag();
                        BuiltInMusicParam.Builder subBuilder;
                        FeatureId.Builder subBuilder1;
                        Attributes.Builder subBuilder2;
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1 * 8 + 2 = 10). If featureId
                            // already appeared earlier in the same input, the new copy is merged
                            // onto the old one instead of replacing it.
                            case 10:
                                subBuilder1 = null;
                                if (this.featureId_ != null) {
                                    subBuilder1 = this.featureId_.toBuilder();
                                }

                                // The freshly read message replaces the field first; the builder
                                // taken above then merges it onto the earlier value when there was
                                // one.
                                this.featureId_ = input.readMessage(FeatureId.parser(), extensionRegistry);
                                if (subBuilder1 != null) {
                                    subBuilder1.mergeFrom(this.featureId_);
                                    this.featureId_ = subBuilder1.buildPartial();
                                }
                                break;
                            // Tag 18 is field 2 with wire type 2 (2 * 8 + 2); same merge-on-repeat
                            // handling as featureId.
                            case 18:
                                subBuilder2 = null;
                                if (this.attributes_ != null) {
                                    subBuilder2 = this.attributes_.toBuilder();
                                }

                                this.attributes_ = input.readMessage(Attributes.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.attributes_);
                                    this.attributes_ = subBuilder2.buildPartial();
                                }
                                break;
                            // Tag 29 is field 3 with wire type 5 (3 * 8 + 5), a fixed 4-byte
                            // float.
                            case 29:
                                this.volume_ = input.readFloat();
                                break;
                            // Tag 34 is field 4, length-delimited; readStringRequireUtf8 fails the
                            // parse with InvalidProtocolBufferException on invalid UTF-8.
                            case 34:
                                String s = input.readStringRequireUtf8();
                                this.file_ = s;
                                break;
                            // Tag 40 is field 5 with wire type 0, a varint boolean.
                            case 40:
                                this.disableLoop_ = input.readBool();
                                break;
                            // Tag 48 is field 6 as a varint; readEnum accepts any int, so a number
                            // outside Type's list is stored unchanged.
                            case 48:
                                this.type_ = input.readEnum();
                                break;
                            // Tag 58 is field 7, length-delimited. It merges only when the oneof
                            // already holds a BuiltInMusicParam; if another member was set, that
                            // one is replaced and the case switches, so the last member on the
                            // wire wins.
                            case 58:
                                subBuilder = null;
                                if (this.parameterCase_ == 7) {
                                    subBuilder = ((BuiltInMusicParam) this.parameter_).toBuilder();
                                }

                                this.parameter_ = input.readMessage(BuiltInMusicParam.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((BuiltInMusicParam) this.parameter_);
                                    this.parameter_ = subBuilder.buildPartial();
                                }

                                // The case is set after parameter_ is assigned, so both always
                                // name the same member when the branch finishes.
                                this.parameterCase_ = 7;
                                break;
                            // Tag 66 is field 8 (8 * 8 + 2); same oneof handling as field 7,
                            // merging only onto an earlier RecordMusicParam.
                            case 66:
                                RecordMusicParam.Builder subBuilder3 = null;
                                if (this.parameterCase_ == 8) {
                                    subBuilder3 = ((RecordMusicParam) this.parameter_).toBuilder();
                                }

                                this.parameter_ = input.readMessage(RecordMusicParam.parser(), extensionRegistry);
                                if (subBuilder3 != null) {
                                    subBuilder3.mergeFrom((RecordMusicParam) this.parameter_);
                                    this.parameter_ = subBuilder3.buildPartial();
                                }

                                this.parameterCase_ = 8;
                                break;
                            // Tag 74 is field 9 (9 * 8 + 2); merges only onto an earlier
                            // ImportMusicParam, otherwise replaces whatever member was set.
                            case 74:
                                ImportMusicParam.Builder subBuilder4 = null;
                                if (this.parameterCase_ == 9) {
                                    subBuilder4 = ((ImportMusicParam) this.parameter_).toBuilder();
                                }

                                this.parameter_ = input.readMessage(ImportMusicParam.parser(), extensionRegistry);
                                if (subBuilder4 != null) {
                                    subBuilder4.mergeFrom((ImportMusicParam) this.parameter_);
                                    this.parameter_ = subBuilder4.buildPartial();
                                }

                                this.parameterCase_ = 9;
                                break;
                            // Tag 82 is field 10 (10 * 8 + 2); merges only onto an earlier
                            // OnlineMusicParam.
                            case 82:
                                OnlineMusicParam.Builder subBuilder5 = null;
                                if (this.parameterCase_ == 10) {
                                    subBuilder5 = ((OnlineMusicParam) this.parameter_).toBuilder();
                                }

                                this.parameter_ = input.readMessage(OnlineMusicParam.parser(), extensionRegistry);
                                if (subBuilder5 != null) {
                                    subBuilder5.mergeFrom((OnlineMusicParam) this.parameter_);
                                    this.parameter_ = subBuilder5.buildPartial();
                                }

                                this.parameterCase_ = 10;
                                break;
                            // Tag 90 is field 11 (11 * 8 + 2); merges only onto an earlier
                            // OperationMusicParam.
                            case 90:
                                OperationMusicParam.Builder subBuilder6 = null;
                                if (this.parameterCase_ == 11) {
                                    subBuilder6 = ((OperationMusicParam) this.parameter_).toBuilder();
                                }

                                this.parameter_ = input.readMessage(OperationMusicParam.parser(), extensionRegistry);
                                if (subBuilder6 != null) {
                                    subBuilder6.mergeFrom((OperationMusicParam) this.parameter_);
                                    this.parameter_ = subBuilder6.buildPartial();
                                }

                                this.parameterCase_ = 11;
                                break;
                            // Tag 98 is field 12 (12 * 8 + 2); merges only onto an earlier
                            // MagicEmojiMusicParam.
                            case 98:
                                MagicEmojiMusicParam.Builder subBuilder7 = null;
                                if (this.parameterCase_ == 12) {
                                    subBuilder7 = ((MagicEmojiMusicParam) this.parameter_).toBuilder();
                                }

                                this.parameter_ = input.readMessage(MagicEmojiMusicParam.parser(), extensionRegistry);
                                if (subBuilder7 != null) {
                                    subBuilder7.mergeFrom((MagicEmojiMusicParam) this.parameter_);
                                    this.parameter_ = subBuilder7.buildPartial();
                                }

                                this.parameterCase_ = 12;
                                break;
                            // Tag 160 is field 20 with wire type 0 (20 * 8 = 160); any int is
                            // kept, as with type_.
                            case 160:
                                this.source_ = input.readEnum();
                                break;
                            // Tag 169 is field 21 with wire type 1 (20 * 8 + 1 would be 161, 21 *
                            // 8 + 1 is 169), a fixed 8-byte double.
                            case 169:
                                this.delay_ = input.readDouble();
                                break;
                            // Unlisted tags are stored in unknownFields; parseUnknownFieldProto3
                            // returns false on an end-group tag, which stops the loop.
                            default:
                                if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }

                    return;
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers such as Builder.mergeFrom can
                // still use what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped so this constructor only throws
                // InvalidProtocolBufferException, again carrying the partial message.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so the unfinished message attached to an
                // exception also has its unknown fields set.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DraftProto.internal_static_edit_common_Music_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder
        // on first use; later calls return the same table.
        return DraftProto.internal_static_edit_common_Music_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.kuaishou.edit.draft.Music.class, com.kuaishou.edit.draft.Music.Builder.class);
    }

    @Override
    public final ParameterCase getParameterCase() {
        // forNumber would return null only for an unlisted number, but the shown code sets
        // parameterCase_ only to 0 or 7 to 12.
        return ParameterCase.forNumber(this.parameterCase_);
    }

    @Override
    public final boolean hasFeatureId() {
        // Presence of a message field is tracked by a non-null reference, unlike scalar fields,
        // whose presence cannot be told from their default.
        return this.featureId_ != null;
    }

    @Override
    public final FeatureId getFeatureId() {
        // Returns the shared default instance when absent, so callers can read nested fields
        // without a null check.
        return this.featureId_ == null ? FeatureId.getDefaultInstance() : this.featureId_;
    }

    @Override
    public final FeatureIdOrBuilder getFeatureIdOrBuilder() {
        return this.getFeatureId();
    }

    @Override
    public final boolean hasAttributes() {
        return this.attributes_ != null;
    }

    @Override
    public final Attributes getAttributes() {
        return this.attributes_ == null ? Attributes.getDefaultInstance() : this.attributes_;
    }

    @Override
    public final AttributesOrBuilder getAttributesOrBuilder() {
        return this.getAttributes();
    }

    @Override
    public final float getVolume() {
        return this.volume_;
    }

    /**
     * Decodes a ByteString once and stores the String back, so later calls skip the UTF-8 decode.
     */
    @Override
    public final String getFile() {
        Object ref = this.file_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.file_ = s;
            return s;
        }
    }

    /**
     * Encodes once and caches the ByteString; writeTo and getSerializedSize call this on every
     * pass, so after the first serialization file_ holds bytes.
     */
    @Override
    public final ByteString getFileBytes() {
        Object ref = this.file_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.file_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final boolean getDisableLoop() {
        return this.disableLoop_;
    }

    @Override
    public final int getTypeValue() {
        return this.type_;
    }

    /**
     * A raw number outside 0 to 6, for example 9, yields UNRECOGNIZED here while getTypeValue
     * still returns 9.
     */
    @Override
    public final Type getType() {
        Type result = Type.valueOf(this.type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    @Override
    public final boolean hasBuiltInParam() {
        return this.parameterCase_ == 7;
    }

    @Override
    public final BuiltInMusicParam getBuiltInParam() {
        // Returns the default instance when another member, or none, is active, so reading an
        // inactive member never throws.
        return this.parameterCase_ == 7 ? (BuiltInMusicParam) this.parameter_ : BuiltInMusicParam.getDefaultInstance();
    }

    @Override
    public final BuiltInMusicParamOrBuilder getBuiltInParamOrBuilder() {
        // The message type also implements its OrBuilder interface, so the same object serves both
        // getters.
        return (BuiltInMusicParamOrBuilder) (this.parameterCase_ == 7 ? (BuiltInMusicParam) this.parameter_ : BuiltInMusicParam.getDefaultInstance());
    }

    @Override
    public final boolean hasRecordParam() {
        return this.parameterCase_ == 8;
    }

    @Override
    public final RecordMusicParam getRecordParam() {
        // Same case check as getBuiltInParam, against case 8.
        return this.parameterCase_ == 8 ? (RecordMusicParam) this.parameter_ : RecordMusicParam.getDefaultInstance();
    }

    @Override
    public final RecordMusicParamOrBuilder getRecordParamOrBuilder() {
        return (RecordMusicParamOrBuilder) (this.parameterCase_ == 8 ? (RecordMusicParam) this.parameter_ : RecordMusicParam.getDefaultInstance());
    }

    @Override
    public final boolean hasImportParam() {
        return this.parameterCase_ == 9;
    }

    @Override
    public final ImportMusicParam getImportParam() {
        return this.parameterCase_ == 9 ? (ImportMusicParam) this.parameter_ : ImportMusicParam.getDefaultInstance();
    }

    @Override
    public final ImportMusicParamOrBuilder getImportParamOrBuilder() {
        return (ImportMusicParamOrBuilder) (this.parameterCase_ == 9 ? (ImportMusicParam) this.parameter_ : ImportMusicParam.getDefaultInstance());
    }

    @Override
    public final boolean hasOnlineParam() {
        return this.parameterCase_ == 10;
    }

    @Override
    public final OnlineMusicParam getOnlineParam() {
        // Same case check against case 10; the default instance stands in when ONLINE_PARAM is not
        // the active member.
        return this.parameterCase_ == 10 ? (OnlineMusicParam) this.parameter_ : OnlineMusicParam.getDefaultInstance();
    }

    @Override
    public final OnlineMusicParamOrBuilder getOnlineParamOrBuilder() {
        return (OnlineMusicParamOrBuilder) (this.parameterCase_ == 10 ? (OnlineMusicParam) this.parameter_ : OnlineMusicParam.getDefaultInstance());
    }

    @Override
    public final boolean hasOperationParam() {
        return this.parameterCase_ == 11;
    }

    @Override
    public final OperationMusicParam getOperationParam() {
        return this.parameterCase_ == 11 ? (OperationMusicParam) this.parameter_ : OperationMusicParam.getDefaultInstance();
    }

    @Override
    public final OperationMusicParamOrBuilder getOperationParamOrBuilder() {
        return (OperationMusicParamOrBuilder) (this.parameterCase_ == 11 ? (OperationMusicParam) this.parameter_ : OperationMusicParam.getDefaultInstance());
    }

    @Override
    public final boolean hasMagicEmojiParam() {
        return this.parameterCase_ == 12;
    }

    @Override
    public final MagicEmojiMusicParam getMagicEmojiParam() {
        // Same case check against case 12.
        return this.parameterCase_ == 12 ? (MagicEmojiMusicParam) this.parameter_ : MagicEmojiMusicParam.getDefaultInstance();
    }

    @Override
    public final MagicEmojiMusicParamOrBuilder getMagicEmojiParamOrBuilder() {
        return (MagicEmojiMusicParamOrBuilder) (this.parameterCase_ == 12 ? (MagicEmojiMusicParam) this.parameter_ : MagicEmojiMusicParam.getDefaultInstance());
    }

    @Override
    public final int getSourceValue() {
        return this.source_;
    }

    @Override
    public final Source getSource() {
        // Numbers other than 0, 1 and 2 come back as UNRECOGNIZED; getSourceValue keeps the raw
        // number.
        Source result = Source.valueOf(this.source_);
        return result == null ? Source.UNRECOGNIZED : result;
    }

    @Override
    public final double getDelay() {
        return this.delay_;
    }

    /**
     * Music declares no required fields, so the first call stores 1 and every call reports true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes fields in ascending field number and skips proto3 defaults; each condition here must
     * match the one in getSerializedSize or the length prefixes written by enclosing messages
     * would be wrong.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (this.featureId_ != null) {
            output.writeMessage(1, this.getFeatureId());
        }

        if (this.attributes_ != null) {
            output.writeMessage(2, this.getAttributes());
        }

        // A volume of 0 writes nothing, so readers see the default; a value like 0.5 writes the
        // tag byte plus four bytes.
        if (this.volume_ != 0.0F) {
            output.writeFloat(3, this.volume_);
        }

        // An empty file writes nothing; getFileBytes also caches the encoded form that writeString
        // then reuses.
        if (!this.getFileBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.file_);
        }

        if (this.disableLoop_) {
            output.writeBool(5, this.disableLoop_);
        }

        // Type.UNKNOWN is 0, so only nonzero numbers are written, including unrecognized ones such
        // as 9, which go back out unchanged.
        if (this.type_ != Type.UNKNOWN.getNumber()) {
            output.writeEnum(6, this.type_);
        }

        // At most one of these six checks matches, since parameterCase_ holds a single value.
        if (this.parameterCase_ == 7) {
            output.writeMessage(7, (BuiltInMusicParam) this.parameter_);
        }

        if (this.parameterCase_ == 8) {
            output.writeMessage(8, (RecordMusicParam) this.parameter_);
        }

        if (this.parameterCase_ == 9) {
            output.writeMessage(9, (ImportMusicParam) this.parameter_);
        }

        if (this.parameterCase_ == 10) {
            output.writeMessage(10, (OnlineMusicParam) this.parameter_);
        }

        if (this.parameterCase_ == 11) {
            output.writeMessage(11, (OperationMusicParam) this.parameter_);
        }

        if (this.parameterCase_ == 12) {
            output.writeMessage(12, (MagicEmojiMusicParam) this.parameter_);
        }

        // Source.NONE is 0, so the default source writes nothing.
        if (this.source_ != Source.NONE.getNumber()) {
            output.writeEnum(20, this.source_);
        }

        if (this.delay_ != 0.0D) {
            output.writeDouble(21, this.delay_);
        }

        // Unknown fields go last so data this code did not recognize survives a parse and write
        // round trip.
        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize starts at -1 and is filled on the first call; caching is valid because the
     * message does not change after construction.
     */
    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            // Each term is tag size plus payload. For example volume 0.5 adds 1 + 4 = 5 bytes,
            // delay 1.0 adds 2 + 8 = 10 because tag 169 needs two bytes, and source EDIT adds 2 +
            // 1 = 3.
            size = 0;
            if (this.featureId_ != null) {
                size += CodedOutputStream.computeMessageSize(1, this.getFeatureId());
            }

            if (this.attributes_ != null) {
                size += CodedOutputStream.computeMessageSize(2, this.getAttributes());
            }

            if (this.volume_ != 0.0F) {
                size += CodedOutputStream.computeFloatSize(3, this.volume_);
            }

            if (!this.getFileBytes().isEmpty()) {
                // computeStringSize handles both String and ByteString forms of file_, adding the
                // tag, a varint length and the UTF-8 bytes.
                size += GeneratedMessageV3.computeStringSize(4, this.file_);
            }

            if (this.disableLoop_) {
                size += CodedOutputStream.computeBoolSize(5, this.disableLoop_);
            }

            if (this.type_ != Type.UNKNOWN.getNumber()) {
                size += CodedOutputStream.computeEnumSize(6, this.type_);
            }

            if (this.parameterCase_ == 7) {
                size += CodedOutputStream.computeMessageSize(7, (BuiltInMusicParam) this.parameter_);
            }

            if (this.parameterCase_ == 8) {
                size += CodedOutputStream.computeMessageSize(8, (RecordMusicParam) this.parameter_);
            }

            if (this.parameterCase_ == 9) {
                size += CodedOutputStream.computeMessageSize(9, (ImportMusicParam) this.parameter_);
            }

            if (this.parameterCase_ == 10) {
                size += CodedOutputStream.computeMessageSize(10, (OnlineMusicParam) this.parameter_);
            }

            if (this.parameterCase_ == 11) {
                size += CodedOutputStream.computeMessageSize(11, (OperationMusicParam) this.parameter_);
            }

            if (this.parameterCase_ == 12) {
                size += CodedOutputStream.computeMessageSize(12, (MagicEmojiMusicParam) this.parameter_);
            }

            if (this.source_ != Source.NONE.getNumber()) {
                size += CodedOutputStream.computeEnumSize(20, this.source_);
            }

            if (this.delay_ != 0.0D) {
                size += CodedOutputStream.computeDoubleSize(21, this.delay_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares field by field; any object that is not a Music goes to the superclass comparison
     * instead.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Music)) {
            return super.equals(obj);
        } else {
            boolean result = true;
            // Presence is compared first, so an absent featureId differs from a present but empty
            // one even though both getters return equal defaults.
            result = result && this.hasFeatureId() == ((Music) obj).hasFeatureId();
            if (this.hasFeatureId()) {
                result = result && this.getFeatureId().equals(((Music) obj).getFeatureId());
            }

            result = result && this.hasAttributes() == ((Music) obj).hasAttributes();
            if (this.hasAttributes()) {
                result = result && this.getAttributes().equals(((Music) obj).getAttributes());
            }

            // Floats are compared by bit pattern, so NaN equals NaN, while 0.0 and -0.0 differ.
            result = result && Float.floatToIntBits(this.getVolume()) ==
                    Float.floatToIntBits(((Music) obj).getVolume());
            result = result && this.getFile().equals(((Music) obj).getFile());
            result = result && this.getDisableLoop() == ((Music) obj).getDisableLoop();
            // Enums are compared by raw number, so two different unrecognized numbers are not
            // equal even though both map to UNRECOGNIZED.
            result = result && this.type_ == ((Music) obj).type_;
            result = result && this.source_ == ((Music) obj).source_;
            result = result && Double.doubleToLongBits(this.getDelay()) ==
                    Double.doubleToLongBits(((Music) obj).getDelay());
            // The active case must match before the member itself is compared; the early return
            // skips the switch once anything differs.
            result = result && this.getParameterCase().equals(((Music) obj).getParameterCase());
            if (!result) {
                return false;
            } else {
                switch (this.parameterCase_) {
                    case 7:
                        result = result && this.getBuiltInParam().equals(((Music) obj).getBuiltInParam());
                        break;
                    case 8:
                        result = result && this.getRecordParam().equals(((Music) obj).getRecordParam());
                        break;
                    case 9:
                        result = result && this.getImportParam().equals(((Music) obj).getImportParam());
                        break;
                    case 10:
                        result = result && this.getOnlineParam().equals(((Music) obj).getOnlineParam());
                        break;
                    case 11:
                        result = result && this.getOperationParam().equals(((Music) obj).getOperationParam());
                        break;
                    case 12:
                        result = result && this.getMagicEmojiParam().equals(((Music) obj).getMagicEmojiParam());
                }

                // Unknown fields take part, so two messages with equal known fields but different
                // unknown tags are not equal.
                result = result && this.unknownFields.equals(((Music) obj).unknownFields);
                return result;
            }
        }
    }

    /**
     * memoizedHashCode 0 means not yet computed; a hash that happens to come out as 0 is
     * recomputed on each call, with the same result.
     */
    @Override
    public final int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            // Starts from the descriptor's hash, then for each field mixes in its number times 37
            // and its value times 53, so equal values in different fields do not cancel.
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            // Sub-messages contribute only when present, matching how equals treats presence.
            if (this.hasFeatureId()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getFeatureId().hashCode();
            }

            if (this.hasAttributes()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getAttributes().hashCode();
            }

            hash = 37 * hash + 3;
            // The float's bit pattern is hashed, consistent with equals comparing floatToIntBits.
            hash = 53 * hash + Float.floatToIntBits(this.getVolume());
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getFile().hashCode();
            hash = 37 * hash + 5;
            hash = 53 * hash + Internal.hashBoolean(this.getDisableLoop());
            hash = 37 * hash + 6;
            hash = 53 * hash + this.type_;
            hash = 37 * hash + 20;
            hash = 53 * hash + this.source_;
            hash = 37 * hash + 21;
            // The double's 64 bits are folded by hashLong, consistent with equals comparing
            // doubleToLongBits.
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getDelay()));
            // Only the active member is hashed, after mixing in its field number, so the same
            // message under different cases gives different hashes.
            switch (this.parameterCase_) {
                case 7:
                    hash = 37 * hash + 7;
                    hash = 53 * hash + this.getBuiltInParam().hashCode();
                    break;
                case 8:
                    hash = 37 * hash + 8;
                    hash = 53 * hash + this.getRecordParam().hashCode();
                    break;
                case 9:
                    hash = 37 * hash + 9;
                    hash = 53 * hash + this.getImportParam().hashCode();
                    break;
                case 10:
                    hash = 37 * hash + 10;
                    hash = 53 * hash + this.getOnlineParam().hashCode();
                    break;
                case 11:
                    hash = 37 * hash + 11;
                    hash = 53 * hash + this.getOperationParam().hashCode();
                    break;
                case 12:
                    hash = 37 * hash + 12;
                    hash = 53 * hash + this.getMagicEmojiParam().hashCode();
            }

            // Unknown fields are mixed in last, matching their part in equals.
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * All parseFrom overloads delegate to PARSER, which checks isInitialized after parsing; the
     * registry variants pass it through for extension lookups.
     */
    public static com.kuaishou.edit.draft.Music parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.kuaishou.edit.draft.Music parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.kuaishou.edit.draft.Music parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.kuaishou.edit.draft.Music parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.kuaishou.edit.draft.Music parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.kuaishou.edit.draft.Music parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * parseWithIOException rethrows the underlying IOException of the stream instead of the
     * wrapped protocol exception.
     */
    public static com.kuaishou.edit.draft.Music parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static com.kuaishou.edit.draft.Music parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static com.kuaishou.edit.draft.Music parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static com.kuaishou.edit.draft.Music parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.kuaishou.edit.draft.Music parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static com.kuaishou.edit.draft.Music parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public final Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, which gives an empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies every non-default field of prototype into a fresh Builder through mergeFrom.
     */
    public static Builder newBuilder(com.kuaishou.edit.draft.Music prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public final Builder toBuilder() {
        // The default instance has nothing to copy, so merging is skipped for it.
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    /**
     * Used when this message is nested in another builder; changes made through the returned
     * Builder notify the parent.
     */
    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static com.kuaishou.edit.draft.Music getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Music> parser() {
        return PARSER;
    }

    @Override
    public final Parser<Music> getParserForType() {
        return PARSER;
    }

    @Override
    public final Music getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE must exist before any newBuilder call, since newBuilder and the getters
        // depend on it.
        DEFAULT_INSTANCE = new Music();
        PARSER = new AbstractParser<Music>() {
            @Override
            public final Music parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Returns whatever the constructor parsed without checking isInitialized; the
                // parseFrom wrappers of AbstractParser do that check.
                return new Music(input, extensionRegistry);
            }
        };
    }

    /**
     * Wire values of the source field; UNRECOGNIZED stands for any number read from input that
     * this enum does not list.
     */
    public enum Source implements ProtocolMessageEnum {
        NONE(0),
        CAPTURE(1),
        EDIT(2),
        UNRECOGNIZED(-1);

        public static final int NONE_VALUE = 0;
        public static final int CAPTURE_VALUE = 1;
        public static final int EDIT_VALUE = 2;
        private static final Internal.EnumLiteMap<Source> internalValueMap;
        private static final Source[] VALUES;
        private final int value;

        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no wire number, so this throws for it; writeTo avoids the problem
            // by writing the raw source_ int.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Deprecated alias that behaves exactly like forNumber.
         */
        @Deprecated
        public static Source valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for unlisted numbers; callers such as getSource turn that null into
         * UNRECOGNIZED.
         */
        public static Source forNumber(int value) {
            switch (value) {
                case 0:
                    return NONE;
                case 1:
                    return CAPTURE;
                case 2:
                    return EDIT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Source> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // Looks the constant up by ordinal, which relies on declaration order matching the
            // order of values in the descriptor.
            return getDescriptor().getValues().get(this.ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Source is the second enum type declared inside the Music descriptor, after Type.
            return Music.getDescriptor().getEnumTypes().get(1);
        }

        /**
         * Rejects descriptors of another enum; an index of -1 maps to UNRECOGNIZED, any other
         * index picks VALUES by position.
         */
        public static Source valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
        }

        private Source(int value) {
            this.value = value;
        }

        static {
            // Lets the protobuf runtime map wire numbers to constants through forNumber, so an
            // unlisted number gives null there as well.
            internalValueMap = new Internal.EnumLiteMap<Source>() {
                @Override
                public final Source findValueByNumber(int number) {
                    return Source.forNumber(number);
                }
            };
            // Cached once because values() allocates a new array on each call.
            VALUES = values();
        }
    }

    /**
     * Wire values of the type field; 0 is UNKNOWN and acts as the proto3 default that writeTo
     * skips.
     */
    public enum Type implements ProtocolMessageEnum {
        UNKNOWN(0),
        BUILT_IN(1),
        RECORD(2),
        IMPORT(3),
        ONLINE(4),
        OPERATION(5),
        MAGIC_EMOJI(6),
        UNRECOGNIZED(-1);

        public static final int UNKNOWN_VALUE = 0;
        public static final int BUILT_IN_VALUE = 1;
        public static final int RECORD_VALUE = 2;
        public static final int IMPORT_VALUE = 3;
        public static final int ONLINE_VALUE = 4;
        public static final int OPERATION_VALUE = 5;
        public static final int MAGIC_EMOJI_VALUE = 6;
        private static final Internal.EnumLiteMap<Type> internalValueMap;
        private static final Type[] VALUES;
        private final int value;

        @Override
        public final int getNumber() {
            // UNRECOGNIZED carries -1 and has no wire number, so asking for it throws
            // IllegalArgumentException.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 0 to 6 to constants and anything else to null, which getType converts to
         * UNRECOGNIZED.
         */
        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return BUILT_IN;
                case 2:
                    return RECORD;
                case 3:
                    return IMPORT;
                case 4:
                    return ONLINE;
                case 5:
                    return OPERATION;
                case 6:
                    return MAGIC_EMOJI;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Type> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Type is the first enum type declared in the Music descriptor.
            return Music.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Same lookup as Source.valueOf: index -1 yields UNRECOGNIZED, other indexes select from
         * VALUES.
         */
        public static Type valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
        }

        private Type(int value) {
            this.value = value;
        }

        static {
            internalValueMap = new Internal.EnumLiteMap<Type>() {
                @Override
                public final Type findValueByNumber(int number) {
                    return Type.forNumber(number);
                }
            };
            VALUES = values();
        }
    }

    /**
     * Names which oneof member is active; each number equals that member's field number, and
     * PARAMETER_NOT_SET is 0.
     */
    public enum ParameterCase implements Internal.EnumLite {
        BUILT_IN_PARAM(7),
        RECORD_PARAM(8),
        IMPORT_PARAM(9),
        ONLINE_PARAM(10),
        OPERATION_PARAM(11),
        MAGIC_EMOJI_PARAM(12),
        PARAMETER_NOT_SET(0);

        private final int value;

        @Deprecated
        public static ParameterCase valueOf(int value) {
            return forNumber(value);
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Returns null for numbers outside 0 and 7 to 12.
         */
        public static ParameterCase forNumber(int number) {
            switch (number) {
                case 0:
                    return PARAMETER_NOT_SET;
                case 7:
                    return BUILT_IN_PARAM;
                case 8:
                    return RECORD_PARAM;
                case 9:
                    return IMPORT_PARAM;
                case 10:
                    return ONLINE_PARAM;
                case 11:
                    return OPERATION_PARAM;
                case 12:
                    return MAGIC_EMOJI_PARAM;
                default:
                    return null;
            }
        }

        private ParameterCase(int value) {
            this.value = value;
        }
    }

    /**
     * Mutable counterpart of Music. Each sub-message lives either in a plain field or in a
     * SingleFieldBuilderV3, never both: once a field builder exists it owns the value and the
     * plain field is nulled.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MusicOrBuilder {
        /**
         * Same encoding as in Music: 0 for none, 7 to 12 for the active member.
         */
        private int parameterCase_;
        /**
         * Holds the active member message while no field builder for that member exists; set to
         * null when a field builder takes over.
         */
        private Object parameter_;
        private FeatureId featureId_;
        /**
         * Created lazily by getFeatureIdFieldBuilder; while non-null, featureId_ is null and this
         * builder holds the value.
         */
        private SingleFieldBuilderV3<FeatureId, FeatureId.Builder, FeatureIdOrBuilder> featureIdBuilder_;
        private Attributes attributes_;
        private SingleFieldBuilderV3<Attributes, Attributes.Builder, AttributesOrBuilder> attributesBuilder_;
        private float volume_;
        /**
         * May hold a String or a ByteString, like the message's file_, and is copied into the
         * built message in whichever form it holds.
         */
        private Object file_;
        private boolean disableLoop_;
        private int type_;
        /**
         * Created lazily by getBuiltInParamFieldBuilder; while it exists, reads of the member go
         * through it and parameter_ stays null.
         */
        private SingleFieldBuilderV3<BuiltInMusicParam, BuiltInMusicParam.Builder, BuiltInMusicParamOrBuilder> builtInParamBuilder_;
        private SingleFieldBuilderV3<RecordMusicParam, RecordMusicParam.Builder, RecordMusicParamOrBuilder> recordParamBuilder_;
        private SingleFieldBuilderV3<ImportMusicParam, ImportMusicParam.Builder, ImportMusicParamOrBuilder> importParamBuilder_;
        private SingleFieldBuilderV3<OnlineMusicParam, OnlineMusicParam.Builder, OnlineMusicParamOrBuilder> onlineParamBuilder_;
        private SingleFieldBuilderV3<OperationMusicParam, OperationMusicParam.Builder, OperationMusicParamOrBuilder> operationParamBuilder_;
        private SingleFieldBuilderV3<MagicEmojiMusicParam, MagicEmojiMusicParam.Builder, MagicEmojiMusicParamOrBuilder> magicEmojiParamBuilder_;
        private int source_;
        private double delay_;

        public static final Descriptors.Descriptor getDescriptor() {
            return DraftProto.internal_static_edit_common_Music_descriptor;
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DraftProto.internal_static_edit_common_Music_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Music.class, com.kuaishou.edit.draft.Music.Builder.class);
        }

        /**
         * Starts with proto3 defaults and no field builders.
         */
        private Builder() {
            this.parameterCase_ = 0;
            this.featureId_ = null;
            this.attributes_ = null;
            this.file_ = "";
            this.type_ = 0;
            this.source_ = 0;
            this.maybeForceBuilderInitialization();
        }

        /**
         * Used when this Builder belongs to an enclosing builder, which is notified of changes
         * through the parent.
         */
        private Builder(BuilderParent parent) {
            super(parent);
            this.parameterCase_ = 0;
            this.featureId_ = null;
            this.attributes_ = null;
            this.file_ = "";
            this.type_ = 0;
            this.source_ = 0;
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (Music.alwaysUseFieldBuilders) {
            }

        }

        /**
         * Resets the scalars and oneof to defaults and drops the featureId and attributes field
         * builders, so later edits to builders handed out earlier no longer reach this one.
         */
        @Override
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

            this.volume_ = 0.0F;
            this.file_ = "";
            this.disableLoop_ = false;
            this.type_ = 0;
            this.source_ = 0;
            this.delay_ = 0.0D;
            this.parameterCase_ = 0;
            this.parameter_ = null;
            return this;
        }

        @Override
        public final Descriptors.Descriptor getDescriptorForType() {
            return DraftProto.internal_static_edit_common_Music_descriptor;
        }

        @Override
        public final Music getDefaultInstanceForType() {
            return Music.getDefaultInstance();
        }

        /**
         * Music has no required fields, so the check passes and the partially built message is
         * returned.
         */
        @Override
        public final Music build() {
            Music result = this.buildPartial();
            if (result.isInitialized()) {
                return result;
            } else {
                throw newUninitializedMessageException(result);
            }
        }

        /**
         * Copies each field into a new Music; for a sub-message with a field builder, that
         * builder's build() supplies the value instead of the plain field.
         */
        @Override
        public final Music buildPartial() {
            Music result = new Music(this);
            if (this.featureIdBuilder_ == null) {
                result.featureId_ = this.featureId_;
            } else {
                result.featureId_ = this.featureIdBuilder_.build();
            }

            if (this.attributesBuilder_ == null) {
                result.attributes_ = this.attributes_;
            } else {
                result.attributes_ = this.attributesBuilder_.build();
            }

            result.volume_ = this.volume_;
            // The file is copied in whichever form it currently holds, String or ByteString.
            result.file_ = this.file_;
            result.disableLoop_ = this.disableLoop_;
            result.type_ = this.type_;
            // Only the branch for the active case runs, so parameter_ in the result always matches
            // parameterCase_.
            if (this.parameterCase_ == 7) {
                if (this.builtInParamBuilder_ == null) {
                    result.parameter_ = this.parameter_;
                } else {
                    result.parameter_ = this.builtInParamBuilder_.build();
                }
            }

            if (this.parameterCase_ == 8) {
                if (this.recordParamBuilder_ == null) {
                    result.parameter_ = this.parameter_;
                } else {
                    result.parameter_ = this.recordParamBuilder_.build();
                }
            }

            if (this.parameterCase_ == 9) {
                if (this.importParamBuilder_ == null) {
                    result.parameter_ = this.parameter_;
                } else {
                    result.parameter_ = this.importParamBuilder_.build();
                }
            }

            if (this.parameterCase_ == 10) {
                if (this.onlineParamBuilder_ == null) {
                    result.parameter_ = this.parameter_;
                } else {
                    result.parameter_ = this.onlineParamBuilder_.build();
                }
            }

            if (this.parameterCase_ == 11) {
                if (this.operationParamBuilder_ == null) {
                    result.parameter_ = this.parameter_;
                } else {
                    result.parameter_ = this.operationParamBuilder_.build();
                }
            }

            if (this.parameterCase_ == 12) {
                if (this.magicEmojiParamBuilder_ == null) {
                    result.parameter_ = this.parameter_;
                } else {
                    result.parameter_ = this.magicEmojiParamBuilder_.build();
                }
            }

            result.source_ = this.source_;
            result.delay_ = this.delay_;
            // The case is copied after parameter_ so both agree in the finished message.
            result.parameterCase_ = this.parameterCase_;
            // Tells the base builder that a message was built, so later changes notify the parent
            // again.
            this.onBuilt();
            return result;
        }

        @Override
        public final Builder clone() {
            return super.clone();
        }

        @Override
        public final Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public final Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public final Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public final Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Music sources take the typed merge below; any other Message goes through the reflective
         * merge of the base class.
         */
        @Override
        public final Builder mergeFrom(Message other) {
            if (other instanceof Music) {
                return this.mergeFrom((Music) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Uses proto3 merge rules: scalars are overwritten only when other holds a nonzero value
         * and sub-messages are merged field by field. For example with this volume 0.8 and other
         * volume 0, volume stays 0.8.
         */
        public final Builder mergeFrom(Music other) {
            // Merging the default instance changes nothing, so the method returns at once.
            if (other == Music.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasFeatureId()) {
                    this.mergeFeatureId(other.getFeatureId());
                }

                if (other.hasAttributes()) {
                    this.mergeAttributes(other.getAttributes());
                }

                if (other.getVolume() != 0.0F) {
                    this.setVolume(other.getVolume());
                }

                if (!other.getFile().isEmpty()) {
                    // Copies the raw reference, String or ByteString, which avoids a UTF-8
                    // conversion.
                    this.file_ = other.file_;
                    this.onChanged();
                }

                if (other.getDisableLoop()) {
                    this.setDisableLoop(other.getDisableLoop());
                }

                // Compares the raw number, so unrecognized type numbers are copied too.
                if (other.type_ != 0) {
                    this.setTypeValue(other.getTypeValue());
                }

                if (other.source_ != 0) {
                    this.setSourceValue(other.getSourceValue());
                }

                if (other.getDelay() != 0.0D) {
                    this.setDelay(other.getDelay());
                }

                // When other has no member set, this builder keeps its own member; otherwise the
                // merge helper switches this builder's case to other's member.
                switch (other.getParameterCase()) {
                    case BUILT_IN_PARAM:
                        this.mergeBuiltInParam(other.getBuiltInParam());
                        break;
                    case RECORD_PARAM:
                        this.mergeRecordParam(other.getRecordParam());
                        break;
                    case IMPORT_PARAM:
                        this.mergeImportParam(other.getImportParam());
                        break;
                    case ONLINE_PARAM:
                        this.mergeOnlineParam(other.getOnlineParam());
                        break;
                    case OPERATION_PARAM:
                        this.mergeOperationParam(other.getOperationParam());
                        break;
                    case MAGIC_EMOJI_PARAM:
                        this.mergeMagicEmojiParam(other.getMagicEmojiParam());
                }

                // Unknown fields of other are added to this builder's own.
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        /**
         * Parses a whole Music from the stream and merges it into this builder.
         */
        @Override
        public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Music parsedMessage = null;

            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps the partial message from the failed parse; the finally block merges it
                // before the IOException is thrown, so fields read before the error are kept.
                parsedMessage = (Music) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Whatever was read before a failure is still merged.
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        @Override
        public final ParameterCase getParameterCase() {
            return ParameterCase.forNumber(this.parameterCase_);
        }

        /**
         * Sets the case to 0 and parameter_ to null, so every hasXParam check reports false
         * afterwards.
         */
        public final Builder clearParameter() {
            this.parameterCase_ = 0;
            this.parameter_ = null;
            this.onChanged();
            return this;
        }

        @Override
        public final boolean hasFeatureId() {
            // A field builder counts as present even when it holds an empty message, so calling
            // getFeatureIdBuilder alone makes the field present.
            return this.featureIdBuilder_ != null || this.featureId_ != null;
        }

        @Override
        public final FeatureId getFeatureId() {
            if (this.featureIdBuilder_ == null) {
                return this.featureId_ == null ? FeatureId.getDefaultInstance() : this.featureId_;
            } else {
                return this.featureIdBuilder_.getMessage();
            }
        }

        /**
         * A null value is rejected in the plain path with NullPointerException.
         */
        public final Builder setFeatureId(FeatureId value) {
            if (this.featureIdBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.featureId_ = value;
                this.onChanged();
            } else {
                this.featureIdBuilder_.setMessage(value);
            }

            return this;
        }

        public final Builder setFeatureId(FeatureId.Builder builderForValue) {
            if (this.featureIdBuilder_ == null) {
                // The caller's builder is built at once, so later changes to builderForValue do
                // not reach this field.
                this.featureId_ = builderForValue.build();
                this.onChanged();
            } else {
                this.featureIdBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With an existing value, the fields of value are merged onto it; with none, value is
         * adopted as is. Either way the field becomes present.
         */
        public final Builder mergeFeatureId(FeatureId value) {
            if (this.featureIdBuilder_ == null) {
                if (this.featureId_ != null) {
                    this.featureId_ = FeatureId.newBuilder(this.featureId_).mergeFrom(value).buildPartial();
                } else {
                    this.featureId_ = value;
                }

                this.onChanged();
            } else {
                this.featureIdBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Also drops the field builder, so a builder obtained earlier from getFeatureIdBuilder no
         * longer affects this one.
         */
        public final Builder clearFeatureId() {
            if (this.featureIdBuilder_ == null) {
                this.featureId_ = null;
                this.onChanged();
            } else {
                this.featureId_ = null;
                this.featureIdBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches the field to builder mode; edits made on the returned builder show up in later
         * getFeatureId and build calls.
         */
        public final FeatureId.Builder getFeatureIdBuilder() {
            this.onChanged();
            return this.getFeatureIdFieldBuilder().getBuilder();
        }

        @Override
        public final FeatureIdOrBuilder getFeatureIdOrBuilder() {
            if (this.featureIdBuilder_ != null) {
                return this.featureIdBuilder_.getMessageOrBuilder();
            } else {
                return this.featureId_ == null ? FeatureId.getDefaultInstance() : this.featureId_;
            }
        }

        /**
         * Seeds the field builder with the current value, or the default when absent; isClean
         * tells it whether the parent still needs change notices.
         */
        private SingleFieldBuilderV3<FeatureId, FeatureId.Builder, FeatureIdOrBuilder> getFeatureIdFieldBuilder() {
            if (this.featureIdBuilder_ == null) {
                this.featureIdBuilder_ =
                        new SingleFieldBuilderV3<>(
                                this.getFeatureId(), this.getParentForChildren(), this.isClean());
                // Nulling the plain field leaves the field builder as the single owner of the
                // value.
                this.featureId_ = null;
            }

            return this.featureIdBuilder_;
        }

        @Override
        public final boolean hasAttributes() {
            // Same presence rule as hasFeatureId: an existing field builder counts as present.
            return this.attributesBuilder_ != null || this.attributes_ != null;
        }

        @Override
        public final Attributes getAttributes() {
            if (this.attributesBuilder_ == null) {
                return this.attributes_ == null ? Attributes.getDefaultInstance() : this.attributes_;
            } else {
                return this.attributesBuilder_.getMessage();
            }
        }

        public final Builder setAttributes(Attributes value) {
            if (this.attributesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.attributes_ = value;
                this.onChanged();
            } else {
                this.attributesBuilder_.setMessage(value);
            }

            return this;
        }

        public final Builder setAttributes(Attributes.Builder builderForValue) {
            if (this.attributesBuilder_ == null) {
                this.attributes_ = builderForValue.build();
                this.onChanged();
            } else {
                this.attributesBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges field by field onto an existing value, otherwise adopts value.
         */
        public final Builder mergeAttributes(Attributes value) {
            if (this.attributesBuilder_ == null) {
                if (this.attributes_ != null) {
                    this.attributes_ = Attributes.newBuilder(this.attributes_).mergeFrom(value).buildPartial();
                } else {
                    this.attributes_ = value;
                }

                this.onChanged();
            } else {
                this.attributesBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Drops the attributes field builder as well as the plain value.
         */
        public final Builder clearAttributes() {
            if (this.attributesBuilder_ == null) {
                this.attributes_ = null;
                this.onChanged();
            } else {
                this.attributes_ = null;
                this.attributesBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches attributes to builder mode and marks this builder changed.
         */
        public final Attributes.Builder getAttributesBuilder() {
            this.onChanged();
            return this.getAttributesFieldBuilder().getBuilder();
        }

        @Override
        public final AttributesOrBuilder getAttributesOrBuilder() {
            if (this.attributesBuilder_ != null) {
                return this.attributesBuilder_.getMessageOrBuilder();
            } else {
                return this.attributes_ == null ? Attributes.getDefaultInstance() : this.attributes_;
            }
        }

        /**
         * Seeds from the current value or the default and then clears attributes_, as
         * getFeatureIdFieldBuilder does.
         */
        private SingleFieldBuilderV3<Attributes, Attributes.Builder, AttributesOrBuilder> getAttributesFieldBuilder() {
            if (this.attributesBuilder_ == null) {
                this.attributesBuilder_ =
                        new SingleFieldBuilderV3<>(
                                this.getAttributes(), this.getParentForChildren(), this.isClean());
                this.attributes_ = null;
            }

            return this.attributesBuilder_;
        }

        @Override
        public final float getVolume() {
            return this.volume_;
        }

        /**
         * Any float is stored; 0 is the default and is not written by writeTo.
         */
        public final Builder setVolume(float value) {
            this.volume_ = value;
            this.onChanged();
            return this;
        }

        public final Builder clearVolume() {
            this.volume_ = 0.0F;
            this.onChanged();
            return this;
        }

        /**
         * Decodes a cached ByteString once and stores the String back.
         */
        @Override
        public final String getFile() {
            Object ref = this.file_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.file_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes a cached String once and stores the ByteString back.
         */
        @Override
        public final ByteString getFileBytes() {
            Object ref = this.file_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.file_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * A null value throws NullPointerException; an empty string is accepted and then left out
         * of the output.
         */
        public final Builder setFile(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.file_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets to the default instance's file value.
         */
        public final Builder clearFile() {
            this.file_ = com.kuaishou.edit.draft.Music.getDefaultInstance().getFile();
            this.onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws on invalid UTF-8, which keeps the builder from holding
         * bytes that getFile could not decode.
         */
        public final Builder setFileBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.file_ = value;
                this.onChanged();
                return this;
            }
        }

        @Override
        public final boolean getDisableLoop() {
            return this.disableLoop_;
        }

        public final Builder setDisableLoop(boolean value) {
            this.disableLoop_ = value;
            this.onChanged();
            return this;
        }

        public final Builder clearDisableLoop() {
            this.disableLoop_ = false;
            this.onChanged();
            return this;
        }

        @Override
        public final int getTypeValue() {
            return this.type_;
        }

        /**
         * Accepts any int, including numbers Type does not list; getType then reports UNRECOGNIZED
         * for them.
         */
        public final Builder setTypeValue(int value) {
            this.type_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public final Type getType() {
            Type result = Type.valueOf(this.type_);
            return result == null ? Type.UNRECOGNIZED : result;
        }

        /**
         * getNumber throws for UNRECOGNIZED, so passing that constant fails with
         * IllegalArgumentException.
         */
        public final Builder setType(Type value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.type_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        public final Builder clearType() {
            this.type_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public final boolean hasBuiltInParam() {
            return this.parameterCase_ == 7;
        }

        /**
         * Reads through the field builder when one exists, but still returns the default when
         * another member is active.
         */
        @Override
        public final BuiltInMusicParam getBuiltInParam() {
            if (this.builtInParamBuilder_ == null) {
                if (this.parameterCase_ == 7) {
                    return (BuiltInMusicParam) this.parameter_;
                } else {
                    return BuiltInMusicParam.getDefaultInstance();
                }
            } else {
                return this.parameterCase_ == 7 ? this.builtInParamBuilder_.getMessage() : BuiltInMusicParam.getDefaultInstance();
            }
        }

        /**
         * Switches the oneof to case 7 and drops whichever member was set before; after
         * setRecordParam then setBuiltInParam, hasRecordParam is false.
         */
        public final Builder setBuiltInParam(BuiltInMusicParam value) {
            if (this.builtInParamBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.parameter_ = value;
                this.onChanged();
            } else {
                this.builtInParamBuilder_.setMessage(value);
            }

            this.parameterCase_ = 7;
            return this;
        }

        /**
         * Builds builderForValue at once, so its later changes do not reach this field.
         */
        public final Builder setBuiltInParam(BuiltInMusicParam.Builder builderForValue) {
            if (this.builtInParamBuilder_ == null) {
                this.parameter_ = builderForValue.build();
                this.onChanged();
            } else {
                this.builtInParamBuilder_.setMessage(builderForValue.build());
            }

            this.parameterCase_ = 7;
            return this;
        }

        public final Builder mergeBuiltInParam(BuiltInMusicParam value) {
            if (this.builtInParamBuilder_ == null) {
                // With no field builder, it merges only when the active member is a non-default
                // BuiltInMusicParam; otherwise value is adopted and replaces any other member.
                if (this.parameterCase_ == 7 && this.parameter_ != BuiltInMusicParam.getDefaultInstance()) {
                    this.parameter_ = BuiltInMusicParam.newBuilder((BuiltInMusicParam) this.parameter_).mergeFrom(value).buildPartial();
                } else {
                    this.parameter_ = value;
                }

                this.onChanged();
            } else {
                if (this.parameterCase_ == 7) {
                    this.builtInParamBuilder_.mergeFrom(value);
                }

                this.builtInParamBuilder_.setMessage(value);
            }

            this.parameterCase_ = 7;
            return this;
        }

        /**
         * Resets the oneof only when case 7 is active, so clearing an inactive member leaves
         * another member untouched.
         */
        public final Builder clearBuiltInParam() {
            if (this.builtInParamBuilder_ == null) {
                if (this.parameterCase_ == 7) {
                    this.parameterCase_ = 0;
                    this.parameter_ = null;
                    this.onChanged();
                }
            } else {
                if (this.parameterCase_ == 7) {
                    this.parameterCase_ = 0;
                    this.parameter_ = null;
                }

                this.builtInParamBuilder_.clear();
            }

            return this;
        }

        /**
         * Makes BuiltInMusicParam the active member even if another was set, because the field
         * builder call below switches the case.
         */
        public final BuiltInMusicParam.Builder getBuiltInParamBuilder() {
            return this.getBuiltInParamFieldBuilder().getBuilder();
        }

        @Override
        public final BuiltInMusicParamOrBuilder getBuiltInParamOrBuilder() {
            // Prefers the live field builder view, but only while case 7 is active.
            if (this.parameterCase_ == 7 && this.builtInParamBuilder_ != null) {
                return this.builtInParamBuilder_.getMessageOrBuilder();
            } else {
                return (BuiltInMusicParamOrBuilder) (this.parameterCase_ == 7 ? (BuiltInMusicParam) this.parameter_ : BuiltInMusicParam.getDefaultInstance());
            }
        }

        /**
         * Starts from the default instance when another member was active, so that member's value
         * is dropped and not reinterpreted as this type.
         */
        private SingleFieldBuilderV3<BuiltInMusicParam, BuiltInMusicParam.Builder, BuiltInMusicParamOrBuilder> getBuiltInParamFieldBuilder() {
            if (this.builtInParamBuilder_ == null) {
                if (this.parameterCase_ != 7) {
                    this.parameter_ = BuiltInMusicParam.getDefaultInstance();
                }

                this.builtInParamBuilder_ =
                        new SingleFieldBuilderV3<>(
                                (BuiltInMusicParam) this.parameter_, this.getParentForChildren(), this.isClean());
                // parameter_ is nulled because the field builder now owns the member's value.
                this.parameter_ = null;
            }

            // The case is set even when the builder already existed, so any call to
            // getBuiltInParamBuilder makes this the active member.
            this.parameterCase_ = 7;
            this.onChanged();
            return this.builtInParamBuilder_;
        }

        @Override
        public final boolean hasRecordParam() {
            return this.parameterCase_ == 8;
        }

        @Override
        public final RecordMusicParam getRecordParam() {
            if (this.recordParamBuilder_ == null) {
                if (this.parameterCase_ == 8) {
                    return (RecordMusicParam) this.parameter_;
                } else {
                    return RecordMusicParam.getDefaultInstance();
                }
            } else {
                return this.parameterCase_ == 8 ? this.recordParamBuilder_.getMessage() : RecordMusicParam.getDefaultInstance();
            }
        }

        /**
         * Sets case 8, replacing any other active member; a null value is rejected in the plain
         * path.
         */
        public final Builder setRecordParam(RecordMusicParam value) {
            if (this.recordParamBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.parameter_ = value;
                this.onChanged();
            } else {
                this.recordParamBuilder_.setMessage(value);
            }

            this.parameterCase_ = 8;
            return this;
        }

        /**
         * Builds the caller's builder at once and stores the result as the case 8 member.
         */
        public final Builder setRecordParam(RecordMusicParam.Builder builderForValue) {
            if (this.recordParamBuilder_ == null) {
                this.parameter_ = builderForValue.build();
                this.onChanged();
            } else {
                this.recordParamBuilder_.setMessage(builderForValue.build());
            }

            this.parameterCase_ = 8;
            return this;
        }

        public final Builder mergeRecordParam(RecordMusicParam value) {
            if (this.recordParamBuilder_ == null) {
                // Merges only onto an existing non-default RecordMusicParam; otherwise adopts
                // value and switches the case to 8.
                if (this.parameterCase_ == 8 && this.parameter_ != RecordMusicParam.getDefaultInstance()) {
                    this.parameter_ = RecordMusicParam.newBuilder((RecordMusicParam) this.parameter_).mergeFrom(value).buildPartial();
                } else {
                    this.parameter_ = value;
                }

                this.onChanged();
            } else {
                if (this.parameterCase_ == 8) {
                    this.recordParamBuilder_.mergeFrom(value);
                }

                this.recordParamBuilder_.setMessage(value);
            }

            this.parameterCase_ = 8;
            return this;
        }

        /**
         * Clears only when case 8 is active, leaving other members alone.
         */
        public final Builder clearRecordParam() {
            if (this.recordParamBuilder_ == null) {
                if (this.parameterCase_ == 8) {
                    this.parameterCase_ = 0;
                    this.parameter_ = null;
                    this.onChanged();
                }
            } else {
                if (this.parameterCase_ == 8) {
                    this.parameterCase_ = 0;
                    this.parameter_ = null;
                }

                this.recordParamBuilder_.clear();
            }

            return this;
        }

        /**
         * Calling this makes RecordMusicParam the active member through the field builder call.
         */
        public final RecordMusicParam.Builder getRecordParamBuilder() {
            return this.getRecordParamFieldBuilder().getBuilder();
        }

        @Override
        public final RecordMusicParamOrBuilder getRecordParamOrBuilder() {
            if (this.parameterCase_ == 8 && this.recordParamBuilder_ != null) {
                return this.recordParamBuilder_.getMessageOrBuilder();
            } else {
                return (RecordMusicParamOrBuilder) (this.parameterCase_ == 8 ? (RecordMusicParam) this.parameter_ : RecordMusicParam.getDefaultInstance());
            }
        }

        /**
         * Seeds with the default instance unless case 8 was already active, then hands ownership
         * to the field builder.
         */
        private SingleFieldBuilderV3<RecordMusicParam, RecordMusicParam.Builder, RecordMusicParamOrBuilder> getRecordParamFieldBuilder() {
            if (this.recordParamBuilder_ == null) {
                if (this.parameterCase_ != 8) {
                    this.parameter_ = RecordMusicParam.getDefaultInstance();
                }

                this.recordParamBuilder_ =
                        new SingleFieldBuilderV3<>(
                                (RecordMusicParam) this.parameter_, this.getParentForChildren(), this.isClean());
                this.parameter_ = null;
            }

            this.parameterCase_ = 8;
            this.onChanged();
            return this.recordParamBuilder_;
        }

        @Override
        public final boolean hasImportParam() {
            return this.parameterCase_ == 9;
        }

        @Override
        public final ImportMusicParam getImportParam() {
            if (this.importParamBuilder_ == null) {
                if (this.parameterCase_ == 9) {
                    return (ImportMusicParam) this.parameter_;
                } else {
                    return ImportMusicParam.getDefaultInstance();
                }
            } else {
                return this.parameterCase_ == 9 ? this.importParamBuilder_.getMessage() : ImportMusicParam.getDefaultInstance();
            }
        }

        /**
         * Sets case 9 and replaces whatever member was active.
         */
        public final Builder setImportParam(ImportMusicParam value) {
            if (this.importParamBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.parameter_ = value;
                this.onChanged();
            } else {
                this.importParamBuilder_.setMessage(value);
            }

            this.parameterCase_ = 9;
            return this;
        }

        /**
         * Builds builderForValue immediately and stores it as the case 9 member.
         */
        public final Builder setImportParam(ImportMusicParam.Builder builderForValue) {
            if (this.importParamBuilder_ == null) {
                this.parameter_ = builderForValue.build();
                this.onChanged();
            } else {
                this.importParamBuilder_.setMessage(builderForValue.build());
            }

            this.parameterCase_ = 9;
            return this;
        }

        public final Builder mergeImportParam(ImportMusicParam value) {
            if (this.importParamBuilder_ == null) {
                // Merges only onto a non-default ImportMusicParam that is already active;
                // otherwise value replaces the current member.
                if (this.parameterCase_ == 9 && this.parameter_ != ImportMusicParam.getDefaultInstance()) {
                    this.parameter_ = ImportMusicParam.newBuilder((ImportMusicParam) this.parameter_).mergeFrom(value).buildPartial();
                } else {
                    this.parameter_ = value;
                }

                this.onChanged();
            } else {
                if (this.parameterCase_ == 9) {
                    this.importParamBuilder_.mergeFrom(value);
                }

                this.importParamBuilder_.setMessage(value);
            }

            this.parameterCase_ = 9;
            return this;
        }

        /**
         * Has effect on the oneof only when case 9 is active.
         */
        public final Builder clearImportParam() {
            if (this.importParamBuilder_ == null) {
                if (this.parameterCase_ == 9) {
                    this.parameterCase_ = 0;
                    this.parameter_ = null;
                    this.onChanged();
                }
            } else {
                if (this.parameterCase_ == 9) {
                    this.parameterCase_ = 0;
                    this.parameter_ = null;
                }

                this.importParamBuilder_.clear();
            }

            return this;
        }

        /**
         * Makes ImportMusicParam the active member, seeding an empty one when another was set.
         */
        public final ImportMusicParam.Builder getImportParamBuilder() {
            return this.getImportParamFieldBuilder().getBuilder();
        }

        @Override
        public final ImportMusicParamOrBuilder getImportParamOrBuilder() {
            if (this.parameterCase_ == 9 && this.importParamBuilder_ != null) {
                return this.importParamBuilder_.getMessageOrBuilder();
            } else {
                return (ImportMusicParamOrBuilder) (this.parameterCase_ == 9 ? (ImportMusicParam) this.parameter_ : ImportMusicParam.getDefaultInstance());
            }
        }

        /**
         * Seeds from the current member when case 9 is active, otherwise from the default
         * instance; parameter_ is then nulled.
         */
        private SingleFieldBuilderV3<ImportMusicParam, ImportMusicParam.Builder, ImportMusicParamOrBuilder> getImportParamFieldBuilder() {
            if (this.importParamBuilder_ == null) {
                if (this.parameterCase_ != 9) {
                    this.parameter_ = ImportMusicParam.getDefaultInstance();
                }

                this.importParamBuilder_ =
                        new SingleFieldBuilderV3<>(
                                (ImportMusicParam) this.parameter_, this.getParentForChildren(), this.isClean());
                this.parameter_ = null;
            }

            this.parameterCase_ = 9;
            this.onChanged();
            return this.importParamBuilder_;
        }

        @Override
        public final boolean hasOnlineParam() {
            return this.parameterCase_ == 10;
        }

        @Override
        public final OnlineMusicParam getOnlineParam() {
            if (this.onlineParamBuilder_ == null) {
                if (this.parameterCase_ == 10) {
                    return (OnlineMusicParam) this.parameter_;
                } else {
                    return OnlineMusicParam.getDefaultInstance();
                }
            } else {
                return this.parameterCase_ == 10 ? this.onlineParamBuilder_.getMessage() : OnlineMusicParam.getDefaultInstance();
            }
        }

        /**
         * Sets case 10 and replaces any earlier member.
         */
        public final Builder setOnlineParam(OnlineMusicParam value) {
            if (this.onlineParamBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.parameter_ = value;
                this.onChanged();
            } else {
                this.onlineParamBuilder_.setMessage(value);
            }

            this.parameterCase_ = 10;
            return this;
        }

        /**
         * The caller's builder is built at this point, so later edits to it are not seen here.
         */
        public final Builder setOnlineParam(OnlineMusicParam.Builder builderForValue) {
            if (this.onlineParamBuilder_ == null) {
                this.parameter_ = builderForValue.build();
                this.onChanged();
            } else {
                this.onlineParamBuilder_.setMessage(builderForValue.build());
            }

            this.parameterCase_ = 10;
            return this;
        }

        public final Builder mergeOnlineParam(OnlineMusicParam value) {
            if (this.onlineParamBuilder_ == null) {
                // Merges only onto an active non-default OnlineMusicParam; otherwise adopts value.
                if (this.parameterCase_ == 10 && this.parameter_ != OnlineMusicParam.getDefaultInstance()) {
                    this.parameter_ = OnlineMusicParam.newBuilder((OnlineMusicParam) this.parameter_).mergeFrom(value).buildPartial();
                } else {
                    this.parameter_ = value;
                }

                this.onChanged();
            } else {
                if (this.parameterCase_ == 10) {
                    this.onlineParamBuilder_.mergeFrom(value);
                }

                this.onlineParamBuilder_.setMessage(value);
            }

            this.parameterCase_ = 10;
            return this;
        }

        /**
         * Clears the oneof only when case 10 is active.
         */
        public final Builder clearOnlineParam() {
            if (this.onlineParamBuilder_ == null) {
                if (this.parameterCase_ == 10) {
                    this.parameterCase_ = 0;
                    this.parameter_ = null;
                    this.onChanged();
                }
            } else {
                if (this.parameterCase_ == 10) {
                    this.parameterCase_ = 0;
                    this.parameter_ = null;
                }

                this.onlineParamBuilder_.clear();
            }

            return this;
        }

        /**
         * Activates case 10 through the field builder, dropping any other member.
         */
        public final OnlineMusicParam.Builder getOnlineParamBuilder() {
            return this.getOnlineParamFieldBuilder().getBuilder();
        }

        @Override
        public final OnlineMusicParamOrBuilder getOnlineParamOrBuilder() {
            if (this.parameterCase_ == 10 && this.onlineParamBuilder_ != null) {
                return this.onlineParamBuilder_.getMessageOrBuilder();
            } else {
                return (OnlineMusicParamOrBuilder) (this.parameterCase_ == 10 ? (OnlineMusicParam) this.parameter_ : OnlineMusicParam.getDefaultInstance());
            }
        }

        /**
         * Seeds with the default when another member was active, and sets the case to 10 on every
         * call.
         */
        private SingleFieldBuilderV3<OnlineMusicParam, OnlineMusicParam.Builder, OnlineMusicParamOrBuilder> getOnlineParamFieldBuilder() {
            if (this.onlineParamBuilder_ == null) {
                if (this.parameterCase_ != 10) {
                    this.parameter_ = OnlineMusicParam.getDefaultInstance();
                }

                this.onlineParamBuilder_ =
                        new SingleFieldBuilderV3<>(
                                (OnlineMusicParam) this.parameter_, this.getParentForChildren(), this.isClean());
                this.parameter_ = null;
            }

            this.parameterCase_ = 10;
            this.onChanged();
            return this.onlineParamBuilder_;
        }

        @Override
        public final boolean hasOperationParam() {
            return this.parameterCase_ == 11;
        }

        @Override
        public final OperationMusicParam getOperationParam() {
            if (this.operationParamBuilder_ == null) {
                if (this.parameterCase_ == 11) {
                    return (OperationMusicParam) this.parameter_;
                } else {
                    return OperationMusicParam.getDefaultInstance();
                }
            } else {
                return this.parameterCase_ == 11 ? this.operationParamBuilder_.getMessage() : OperationMusicParam.getDefaultInstance();
            }
        }

        /**
         * Sets case 11 and replaces any earlier member.
         */
        public final Builder setOperationParam(OperationMusicParam value) {
            if (this.operationParamBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.parameter_ = value;
                this.onChanged();
            } else {
                this.operationParamBuilder_.setMessage(value);
            }

            this.parameterCase_ = 11;
            return this;
        }

        /**
         * Builds builderForValue at once and stores the result as the case 11 member.
         */
        public final Builder setOperationParam(OperationMusicParam.Builder builderForValue) {
            if (this.operationParamBuilder_ == null) {
                this.parameter_ = builderForValue.build();
                this.onChanged();
            } else {
                this.operationParamBuilder_.setMessage(builderForValue.build());
            }

            this.parameterCase_ = 11;
            return this;
        }

        public final Builder mergeOperationParam(OperationMusicParam value) {
            if (this.operationParamBuilder_ == null) {
                // Merges only onto an active non-default OperationMusicParam; otherwise adopts
                // value.
                if (this.parameterCase_ == 11 && this.parameter_ != OperationMusicParam.getDefaultInstance()) {
                    this.parameter_ = OperationMusicParam.newBuilder((OperationMusicParam) this.parameter_).mergeFrom(value).buildPartial();
                } else {
                    this.parameter_ = value;
                }

                this.onChanged();
            } else {
                if (this.parameterCase_ == 11) {
                    this.operationParamBuilder_.mergeFrom(value);
                }

                this.operationParamBuilder_.setMessage(value);
            }

            this.parameterCase_ = 11;
            return this;
        }

        /**
         * Clears the oneof only when case 11 is active.
         */
        public final Builder clearOperationParam() {
            if (this.operationParamBuilder_ == null) {
                if (this.parameterCase_ == 11) {
                    this.parameterCase_ = 0;
                    this.parameter_ = null;
                    this.onChanged();
                }
            } else {
                if (this.parameterCase_ == 11) {
                    this.parameterCase_ = 0;
                    this.parameter_ = null;
                }

                this.operationParamBuilder_.clear();
            }

            return this;
        }

        /**
         * Activates case 11 through the field builder, even when only reading through the returned
         * builder.
         */
        public final OperationMusicParam.Builder getOperationParamBuilder() {
            return this.getOperationParamFieldBuilder().getBuilder();
        }

        @Override
        public final OperationMusicParamOrBuilder getOperationParamOrBuilder() {
            if (this.parameterCase_ == 11 && this.operationParamBuilder_ != null) {
                return this.operationParamBuilder_.getMessageOrBuilder();
            } else {
                return (OperationMusicParamOrBuilder) (this.parameterCase_ == 11 ? (OperationMusicParam) this.parameter_ : OperationMusicParam.getDefaultInstance());
            }
        }

        /**
         * Same seeding rule as the other oneof field builders, for case 11.
         */
        private SingleFieldBuilderV3<OperationMusicParam, OperationMusicParam.Builder, OperationMusicParamOrBuilder> getOperationParamFieldBuilder() {
            if (this.operationParamBuilder_ == null) {
                if (this.parameterCase_ != 11) {
                    this.parameter_ = OperationMusicParam.getDefaultInstance();
                }

                this.operationParamBuilder_ =
                        new SingleFieldBuilderV3<>(
                                (OperationMusicParam) this.parameter_, this.getParentForChildren(), this.isClean());
                this.parameter_ = null;
            }

            this.parameterCase_ = 11;
            this.onChanged();
            return this.operationParamBuilder_;
        }

        @Override
        public final boolean hasMagicEmojiParam() {
            return this.parameterCase_ == 12;
        }

        @Override
        public final MagicEmojiMusicParam getMagicEmojiParam() {
            if (this.magicEmojiParamBuilder_ == null) {
                if (this.parameterCase_ == 12) {
                    return (MagicEmojiMusicParam) this.parameter_;
                } else {
                    return MagicEmojiMusicParam.getDefaultInstance();
                }
            } else {
                return this.parameterCase_ == 12 ? this.magicEmojiParamBuilder_.getMessage() : MagicEmojiMusicParam.getDefaultInstance();
            }
        }

        /**
         * Sets case 12 and replaces any earlier member.
         */
        public final Builder setMagicEmojiParam(MagicEmojiMusicParam value) {
            if (this.magicEmojiParamBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.parameter_ = value;
                this.onChanged();
            } else {
                this.magicEmojiParamBuilder_.setMessage(value);
            }

            this.parameterCase_ = 12;
            return this;
        }

        /**
         * Builds builderForValue immediately and stores it as the case 12 member.
         */
        public final Builder setMagicEmojiParam(MagicEmojiMusicParam.Builder builderForValue) {
            if (this.magicEmojiParamBuilder_ == null) {
                this.parameter_ = builderForValue.build();
                this.onChanged();
            } else {
                this.magicEmojiParamBuilder_.setMessage(builderForValue.build());
            }

            this.parameterCase_ = 12;
            return this;
        }

        public final Builder mergeMagicEmojiParam(MagicEmojiMusicParam value) {
            if (this.magicEmojiParamBuilder_ == null) {
                // Merges only onto an active non-default MagicEmojiMusicParam; otherwise adopts
                // value.
                if (this.parameterCase_ == 12 && this.parameter_ != MagicEmojiMusicParam.getDefaultInstance()) {
                    this.parameter_ = MagicEmojiMusicParam.newBuilder((MagicEmojiMusicParam) this.parameter_).mergeFrom(value).buildPartial();
                } else {
                    this.parameter_ = value;
                }

                this.onChanged();
            } else {
                if (this.parameterCase_ == 12) {
                    this.magicEmojiParamBuilder_.mergeFrom(value);
                }

                this.magicEmojiParamBuilder_.setMessage(value);
            }

            this.parameterCase_ = 12;
            return this;
        }

        /**
         * Clears the oneof only when case 12 is active.
         */
        public final Builder clearMagicEmojiParam() {
            if (this.magicEmojiParamBuilder_ == null) {
                if (this.parameterCase_ == 12) {
                    this.parameterCase_ = 0;
                    this.parameter_ = null;
                    this.onChanged();
                }
            } else {
                if (this.parameterCase_ == 12) {
                    this.parameterCase_ = 0;
                    this.parameter_ = null;
                }

                this.magicEmojiParamBuilder_.clear();
            }

            return this;
        }

        /**
         * Activates case 12 through the field builder, dropping any other member.
         */
        public final MagicEmojiMusicParam.Builder getMagicEmojiParamBuilder() {
            return this.getMagicEmojiParamFieldBuilder().getBuilder();
        }

        @Override
        public final MagicEmojiMusicParamOrBuilder getMagicEmojiParamOrBuilder() {
            if (this.parameterCase_ == 12 && this.magicEmojiParamBuilder_ != null) {
                return this.magicEmojiParamBuilder_.getMessageOrBuilder();
            } else {
                return (MagicEmojiMusicParamOrBuilder) (this.parameterCase_ == 12 ? (MagicEmojiMusicParam) this.parameter_ : MagicEmojiMusicParam.getDefaultInstance());
            }
        }

        /**
         * Seeds with the default instance unless case 12 was already active, then sets the case on
         * every call.
         */
        private SingleFieldBuilderV3<MagicEmojiMusicParam, MagicEmojiMusicParam.Builder, MagicEmojiMusicParamOrBuilder> getMagicEmojiParamFieldBuilder() {
            if (this.magicEmojiParamBuilder_ == null) {
                if (this.parameterCase_ != 12) {
                    this.parameter_ = MagicEmojiMusicParam.getDefaultInstance();
                }

                this.magicEmojiParamBuilder_ =
                        new SingleFieldBuilderV3<>(
                                (MagicEmojiMusicParam) this.parameter_, this.getParentForChildren(), this.isClean());
                this.parameter_ = null;
            }

            this.parameterCase_ = 12;
            this.onChanged();
            return this.magicEmojiParamBuilder_;
        }

        @Override
        public final int getSourceValue() {
            return this.source_;
        }

        /**
         * Accepts any int, as setTypeValue does; numbers other than 0, 1 and 2 read back as
         * UNRECOGNIZED.
         */
        public final Builder setSourceValue(int value) {
            this.source_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public final Source getSource() {
            Source result = Source.valueOf(this.source_);
            return result == null ? Source.UNRECOGNIZED : result;
        }

        /**
         * UNRECOGNIZED fails inside getNumber, so only listed sources can be set through this
         * method.
         */
        public final Builder setSource(Source value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.source_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        public final Builder clearSource() {
            this.source_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public final double getDelay() {
            return this.delay_;
        }

        /**
         * Any double is stored; 0 is the default and writeTo leaves it out.
         */
        public final Builder setDelay(double value) {
            this.delay_ = value;
            this.onChanged();
            return this;
        }

        public final Builder clearDelay() {
            this.delay_ = 0.0D;
            this.onChanged();
            return this;
        }

        /**
         * Uses the proto3 variant of the base setter for unknown fields.
         */
        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * No required fields exist, so a builder is always ready to build.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }
    }
}
