/*
 * Holds a message with a UTF-8 string file (field 1) and an optional TimeRange position (field 2),
 * readable from and writable to the protocol buffer wire format. Parsing flows through PARSER into
 * the stream constructor, which fills the fields tag by tag and keeps unrecognised fields in
 * unknownFields. writeTo and getSerializedSize emit only fields that are not at their defaults.
 * Instances do not change once built; edits go through Builder, whose buildPartial copies its
 * fields into a new message. The file value is cached as either String or ByteString and converted
 * lazily in both directions, and in the builder position lives either as a plain message or inside
 * a nested field builder.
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

public final class KaraokeVoiceAsset extends
        GeneratedMessageV3 implements
        KaraokeVoiceAssetOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Used by Builder.buildPartial. The base class takes the builder's unknown fields, and
     * buildPartial then copies the field values in.
     */
    private KaraokeVoiceAsset(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets the field defaults for the default instance and for the start of parsing: file is the
     * empty string, and position stays null, meaning absent.
     */
    private KaraokeVoiceAsset() {
        file_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one message until tag 0 (end of input), or until parseUnknownFieldProto3 returns false
     * on an end-group tag. Each tag is (field number << 3) | wire type, so 10 is field 1
     * length-delimited and 18 is field 2 length-delimited. A null registry is rejected up front,
     * even if no extensions appear.
     */
    private KaraokeVoiceAsset(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields__ = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Unrecognised tags are kept in unknownFields__ so they survive a
                        // re-serialise; a false return ends the loop.
                        if (!parseUnknownFieldProto3(input, unknownFields__, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    case 10: {
                        // Invalid UTF-8 throws here, so file_ set while parsing always holds a
                        // String.
                        java.lang.String s = input.readStringRequireUtf8();

                        file_ = s;
                        break;
                    }
                    // If field 2 occurs more than once, the later occurrence is merged into the
                    // earlier one rather than replacing it. For example, a first TimeRange with
                    // one field set and a second with another field set end up with both set.
                    case 18: {
                        TimeRange.Builder subBuilder = null;
                        if (position_ != null) {
                            subBuilder = position_.toBuilder();
                        }
                        position_ = input.readMessage(TimeRange.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(position_);
                            position_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom keep what was read before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O errors are wrapped so callers see a single exception type that still
            // carries the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message has its unknown
            // fields set.
            this.unknownFields = unknownFields__.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Type metadata comes from DraftProto and is shared with Builder; reflective calls such
        // as setField depend on it.
        return DraftProto.internal_static_edit_common_KaraokeVoiceAsset_descriptor;
    }

    @Override
    protected final FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and its Builder;
        // ensureFieldAccessorsInitialized does the setup once.
        return DraftProto.internal_static_edit_common_KaraokeVoiceAsset_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        KaraokeVoiceAsset.class, KaraokeVoiceAsset.Builder.class);
    }

    public static final int FILE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or its UTF-8 ByteString, and each getter converts to and caches the
     * form it returns. Being volatile, a cached conversion written by one thread is seen whole by
     * others; threads that race at most convert twice.
     */
    private volatile Object file_;

    /**
     * After a ByteString was stored, the first call decodes and caches the text; later calls
     * return the String directly.
     */
    public final String getFile() {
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
     * Encodes the text to UTF-8 and caches the bytes in place of the String, so a later getFile
     * decodes again. writeTo and getSerializedSize use this for their emptiness test.
     */
    public final ByteString
    getFileBytes() {
        Object ref = file_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            file_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int POSITION_FIELD_NUMBER = 2;
    /**
     * Null means field 2 is absent. getPosition hides this behind the TimeRange default, so use
     * hasPosition to tell the two cases apart.
     */
    private TimeRange position_;

    public final boolean hasPosition() {
        return position_ != null;
    }

    public final TimeRange getPosition() {
        return position_ == null ? TimeRange.getDefaultInstance() : position_;
    }

    public final TimeRangeOrBuilder
    getPositionOrBuilder() {
        return getPosition();
    }

    /**
     * Memo for isInitialized: -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * There are no required fields to check, so the first call stores 1 and every call returns
     * true.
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
     * Writes fields in number order and skips defaults: an empty file is not written, and position
     * is written whenever present, even if it equals the TimeRange default. Unknown fields kept
     * from parsing go last.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // getFileBytes serves the length check and also leaves the byte form cached for
        // writeString.
        if (!getFileBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, file_);
        }
        if (position_ != null) {
            output.writeMessage(2, getPosition());
        }
        unknownFields.writeTo(output);
    }

    /**
     * Memoized in memoizedSize, with -1 meaning not yet computed. The cache holds because the
     * fields are not changed after buildPartial returns the message.
     */
    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getFileBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, file_);
        }
        if (position_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getPosition());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares the file text, whether position is present and then its value, and the unknown
     * fields. An argument of another type is handed to the base class.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KaraokeVoiceAsset)) {
            return super.equals(obj);
        }
        KaraokeVoiceAsset other = (KaraokeVoiceAsset) obj;

        boolean result = true;
        result = result && getFile()
                .equals(other.getFile());
        // Presence counts here: an explicitly set default TimeRange is not equal to an absent one.
        result = result && (hasPosition() == other.hasPosition());
        if (hasPosition()) {
            result = result && getPosition()
                    .equals(other.getPosition());
        }
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    /**
     * Mixes the descriptor, each field number with its value, and the unknown fields. The result
     * is cached in memoizedHashCode with 0 meaning not computed, so a hash that works out to 0 is
     * recomputed on every call.
     */
    @Override
    public final int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The file term is mixed in even when file is empty, matching equals, which always
        // compares file.
        hash = (37 * hash) + FILE_FIELD_NUMBER;
        hash = (53 * hash) + getFile().hashCode();
        if (hasPosition()) {
            hash = (37 * hash) + POSITION_FIELD_NUMBER;
            hash = (53 * hash) + getPosition().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. The byte-based overloads throw only
     * InvalidProtocolBufferException, while the stream-based ones may also throw IOException.
     */
    public static KaraokeVoiceAsset parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KaraokeVoiceAsset parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KaraokeVoiceAsset parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KaraokeVoiceAsset parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static KaraokeVoiceAsset parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static KaraokeVoiceAsset parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * parseWithIOException unwraps the parser's exception, so a failure in the stream surfaces as
     * the original IOException.
     */
    public static KaraokeVoiceAsset parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static KaraokeVoiceAsset parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read back to back from one stream.
     */
    public static KaraokeVoiceAsset parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static KaraokeVoiceAsset parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static KaraokeVoiceAsset parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static KaraokeVoiceAsset parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public final KaraokeVoiceAsset.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * New builders come from toBuilder on the default instance, which yields an empty Builder.
     */
    public static KaraokeVoiceAsset.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies prototype into a fresh builder; fields that prototype leaves at their defaults keep
     * the builder's defaults.
     */
    public static KaraokeVoiceAsset.Builder newBuilder(KaraokeVoiceAsset prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance skips the merge, because mergeFrom would return early for it anyway.
     */
    @Override
    public final KaraokeVoiceAsset.Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new KaraokeVoiceAsset.Builder() : new KaraokeVoiceAsset.Builder().mergeFrom(this);
    }

    /**
     * A builder created with a parent notifies that parent through onChanged when edited, so an
     * enclosing builder sees nested changes.
     */
    @Override
    protected final KaraokeVoiceAsset.Builder newBuilderForType(
            BuilderParent parent) {
        KaraokeVoiceAsset.Builder builder = new KaraokeVoiceAsset.Builder(parent);
        return builder;
    }

    /**
     * Shared empty message with an empty file and no position. It is returned by
     * getDefaultInstance and treated by mergeFrom as the no-op case.
     */
    private static final KaraokeVoiceAsset DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new KaraokeVoiceAsset();
    }

    public static KaraokeVoiceAsset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single parser instance. parsePartialFrom runs the stream constructor, and AbstractParser's
     * parseFrom adds the initialization check, which always passes for this type.
     */
    private static final Parser<KaraokeVoiceAsset>
            PARSER = new AbstractParser<KaraokeVoiceAsset>() {
        @Override
        public KaraokeVoiceAsset parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new KaraokeVoiceAsset(input, extensionRegistry);
        }
    };

    public static Parser<KaraokeVoiceAsset> parser() {
        return PARSER;
    }

    @Override
    public final Parser<KaraokeVoiceAsset> getParserForType() {
        return PARSER;
    }

    @Override
    public final KaraokeVoiceAsset getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. buildPartial copies its fields into a new message, and
     * the builder can still be edited afterwards.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<KaraokeVoiceAsset.Builder> implements
            KaraokeVoiceAssetOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return DraftProto.internal_static_edit_common_KaraokeVoiceAsset_descriptor;
        }

        @Override
        protected final FieldAccessorTable
        internalGetFieldAccessorTable() {
            return DraftProto.internal_static_edit_common_KaraokeVoiceAsset_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            KaraokeVoiceAsset.class, KaraokeVoiceAsset.Builder.class);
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
            if (KaraokeVoiceAsset.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets file to empty and drops position along with any nested field builder, so a later
         * getPositionBuilder starts again from the TimeRange default. super.clear also clears the
         * unknown fields.
         */
        @Override
        public final KaraokeVoiceAsset.Builder clear() {
            super.clear();
            file_ = "";

            if (positionBuilder_ == null) {
                position_ = null;
            } else {
                position_ = null;
                positionBuilder_ = null;
            }
            return this;
        }

        @Override
        public final Descriptors.Descriptor
        getDescriptorForType() {
            return DraftProto.internal_static_edit_common_KaraokeVoiceAsset_descriptor;
        }

        @Override
        public final KaraokeVoiceAsset
        getDefaultInstanceForType() {
            return KaraokeVoiceAsset.getDefaultInstance();
        }

        /**
         * isInitialized always passes for this type, so build behaves like buildPartial.
         */
        @Override
        public final KaraokeVoiceAsset build() {
            KaraokeVoiceAsset result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * file_ is copied in whichever form it is held, String or ByteString. position is taken
         * from the nested builder when one exists, otherwise from the plain field; only one of the
         * two holds the value.
         */
        @Override
        public final KaraokeVoiceAsset buildPartial() {
            KaraokeVoiceAsset result = new KaraokeVoiceAsset(this);
            result.file_ = file_;
            if (positionBuilder_ == null) {
                result.position_ = position_;
            } else {
                result.position_ = positionBuilder_.build();
            }
            // onBuilt marks the builder clean, so later edits notify the parent again.
            onBuilt();
            return result;
        }

        @Override
        public final KaraokeVoiceAsset.Builder clone() {
            return super.clone();
        }

        @Override
        public final KaraokeVoiceAsset.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public final KaraokeVoiceAsset.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public final KaraokeVoiceAsset.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public final KaraokeVoiceAsset.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public final KaraokeVoiceAsset.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Uses the typed merge when possible; other message types fall back to the base reflective
         * merge.
         */
        @Override
        public final KaraokeVoiceAsset.Builder mergeFrom(Message other) {
            if (other instanceof KaraokeVoiceAsset) {
                return mergeFrom((KaraokeVoiceAsset) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * A non-empty file overwrites and an empty one is ignored, so this merge never clears
         * file. position is merged field by field through mergePosition, and unknown fields are
         * appended. For example, merging {file "b"} into {file "a", position set} gives file "b"
         * and keeps the position.
         */
        public final KaraokeVoiceAsset.Builder mergeFrom(KaraokeVoiceAsset other) {
            if (other == KaraokeVoiceAsset.getDefaultInstance()) {
                return this;
            }
            if (!other.getFile().isEmpty()) {
                file_ = other.file_;
                onChanged();
            }
            if (other.hasPosition()) {
                mergePosition(other.getPosition());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public final KaraokeVoiceAsset.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            KaraokeVoiceAsset parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was parsed before the failure
                parsedMessage = (KaraokeVoiceAsset) e.getUnfinishedMessage();
                // unwrapIOException rethrows an underlying stream IOException as itself rather
                // than wrapped.
                throw e.unwrapIOException();
            } finally {
                // Also runs on success, merging the parsed message into the current contents
                // instead of replacing them.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Starts empty and holds either a String or a ByteString, converted by the getters below
         * in the same way as the message's field.
         */
        private Object file_ = "";

        public final String getFile() {
            Object ref = file_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                file_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public final ByteString
        getFileBytes() {
            Object ref = file_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                file_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected. An empty string is accepted and has the same effect as clearFile,
         * since writeTo skips an empty file.
         */
        public final KaraokeVoiceAsset.Builder setFile(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            file_ = value;
            onChanged();
            return this;
        }

        public final KaraokeVoiceAsset.Builder clearFile() {

            // Resets to the default instance's value, the empty string.
            file_ = getDefaultInstance().getFile();
            onChanged();
            return this;
        }

        /**
         * The bytes are checked for valid UTF-8 before being stored, so getFile can decode them
         * later; invalid bytes throw and nothing is stored.
         */
        public final KaraokeVoiceAsset.Builder setFileBytes(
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
         * Position lives in exactly one place: in position_ while no nested builder exists,
         * otherwise inside positionBuilder_ once getPositionBuilder has been called. Every
         * accessor below checks positionBuilder_ first.
         */
        private TimeRange position_;
        private SingleFieldBuilderV3<
                TimeRange, TimeRange.Builder, TimeRangeOrBuilder> positionBuilder_;

        /**
         * A nested builder counts as present even if nothing was set on it, so calling
         * getPositionBuilder alone makes position present on build.
         */
        public final boolean hasPosition() {
            return positionBuilder_ != null || position_ != null;
        }

        public final TimeRange getPosition() {
            if (positionBuilder_ == null) {
                return position_ == null ? TimeRange.getDefaultInstance() : position_;
            } else {
                return positionBuilder_.getMessage();
            }
        }

        /**
         * With no nested builder, null is rejected here; otherwise the null check is left to
         * setMessage.
         */
        public final KaraokeVoiceAsset.Builder setPosition(
                TimeRange value) {
            if (positionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                position_ = value;
                onChanged();
            } else {
                positionBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * Builds the passed builder now, so later edits to builderForValue do not reach this
         * field.
         */
        public final KaraokeVoiceAsset.Builder setPosition(
                TimeRange.Builder builderForValue) {
            if (positionBuilder_ == null) {
                position_ = builderForValue.build();
                onChanged();
            } else {
                positionBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges into an existing value field by field, or takes value as is when none is set. For
         * example, an existing TimeRange with one field set merged with a value setting another
         * field ends up with both set.
         */
        public final KaraokeVoiceAsset.Builder mergePosition(
                TimeRange value) {
            if (positionBuilder_ == null) {
                if (position_ != null) {
                    position_ =
                            TimeRange.newBuilder(position_).mergeFrom(value).buildPartial();
                } else {
                    position_ = value;
                }
                onChanged();
            } else {
                positionBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Also drops the nested builder, so a later getPositionBuilder creates a new one from the
         * default.
         */
        public final KaraokeVoiceAsset.Builder clearPosition() {
            if (positionBuilder_ == null) {
                position_ = null;
                onChanged();
            } else {
                position_ = null;
                positionBuilder_ = null;
            }

            return this;
        }

        /**
         * Moves position into the nested builder form and returns that builder for edits in place;
         * from here on the field counts as present.
         */
        public final TimeRange.Builder getPositionBuilder() {

            onChanged();
            return getPositionFieldBuilder().getBuilder();
        }

        public final TimeRangeOrBuilder
        getPositionOrBuilder() {
            if (positionBuilder_ != null) {
                return positionBuilder_.getMessageOrBuilder();
            } else {
                return position_ == null ?
                        TimeRange.getDefaultInstance() : position_;
            }
        }

        /**
         * Creates the nested builder lazily from the current value and clears position_, so the
         * value is held in one place only. isClean tells the nested builder whether its changes
         * must be reported up to this builder's parent.
         */
        private SingleFieldBuilderV3<
                TimeRange, TimeRange.Builder, TimeRangeOrBuilder>
        getPositionFieldBuilder() {
            if (positionBuilder_ == null) {
                positionBuilder_ = new SingleFieldBuilderV3<
                        TimeRange, TimeRange.Builder, TimeRangeOrBuilder>(
                        getPosition(),
                        getParentForChildren(),
                        isClean());
                position_ = null;
            }
            return positionBuilder_;
        }

        @Override
        public final KaraokeVoiceAsset.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Uses the proto3 form of the base setter.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final KaraokeVoiceAsset.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
