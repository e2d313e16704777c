/*
 * Defines a protobuf message with a single uint32 field, color (field number 1), and keeps any
 * unrecognised fields so they survive a round trip. Every static parseFrom goes through PARSER
 * into the stream constructor, which reads tags until the input ends. writeTo and
 * getSerializedSize emit color only when it is nonzero, followed by the unknown fields. The nested
 * Builder keeps its own mutable color; buildPartial copies it into a new message, and the message
 * is not changed after that. Because of this, the size and hash inherited from GeneratedMessageV3
 * can be computed once and cached.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SubtitleExtraParam extends GeneratedMessageV3 implements SubtitleExtraParamOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int COLOR_FIELD_NUMBER = 1;
    /**
     * Empty message with color 0 and no unknown fields. newBuilder starts from it, and the merge
     * methods compare against it by identity so they can skip work.
     */
    private static final SubtitleExtraParam DEFAULT_INSTANCE = new SubtitleExtraParam();
    /**
     * Every parse entry point ends here, and parsePartialFrom hands the stream to the private
     * stream constructor.
     */
    private static final Parser<SubtitleExtraParam> PARSER = new AbstractParser<SubtitleExtraParam>() {
        @Override
        public SubtitleExtraParam parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SubtitleExtraParam(input, extensionRegistry);
        }
    };
    /**
     * -1 means not yet computed, 1 means true and 0 means false; the code only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Kept as a Java int although the wire type is uint32, so values above 2147483647 read back as
     * negative, for example 0xFFFFFFFF becomes -1.
     */
    private int color_;

    /**
     * Used by Builder.buildPartial, which assigns color_ afterwards; the unknown fields come from
     * the builder through super.
     */
    private SubtitleExtraParam(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private SubtitleExtraParam() {
        this.color_ = 0;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one tag at a time. Tag 8 sets color, and if color appears more than once the last
     * value wins. Any other tag is stored by parseUnknownFieldProto3, and the loop stops when that
     * call returns false.
     */
    private SubtitleExtraParam(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Sets color_ to 0 first, so a stream without field 1 yields the default.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    this.color_ = input.readUInt32();
                } else if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so Builder.mergeFrom can still merge what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps plain I/O errors so callers see a single exception type, which also carries
            // the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs in finally so the unknown fields are frozen even when parsing fails, which
            // leaves the unfinished message readable.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DraftProto.internal_static_edit_common_SubtitleExtraParam_descriptor;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return DraftProto.internal_static_edit_common_SubtitleExtraParam_fieldAccessorTable
                .ensureFieldAccessorsInitialized(SubtitleExtraParam.class, Builder.class);
    }

    @Override
    public final int getColor() {
        return this.color_;
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so the first call caches 1 and every call returns true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Zero is the proto3 default and is not written, so a message with color 0 and no unknown
        // fields serializes to zero bytes.
        if (this.color_ != 0) {
            output.writeUInt32(1, this.color_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSize starts at -1 and is filled on the first call. For example, color 5 takes
        // one tag byte plus one varint byte, 2 in total, while color 300 needs 3.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.color_ != 0) {
            size = 0 + CodedOutputStream.computeUInt32Size(1, this.color_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other object type falls back to the superclass comparison.
        if (!(obj instanceof SubtitleExtraParam)) {
            return super.equals(obj);
        }
        SubtitleExtraParam other = (SubtitleExtraParam) obj;
        // Two messages are equal only when both color and the unknown fields match.
        return getColor() != other.getColor() ? false : this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 counts as not computed, so a hash that really comes out as 0 is
        // recalculated on each call. The formula mixes the descriptor, field number 1, color and
        // the unknown fields using fixed multipliers.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        return this.memoizedHashCode = (((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getColor()) * 29
                + this.unknownFields.hashCode();
    }

    public static SubtitleExtraParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SubtitleExtraParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SubtitleExtraParam parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SubtitleExtraParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SubtitleExtraParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * The InputStream and CodedInputStream variants use parseWithIOException, so I/O failures
     * reach the caller as IOException.
     */
    public static SubtitleExtraParam parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SubtitleExtraParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SubtitleExtraParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, which lets one stream hold several messages in sequence.
     */
    public static SubtitleExtraParam parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SubtitleExtraParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SubtitleExtraParam parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SubtitleExtraParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public final SubtitleExtraParam.Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SubtitleExtraParam prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public final SubtitleExtraParam.Builder toBuilder() {
        // A fresh Builder already matches the default instance, so no merge is needed.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    @Override
    protected final SubtitleExtraParam.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The builder is tied to a parent so that changes made here are reported up to the
        // enclosing builder.
        return new Builder(parent);
    }

    public static SubtitleExtraParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SubtitleExtraParam> parser() {
        return PARSER;
    }

    @Override
    public final Parser<SubtitleExtraParam> getParserForType() {
        return PARSER;
    }

    @Override
    public final SubtitleExtraParam getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements SubtitleExtraParamOrBuilder {
        /**
         * Mutable copy owned by this builder; changing it never affects messages that were already
         * built.
         */
        private int color_;

        public static final Descriptors.Descriptor getDescriptor() {
            return DraftProto.internal_static_edit_common_SubtitleExtraParam_descriptor;
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            return DraftProto.internal_static_edit_common_SubtitleExtraParam_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(SubtitleExtraParam.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // No nested message fields, so there are no field builders to create.
            boolean alwaysUse = SubtitleExtraParam.alwaysUseFieldBuilders;
        }

        @Override
        public final Builder clear() {
            super.clear();
            this.color_ = 0;
            return this;
        }

        @Override
        public final Descriptors.Descriptor getDescriptorForType() {
            return DraftProto.internal_static_edit_common_SubtitleExtraParam_descriptor;
        }

        @Override
        public final SubtitleExtraParam getDefaultInstanceForType() {
            return SubtitleExtraParam.getDefaultInstance();
        }

        @Override
        public final SubtitleExtraParam build() {
            SubtitleExtraParam result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public final SubtitleExtraParam buildPartial() {
            // onBuilt is called after the copy so that a parent builder can react to the build.
            SubtitleExtraParam result = new SubtitleExtraParam(this);
            result.color_ = this.color_;
            onBuilt();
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

        @Override
        public final Builder mergeFrom(Message other) {
            // Messages of other types go through the descriptor-based merge in the superclass.
            if (other instanceof SubtitleExtraParam) {
                return mergeFrom((SubtitleExtraParam) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public final Builder mergeFrom(SubtitleExtraParam other) {
            // The default instance has nothing to contribute, so the method returns without
            // calling onChanged.
            if (other == SubtitleExtraParam.getDefaultInstance()) {
                return this;
            }
            // A zero color in other never overwrites the builder's value; for example, a builder
            // holding 7 merged with color 0 keeps 7.
            if (other.getColor() != 0) {
                setColor(other.getColor());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SubtitleExtraParam parsedMessage = null;
            try {
                // Parses into a temporary message and merges it. If parsing fails, the finally
                // block still merges the partial fields, so the builder may hold partial data when
                // the exception propagates.
                parsedMessage = SubtitleExtraParam.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SubtitleExtraParam) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the parse failure came from I/O;
                // otherwise the protobuf exception itself is thrown.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final int getColor() {
            return this.color_;
        }

        /**
         * Any int is accepted, and negative values are written as large unsigned numbers on the
         * wire.
         */
        public final Builder setColor(int value) {
            this.color_ = value;
            onChanged();
            return this;
        }

        public final Builder clearColor() {
            // 0 is the default, so after this call writeTo omits the field entirely.
            this.color_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // Uses the proto3 form of the unknown-field setter from the superclass.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final boolean isInitialized() {
            // The message has no required fields, so a builder is always ready to build.
            return true;
        }
    }
}
