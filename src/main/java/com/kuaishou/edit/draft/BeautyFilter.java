/*
 * BeautyFilter message that drafts (Workspace) carry as a nested field. The draft classes only
 * pass it through (default instance, builder, parser, merge), so no field of it is read here;
 * whatever the wire holds is kept as unknown fields and written back unchanged.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.AbstractParser;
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

public final class BeautyFilter extends GeneratedMessageV3
        implements BeautyFilterOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance. toBuilder and the typed mergeFrom check against it by reference to
     * avoid copying.
     */
    private static final BeautyFilter DEFAULT_INSTANCE = new BeautyFilter();
    /**
     * Every parse entry point builds messages through the stream constructor below, whether it
     * comes through parser(), getParserForType or Builder.mergeFrom.
     */
    private static final Parser<BeautyFilter> PARSER = new AbstractParser<BeautyFilter>() {
        @Override
        public BeautyFilter parsePartialFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new BeautyFilter(input, extensionRegistry);
        }
    };

    private BeautyFilter(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private BeautyFilter() {
    }

    /**
     * Loops over tags until readTag returns 0 at end of input, or until parseUnknownFieldProto3
     * returns false on a tag that ends this message, such as an end-group tag. All other fields go
     * into the unknown set.
     */
    private BeautyFilter(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                if (tag == 0 || !parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so callers can use what was
            // read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped into InvalidProtocolBufferException, with the partial
            // message attached.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Also runs when parsing fails, so the message attached to the exception has its
            // unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DraftProto.internal_static_edit_common_BeautyFilter_descriptor;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return DraftProto.internal_static_edit_common_BeautyFilter_fieldAccessorTable
                .ensureFieldAccessorsInitialized(BeautyFilter.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields to check, so build cannot fail on this message.
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Serializes the unknown set alone. getSerializedSize must keep measuring the same set.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        return this.unknownFields.getSerializedSize();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BeautyFilter)) {
            // A different type is handed to the base class equality.
            return super.equals(obj);
        }
        // Equality is equality of the two unknown field sets.
        return this.unknownFields.equals(((BeautyFilter) obj).unknownFields);
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 counts as not computed. A real hash of 0 is recomputed each time.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Includes the descriptor hash, so equal unknown fields in different message types usually
        // give different hashes.
        return this.memoizedHashCode =
                (779 + getDescriptor().hashCode()) * 29 + this.unknownFields.hashCode();
    }

    @Override
    public final Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // For the default instance, toBuilder returns a fresh builder without merging, so the
        // builder starts empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BeautyFilter prototype) {
        // A default prototype makes the typed mergeFrom return immediately, leaving an empty
        // builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public final Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    @Override
    protected final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The parent builder gets change notices through onChanged when this builder edits a
        // nested message.
        return new Builder(parent);
    }

    public static BeautyFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BeautyFilter> parser() {
        return PARSER;
    }

    @Override
    public final Parser<BeautyFilter> getParserForType() {
        return PARSER;
    }

    @Override
    public final BeautyFilter getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements BeautyFilterOrBuilder {

        private Builder() {
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            return DraftProto.internal_static_edit_common_BeautyFilter_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(BeautyFilter.class, Builder.class);
        }

        @Override
        public final Descriptors.Descriptor getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public final BeautyFilter getDefaultInstanceForType() {
            return BeautyFilter.getDefaultInstance();
        }

        @Override
        public final BeautyFilter build() {
            BeautyFilter result = buildPartial();
            // Never true here, since isInitialized always returns true.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public final BeautyFilter buildPartial() {
            BeautyFilter result = new BeautyFilter(this);
            // Notifies the base builder that a message was built from it.
            onBuilt();
            return result;
        }

        @Override
        public final Builder mergeFrom(Message other) {
            // The typed overload handles same-type messages. Other messages use the base class's
            // descriptor-driven merge.
            if (other instanceof BeautyFilter) {
                return mergeFrom((BeautyFilter) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public final Builder mergeFrom(BeautyFilter other) {
            // Merging the empty instance would change nothing, so it returns before the merge and
            // before onChanged.
            if (other == BeautyFilter.getDefaultInstance()) {
                return this;
            }
            // Appends the other message's unknown fields to this builder's own. Repeated field
            // numbers accumulate.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            BeautyFilter parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps the part of the message read before the failure.
                parsedMessage = (BeautyFilter) e.getUnfinishedMessage();
                // Throws the wrapped IOException when there is one, otherwise the parse error.
                throw e.unwrapIOException();
            } finally {
                // The finally block merges the partial message even while the exception
                // propagates, so fields read so far are not lost.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // Proto3 form of setting the unknown fields, in line with the proto3 parsing above.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }
    }
}
