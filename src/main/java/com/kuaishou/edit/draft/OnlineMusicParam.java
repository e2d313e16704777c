/*
 * An immutable protobuf message that holds two optional sub-messages, a Song under field 1 and a
 * TimeRange under field 2, and keeps any unrecognised fields from the wire so they are written
 * back out. Data comes in through PARSER, which runs the stream-reading constructor, or through
 * Builder, whose buildPartial copies the builder's fields into a new instance.
 * Builder.mergeFrom(CodedInputStream) also parses through PARSER and then merges the result. A
 * field is present exactly when its reference is non-null, and getters replace null with the
 * sub-message's default instance. Serialized size and hash code are cached in inherited fields,
 * which is sound only because an instance is never changed after construction.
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

public final class OnlineMusicParam extends GeneratedMessageV3 implements OnlineMusicParamOrBuilder {
    /**
     * Shared empty instance with both fields null. toBuilder checks identity against it to skip a
     * pointless merge, and Builder.mergeFrom(OnlineMusicParam) treats it as a no-op.
     */
    private static final OnlineMusicParam DEFAULT_INSTANCE = new OnlineMusicParam();
    /**
     * Every static parseFrom overload goes through this parser. parsePartialFrom only constructs
     * the message and leaves any initialization check to the calling AbstractParser method.
     */
    private static final Parser<OnlineMusicParam> PARSER = new AbstractParser<OnlineMusicParam>() {
        @Override
        public final OnlineMusicParam parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new OnlineMusicParam(input, extensionRegistry);
        }
    };
    /**
     * Field numbers combine with wire type 2 (length-delimited) into the tags matched in the
     * parsing switch: (1 << 3) | 2 = 10 for song and (2 << 3) | 2 = 18 for selectedRange.
     */
    public static final int SELECTED_RANGE_FIELD_NUMBER = 2;
    public static final int SONG_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true. Every constructor
     * resets it to -1.
     */
    private byte memoizedIsInitialized;
    /**
     * Null means the field is absent. This is distinct from a present but empty TimeRange, and
     * equals, writeTo and hashCode all respect the difference.
     */
    private TimeRange selectedRange_;
    private Song song_;

    /**
     * Used only by Builder.buildPartial, which assigns song_ and selectedRange_ directly after
     * this constructor returns.
     */
    private OnlineMusicParam(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private OnlineMusicParam() {
        this.memoizedIsInitialized = -1;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 at end of input, or until parseUnknownFieldProto3 reports
     * an end-group tag. Whatever the outcome, unknownFields is built and assigned before the
     * constructor exits, so even a message attached to a parse error carries the fields read so
     * far.
     */
    private OnlineMusicParam(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this();
        try {
            // A null registry is rejected before anything is read, rather than failing later
            // inside readMessage.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                // Unrecognised tags are kept in unknownFields so they can be
                                // re-emitted by writeTo. A false return ends the loop, as an
                                // end-group marker would.
                                if (parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                            // Field 1 may appear more than once on the wire. A later occurrence is
                            // merged onto the Song already read instead of replacing it, which
                            // matches protobuf's rule for singular embedded messages.
                            case 10:
                                com.kuaishou.edit.draft.Song.Builder subBuilder = null;
                                if (this.song_ != null) {
                                    subBuilder = this.song_.toBuilder();
                                }
                                this.song_ = input.readMessage(Song.parser(), extensionRegistry);
                                if (subBuilder == null) {
                                    break;
                                } else {
                                    // The newly read message is merged over the earlier value held
                                    // in subBuilder. Where both set the same scalar field, the
                                    // later occurrence's value is the one kept.
                                    subBuilder.mergeFrom(this.song_);
                                    this.song_ = subBuilder.buildPartial();
                                    break;
                                }
                            // Same merge-on-repeat handling as for song, applied to field 2.
                            case 18:
                                com.kuaishou.edit.draft.TimeRange.Builder subBuilder2 = null;
                                if (this.selectedRange_ != null) {
                                    subBuilder2 = this.selectedRange_.toBuilder();
                                }
                                this.selectedRange_ = input.readMessage(TimeRange.parser(), extensionRegistry);
                                if (subBuilder2 == null) {
                                    break;
                                } else {
                                    subBuilder2.mergeFrom(this.selectedRange_);
                                    this.selectedRange_ = subBuilder2.buildPartial();
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partially filled message lets Builder.mergeFrom recover
                        // whatever was parsed before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Plain I/O failures are wrapped so callers see one exception type, still
                        // carrying the unfinished message.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Unknown fields and extensions are finalised before rethrowing, so the
                    // unfinished message is in a consistent state.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        } catch (Throwable th) {
            // Goes through rethrow because the constructor declares no checked exceptions while
            // the parse can raise InvalidProtocolBufferException.
            throw rethrow(th);
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DraftProto.internal_static_edit_common_OnlineMusicParam_descriptor;
    }

    @Override
    protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DraftProto.internal_static_edit_common_OnlineMusicParam_fieldAccessorTable
                .ensureFieldAccessorsInitialized(OnlineMusicParam.class, Builder.class);
    }

    @Override
    public final boolean hasSong() {
        return this.song_ != null;
    }

    @Override
    public final Song getSong() {
        // Never returns null. An absent song reads as Song.getDefaultInstance(), so use hasSong to
        // tell absent from empty.
        return this.song_ == null ? Song.getDefaultInstance() : this.song_;
    }

    @Override
    public final SongOrBuilder getSongOrBuilder() {
        // An immutable message serves as its own read-only view, so the OrBuilder getter just
        // returns the message.
        return getSong();
    }

    @Override
    public final boolean hasSelectedRange() {
        return this.selectedRange_ != null;
    }

    @Override
    public final TimeRange getSelectedRange() {
        // Never returns null. An absent range reads as TimeRange.getDefaultInstance().
        return this.selectedRange_ == null ? TimeRange.getDefaultInstance() : this.selectedRange_;
    }

    @Override
    public final TimeRangeOrBuilder getSelectedRangeOrBuilder() {
        return getSelectedRange();
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields to check, so the first call caches 1 and returns true, and
        // later calls return the cached value.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (this.song_ != null) {
            output.writeMessage(1, getSong());
        }
        if (this.selectedRange_ != null) {
            output.writeMessage(2, getSelectedRange());
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed. The cached value is reused on every later call since the
        // message cannot change.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size3 = 0;
        if (this.song_ != null) {
            // computeMessageSize counts the tag, the length varint and the sub-message body.
            // Absent fields add nothing, so an empty message's size is just the unknown fields'
            // size.
            size3 = 0 + CodedOutputStream.computeMessageSize(1, getSong());
        }
        if (this.selectedRange_ != null) {
            size3 += CodedOutputStream.computeMessageSize(2, getSelectedRange());
        }
        this.memoizedSize = size3 + this.unknownFields.getSerializedSize();
        return this.memoizedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OnlineMusicParam)) {
            // Non-OnlineMusicParam arguments fall back to the inherited comparison instead of
            // returning false directly.
            return super.equals(obj);
        }
        OnlineMusicParam other = (OnlineMusicParam) obj;
        // Presence is compared first, so a message with an empty Song set is not equal to one with
        // no Song at all.
        boolean result = hasSong() == other.hasSong();
        if (hasSong()) {
            result = result && getSong().equals(other.getSong());
        }
        boolean result2 = result && hasSelectedRange() == other.hasSelectedRange();
        if (hasSelectedRange()) {
            result2 = result2 && getSelectedRange().equals(other.getSelectedRange());
        }
        return result2 && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed. A hash that really works out to 0 is therefore recomputed on
        // every call, but it stays correct.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = getDescriptor().hashCode() + 779;
        if (hasSong()) {
            // Mixing in the field number keeps the same sub-message in different fields from
            // hashing alike. With only song present, hash = ((d + 779) * 37 + 1) * 53 + songHash,
            // then finally * 29 + unknownFieldsHash, where d is the descriptor hash.
            hash = (((hash * 37) + 1) * 53) + getSong().hashCode();
        }
        if (hasSelectedRange()) {
            hash = (((hash * 37) + 2) * 53) + getSelectedRange().hashCode();
        }
        this.memoizedHashCode = (hash * 29) + this.unknownFields.hashCode();
        return this.memoizedHashCode;
    }

    /**
     * The buffer, ByteString and byte-array overloads throw InvalidProtocolBufferException on
     * malformed input.
     */
    public static OnlineMusicParam parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OnlineMusicParam parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OnlineMusicParam parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OnlineMusicParam parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static OnlineMusicParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OnlineMusicParam parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads use parseWithIOException so that an underlying IOException reaches the
     * caller unwrapped instead of wrapped as a protocol error.
     */
    public static OnlineMusicParam parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static OnlineMusicParam parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static OnlineMusicParam parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static OnlineMusicParam parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static OnlineMusicParam parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static OnlineMusicParam parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public final Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starting from the default instance gives an empty builder, because toBuilder skips the
        // merge for it.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(OnlineMusicParam prototype) {
        // Merges rather than copies, so prototype's present sub-messages and unknown fields end up
        // in the new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public final Builder toBuilder() {
        // The default instance has nothing to copy, so a bare Builder is returned. Any other
        // instance is merged field by field.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static OnlineMusicParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OnlineMusicParam> parser() {
        return PARSER;
    }

    @Override
    public final Parser<OnlineMusicParam> getParserForType() {
        return PARSER;
    }

    @Override
    public final OnlineMusicParam getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable counterpart of OnlineMusicParam. Each field lives in one of two forms: a plain
     * message reference, or a SingleFieldBuilderV3 created once a nested builder is requested.
     * When the field builder exists, the plain reference is null and the field builder holds the
     * value, so every accessor below checks the field builder first.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements OnlineMusicParamOrBuilder {
        private SingleFieldBuilderV3<TimeRange, com.kuaishou.edit.draft.TimeRange.Builder, TimeRangeOrBuilder> selectedRangeBuilder_;
        private SingleFieldBuilderV3<Song, com.kuaishou.edit.draft.Song.Builder, SongOrBuilder> songBuilder_;
        private TimeRange selectedRange_ = null;
        private Song song_ = null;

        public static final Descriptors.Descriptor getDescriptor() {
            return DraftProto.internal_static_edit_common_OnlineMusicParam_descriptor;
        }

        @Override
        protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DraftProto.internal_static_edit_common_OnlineMusicParam_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(OnlineMusicParam.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // Only reads the flag. No field builders are created up front, so both fields begin in
            // plain-reference form.
            boolean unused = OnlineMusicParam.alwaysUseFieldBuilders;
        }

        @Override
        public final Builder clear() {
            // Drops both forms of each field. A nested builder obtained earlier from
            // getSongBuilder or getSelectedRangeBuilder is no longer linked to this builder after
            // this call.
            super.clear();
            if (this.songBuilder_ == null) {
                this.song_ = null;
            } else {
                this.song_ = null;
                this.songBuilder_ = null;
            }
            if (this.selectedRangeBuilder_ == null) {
                this.selectedRange_ = null;
            } else {
                this.selectedRange_ = null;
                this.selectedRangeBuilder_ = null;
            }
            return this;
        }

        @Override
        public final Descriptors.Descriptor getDescriptorForType() {
            return DraftProto.internal_static_edit_common_OnlineMusicParam_descriptor;
        }

        @Override
        public final OnlineMusicParam getDefaultInstanceForType() {
            return OnlineMusicParam.getDefaultInstance();
        }

        @Override
        public final OnlineMusicParam build() {
            // isInitialized on the built message always ends up true, so this behaves like
            // buildPartial.
            OnlineMusicParam result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public final OnlineMusicParam buildPartial() {
            // Takes each field from whichever form is active. The field builder's build() gives an
            // immutable snapshot, so later edits to this builder do not change result.
            OnlineMusicParam result = new OnlineMusicParam(this);
            if (this.songBuilder_ == null) {
                result.song_ = this.song_;
            } else {
                result.song_ = this.songBuilder_.build();
            }
            if (this.selectedRangeBuilder_ == null) {
                result.selectedRange_ = this.selectedRange_;
            } else {
                result.selectedRange_ = this.selectedRangeBuilder_.build();
            }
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
            // An OnlineMusicParam takes the typed path below. Any other Message goes through the
            // inherited descriptor-based merge.
            if (other instanceof OnlineMusicParam) {
                return mergeFrom((OnlineMusicParam) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public final Builder mergeFrom(OnlineMusicParam other) {
            // Merging the shared default instance is skipped by identity, since it has nothing
            // present to add.
            if (other != OnlineMusicParam.getDefaultInstance()) {
                // Present sub-messages are merged into existing values, not swapped in, so fields
                // set only on this builder's Song survive.
                if (other.hasSong()) {
                    mergeSong(other.getSong());
                }
                if (other.hasSelectedRange()) {
                    mergeSelectedRange(other.getSelectedRange());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                OnlineMusicParam parsedMessage = null;
                OnlineMusicParam result;
                try {
                    try {
                        result = OnlineMusicParam.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (OnlineMusicParam) e.getUnfinishedMessage();
                        // Passes on the underlying IOException when the protocol exception wraps
                        // one, otherwise the protocol exception itself.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    mergeFrom(result);
                }
                return this;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        @Override
        public final boolean hasSong() {
            // A song counts as present if either form holds it, including an empty field builder
            // seeded from the default instance.
            return (this.songBuilder_ == null && this.song_ == null) ? false : true;
        }

        @Override
        public final Song getSong() {
            if (this.songBuilder_ == null) {
                return this.song_ == null ? Song.getDefaultInstance() : this.song_;
            } else {
                // In field-builder form, getMessage returns the nested builder's current state as
                // a message.
                return this.songBuilder_.getMessage();
            }
        }

        /**
         * Replaces rather than merges. The null check is made in this method only on the
         * plain-reference path.
         */
        public final Builder setSong(Song value) {
            if (this.songBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.song_ = value;
                onChanged();
            } else {
                this.songBuilder_.setMessage(value);
            }
            return this;
        }

        public final Builder setSong(com.kuaishou.edit.draft.Song.Builder builderForValue) {
            if (this.songBuilder_ == null) {
                // The given builder is built once now, so later changes to builderForValue do not
                // reach this builder.
                this.song_ = builderForValue.build();
                onChanged();
            } else {
                this.songBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * With no existing song, value is adopted as it is. Otherwise a merged copy is made with
         * buildPartial, so an incomplete result is still accepted.
         */
        public final Builder mergeSong(Song value) {
            if (this.songBuilder_ == null) {
                if (this.song_ != null) {
                    this.song_ = Song.newBuilder(this.song_).mergeFrom(value).buildPartial();
                } else {
                    this.song_ = value;
                }
                onChanged();
            } else {
                this.songBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * In field-builder form, the field builder is discarded as well, returning the field to
         * the plain-reference form with nothing present.
         */
        public final Builder clearSong() {
            if (this.songBuilder_ == null) {
                this.song_ = null;
                onChanged();
            } else {
                this.song_ = null;
                this.songBuilder_ = null;
            }
            return this;
        }

        /**
         * Switches song to field-builder form if needed and returns a nested builder whose edits
         * show up in this builder's later getSong and build calls.
         */
        public final com.kuaishou.edit.draft.Song.Builder getSongBuilder() {
            onChanged();
            return getSongFieldBuilder().getBuilder();
        }

        @Override
        public final SongOrBuilder getSongOrBuilder() {
            if (this.songBuilder_ != null) {
                return this.songBuilder_.getMessageOrBuilder();
            }
            return this.song_ == null ? Song.getDefaultInstance() : this.song_;
        }

        private SingleFieldBuilderV3<Song, com.kuaishou.edit.draft.Song.Builder, SongOrBuilder> getSongFieldBuilder() {
            // Seeds the field builder with the current song (or the default instance) and then
            // nulls song_, keeping only one form active. isClean() lets the field builder know
            // whether this builder has unsaved changes.
            if (this.songBuilder_ == null) {
                this.songBuilder_ = new SingleFieldBuilderV3<>(getSong(), getParentForChildren(), isClean());
                this.song_ = null;
            }
            return this.songBuilder_;
        }

        @Override
        public final boolean hasSelectedRange() {
            // Presence test for selectedRange, true if either the field builder or the plain
            // reference is set.
            return (this.selectedRangeBuilder_ == null && this.selectedRange_ == null) ? false : true;
        }

        @Override
        public final TimeRange getSelectedRange() {
            if (this.selectedRangeBuilder_ == null) {
                return this.selectedRange_ == null ? TimeRange.getDefaultInstance() : this.selectedRange_;
            } else {
                return this.selectedRangeBuilder_.getMessage();
            }
        }

        /**
         * Replaces the selected range outright, with the same null handling as setSong.
         */
        public final Builder setSelectedRange(TimeRange value) {
            if (this.selectedRangeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.selectedRange_ = value;
                onChanged();
            } else {
                this.selectedRangeBuilder_.setMessage(value);
            }
            return this;
        }

        public final Builder setSelectedRange(com.kuaishou.edit.draft.TimeRange.Builder builderForValue) {
            if (this.selectedRangeBuilder_ == null) {
                // The given builder is built immediately, so later edits to it are not seen here.
                this.selectedRange_ = builderForValue.build();
                onChanged();
            } else {
                this.selectedRangeBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Same adopt-or-merge logic as mergeSong, applied to TimeRange.
         */
        public final Builder mergeSelectedRange(TimeRange value) {
            if (this.selectedRangeBuilder_ == null) {
                if (this.selectedRange_ != null) {
                    this.selectedRange_ = TimeRange.newBuilder(this.selectedRange_).mergeFrom(value).buildPartial();
                } else {
                    this.selectedRange_ = value;
                }
                onChanged();
            } else {
                this.selectedRangeBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * Returns selectedRange to absent and discards any field builder, as clearSong does for
         * song.
         */
        public final Builder clearSelectedRange() {
            if (this.selectedRangeBuilder_ == null) {
                this.selectedRange_ = null;
                onChanged();
            } else {
                this.selectedRange_ = null;
                this.selectedRangeBuilder_ = null;
            }
            return this;
        }

        /**
         * Moves selectedRange into field-builder form and returns a nested builder linked to this
         * builder.
         */
        public final com.kuaishou.edit.draft.TimeRange.Builder getSelectedRangeBuilder() {
            onChanged();
            return getSelectedRangeFieldBuilder().getBuilder();
        }

        @Override
        public final TimeRangeOrBuilder getSelectedRangeOrBuilder() {
            if (this.selectedRangeBuilder_ != null) {
                return this.selectedRangeBuilder_.getMessageOrBuilder();
            }
            return this.selectedRange_ == null ? TimeRange.getDefaultInstance() : this.selectedRange_;
        }

        private SingleFieldBuilderV3<TimeRange, com.kuaishou.edit.draft.TimeRange.Builder, TimeRangeOrBuilder> getSelectedRangeFieldBuilder() {
            if (this.selectedRangeBuilder_ == null) {
                // Transfers the current range into the new field builder and clears selectedRange_
                // so only one form holds the value.
                this.selectedRangeBuilder_ = new SingleFieldBuilderV3<>(getSelectedRange(), getParentForChildren(), isClean());
                this.selectedRange_ = null;
            }
            return this.selectedRangeBuilder_;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // Routed to the proto3 variant of the inherited unknown-field setter.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
