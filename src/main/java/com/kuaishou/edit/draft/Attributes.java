/*
 * Defines a proto3 message with two optional Timestamp fields (numbers 1 and 2) and one UTF-8
 * string field (number 3), along with its mutable Builder. Parsing goes through PARSER into the
 * private stream constructor. That constructor reads tags until the input ends, and any field it
 * does not recognise is kept in an UnknownFieldSet, which writeTo writes back out. Builders start
 * from DEFAULT_INSTANCE and hold each Timestamp either as a plain reference or in a lazily created
 * SingleFieldBuilderV3; buildPartial copies whichever is active into a new message. The string
 * field is stored as a String or a ByteString and converted to the other form on demand.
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
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Attributes extends GeneratedMessageV3 implements AttributesOrBuilder {
    private static final long serialVersionUID = 0L;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Decodes one message from the stream. Each tag is (field number << 3) | wire type, so 10, 18
     * and 26 are fields 1, 2 and 3 with the length-delimited wire type 2. A tag of 0 means the
     * input has ended. Any other tag leaves the switch through the default case and falls to the
     * unknown-field handler below.
     */
    private Attributes(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null)
            throw new NullPointerException();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                Timestamp.Builder subBuilder;
                int tag = input.readTag();
                switch (tag) {
                    default:
                        break;
                    case 0:
                        done = true;
                        continue;
                    case 10:
                        // If field 1 appears more than once in the input, the earlier value is
                        // kept in a builder so the new occurrence is merged into it rather than
                        // replacing it.
                        if (this.createdAt_ != null) {
                            subBuilder = this.createdAt_.toBuilder();
                        } else {
                            subBuilder = null;
                        }
                        this.createdAt_ = input.<Timestamp>readMessage(Timestamp.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.createdAt_);
                            // buildPartial is used because the merged Timestamp has no required
                            // fields that need checking.
                            this.createdAt_ = subBuilder.buildPartial();
                        }
                        continue;
                    case 18:
                        if (this.modifiedAt_ != null) {
                            subBuilder = this.modifiedAt_.toBuilder();
                        } else {
                            subBuilder = null;
                        }
                        this.modifiedAt_ = input.<Timestamp>readMessage(Timestamp.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.modifiedAt_);
                            this.modifiedAt_ = subBuilder.buildPartial();
                        }
                        continue;
                    case 26:
                        // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8,
                        // so appVersion_ only ever holds a decoded String after parsing.
                        this.appVersion_ = input.readStringRequireUtf8();
                        continue;
                }
                // Unrecognised tags are kept so they survive a round trip through writeTo. If this
                // call returns false, the loop stops.
                boolean handled = parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag);
                if (!handled) {
                    done = true;
                    continue;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, and
            // Builder.mergeFrom(CodedInputStream) later merges those fields before rethrowing.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // This runs even when parsing fails, so the unfinished message attached to the
            // exception still has a non-null unknownFields.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The shared empty message: both timestamps are null and appVersion_ is "". newBuilder,
     * toBuilder and Builder.mergeFrom compare against this exact instance.
     */
    private static final Attributes DEFAULT_INSTANCE = new Attributes();

    /**
     * The only constructor that sets appVersion_ to "". The stream constructor reaches it through
     * this(), so a message with no field 3 reads as empty.
     */
    private Attributes() {
        this.appVersion_ = "";
    }

    private Attributes(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DraftProto.internal_static_edit_common_Attributes_descriptor;
    }

    protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DraftProto.internal_static_edit_common_Attributes_fieldAccessorTable
                .ensureFieldAccessorsInitialized(Attributes.class, Builder.class);
    }

    public static final int CREATED_AT_FIELD_NUMBER = 1;

    /**
     * Null means field 1 is absent. The getter then returns the default Timestamp, but
     * hasCreatedAt, writeTo and equals still treat the field as unset.
     */
    private Timestamp createdAt_;

    public final boolean hasCreatedAt() {
        return (this.createdAt_ != null);
    }

    public final Timestamp getCreatedAt() {
        return (this.createdAt_ == null) ? Timestamp.getDefaultInstance() : this.createdAt_;
    }

    public final TimestampOrBuilder getCreatedAtOrBuilder() {
        return getCreatedAt();
    }

    public static final int MODIFIED_AT_FIELD_NUMBER = 2;

    private Timestamp modifiedAt_;

    public final boolean hasModifiedAt() {
        return (this.modifiedAt_ != null);
    }

    public final Timestamp getModifiedAt() {
        return (this.modifiedAt_ == null) ? Timestamp.getDefaultInstance() : this.modifiedAt_;
    }

    public final TimestampOrBuilder getModifiedAtOrBuilder() {
        return getModifiedAt();
    }

    public static final int APP_VERSION_FIELD_NUMBER = 3;

    /**
     * Holds either a String or a ByteString, and each getter swaps in its own form after
     * converting. Being volatile lets the swapped reference be seen by other threads.
     */
    private volatile Object appVersion_;

    /**
     * When the field holds a ByteString, it is decoded once and the String replaces it, so later
     * calls skip the decoding.
     */
    public final String getAppVersion() {
        Object ref = this.appVersion_;
        if (ref instanceof String)
            return (String)ref;
        ByteString byteString = (ByteString)ref;
        String str = byteString.toStringUtf8();
        this.appVersion_ = str;
        return str;
    }

    /**
     * The reverse of getAppVersion: a String is encoded to UTF-8 once and the ByteString is cached
     * in its place.
     */
    public final ByteString getAppVersionBytes() {
        Object ref = this.appVersion_;
        if (ref instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)ref);
            this.appVersion_ = byteString;
            return byteString;
        }
        return (ByteString)ref;
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true. There are no required fields, so
     * the result is always 1.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1)
            return true;
        if (initialized == 0)
            return false;
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in number order, then the unknown fields. A timestamp is written whenever its
     * reference is non-null, even if it equals the default Timestamp. The string is skipped when
     * empty, following proto3's rule of omitting default values.
     */
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (this.createdAt_ != null)
            output.writeMessage(1, getCreatedAt());
        if (this.modifiedAt_ != null)
            output.writeMessage(2, getModifiedAt());
        // The emptiness test converts the field to bytes, which also caches the ByteString form
        // for the writeString call.
        if (!getAppVersionBytes().isEmpty())
            GeneratedMessageV3.writeString(output, 3, this.appVersion_);
        this.unknownFields.writeTo(output);
    }

    /**
     * -1 means not yet computed. The conditions here must match writeTo exactly, or the cached
     * size would disagree with the bytes actually written.
     */
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1)
            return i;
        i = 0;
        if (this.createdAt_ != null)
            i += CodedOutputStream.computeMessageSize(1, getCreatedAt());
        if (this.modifiedAt_ != null)
            i += CodedOutputStream.computeMessageSize(2, getModifiedAt());
        if (!getAppVersionBytes().isEmpty())
            i += GeneratedMessageV3.computeStringSize(3, this.appVersion_);
        i += this.unknownFields.getSerializedSize();
        this.memoizedSize = i;
        return i;
    }

    /**
     * Timestamps must agree in presence as well as in value. A present default Timestamp therefore
     * differs from an absent one, while an empty string and a missing field 3 compare equal.
     * Objects that are not Attributes are passed to super.equals.
     */
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this)
            return true;
        if (!(obj instanceof Attributes))
            return super.equals(obj);
        Attributes other = (Attributes) obj;
        // Once result is false, every later step keeps it false, so the first mismatch decides the
        // outcome.
        if (hasCreatedAt() == other.hasCreatedAt()) {
            result = true;
        } else {
            result = false;
        }
        if (hasCreatedAt())
            result = result && getCreatedAt().equals(other.getCreatedAt());
        if (result && hasModifiedAt() == other.hasModifiedAt()) {
            result = true;
        } else {
            result = false;
        }
        if (hasModifiedAt())
            result = result && getModifiedAt().equals(other.getModifiedAt());
        result = result && getAppVersion().equals(other.getAppVersion());
        result = result && this.unknownFields.equals(other.unknownFields);
        return result;
    }

    /**
     * 0 means not yet computed. A hash that happens to come out as 0 is therefore recomputed on
     * every call.
     */
    public final int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0)
            return i;
        // Each present field mixes in its number and then its value. For example, with no
        // timestamps and descriptor hash d, the result is ((((d + 779) * 37 + 3) * 53 + appVersion
        // hash) * 29) + unknown-fields hash.
        i = getDescriptor().hashCode() + 779;
        if (hasCreatedAt())
            i = ((i * 37 + 1) * 53) + getCreatedAt().hashCode();
        if (hasModifiedAt())
            i = ((i * 37 + 2) * 53) + getModifiedAt().hashCode();
        i = ((((i * 37 + 3) * 53) + getAppVersion().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = i;
        return i;
    }

    /**
     * Every parseFrom overload hands off to PARSER. A stream that ends mid-field or holds
     * malformed data raises InvalidProtocolBufferException.
     */
    public static Attributes parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Attributes parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Attributes parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Attributes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Attributes parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Attributes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream overloads report stream failures as IOException instead
     * of wrapping them.
     */
    public static Attributes parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Attributes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses only that many bytes. This allows several
     * messages to be read one after another from the same stream.
     */
    public static Attributes parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Attributes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Attributes parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Attributes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public final Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Attributes prototype) {
        // Starts from an empty builder and merges prototype in, so the rules of
        // mergeFrom(Attributes) apply.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance holds nothing worth copying, so it gets a fresh builder without a merge
     * step.
     */
    public final Builder toBuilder() {
        return (this == DEFAULT_INSTANCE) ? new Builder() :
                (new Builder()).mergeFrom(this);
    }

    protected final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message. Each Timestamp field lives either in a plain reference
     * or in a field builder, never both: once the field builder exists, the plain reference is
     * kept null.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AttributesOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return DraftProto.internal_static_edit_common_Attributes_descriptor;
        }

        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DraftProto.internal_static_edit_common_Attributes_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(Attributes.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders);
        }

        /**
         * Drops any field builders as well as values, so a later getCreatedAtBuilder or
         * getModifiedAtBuilder creates a fresh field builder.
         */
        public final Builder clear() {
            super.clear();
            if (this.createdAtBuilder_ == null) {
                this.createdAt_ = null;
            } else {
                this.createdAt_ = null;
                this.createdAtBuilder_ = null;
            }
            if (this.modifiedAtBuilder_ == null) {
                this.modifiedAt_ = null;
            } else {
                this.modifiedAt_ = null;
                this.modifiedAtBuilder_ = null;
            }
            this.appVersion_ = "";
            return this;
        }

        public final Descriptors.Descriptor getDescriptorForType() {
            return DraftProto.internal_static_edit_common_Attributes_descriptor;
        }

        public final Attributes getDefaultInstanceForType() {
            return Attributes.getDefaultInstance();
        }

        /**
         * isInitialized is always true for this type, so this never throws and behaves like
         * buildPartial.
         */
        public final Attributes build() {
            Attributes attributes = buildPartial();
            if (!attributes.isInitialized())
                throw newUninitializedMessageException(attributes);
            return attributes;
        }

        /**
         * For each timestamp, the field builder's build result is used when one exists; otherwise
         * the plain reference is shared with the new message. appVersion_ is copied in whichever
         * form it currently holds.
         */
        public final Attributes buildPartial() {
            Attributes attributes = new Attributes(this);
            if (this.createdAtBuilder_ == null) {
                attributes.createdAt_ = this.createdAt_;
            } else {
                attributes.createdAt_ = this.createdAtBuilder_.build();
            }
            if (this.modifiedAtBuilder_ == null) {
                attributes.modifiedAt_ = this.modifiedAt_;
            } else {
                attributes.modifiedAt_ = this.modifiedAtBuilder_.build();
            }
            attributes.appVersion_ = this.appVersion_;
            onBuilt();
            return attributes;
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
         * Attributes arguments take the typed merge below. Any other Message goes to the
         * reflection-based merge in the superclass.
         */
        public final Builder mergeFrom(Message other) {
            if (other instanceof Attributes)
                return mergeFrom((Attributes)other);
            super.mergeFrom(other);
            return this;
        }

        /**
         * Timestamps present in other are merged field by field into this builder. appVersion
         * replaces the current value only when other's is non-empty: a builder holding "a" keeps
         * "a" when merged with "". Unknown fields are appended.
         */
        public final Builder mergeFrom(Attributes other) {
            if (other == Attributes.getDefaultInstance())
                return this;
            if (other.hasCreatedAt())
                mergeCreatedAt(other.getCreatedAt());
            if (other.hasModifiedAt())
                mergeModifiedAt(other.getModifiedAt());
            if (!other.getAppVersion().isEmpty()) {
                this.appVersion_ = other.appVersion_;
                onChanged();
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * If parsing fails, the fields decoded before the error are merged in the finally block,
         * and only then does the exception propagate.
         */
        public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Attributes unfinished = null;
            Attributes parsedMessage;
            try {
                parsedMessage = Attributes.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                unfinished = (Attributes)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (unfinished != null)
                    mergeFrom(unfinished);
            }
            if (parsedMessage != null)
                mergeFrom(parsedMessage);
            return this;
        }

        /**
         * Holds field 1 while no field builder exists. getCreatedAtFieldBuilder moves the value
         * into createdAtBuilder_ and sets this to null.
         */
        private Timestamp createdAt_ = null;

        private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> createdAtBuilder_;

        /**
         * The field counts as present whenever a field builder exists, even one created from the
         * default Timestamp.
         */
        public final boolean hasCreatedAt() {
            return (this.createdAtBuilder_ != null || this.createdAt_ != null);
        }

        public final Timestamp getCreatedAt() {
            return (this.createdAtBuilder_ == null) ? (
                    (this.createdAt_ == null) ?
                            Timestamp.getDefaultInstance() : this.createdAt_) : this.createdAtBuilder_.getMessage();
        }

        /**
         * The null check runs only on the plain-reference path. Once a field builder exists, the
         * value goes to its setMessage instead.
         */
        public final Builder setCreatedAt(Timestamp value) {
            if (this.createdAtBuilder_ == null) {
                if (value == null)
                    throw new NullPointerException();
                this.createdAt_ = value;
                onChanged();
            } else {
                this.createdAtBuilder_.setMessage(value);
            }
            return this;
        }

        /**
         * Builds the argument right away, so later changes to builderForValue do not affect this
         * field.
         */
        public final Builder setCreatedAt(Timestamp.Builder builderForValue) {
            if (this.createdAtBuilder_ == null) {
                this.createdAt_ = builderForValue.build();
                onChanged();
            } else {
                this.createdAtBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * With an existing value, the fields set in value are merged over a copy of it. With no
         * value, the reference to value is simply adopted.
         */
        public final Builder mergeCreatedAt(Timestamp value) {
            if (this.createdAtBuilder_ == null) {
                if (this.createdAt_ != null) {
                    this.createdAt_ = Timestamp.newBuilder(this.createdAt_).mergeFrom(value).buildPartial();
                } else {
                    this.createdAt_ = value;
                }
                onChanged();
            } else {
                this.createdAtBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * In builder mode, the field builder is also discarded, returning the field to
         * plain-reference storage.
         */
        public final Builder clearCreatedAt() {
            if (this.createdAtBuilder_ == null) {
                this.createdAt_ = null;
                onChanged();
            } else {
                this.createdAt_ = null;
                this.createdAtBuilder_ = null;
            }
            return this;
        }

        /**
         * Forces builder mode for field 1. Later edits through the returned Timestamp.Builder
         * appear in the next buildPartial.
         */
        public final Timestamp.Builder getCreatedAtBuilder() {
            onChanged();
            return getCreatedAtFieldBuilder().getBuilder();
        }

        /**
         * Returns a live view from the field builder when one exists, so the result can change as
         * the builder is edited.
         */
        public final TimestampOrBuilder getCreatedAtOrBuilder() {
            return (this.createdAtBuilder_ != null) ? (
                    this.createdAtBuilder_.getMessageOrBuilder()) : (
                    (this.createdAt_ == null) ?
                            Timestamp.getDefaultInstance() : this.createdAt_);
        }

        /**
         * Created lazily and seeded with the current value, which may be the default Timestamp.
         * The plain reference is then set to null so only one holder remains.
         */
        private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getCreatedAtFieldBuilder() {
            if (this.createdAtBuilder_ == null) {
                this.createdAtBuilder_ = new SingleFieldBuilderV3<>(
                        getCreatedAt(), getParentForChildren(), isClean());
                this.createdAt_ = null;
            }
            return this.createdAtBuilder_;
        }

        /**
         * Same storage scheme as createdAt_, applied to field 2.
         */
        private Timestamp modifiedAt_ = null;

        private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> modifiedAtBuilder_;

        public final boolean hasModifiedAt() {
            return (this.modifiedAtBuilder_ != null || this.modifiedAt_ != null);
        }

        public final Timestamp getModifiedAt() {
            return (this.modifiedAtBuilder_ == null) ? (
                    (this.modifiedAt_ == null) ?
                            Timestamp.getDefaultInstance() : this.modifiedAt_) : this.modifiedAtBuilder_.getMessage();
        }

        /**
         * As with setCreatedAt, a null value is rejected only on the plain-reference path.
         */
        public final Builder setModifiedAt(Timestamp value) {
            if (this.modifiedAtBuilder_ == null) {
                if (value == null)
                    throw new NullPointerException();
                this.modifiedAt_ = value;
                onChanged();
            } else {
                this.modifiedAtBuilder_.setMessage(value);
            }
            return this;
        }

        public final Builder setModifiedAt(Timestamp.Builder builderForValue) {
            if (this.modifiedAtBuilder_ == null) {
                this.modifiedAt_ = builderForValue.build();
                onChanged();
            } else {
                this.modifiedAtBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Merges over the existing value if there is one; otherwise value is adopted as is.
         */
        public final Builder mergeModifiedAt(Timestamp value) {
            if (this.modifiedAtBuilder_ == null) {
                if (this.modifiedAt_ != null) {
                    this.modifiedAt_ = Timestamp.newBuilder(this.modifiedAt_).mergeFrom(value).buildPartial();
                } else {
                    this.modifiedAt_ = value;
                }
                onChanged();
            } else {
                this.modifiedAtBuilder_.mergeFrom(value);
            }
            return this;
        }

        public final Builder clearModifiedAt() {
            if (this.modifiedAtBuilder_ == null) {
                this.modifiedAt_ = null;
                onChanged();
            } else {
                this.modifiedAt_ = null;
                this.modifiedAtBuilder_ = null;
            }
            return this;
        }

        /**
         * Switches field 2 into builder mode for the rest of this builder's life, or until
         * clearModifiedAt or clear runs.
         */
        public final Timestamp.Builder getModifiedAtBuilder() {
            onChanged();
            return getModifiedAtFieldBuilder().getBuilder();
        }

        public final TimestampOrBuilder getModifiedAtOrBuilder() {
            return (this.modifiedAtBuilder_ != null) ? (
                    this.modifiedAtBuilder_.getMessageOrBuilder()) : (
                    (this.modifiedAt_ == null) ?
                            Timestamp.getDefaultInstance() : this.modifiedAt_);
        }

        /**
         * Moves the current value into a new field builder and sets modifiedAt_ to null, keeping
         * the single-holder rule.
         */
        private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getModifiedAtFieldBuilder() {
            if (this.modifiedAtBuilder_ == null) {
                this.modifiedAtBuilder_ = new SingleFieldBuilderV3<>(
                        getModifiedAt(), getParentForChildren(), isClean());
                this.modifiedAt_ = null;
            }
            return this.modifiedAtBuilder_;
        }

        /**
         * Same String-or-ByteString scheme as the message field, but not volatile.
         */
        private Object appVersion_ = "";

        public final String getAppVersion() {
            Object ref = this.appVersion_;
            if (!(ref instanceof String)) {
                ByteString byteString = (ByteString)ref;
                String str = byteString.toStringUtf8();
                this.appVersion_ = str;
                return str;
            }
            return (String)ref;
        }

        public final ByteString getAppVersionBytes() {
            Object ref = this.appVersion_;
            if (ref instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)ref);
                this.appVersion_ = byteString;
                return byteString;
            }
            return (ByteString)ref;
        }

        /**
         * Stores the String as given. Encoding to UTF-8 is deferred until getAppVersionBytes or
         * serialisation needs it.
         */
        public final Builder setAppVersion(String value) {
            if (value == null)
                throw new NullPointerException();
            this.appVersion_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, which is the "" set by the private constructor.
         */
        public final Builder clearAppVersion() {
            this.appVersion_ = Attributes.getDefaultInstance().getAppVersion();
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws when the bytes are not valid UTF-8, so invalid text never
         * reaches the builder.
         */
        public final Builder setAppVersionBytes(ByteString value) {
            if (value == null)
                throw new NullPointerException();
            Attributes.checkByteStringIsUtf8(value);
            this.appVersion_ = value;
            onChanged();
            return this;
        }

        /**
         * Goes through the proto3 variant of the superclass setter rather than the plain one.
         */
        public final Builder setUnknownFields(UnknownFieldSet fields) {
            return super.setUnknownFieldsProto3(fields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet fields) {
            return super.mergeUnknownFields(fields);
        }
    }

    public static Attributes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse constructs a new message through the stream constructor. Partial results reach
     * callers only through the exception's unfinished message.
     */
    private static final Parser<Attributes> PARSER = new AbstractParser<Attributes>() {
        public final Attributes parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Attributes(input, extensionRegistry);
        }
    };

    public static Parser<Attributes> parser() {
        return PARSER;
    }

    public final Parser<Attributes> getParserForType() {
        return PARSER;
    }

    public final Attributes getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
