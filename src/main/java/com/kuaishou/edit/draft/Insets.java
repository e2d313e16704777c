/*
 * Holds four int32 edge values (top, right, bottom, left) as an immutable Protocol Buffers
 * message, with a nested Builder for making and changing copies. Bytes come in through the static
 * parseFrom methods, which all hand off to PARSER and from there to the private stream constructor
 * that reads fields by tag. Bytes go out through writeTo, and getSerializedSize computes the same
 * length in advance. A field equal to zero is never written, so a zero value and an absent field
 * read back the same. Builders start from DEFAULT_INSTANCE or from an existing message, and build
 * copies their four values into a new message.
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

public final class Insets extends
        GeneratedMessageV3 implements
        InsetsOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use Insets.newBuilder() to construct.
    private Insets(GeneratedMessageV3.Builder<?> builder) {
        // Used only by Builder.buildPartial, which assigns the four fields right after this call.
        super(builder);
    }

    /**
     * Leaves every field at zero; it builds DEFAULT_INSTANCE and is the first step of the parsing
     * constructor, so fields missing from the input stay zero.
     */
    private Insets() {
        top_ = 0;
        right_ = 0;
        bottom_ = 0;
        left_ = 0;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Holds the fields with tags this class does not recognize, kept from parsing so that
        // writeTo can emit them again.
        return this.unknownFields;
    }

    private Insets(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the zeroing constructor first so any field absent from the input keeps its default
        // of 0.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects unrecognized fields in arrival order; they are attached to the message in the
        // finally block below.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                try {
                    // readTag returns 0 at end of input; any other tag packs the field number and
                    // wire type as (number << 3) | type.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown tags are stored instead of dropped; a false return means an
                            // end-group tag was read, which also stops the loop.
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with varint wire type 0, since (1 << 3) | 0 = 8; the
                        // bytes 08 05 set top_ to 5, and if the tag appears twice the later value
                        // overwrites the earlier one.
                        case 8: {

                            top_ = input.readInt32();
                            break;
                        }
                        // Tag 16 is (2 << 3) | 0, field 2 as a varint.
                        case 16: {

                            right_ = input.readInt32();
                            break;
                        }
                        // Tag 24 is (3 << 3) | 0, field 3 as a varint.
                        case 24: {

                            bottom_ = input.readInt32();
                            break;
                        }
                        // Tag 32 is (4 << 3) | 0, field 4 as a varint.
                        case 32: {

                            left_ = input.readInt32();
                            break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message so callers such as Builder.mergeFrom can
                    // keep the fields read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Plain I/O failures are wrapped so this constructor only ever throws
                    // InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs in finally so the unknown fields are set even when parsing throws, leaving the
            // unfinished message consistent.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return com.kuaishou.edit.draft.DraftProto.internal_static_edit_common_Insets_descriptor;
    }

    @Override
    protected final FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table lets reflective calls such as setField reach the four fields by
        // descriptor; it is bound to Insets and Builder on first use.
        return com.kuaishou.edit.draft.DraftProto.internal_static_edit_common_Insets_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.kuaishou.edit.draft.Insets.class, com.kuaishou.edit.draft.Insets.Builder.class);
    }

    /**
     * Each field number also fixes its wire tag as number << 3, which is why the parser switches
     * on 8, 16, 24 and 32.
     */
    public static final int TOP_FIELD_NUMBER = 1;
    private int top_;
    @Override
    public final int getTop() {
        return top_;
    }

    public static final int RIGHT_FIELD_NUMBER = 2;
    private int right_;
    @Override
    public final int getRight() {
        return right_;
    }

    public static final int BOTTOM_FIELD_NUMBER = 3;
    private int bottom_;
    @Override
    public final int getBottom() {
        return bottom_;
    }

    public static final int LEFT_FIELD_NUMBER = 4;
    private int left_;
    @Override
    public final int getLeft() {
        return left_;
    }

    /**
     * Cache of the initialization check: -1 not yet checked, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields, so the check always succeeds and caches 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Zero fields are skipped, so an all-zero message with no unknown fields writes no bytes
        // at all.
        if (top_ != 0) {
            output.writeInt32(1, top_);
        }
        if (right_ != 0) {
            output.writeInt32(2, right_);
        }
        if (bottom_ != 0) {
            output.writeInt32(3, bottom_);
        }
        if (left_ != 0) {
            output.writeInt32(4, left_);
        }
        // Unknown fields go last, so a parse followed by a write keeps data this class does not
        // understand.
        unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; the cached size stays valid because the fields do not change
        // after the message is built.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (top_ != 0) {
            // computeInt32Size counts the tag byte plus the varint: top_ = 5 gives 1 + 1 = 2
            // bytes, while a negative value such as -1 is sign-extended to a 10-byte varint, 11
            // bytes in all; each condition here must match the one in writeTo.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, top_);
        }
        if (right_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, right_);
        }
        if (bottom_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(3, bottom_);
        }
        if (left_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(4, left_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects that are not Insets are handed to the superclass comparison.
        if (!(obj instanceof com.kuaishou.edit.draft.Insets)) {
            return super.equals(obj);
        }
        com.kuaishou.edit.draft.Insets other = (com.kuaishou.edit.draft.Insets) obj;

        boolean result = true;
        result = result && (getTop()
                == other.getTop());
        result = result && (getRight()
                == other.getRight());
        result = result && (getBottom()
                == other.getBottom());
        result = result && (getLeft()
                == other.getLeft());
        // Unknown fields take part, so two messages with equal edges but different unknown data
        // are not equal.
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @Override
    public final int hashCode() {
        // 0 marks a hash not yet computed.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixes the descriptor, then each field number followed by its value, with different
        // multipliers so the same value in different fields hashes differently; int overflow
        // simply wraps.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TOP_FIELD_NUMBER;
        hash = (53 * hash) + getTop();
        hash = (37 * hash) + RIGHT_FIELD_NUMBER;
        hash = (53 * hash) + getRight();
        hash = (37 * hash) + BOTTOM_FIELD_NUMBER;
        hash = (53 * hash) + getBottom();
        hash = (37 * hash) + LEFT_FIELD_NUMBER;
        hash = (53 * hash) + getLeft();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER; the byte-based ones throw
     * InvalidProtocolBufferException, the stream-based ones IOException.
     */
    public static com.kuaishou.edit.draft.Insets parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.kuaishou.edit.draft.Insets parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.kuaishou.edit.draft.Insets parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.kuaishou.edit.draft.Insets parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.kuaishou.edit.draft.Insets parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.kuaishou.edit.draft.Insets parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.kuaishou.edit.draft.Insets parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static com.kuaishou.edit.draft.Insets parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so one stream can carry
     * several messages in sequence.
     */
    public static com.kuaishou.edit.draft.Insets parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.kuaishou.edit.draft.Insets parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.kuaishou.edit.draft.Insets parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static com.kuaishou.edit.draft.Insets parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public final Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Starts from the all-zero default, so the new builder has every field at 0.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.kuaishou.edit.draft.Insets prototype) {
        // Merging copies only the non-zero fields of the prototype onto the zeroed builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public final Builder toBuilder() {
        // The default instance holds nothing to copy, so it gets a fresh Builder without a merge.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected final Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent calls back to that parent through onChanged whenever one of its
        // fields changes.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Keeps its own mutable copies of the four fields; every setter and clearer calls onChanged,
     * and build or buildPartial copy the values into a new Insets.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            com.kuaishou.edit.draft.InsetsOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return com.kuaishou.edit.draft.DraftProto.internal_static_edit_common_Insets_descriptor;
        }

        @Override
        protected final FieldAccessorTable
        internalGetFieldAccessorTable() {
            return com.kuaishou.edit.draft.DraftProto.internal_static_edit_common_Insets_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.kuaishou.edit.draft.Insets.class, com.kuaishou.edit.draft.Insets.Builder.class);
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
            if (com.kuaishou.edit.draft.Insets.alwaysUseFieldBuilders) {
            }
        }
        @Override
        public final Builder clear() {
            // super.clear resets the unknown fields; the four edges are then zeroed here.
            super.clear();
            top_ = 0;

            right_ = 0;

            bottom_ = 0;

            left_ = 0;

            return this;
        }

        @Override
        public final com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return com.kuaishou.edit.draft.DraftProto.internal_static_edit_common_Insets_descriptor;
        }

        @Override
        public final com.kuaishou.edit.draft.Insets getDefaultInstanceForType() {
            return com.kuaishou.edit.draft.Insets.getDefaultInstance();
        }

        @Override
        public final com.kuaishou.edit.draft.Insets build() {
            com.kuaishou.edit.draft.Insets result = buildPartial();
            // isInitialized always returns true for this message, so this branch never throws and
            // build behaves like buildPartial.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public final com.kuaishou.edit.draft.Insets buildPartial() {
            // Values are copied into the new message, so later changes to this builder leave the
            // built message untouched.
            com.kuaishou.edit.draft.Insets result = new com.kuaishou.edit.draft.Insets(this);
            result.top_ = top_;
            result.right_ = right_;
            result.bottom_ = bottom_;
            result.left_ = left_;
            onBuilt();
            return result;
        }

        @Override
        public final Builder clone() {
            return super.clone();
        }
        @Override
        public final Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public final Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public final Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public final Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public final Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public final Builder mergeFrom(Message other) {
            // An Insets takes the field-by-field path below; any other message type goes through
            // the superclass's reflective merge.
            if (other instanceof com.kuaishou.edit.draft.Insets) {
                return mergeFrom((com.kuaishou.edit.draft.Insets)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public final Builder mergeFrom(com.kuaishou.edit.draft.Insets other) {
            // Merging the all-zero default would change nothing, so it returns at once.
            if (other == com.kuaishou.edit.draft.Insets.getDefaultInstance()) return this;
            // Zero values are skipped, so a merge never resets a field: merging top 0 into a
            // builder holding top 7 leaves 7, and clearTop is the way to zero it.
            if (other.getTop() != 0) {
                setTop(other.getTop());
            }
            if (other.getRight() != 0) {
                setRight(other.getRight());
            }
            if (other.getBottom() != 0) {
                setBottom(other.getBottom());
            }
            if (other.getLeft() != 0) {
                setLeft(other.getLeft());
            }
            // Unknown fields are combined with the builder's own, then listeners are told once
            // about the whole merge.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public final Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            com.kuaishou.edit.draft.Insets parsedMessage = null;
            try {
                // parsePartialFrom skips the initialization check and returns what was read.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps the partly read message so the finally block can merge it before the
                // exception leaves.
                parsedMessage = (com.kuaishou.edit.draft.Insets) e.getUnfinishedMessage();
                // Rethrows the original IOException when the failure was a wrapped I/O error.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    // Runs on success and on failure alike, so the builder keeps every field read
                    // before an error.
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder-side copy of the top edge, starting at 0 and independent of any built message.
         */
        private int top_ ;
        @Override
        public final int getTop() {
            return top_;
        }
        public final Builder setTop(int value) {

            top_ = value;
            // Notifies a parent builder, if any, that this builder's content changed.
            onChanged();
            return this;
        }
        public final Builder clearTop() {

            // Clearing sets 0, the same value that writeTo leaves out of the output.
            top_ = 0;
            onChanged();
            return this;
        }

        private int right_ ;
        @Override
        public final int getRight() {
            return right_;
        }
        public final Builder setRight(int value) {

            right_ = value;
            onChanged();
            return this;
        }
        public final Builder clearRight() {

            right_ = 0;
            onChanged();
            return this;
        }

        private int bottom_ ;
        @Override
        public final int getBottom() {
            return bottom_;
        }
        public final Builder setBottom(int value) {

            bottom_ = value;
            onChanged();
            return this;
        }
        public final Builder clearBottom() {

            bottom_ = 0;
            onChanged();
            return this;
        }

        private int left_ ;
        @Override
        public final int getLeft() {
            return left_;
        }
        public final Builder setLeft(int value) {

            left_ = value;
            onChanged();
            return this;
        }
        public final Builder clearLeft() {

            left_ = 0;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Uses the proto3 form of setting unknown fields from the superclass.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Shared all-zero instance, created once in the static initializer; newBuilder, toBuilder and
     * getDefaultInstance all rely on it.
     */
    private static final com.kuaishou.edit.draft.Insets DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new com.kuaishou.edit.draft.Insets();
    }

    public static com.kuaishou.edit.draft.Insets getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Insets>
            PARSER = new AbstractParser<Insets>() {
        @Override
        public com.kuaishou.edit.draft.Insets parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new com.kuaishou.edit.draft.Insets(input, extensionRegistry);
        }
    };

    public static Parser<Insets> parser() {
        return PARSER;
    }

    @Override
    public final Parser<Insets> getParserForType() {
        return PARSER;
    }

    @Override
    public final com.kuaishou.edit.draft.Insets getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
