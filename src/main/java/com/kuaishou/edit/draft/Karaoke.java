/*
 * Holds an immutable protocol-buffer message made of five optional sub-messages (asset, general,
 * mixing, voice change, clip), a parameter-file string and an int pitch, along with the mutable
 * Builder that produces it. Bytes come in through the static parseFrom methods, which hand them to
 * PARSER, whose parsePartialFrom runs the private stream constructor to read tag after tag;
 * writeTo and getSerializedSize turn the fields back into bytes in field-number order. The Builder
 * keeps each sub-message either as a plain value or, once a nested builder has been asked for,
 * inside a SingleFieldBuilderV3, and buildPartial copies whichever form is current into a new
 * Karaoke. Both classes store the parameter file as either a String or a UTF-8 ByteString and
 * convert between the two lazily. Serialized size, hash code and the initialized flag are computed
 * once per instance and then cached.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * 卡拉OK
 * </pre>
 */
public  final class Karaoke extends
        GeneratedMessageV3 implements
        KaraokeOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use Karaoke.newBuilder() to construct.
    private Karaoke(GeneratedMessageV3.Builder<?> builder) {
        // buildPartial assigns every field after this call returns, so this constructor only hands
        // the builder to the base class, which takes state such as the unknown fields from it.
        super(builder);
    }
    /**
     * Sets the proto3 defaults: an empty string and a zero pitch. The message fields stay null,
     * and the has-methods read null as absent. Both DEFAULT_INSTANCE and the parsing constructor
     * start from this state.
     */
    private Karaoke() {
        karaokeParamFile_ = "";
        pitch_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Returns the set of fields whose tags this type does not recognise. They are kept so that
        // writeTo can emit them again unchanged.
        return this.unknownFields;
    }
    private Karaoke(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the defaults, so any field missing from the input keeps its empty value.
        this();
        // A registry must be supplied even though no case below reads extensions. A null registry
        // fails here, before any bytes are consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects every unrecognised field met in the loop. It is built into this.unknownFields
        // in the finally block, whether or not parsing succeeds.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag packs the field number and wire type as (number << 3) | type, so a
                // valid field tag is never 0. A 0 therefore means the input has ended or a length
                // limit has been reached.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags are copied into unknownFields. A false return, which
                        // an end-group tag produces, stops the loop just as the end of input does.
                        if (!parseUnknownFieldProto3(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 = (1 << 3) | 2, field 1 with a length-delimited wire type. When the
                    // field occurs a second time in the stream, the new value is merged into the
                    // earlier one rather than replacing it, so fields set only in the first
                    // occurrence survive.
                    case 10: {
                        KaraokeAsset.Builder subBuilder = null;
                        if (asset_ != null) {
                            subBuilder = asset_.toBuilder();
                        }
                        asset_ = input.readMessage(KaraokeAsset.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(asset_);
                            asset_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 18 = (2 << 3) | 2. Repeated occurrences of KaraokeGeneral are merged
                    // into the earlier value in the same way as the asset.
                    case 18: {
                        KaraokeGeneral.Builder subBuilder = null;
                        if (general_ != null) {
                            subBuilder = general_.toBuilder();
                        }
                        general_ = input.readMessage(KaraokeGeneral.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(general_);
                            general_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 26 = (3 << 3) | 2, the mixing sub-message, with the same merge-on-repeat
                    // rule.
                    case 26: {
                        KaraokeMixing.Builder subBuilder = null;
                        if (mixing_ != null) {
                            subBuilder = mixing_.toBuilder();
                        }
                        mixing_ = input.readMessage(KaraokeMixing.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(mixing_);
                            mixing_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 34 = (4 << 3) | 2, the voice change sub-message, with the same
                    // merge-on-repeat rule.
                    case 34: {
                        VoiceChange.Builder subBuilder = null;
                        if (voiceChange_ != null) {
                            subBuilder = voiceChange_.toBuilder();
                        }
                        voiceChange_ = input.readMessage(VoiceChange.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(voiceChange_);
                            voiceChange_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 42 = (5 << 3) | 2, the clip sub-message, with the same merge-on-repeat
                    // rule.
                    case 42: {
                        KaraokeClip.Builder subBuilder = null;
                        if (clip_ != null) {
                            subBuilder = clip_.toBuilder();
                        }
                        clip_ = input.readMessage(KaraokeClip.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(clip_);
                            clip_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 50 = (6 << 3) | 2. readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on bytes that are not valid UTF-8. Unlike the
                    // message fields, a later occurrence simply replaces the earlier string.
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        karaokeParamFile_ = s;
                        break;
                    }
                    // Tag 56 = (7 << 3) | 0, a varint. The last occurrence wins. A negative pitch
                    // arrives as a 10-byte varint and is truncated back to int by readInt32.
                    case 56: {

                        pitch_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so a caller such as
            // Builder.mergeFrom can still take over whatever was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other read failure is wrapped, so the constructor only ever throws
            // InvalidProtocolBufferException, always carrying the unfinished message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {

            // Runs on both success and failure, so even an unfinished message carries the unknown
            // fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // Both the reflective accessor table and the base-class reflection use this descriptor,
        // which DraftProto holds.
        return DraftProto.internal_static_edit_common_Karaoke_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective field table to this class and its Builder the first time it is
        // used. Later calls get back the table that is already set up.
        return DraftProto.internal_static_edit_common_Karaoke_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Karaoke.class, Builder.class);
    }

    /**
     * Each field number here matches a parser tag through number << 3 | wire type. For example, 1
     * << 3 | 2 = 10.
     */
    public static final int ASSET_FIELD_NUMBER = 1;
    /**
     * Null means the field is unset. getAsset substitutes the default KaraokeAsset, so hasAsset is
     * the only way to tell an unset field from one set to an empty message.
     */
    private KaraokeAsset asset_;
    /**
     * <pre>
     * 素材
     * </pre>
     */
    public boolean hasAsset() {
        return this.asset_!= null;
    }
    /**
     * <pre>
     * 素材
     * </pre>
     */
    public KaraokeAsset getAsset() {
        return this.asset_== null ? KaraokeAsset.getDefaultInstance() : this.asset_;
    }
    /**
     * <pre>
     * 素材
     * </pre>
     */
    public KaraokeAssetOrBuilder getAssetOrBuilder() {
        // The immutable message itself satisfies the OrBuilder interface, so no builder view is
        // needed on this side.
        return getAsset();
    }

    public static final int GENERAL_FIELD_NUMBER = 2;
    /**
     * Follows the same presence rule as asset_: null means unset, and getGeneral then falls back
     * to the default instance.
     */
    private KaraokeGeneral general_;
    /**
     * <pre>
     * 通用
     * </pre>
     */
    public boolean hasGeneral() {
        return this.general_!= null;
    }
    /**
     * <pre>
     * 通用
     * </pre>
     */
    public KaraokeGeneral getGeneral() {
        return this.general_== null ? KaraokeGeneral.getDefaultInstance() : this.general_;
    }
    /**
     * <pre>
     * 通用
     * </pre>
     */
    public KaraokeGeneralOrBuilder getGeneralOrBuilder() {
        return getGeneral();
    }

    public static final int MIXING_FIELD_NUMBER = 3;
    /**
     * Null means mixing was never set. getMixing returns the default instance in that case, so
     * only hasMixing reveals absence.
     */
    private KaraokeMixing mixing_;
    /**
     * <pre>
     * 混音
     * </pre>
     */
    public boolean hasMixing() {
        return this.mixing_!= null;
    }
    /**
     * <pre>
     * 混音
     * </pre>
     */
    public KaraokeMixing getMixing() {
        return this.mixing_== null ? KaraokeMixing.getDefaultInstance() : this.mixing_;
    }
    /**
     * <pre>
     * 混音
     * </pre>
     */
    public KaraokeMixingOrBuilder getMixingOrBuilder() {
        return getMixing();
    }

    public static final int VOICE_CHANGE_FIELD_NUMBER = 4;
    /**
     * Null means voice change is unset. Readers get VoiceChange's default instance instead of
     * null.
     */
    private VoiceChange voiceChange_;
    /**
     * <pre>
     * 变声
     * </pre>
     */
    public boolean hasVoiceChange() {
        return this.voiceChange_!= null;
    }
    /**
     * <pre>
     * 变声
     * </pre>
     */
    public VoiceChange getVoiceChange() {
        return this.voiceChange_== null ? VoiceChange.getDefaultInstance() : this.voiceChange_;
    }
    /**
     * <pre>
     * 变声
     * </pre>
     */
    public VoiceChangeOrBuilder getVoiceChangeOrBuilder() {
        return getVoiceChange();
    }

    public static final int CLIP_FIELD_NUMBER = 5;
    /**
     * Null means clip is unset, and getClip falls back to the default instance.
     */
    private KaraokeClip clip_;
    /**
     * <pre>
     * 剪切
     * </pre>
     */
    public boolean hasClip() {
        return this.clip_!= null;
    }
    /**
     * <pre>
     * 剪切
     * </pre>
     */
    public KaraokeClip getClip() {
        return this.clip_== null ? KaraokeClip.getDefaultInstance() : this.clip_;
    }
    /**
     * <pre>
     * 剪切
     * </pre>
     */
    public KaraokeClipOrBuilder getClipOrBuilder() {
        return getClip();
    }

    public static final int KARAOKE_PARAM_FILE_FIELD_NUMBER = 6;
    /**
     * Holds either a String or a UTF-8 ByteString. Each getter converts on demand and stores the
     * converted form back here. Both forms hold the same text, so two threads converting at once
     * only repeat the work, and volatile makes the swapped reference visible to other threads.
     */
    private volatile Object karaokeParamFile_;
    /**
     * <pre>
     * 卡拉OK参数文件
     * </pre>
     */
    public String getKaraokeParamFile() {
        // Reads the field once into a local, so the type check and the cast operate on the same
        // object even if the cached form is swapped at the same moment.
        Object ref = karaokeParamFile_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes once and caches the String, so later calls skip the conversion. The parser
            // always stores a String, so a ByteString here came from the Builder, whose byte
            // setter checked that it is UTF-8.
            String s = bs.toStringUtf8();
            karaokeParamFile_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 卡拉OK参数文件
     * </pre>
     */
    public ByteString
    getKaraokeParamFileBytes() {
        // writeTo and getSerializedSize call this method to test for emptiness. After the first
        // serialization the field is therefore cached as bytes, and a later getKaraokeParamFile
        // decodes it again.
        Object ref = karaokeParamFile_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            karaokeParamFile_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PITCH_FIELD_NUMBER = 7;
    /**
     * Zero is the default and writeTo never writes it, so a pitch of 0 and a missing pitch read
     * back the same.
     */
    private int pitch_;
    /**
     * <pre>
     * 音调
     * </pre>
     */
    public int getPitch() {
        return pitch_;
    }

    /**
     * Means not yet checked (-1), known true (1) or known false (0).
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field of this message is required, so the first check always succeeds and caches 1.
        // The value 0 is never stored by this code.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes fields in ascending field-number order. A sub-message is written whenever it is
        // non-null, even if it equals its default, because presence is tracked by null and not by
        // content.
        if (asset_ != null) {
            output.writeMessage(1, getAsset());
        }
        if (general_ != null) {
            output.writeMessage(2, getGeneral());
        }
        if (mixing_ != null) {
            output.writeMessage(3, getMixing());
        }
        if (voiceChange_ != null) {
            output.writeMessage(4, getVoiceChange());
        }
        if (clip_ != null) {
            output.writeMessage(5, getClip());
        }
        // An empty string is skipped, as proto3 omits default scalars. The raw field is passed on
        // so writeString can emit whichever of the String or ByteString forms is cached.
        if (!getKaraokeParamFileBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, karaokeParamFile_);
        }
        // Zero is skipped. For example, pitch 5 writes 2 bytes (tag 56, then 5), while pitch -1
        // writes 11 bytes (tag, then a 10-byte varint).
        if (pitch_ != 0) {
            output.writeInt32(7, pitch_);
        }
        // Unknown fields go after the known ones, so data this type did not recognise survives a
        // parse and write round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize stays -1 until the first call. The message's fields do not change after
        // construction, so the first result is reused from then on.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each present sub-message costs its tag, a length varint and its own size. For example,
        // an asset whose body is 3 bytes adds 1 + 1 + 3 = 5.
        if (asset_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getAsset());
        }
        if (general_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getGeneral());
        }
        if (mixing_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(3, getMixing());
        }
        if (voiceChange_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(4, getVoiceChange());
        }
        if (clip_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(5, getClip());
        }
        // The conditions mirror writeTo exactly. If they differed, the computed size would not
        // match the bytes actually written, and length-prefixed output would be corrupted. A
        // string costs its tag, a length varint and its UTF-8 bytes.
        if (!getKaraokeParamFileBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, karaokeParamFile_);
        }
        // Pitch 1 costs 2 bytes. Pitch -1 costs 1 + 10 = 11 bytes, because int32 negatives are
        // sign-extended to 64 bits.
        if (pitch_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(7, pitch_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // The same instance is trivially equal, so the field walk is skipped.
        if (obj == this) {
            return true;
        }
        // A different message type is left to the base class comparison, which works from
        // descriptors and fields.
        if (!(obj instanceof Karaoke)) {
            return super.equals(obj);
        }
        Karaoke other = (Karaoke) obj;

        boolean result = true;
        // Presence must match before values are compared. An unset asset and an explicitly set
        // empty asset are therefore unequal, even though getAsset returns equal objects for both.
        result = result && (hasAsset() == other.hasAsset());
        if (hasAsset()) {
            result = result && getAsset()
                    .equals(other.getAsset());
        }
        result = result && (hasGeneral() == other.hasGeneral());
        if (hasGeneral()) {
            result = result && getGeneral()
                    .equals(other.getGeneral());
        }
        result = result && (hasMixing() == other.hasMixing());
        if (hasMixing()) {
            result = result && getMixing()
                    .equals(other.getMixing());
        }
        result = result && (hasVoiceChange() == other.hasVoiceChange());
        if (hasVoiceChange()) {
            result = result && getVoiceChange()
                    .equals(other.getVoiceChange());
        }
        result = result && (hasClip() == other.hasClip());
        if (hasClip()) {
            result = result && getClip()
                    .equals(other.getClip());
        }
        // The string is compared as decoded text. A copy cached as String and one cached as
        // ByteString with the same content are therefore equal.
        result = result && getKaraokeParamFile()
                .equals(other.getKaraokeParamFile());
        result = result && (getPitch()
                == other.getPitch());
        // Unknown fields take part as well, so two messages that differ only in unrecognised data
        // are not equal.
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed. A message whose real hash happens to be 0
        // simply recomputes it on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Seeding with the descriptor's hash lets messages of different types that hold the same
        // field values still tend to hash apart.
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each present sub-message mixes in its field number, then its own hash. Absent ones add
        // nothing, which matches the presence test in equals and keeps equal messages hashing
        // alike.
        if (hasAsset()) {
            hash = (37 * hash) + ASSET_FIELD_NUMBER;
            hash = (53 * hash) + getAsset().hashCode();
        }
        if (hasGeneral()) {
            hash = (37 * hash) + GENERAL_FIELD_NUMBER;
            hash = (53 * hash) + getGeneral().hashCode();
        }
        if (hasMixing()) {
            hash = (37 * hash) + MIXING_FIELD_NUMBER;
            hash = (53 * hash) + getMixing().hashCode();
        }
        if (hasVoiceChange()) {
            hash = (37 * hash) + VOICE_CHANGE_FIELD_NUMBER;
            hash = (53 * hash) + getVoiceChange().hashCode();
        }
        if (hasClip()) {
            hash = (37 * hash) + CLIP_FIELD_NUMBER;
            hash = (53 * hash) + getClip().hashCode();
        }
        // The string and pitch are always mixed in, even at their defaults, because equals always
        // compares them.
        hash = (37 * hash) + KARAOKE_PARAM_FILE_FIELD_NUMBER;
        hash = (53 * hash) + getKaraokeParamFile().hashCode();
        hash = (37 * hash) + PITCH_FIELD_NUMBER;
        hash = (53 * hash) + getPitch();
        // Unknown fields are included because equals compares them too.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }


    /**
     * The byte-array, ByteString and ByteBuffer overloads all delegate to PARSER. It builds the
     * message through the stream constructor and throws InvalidProtocolBufferException on
     * malformed input.
     */
    public static Karaoke parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Karaoke parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Karaoke parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Karaoke parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Karaoke parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Karaoke parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream and CodedInputStream overloads go through parseWithIOException, so a plain
     * read failure reaches the caller as an IOException and not as a protocol error.
     */
    public static Karaoke parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static Karaoke parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages
     * written one after another can be read back from a single stream.
     */
    public static Karaoke parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static Karaoke parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Karaoke parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static Karaoke parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, whose toBuilder returns a fresh, empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Karaoke prototype) {
        // Merging into an empty builder copies every present field of the prototype. An empty
        // string and a zero pitch are skipped, but they are already the builder's defaults.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it gets a bare Builder and skips the copy.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Creates a builder tied to a parent builder, for use when this message is edited as a
        // nested field of another message. Changes here are then reported to that parent.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     * 卡拉OK
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            KaraokeOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // The Builder reports the same descriptor as the message it builds.
            return DraftProto.internal_static_edit_common_Karaoke_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Uses the same accessor table as the message class, so reflective get and set calls
            // work on the Builder too.
            return DraftProto.internal_static_edit_common_Karaoke_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Karaoke.class, Builder.class);
        }

        // Construct using Karaoke.newBuilder()
        private Builder() {
            // New builders start with all fields at their defaults.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            // Registers the parent before anything else, so the first change made to this builder
            // can be reported to it.
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // The body is empty, so field builders are created only on demand, by the
            // getAssetBuilder family of methods.
            if (Karaoke.alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // Resets the base state, including unknown fields, then each field. A nested builder
            // is dropped rather than cleared, so a sub-builder handed out earlier no longer
            // affects this Builder.
            super.clear();
            if (assetBuilder_ == null) {
                asset_ = null;
            } else {
                asset_ = null;
                assetBuilder_ = null;
            }
            if (generalBuilder_ == null) {
                general_ = null;
            } else {
                general_ = null;
                generalBuilder_ = null;
            }
            if (mixingBuilder_ == null) {
                mixing_ = null;
            } else {
                mixing_ = null;
                mixingBuilder_ = null;
            }
            if (voiceChangeBuilder_ == null) {
                voiceChange_ = null;
            } else {
                voiceChange_ = null;
                voiceChangeBuilder_ = null;
            }
            if (clipBuilder_ == null) {
                clip_ = null;
            } else {
                clip_ = null;
                clipBuilder_ = null;
            }
            // Restores the defaults that writeTo omits: an empty string and a zero pitch.
            karaokeParamFile_ = "";

            pitch_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return DraftProto.internal_static_edit_common_Karaoke_descriptor;
        }

        @Override
        public Karaoke getDefaultInstanceForType() {
            return Karaoke.getDefaultInstance();
        }

        @Override
        public Karaoke build() {
            // This message's isInitialized always returns true, so build never throws here and
            // returns the same result as buildPartial.
            Karaoke result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Karaoke buildPartial() {
            // The new message holds the same sub-message instances as the Builder, not copies.
            // Those values are immutable messages.
            Karaoke result = new Karaoke(this);
            if (assetBuilder_ == null) {
                result.asset_ = asset_;
            } else {
                // A nested builder is built at this moment, so any edits made through
                // getAssetBuilder before this call appear in the result.
                result.asset_ = assetBuilder_.build();
            }
            if (generalBuilder_ == null) {
                result.general_ = general_;
            } else {
                result.general_ = generalBuilder_.build();
            }
            if (mixingBuilder_ == null) {
                result.mixing_ = mixing_;
            } else {
                result.mixing_ = mixingBuilder_.build();
            }
            if (voiceChangeBuilder_ == null) {
                result.voiceChange_ = voiceChange_;
            } else {
                result.voiceChange_ = voiceChangeBuilder_.build();
            }
            if (clipBuilder_ == null) {
                result.clip_ = clip_;
            } else {
                result.clip_ = clipBuilder_.build();
            }
            // The String or ByteString object is passed over as is, keeping whichever form is
            // cached.
            result.karaokeParamFile_ = karaokeParamFile_;
            result.pitch_ = pitch_;
            // Tells the base class a message has been produced, so the next change to this builder
            // is again reported to a parent builder.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Copies the builder state through the base class and narrows the return type for
            // chaining.
            return super.clone();
        }
        /**
         * This and the next reflective methods only delegate to the base class. They are
         * overridden so that each returns Builder rather than the generic base type.
         */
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
        @Override
        public Builder mergeFrom(Message other) {
            // A Karaoke takes the typed path below. Any other message is merged reflectively,
            // field by field, by the base class.
            if (other instanceof Karaoke) {
                return mergeFrom((Karaoke)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Karaoke other) {
            // The default instance has no fields set, so merging it would change nothing, and the
            // method returns at once.
            if (other == Karaoke.getDefaultInstance()) return this;
            // A present sub-message is merged into the existing one rather than replacing it. For
            // example, an existing clip with one field set and an incoming clip with another field
            // set end up with both.
            if (other.hasAsset()) {
                mergeAsset(other.getAsset());
            }
            if (other.hasGeneral()) {
                mergeGeneral(other.getGeneral());
            }
            if (other.hasMixing()) {
                mergeMixing(other.getMixing());
            }
            if (other.hasVoiceChange()) {
                mergeVoiceChange(other.getVoiceChange());
            }
            if (other.hasClip()) {
                mergeClip(other.getClip());
            }
            // A scalar overwrites only when the incoming value is non-default. An incoming empty
            // string or zero pitch cannot clear a value already held in this builder.
            if (!other.getKaraokeParamFile().isEmpty()) {
                // Takes the raw String or ByteString object, so no conversion happens during the
                // merge.
                karaokeParamFile_ = other.karaokeParamFile_;
                onChanged();
            }
            if (other.getPitch() != 0) {
                setPitch(other.getPitch());
            }
            // Unknown fields are merged too, and a single onChanged reports the whole merge.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field of this message is required, so a builder is always considered complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Karaoke parsedMessage = null;
            try {
                // Parses a whole Karaoke first, then merges it in, so fields already in this
                // builder follow the merge rules of mergeFrom(Karaoke).
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On malformed input, the part read before the error is still merged by the
                // finally block before the exception leaves. unwrapIOException rethrows the
                // underlying IOException when a read failure caused the error.
                parsedMessage = (Karaoke) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Each sub-message lives in exactly one of two places: asset_ while no nested builder
         * exists, or assetBuilder_ once one has been created, at which point asset_ is set to
         * null. Every accessor below checks assetBuilder_ first.
         */
        private KaraokeAsset asset_ = null;
        private SingleFieldBuilderV3<
                KaraokeAsset, KaraokeAsset.Builder, KaraokeAssetOrBuilder> assetBuilder_;
        /**
         * <pre>
         * 素材
         * </pre>
         */
        public boolean hasAsset() {
            // A nested builder that has been created counts as present, even if nothing was ever
            // set on it.
            return assetBuilder_ != null || asset_ != null;
        }
        /**
         * <pre>
         * 素材
         * </pre>
         */
        public KaraokeAsset getAsset() {
            if (assetBuilder_ != null) {
                // Builds the nested builder's current state into a message, so the result reflects
                // edits made through getAssetBuilder.
                return assetBuilder_.getMessage();
            } else {
                return asset_ == null ? KaraokeAsset.getDefaultInstance() : asset_;
            }
        }
        /**
         * <pre>
         * 素材
         * </pre>
         */
        public Builder setAsset(KaraokeAsset value) {
            // Null is rejected only on the plain path. When a nested builder exists, the value
            // goes straight to its setMessage.
            if (assetBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                asset_ = value;
                onChanged();
            } else {
                assetBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <pre>
         * 素材
         * </pre>
         */
        public Builder setAsset(
                KaraokeAsset.Builder builderForValue) {
            if (assetBuilder_ == null) {
                // The given builder is built immediately, so later edits to builderForValue do not
                // reach this field.
                asset_ = builderForValue.build();
                onChanged();
            } else {
                assetBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 素材
         * </pre>
         */
        public Builder mergeAsset(KaraokeAsset value) {
            // With no existing value, the incoming one is stored as is. Otherwise the two are
            // merged field by field into a new message, and buildPartial skips the completeness
            // check.
            if (assetBuilder_ == null) {
                if (asset_ != null) {
                    asset_ =
                            KaraokeAsset.newBuilder(asset_).mergeFrom(value).buildPartial();
                } else {
                    asset_ = value;
                }
                onChanged();
            } else {
                // With a nested builder present, the merge is applied to it, so earlier edits made
                // through it are kept.
                assetBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         * 素材
         * </pre>
         */
        public Builder clearAsset() {
            // Without a nested builder, the field is nulled and a change is reported. With one,
            // that builder is discarded, so a previously returned getAssetBuilder result is
            // detached from this Builder.
            if (assetBuilder_ == null) {
                asset_ = null;
                onChanged();
            } else {
                asset_ = null;
                assetBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 素材
         * </pre>
         */
        public KaraokeAsset.Builder getAssetBuilder() {

            // Marks this builder changed before handing out the nested builder, because edits made
            // through it bypass this class's setters. From this call on hasAsset is true, even if
            // the returned builder is never touched.
            onChanged();
            return getAssetFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 素材
         * </pre>
         */
        public KaraokeAssetOrBuilder getAssetOrBuilder() {
            if (assetBuilder_ != null) {
                // Returns the nested builder's view, so reading the value does not force a build.
                return assetBuilder_.getMessageOrBuilder();
            } else {
                return asset_ == null ?
                        KaraokeAsset.getDefaultInstance() : asset_;
            }
        }
        /**
         * <pre>
         * 素材
         * </pre>
         */
        private SingleFieldBuilderV3<
                KaraokeAsset, KaraokeAsset.Builder, KaraokeAssetOrBuilder>
        getAssetFieldBuilder() {
            // Created lazily and seeded with the current value, or the default instance if none is
            // set. It takes this builder as its parent so nested edits are reported back, and
            // asset_ is nulled so the two stores never both hold a value.
            if (assetBuilder_ == null) {
                assetBuilder_ = new SingleFieldBuilderV3<
                        KaraokeAsset, KaraokeAsset.Builder, KaraokeAssetOrBuilder>(
                        getAsset(), getParentForChildren(), isClean());
                asset_ = null;
            }
            return assetBuilder_;
        }

        /**
         * Uses the same two-store scheme as the asset field: general_ while generalBuilder_ is
         * null, otherwise the field builder alone.
         */
        private KaraokeGeneral general_ = null;
        private SingleFieldBuilderV3<
                KaraokeGeneral, KaraokeGeneral.Builder, KaraokeGeneralOrBuilder> generalBuilder_;
        /**
         * <pre>
         * 通用
         * </pre>
         */
        public boolean hasGeneral() {
            // True as soon as a nested builder exists, even if it holds only defaults.
            return generalBuilder_ != null || general_ != null;
        }
        /**
         * <pre>
         * 通用
         * </pre>
         */
        public KaraokeGeneral getGeneral() {
            if (generalBuilder_ != null) {
                return generalBuilder_.getMessage();
            } else {
                return general_ == null ? KaraokeGeneral.getDefaultInstance() : general_;
            }
        }
        /**
         * <pre>
         * 通用
         * </pre>
         */
        public Builder setGeneral(KaraokeGeneral value) {
            // Null is refused only when no nested builder exists.
            if (generalBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                general_ = value;
                onChanged();
            } else {
                generalBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <pre>
         * 通用
         * </pre>
         */
        public Builder setGeneral(
                KaraokeGeneral.Builder builderForValue) {
            if (generalBuilder_ == null) {
                // Takes a snapshot of the given builder. Later changes to it are not seen here.
                general_ = builderForValue.build();
                onChanged();
            } else {
                generalBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 通用
         * </pre>
         */
        public Builder mergeGeneral(KaraokeGeneral value) {
            // Merges into any existing value, so fields set earlier and not present in value are
            // kept.
            if (generalBuilder_ == null) {
                if (general_ != null) {
                    general_ =
                            KaraokeGeneral.newBuilder(general_).mergeFrom(value).buildPartial();
                } else {
                    general_ = value;
                }
                onChanged();
            } else {
                generalBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         * 通用
         * </pre>
         */
        public Builder clearGeneral() {
            // Dropping generalBuilder_ detaches any builder returned earlier by getGeneralBuilder.
            if (generalBuilder_ == null) {
                general_ = null;
                onChanged();
            } else {
                general_ = null;
                generalBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 通用
         * </pre>
         */
        public KaraokeGeneral.Builder getGeneralBuilder() {

            // After this call hasGeneral reports true, even if the returned builder is never
            // edited.
            onChanged();
            return getGeneralFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 通用
         * </pre>
         */
        public KaraokeGeneralOrBuilder getGeneralOrBuilder() {
            if (generalBuilder_ != null) {
                return generalBuilder_.getMessageOrBuilder();
            } else {
                return general_ == null ?
                        KaraokeGeneral.getDefaultInstance() : general_;
            }
        }
        /**
         * <pre>
         * 通用
         * </pre>
         */
        private SingleFieldBuilderV3<
                KaraokeGeneral, KaraokeGeneral.Builder, KaraokeGeneralOrBuilder>
        getGeneralFieldBuilder() {
            // The current value moves into the new field builder and general_ is cleared, keeping
            // a single owner.
            if (generalBuilder_ == null) {
                generalBuilder_ = new SingleFieldBuilderV3<
                        KaraokeGeneral, KaraokeGeneral.Builder, KaraokeGeneralOrBuilder>(
                        getGeneral(), getParentForChildren(), isClean());
                general_ = null;
            }
            return generalBuilder_;
        }

        /**
         * Uses the same two-store scheme: mixing_ until getMixingBuilder creates mixingBuilder_,
         * and then only the field builder.
         */
        private KaraokeMixing mixing_ = null;
        private SingleFieldBuilderV3<
                KaraokeMixing, KaraokeMixing.Builder, KaraokeMixingOrBuilder> mixingBuilder_;
        /**
         * <pre>
         * 混音
         * </pre>
         */
        public boolean hasMixing() {
            // A nested builder counts as present whether or not anything was set on it.
            return mixingBuilder_ != null || mixing_ != null;
        }
        /**
         * <pre>
         * 混音
         * </pre>
         */
        public KaraokeMixing getMixing() {
            if (mixingBuilder_ != null) {
                return mixingBuilder_.getMessage();
            } else {
                return mixing_ == null ? KaraokeMixing.getDefaultInstance() : mixing_;
            }
        }
        /**
         * <pre>
         * 混音
         * </pre>
         */
        public Builder setMixing(KaraokeMixing value) {
            // Null is refused only when no nested builder exists.
            if (mixingBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                mixing_ = value;
                onChanged();
            } else {
                mixingBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <pre>
         * 混音
         * </pre>
         */
        public Builder setMixing(
                KaraokeMixing.Builder builderForValue) {
            if (mixingBuilder_ == null) {
                // Stores a built snapshot, so the caller's builder can change afterwards without
                // affecting this field.
                mixing_ = builderForValue.build();
                onChanged();
            } else {
                mixingBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 混音
         * </pre>
         */
        public Builder mergeMixing(KaraokeMixing value) {
            // Combines with the existing value field by field, or takes value as it is when
            // nothing is set yet.
            if (mixingBuilder_ == null) {
                if (mixing_ != null) {
                    mixing_ =
                            KaraokeMixing.newBuilder(mixing_).mergeFrom(value).buildPartial();
                } else {
                    mixing_ = value;
                }
                onChanged();
            } else {
                mixingBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         * 混音
         * </pre>
         */
        public Builder clearMixing() {
            // With a nested builder, clearing discards it, so earlier handles to it stop affecting
            // this Builder.
            if (mixingBuilder_ == null) {
                mixing_ = null;
                onChanged();
            } else {
                mixing_ = null;
                mixingBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 混音
         * </pre>
         */
        public KaraokeMixing.Builder getMixingBuilder() {

            // Reports a change up front, since edits through the returned builder do not pass
            // through setMixing.
            onChanged();
            return getMixingFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 混音
         * </pre>
         */
        public KaraokeMixingOrBuilder getMixingOrBuilder() {
            if (mixingBuilder_ != null) {
                return mixingBuilder_.getMessageOrBuilder();
            } else {
                return mixing_ == null ?
                        KaraokeMixing.getDefaultInstance() : mixing_;
            }
        }
        /**
         * <pre>
         * 混音
         * </pre>
         */
        private SingleFieldBuilderV3<
                KaraokeMixing, KaraokeMixing.Builder, KaraokeMixingOrBuilder>
        getMixingFieldBuilder() {
            // The current value moves into the new field builder, and mixing_ is nulled so only
            // one store is live.
            if (mixingBuilder_ == null) {
                mixingBuilder_ = new SingleFieldBuilderV3<
                        KaraokeMixing, KaraokeMixing.Builder, KaraokeMixingOrBuilder>(
                        getMixing(), getParentForChildren(), isClean());
                mixing_ = null;
            }
            return mixingBuilder_;
        }

        /**
         * Uses the same two-store scheme: voiceChange_ until a nested builder exists, then
         * voiceChangeBuilder_ alone.
         */
        private VoiceChange voiceChange_ = null;
        private SingleFieldBuilderV3<
                VoiceChange, VoiceChange.Builder, VoiceChangeOrBuilder> voiceChangeBuilder_;
        /**
         * <pre>
         * 变声
         * </pre>
         */
        public boolean hasVoiceChange() {
            // True as soon as a nested builder has been created.
            return voiceChangeBuilder_ != null || voiceChange_ != null;
        }
        /**
         * <pre>
         * 变声
         * </pre>
         */
        public VoiceChange getVoiceChange() {
            if (voiceChangeBuilder_ != null) {
                return voiceChangeBuilder_.getMessage();
            } else {
                return voiceChange_ == null ? VoiceChange.getDefaultInstance() : voiceChange_;
            }
        }
        /**
         * <pre>
         * 变声
         * </pre>
         */
        public Builder setVoiceChange(VoiceChange value) {
            // Null is refused only when no nested builder exists.
            if (voiceChangeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                voiceChange_ = value;
                onChanged();
            } else {
                voiceChangeBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <pre>
         * 变声
         * </pre>
         */
        public Builder setVoiceChange(
                VoiceChange.Builder builderForValue) {
            if (voiceChangeBuilder_ == null) {
                // The given builder is built immediately, and later edits to it are not seen here.
                voiceChange_ = builderForValue.build();
                onChanged();
            } else {
                voiceChangeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 变声
         * </pre>
         */
        public Builder mergeVoiceChange(VoiceChange value) {
            // Merges field by field into any existing value, otherwise stores value directly.
            if (voiceChangeBuilder_ == null) {
                if (voiceChange_ != null) {
                    voiceChange_ =
                            VoiceChange.newBuilder(voiceChange_).mergeFrom(value).buildPartial();
                } else {
                    voiceChange_ = value;
                }
                onChanged();
            } else {
                voiceChangeBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         * 变声
         * </pre>
         */
        public Builder clearVoiceChange() {
            // Discarding the nested builder detaches any handle returned earlier by
            // getVoiceChangeBuilder.
            if (voiceChangeBuilder_ == null) {
                voiceChange_ = null;
                onChanged();
            } else {
                voiceChange_ = null;
                voiceChangeBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 变声
         * </pre>
         */
        public VoiceChange.Builder getVoiceChangeBuilder() {

            // Calling this makes hasVoiceChange true from then on.
            onChanged();
            return getVoiceChangeFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 变声
         * </pre>
         */
        public VoiceChangeOrBuilder getVoiceChangeOrBuilder() {
            if (voiceChangeBuilder_ != null) {
                return voiceChangeBuilder_.getMessageOrBuilder();
            } else {
                return voiceChange_ == null ?
                        VoiceChange.getDefaultInstance() : voiceChange_;
            }
        }
        /**
         * <pre>
         * 变声
         * </pre>
         */
        private SingleFieldBuilderV3<
                VoiceChange, VoiceChange.Builder, VoiceChangeOrBuilder>
        getVoiceChangeFieldBuilder() {
            // Moves the current value into the new field builder and clears voiceChange_, keeping
            // one owner.
            if (voiceChangeBuilder_ == null) {
                voiceChangeBuilder_ = new SingleFieldBuilderV3<
                        VoiceChange, VoiceChange.Builder, VoiceChangeOrBuilder>(
                        getVoiceChange(), getParentForChildren(), isClean());
                voiceChange_ = null;
            }
            return voiceChangeBuilder_;
        }

        /**
         * Uses the same two-store scheme: clip_ until getClipBuilder creates clipBuilder_, and
         * then only the field builder.
         */
        private KaraokeClip clip_ = null;
        private SingleFieldBuilderV3<
                KaraokeClip, KaraokeClip.Builder, KaraokeClipOrBuilder> clipBuilder_;
        /**
         * <pre>
         * 剪切
         * </pre>
         */
        public boolean hasClip() {
            // A nested builder counts as present even if it holds only defaults.
            return clipBuilder_ != null || clip_ != null;
        }
        /**
         * <pre>
         * 剪切
         * </pre>
         */
        public KaraokeClip getClip() {
            if (clipBuilder_ != null) {
                return clipBuilder_.getMessage();
            } else {
                return clip_ == null ? KaraokeClip.getDefaultInstance() : clip_;
            }
        }
        /**
         * <pre>
         * 剪切
         * </pre>
         */
        public Builder setClip(KaraokeClip value) {
            // Null is refused only when no nested builder exists.
            if (clipBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                clip_ = value;
                onChanged();
            } else {
                clipBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <pre>
         * 剪切
         * </pre>
         */
        public Builder setClip(
                KaraokeClip.Builder builderForValue) {
            if (clipBuilder_ == null) {
                // Stores a built snapshot of the given builder.
                clip_ = builderForValue.build();
                onChanged();
            } else {
                clipBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 剪切
         * </pre>
         */
        public Builder mergeClip(KaraokeClip value) {
            // Merges into any existing clip field by field, otherwise stores value directly.
            if (clipBuilder_ == null) {
                if (clip_ != null) {
                    clip_ =
                            KaraokeClip.newBuilder(clip_).mergeFrom(value).buildPartial();
                } else {
                    clip_ = value;
                }
                onChanged();
            } else {
                clipBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         * 剪切
         * </pre>
         */
        public Builder clearClip() {
            // With a nested builder, clearing discards it and detaches any handle returned
            // earlier.
            if (clipBuilder_ == null) {
                clip_ = null;
                onChanged();
            } else {
                clip_ = null;
                clipBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 剪切
         * </pre>
         */
        public KaraokeClip.Builder getClipBuilder() {

            // After this call hasClip is true, even if the returned builder is never edited.
            onChanged();
            return getClipFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 剪切
         * </pre>
         */
        public KaraokeClipOrBuilder getClipOrBuilder() {
            if (clipBuilder_ != null) {
                return clipBuilder_.getMessageOrBuilder();
            } else {
                return clip_ == null ?
                        KaraokeClip.getDefaultInstance() : clip_;
            }
        }
        /**
         * <pre>
         * 剪切
         * </pre>
         */
        private SingleFieldBuilderV3<
                KaraokeClip, KaraokeClip.Builder, KaraokeClipOrBuilder>
        getClipFieldBuilder() {
            // Moves the current clip into the new field builder and nulls clip_.
            if (clipBuilder_ == null) {
                clipBuilder_ = new SingleFieldBuilderV3<
                        KaraokeClip, KaraokeClip.Builder, KaraokeClipOrBuilder>(
                        getClip(), getParentForChildren(), isClean());
                clip_ = null;
            }
            return clipBuilder_;
        }

        /**
         * Holds a String or a UTF-8 ByteString, starting as the empty string, and is converted
         * lazily just like the message's copy.
         */
        private Object karaokeParamFile_ = "";
        /**
         * <pre>
         * 卡拉OK参数文件
         * </pre>
         */
        public String getKaraokeParamFile() {
            Object ref = karaokeParamFile_;
            // Decodes the bytes once and caches the String for later calls.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                karaokeParamFile_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         * 卡拉OK参数文件
         * </pre>
         */
        public ByteString
        getKaraokeParamFileBytes() {
            // Encodes the text once and caches the ByteString, which is also the form buildPartial
            // then passes on.
            Object ref = karaokeParamFile_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                karaokeParamFile_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 卡拉OK参数文件
         * </pre>
         */
        public Builder setKaraokeParamFile(
                String value) {
            // Null is refused. An empty string is accepted, but writeTo does not emit it, so it
            // reads back as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            karaokeParamFile_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 卡拉OK参数文件
         * </pre>
         */
        public Builder clearKaraokeParamFile() {

            // Resets to the default instance's value, the empty string, which writeTo then omits.
            karaokeParamFile_ = getDefaultInstance().getKaraokeParamFile();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 卡拉OK参数文件
         * </pre>
         */
        public Builder setKaraokeParamFileBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with an IllegalArgumentException, so the
            // getters can decode them later without loss.
            checkByteStringIsUtf8(value);

            karaokeParamFile_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts at 0, the default that writeTo omits.
         */
        private int pitch_ ;
        /**
         * <pre>
         * 音调
         * </pre>
         */
        public int getPitch() {
            return pitch_;
        }
        /**
         * <pre>
         * 音调
         * </pre>
         */
        public Builder setPitch(int value) {

            // Any int is accepted. Setting 0 is indistinguishable from never setting the pitch
            // once the message is serialized.
            pitch_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 音调
         * </pre>
         */
        public Builder clearPitch() {

            // Zero is the default, so after clearing, the pitch is not written.
            pitch_ = 0;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Uses the base class's proto3 variant for replacing the unknown-field set.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Adds the given unknown fields to those already held by this builder.
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Built once during class initialization, with no fields set. getDefaultInstance, newBuilder
     * and the merge shortcuts all compare against or start from this one shared object.
     */
    private static final Karaoke DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Karaoke();
    }

    public static Karaoke getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Karaoke>
            PARSER = new AbstractParser<Karaoke>() {
        @Override
        public Karaoke parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse path ends here. An error thrown from the stream constructor already
            // carries the unfinished message.
            return new Karaoke(input, extensionRegistry);
        }
    };

    public static Parser<Karaoke> parser() {
        // Returns the same shared parser that the static parseFrom methods use.
        return PARSER;
    }

    @Override
    public Parser<Karaoke> getParserForType() {
        // Gives instance-level access to the same shared parser.
        return PARSER;
    }

    @Override
    public Karaoke getDefaultInstanceForType() {
        // Every instance reports the one shared default instance.
        return DEFAULT_INSTANCE;
    }

}
