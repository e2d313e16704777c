/*
 * Karaoke asset message held by a Karaoke draft: its attributes, the recorded voice assets, the
 * lyric assets, the accompaniment and the recorded duration. Field numbers follow the order of
 * KaraokeAssetOrBuilder, 1 to 5.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Built instances are not changed after construction: fields are assigned only in the stream
 * constructor and in Builder.buildPartial before the message is returned. Singular message fields
 * use null for absent, and lists are not null once construction finishes.
 */
public final class KaraokeAsset extends GeneratedMessageV3 implements KaraokeAssetOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * The default instance has null attributes and accompany, two empty lists and duration 0;
     * builders and merges compare against it by identity.
     */
    private static final KaraokeAsset DEFAULT_INSTANCE = new KaraokeAsset();
    private static final Parser<KaraokeAsset> PARSER = new AbstractParser<KaraokeAsset>() {
        @Override
        public KaraokeAsset parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new KaraokeAsset(input, extensionRegistry);
        }
    };

    public static final int ATTRIBUTES_FIELD_NUMBER = 1;
    /**
     * Null means absent. The getter then returns Attributes' default instance, so only
     * hasAttributes can tell an unset field from one set to the default.
     */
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

    public static final int VOICE_ASSETS_FIELD_NUMBER = 2;
    /**
     * This holds an empty list, a list wrapped by Collections.unmodifiableList, or a list built by
     * a RepeatedFieldBuilderV3; the getters return it directly, not a copy.
     */
    private List<KaraokeVoiceAsset> voiceAssets_;

    public List<KaraokeVoiceAsset> getVoiceAssetsList() {
        return voiceAssets_;
    }

    public List<? extends KaraokeVoiceAssetOrBuilder> getVoiceAssetsOrBuilderList() {
        return voiceAssets_;
    }

    public int getVoiceAssetsCount() {
        return voiceAssets_.size();
    }

    /**
     * An out-of-range index throws IndexOutOfBoundsException from the list.
     */
    public KaraokeVoiceAsset getVoiceAssets(int index) {
        return voiceAssets_.get(index);
    }

    public KaraokeVoiceAssetOrBuilder getVoiceAssetsOrBuilder(int index) {
        return voiceAssets_.get(index);
    }

    public static final int LYRIC_ASSETS_FIELD_NUMBER = 3;
    /**
     * Holds the same kinds of list as voiceAssets_, for field 3.
     */
    private List<LyricAsset> lyricAssets_;

    public List<LyricAsset> getLyricAssetsList() {
        return lyricAssets_;
    }

    public List<? extends LyricAssetOrBuilder> getLyricAssetsOrBuilderList() {
        return lyricAssets_;
    }

    public int getLyricAssetsCount() {
        return lyricAssets_.size();
    }

    public LyricAsset getLyricAssets(int index) {
        return lyricAssets_.get(index);
    }

    public LyricAssetOrBuilder getLyricAssetsOrBuilder(int index) {
        return lyricAssets_.get(index);
    }

    public static final int ACCOMPANY_FIELD_NUMBER = 4;
    /**
     * Null means absent, as for attributes_; getAccompany never returns null.
     */
    private OnlineMusicParam accompany_;

    public boolean hasAccompany() {
        return accompany_ != null;
    }

    public OnlineMusicParam getAccompany() {
        return accompany_ == null ? OnlineMusicParam.getDefaultInstance() : accompany_;
    }

    public OnlineMusicParamOrBuilder getAccompanyOrBuilder() {
        return getAccompany();
    }

    public static final int RECORD_DURATION_FIELD_NUMBER = 5;
    /**
     * Zero is the unset value, and it is not written to the wire.
     */
    private double recordDuration_;

    public double getRecordDuration() {
        return recordDuration_;
    }

    private KaraokeAsset(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private KaraokeAsset() {
        // Both lists start as the shared empty list, so the default instance has empty, non-null
        // lists.
        voiceAssets_ = Collections.emptyList();
        lyricAssets_ = Collections.emptyList();
    }

    private KaraokeAsset(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        // Elements are collected into local lists and are published as unmodifiable lists only in
        // the finally block.
        List<KaraokeVoiceAsset> voiceAssets = new ArrayList<>();
        List<LyricAsset> lyricAssets = new ArrayList<>();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // A tag is the field number shifted left by three, ORed with the wire type. 10 is
                // field 1 length-delimited (1<<3|2), and 18, 26 and 34 are fields 2 to 4 the same
                // way. 41 is field 5 as a fixed 64-bit value (5<<3|1).
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        Attributes value = input.readMessage(Attributes.parser(), extensionRegistry);
                        // A second occurrence of field 1 merges into the first instead of
                        // replacing it, as protobuf requires for singular message fields.
                        attributes_ = attributes_ == null ? value
                                : Attributes.newBuilder(attributes_).mergeFrom(value).buildPartial();
                        break;
                    }
                    case 18:
                        // Each occurrence appends one element, so the wire order becomes the list
                        // order.
                        voiceAssets.add(input.readMessage(KaraokeVoiceAsset.parser(), extensionRegistry));
                        break;
                    case 26:
                        lyricAssets.add(input.readMessage(LyricAsset.parser(), extensionRegistry));
                        break;
                    case 34: {
                        OnlineMusicParam value = input.readMessage(OnlineMusicParam.parser(), extensionRegistry);
                        accompany_ = accompany_ == null ? value
                                : OnlineMusicParam.newBuilder(accompany_).mergeFrom(value).buildPartial();
                        break;
                    }
                    case 41:
                        // If field 5 appears twice, the last value wins.
                        recordDuration_ = input.readDouble();
                        break;
                    default:
                        // Anything not matched above goes to the unknown fields. This includes a
                        // known field number sent with another wire type, such as field 5 sent as
                        // a varint (tag 40).
                        if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so Builder.mergeFrom can merge
            // it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // This runs on failure too, so an unfinished message still has non-null, unmodifiable
            // lists and a built unknown field set.
            voiceAssets_ = Collections.unmodifiableList(voiceAssets);
            lyricAssets_ = Collections.unmodifiableList(lyricAssets);
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return DraftProto.internal_static_edit_common_KaraokeAsset_descriptor;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        return DraftProto.internal_static_edit_common_KaraokeAsset_fieldAccessorTable
                .ensureFieldAccessorsInitialized(KaraokeAsset.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in number order 1 to 5, then the unknown fields; absent messages and
        // empty lists write nothing.
        if (attributes_ != null) {
            output.writeMessage(1, getAttributes());
        }
        for (KaraokeVoiceAsset value : voiceAssets_) {
            output.writeMessage(2, value);
        }
        for (LyricAsset value : lyricAssets_) {
            output.writeMessage(3, value);
        }
        if (accompany_ != null) {
            output.writeMessage(4, getAccompany());
        }
        // -0.0 != 0D is false, so negative zero is skipped like zero and reads back as 0.0; NaN is
        // written.
        if (recordDuration_ != 0D) {
            output.writeDouble(5, recordDuration_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks the size as not yet computed. Caching is sound because the message does not
        // change after construction.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (attributes_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getAttributes());
        }
        for (KaraokeVoiceAsset value : voiceAssets_) {
            // Each element counts its tag, its length prefix and its body; field 2's tag takes one
            // byte.
            size += CodedOutputStream.computeMessageSize(2, value);
        }
        for (LyricAsset value : lyricAssets_) {
            size += CodedOutputStream.computeMessageSize(3, value);
        }
        if (accompany_ != null) {
            size += CodedOutputStream.computeMessageSize(4, getAccompany());
        }
        if (recordDuration_ != 0D) {
            // One tag byte plus eight bytes of value gives 9 bytes for any nonzero duration.
            size += CodedOutputStream.computeDoubleSize(5, recordDuration_);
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
        if (!(obj instanceof KaraokeAsset)) {
            return super.equals(obj);
        }
        KaraokeAsset other = (KaraokeAsset) obj;
        // Message fields compare presence before value, and lists compare element by element in
        // order. The duration compares by bit pattern, so NaN equals NaN while 0.0 and -0.0
        // differ.
        return hasAttributes() == other.hasAttributes()
                && (!hasAttributes() || getAttributes().equals(other.getAttributes()))
                && getVoiceAssetsList().equals(other.getVoiceAssetsList())
                && getLyricAssetsList().equals(other.getLyricAssetsList())
                && hasAccompany() == other.hasAccompany()
                && (!hasAccompany() || getAccompany().equals(other.getAccompany()))
                && Double.doubleToLongBits(getRecordDuration()) == Double.doubleToLongBits(other.getRecordDuration())
                && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int hashCode() {
        // Zero is the not-computed marker, so a real hash of zero is recomputed on each call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // The hash starts at seed 41 and is mixed with the descriptor. Each present field then
        // sets the hash to 53 times (37 times the hash plus its field number), plus the value's
        // hash. Absent messages and empty lists add nothing.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasAttributes()) {
            hash = (53 * ((37 * hash) + ATTRIBUTES_FIELD_NUMBER)) + getAttributes().hashCode();
        }
        if (getVoiceAssetsCount() > 0) {
            hash = (53 * ((37 * hash) + VOICE_ASSETS_FIELD_NUMBER)) + getVoiceAssetsList().hashCode();
        }
        if (getLyricAssetsCount() > 0) {
            hash = (53 * ((37 * hash) + LYRIC_ASSETS_FIELD_NUMBER)) + getLyricAssetsList().hashCode();
        }
        if (hasAccompany()) {
            hash = (53 * ((37 * hash) + ACCOMPANY_FIELD_NUMBER)) + getAccompany().hashCode();
        }
        // The duration is always mixed in, even when zero. Folding the 64 bits as bits ^ bits>>>32
        // matches Double.hashCode; for 0.0 the bits are 0, so this step gives just 53 * (37 * hash
        // + 5).
        long duration = Double.doubleToLongBits(getRecordDuration());
        hash = (53 * ((37 * hash) + RECORD_DURATION_FIELD_NUMBER)) + (int) (duration ^ (duration >>> 32));
        // Unknown fields come last, with multiplier 29.
        hash = (29 * hash) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(KaraokeAsset prototype) {
        // Returns a fresh empty builder with the prototype merged in; the default instance yields
        // an empty builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public final Builder toBuilder() {
        // The default instance has nothing to merge, so a bare Builder is returned.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    @Override
    protected final Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static KaraokeAsset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<KaraokeAsset> parser() {
        return PARSER;
    }

    @Override
    public final Parser<KaraokeAsset> getParserForType() {
        return PARSER;
    }

    @Override
    public final KaraokeAsset getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each singular message lives as a plain value until a nested builder is requested, then
     * inside a SingleFieldBuilderV3. Each list lives as a plain list or inside a
     * RepeatedFieldBuilderV3. When the field builder is created the plain field is set to null, so
     * every accessor checks the field builder first.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements KaraokeAssetOrBuilder {
        /**
         * Bit 1 is set while voiceAssets_ is this builder's own list, bit 2 the same for lyricAssets_.
         */
        private int bitField0_;
        /**
         * A plain double with zero as the unset value; it has no presence bit.
         */
        private double recordDuration_;

        private Builder() {
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        @Override
        protected final FieldAccessorTable internalGetFieldAccessorTable() {
            return DraftProto.internal_static_edit_common_KaraokeAsset_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(KaraokeAsset.class, Builder.class);
        }

        @Override
        public final Descriptors.Descriptor getDescriptorForType() {
            return getDescriptor();
        }

        @Override
        public final KaraokeAsset getDefaultInstanceForType() {
            return KaraokeAsset.getDefaultInstance();
        }

        @Override
        public final Builder clear() {
            // super.clear resets the unknown fields. The clears below also deal with any field
            // builder: message field builders are dropped, while list field builders are emptied
            // and kept.
            super.clear();
            clearAttributes();
            clearVoiceAssets();
            clearLyricAssets();
            clearAccompany();
            recordDuration_ = 0D;
            return this;
        }

        @Override
        public final KaraokeAsset build() {
            KaraokeAsset result = buildPartial();
            if (!result.isInitialized()) {
                // isInitialized always returns true, so build never throws here.
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public final KaraokeAsset buildPartial() {
            KaraokeAsset result = new KaraokeAsset(this);
            // The value comes from the field builder if one exists, else from the plain value,
            // which is null when absent.
            result.attributes_ = attributesBuilder_ == null ? attributes_ : attributesBuilder_.build();
            if (voiceAssetsBuilder_ == null) {
                // When the builder owns a mutable list, it is wrapped read-only and bit 1 is
                // cleared before the list is shared with the result. The next addVoiceAssets then
                // copies it in ensureVoiceAssetsIsMutable instead of changing the built message.
                // For example, build with two assets and then add one: the message still has two,
                // the builder three.
                if ((bitField0_ & 1) != 0) {
                    voiceAssets_ = Collections.unmodifiableList(voiceAssets_);
                    bitField0_ &= ~1;
                }
                result.voiceAssets_ = voiceAssets_;
            } else {
                // The field builder produces the list itself.
                result.voiceAssets_ = voiceAssetsBuilder_.build();
            }
            if (lyricAssetsBuilder_ == null) {
                // The same hand-off for lyricAssets_, using bit 2.
                if ((bitField0_ & 2) != 0) {
                    lyricAssets_ = Collections.unmodifiableList(lyricAssets_);
                    bitField0_ &= ~2;
                }
                result.lyricAssets_ = lyricAssets_;
            } else {
                result.lyricAssets_ = lyricAssetsBuilder_.build();
            }
            result.accompany_ = accompanyBuilder_ == null ? accompany_ : accompanyBuilder_.build();
            // The duration is copied as is; an unset duration stays 0.
            result.recordDuration_ = recordDuration_;
            onBuilt();
            return result;
        }

        @Override
        public final Builder mergeFrom(Message other) {
            if (other instanceof KaraokeAsset) {
                return mergeFrom((KaraokeAsset) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Messages present in other are merged in, lists are appended, and a nonzero duration
         * overwrites.
         */
        public final Builder mergeFrom(KaraokeAsset other) {
            // Only the default instance itself is skipped; an equal but distinct empty message is
            // still merged and still calls onChanged.
            if (other == KaraokeAsset.getDefaultInstance()) {
                return this;
            }
            if (other.hasAttributes()) {
                mergeAttributes(other.getAttributes());
            }
            // Lists are appended, not replaced: merging a message with two voice assets into a
            // builder holding one leaves three, in that order.
            addAllVoiceAssets(other.getVoiceAssetsList());
            addAllLyricAssets(other.getLyricAssetsList());
            if (other.hasAccompany()) {
                mergeAccompany(other.getAccompany());
            }
            // An explicit zero in other cannot be told apart from unset, so it never resets a
            // nonzero duration here; -0.0 is skipped too, since -0.0 != 0D is false.
            if (other.getRecordDuration() != 0D) {
                setRecordDuration(other.getRecordDuration());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            KaraokeAsset parsedMessage = null;
            try {
                // A whole message is parsed first and then merged, so fields already in the
                // builder are merged with the parsed ones, not replaced.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the partly read message is merged in the finally block before
                // the unwrapped IOException is rethrown, so the builder keeps what was read.
                parsedMessage = (KaraokeAsset) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private Attributes attributes_;
        private SingleFieldBuilderV3<Attributes, Attributes.Builder, AttributesOrBuilder>
                attributesBuilder_;

        public boolean hasAttributes() {
            // This is true as soon as a field builder exists, so calling getAttributesBuilder
            // marks the field present even if nothing is set on it.
            return attributesBuilder_ != null || attributes_ != null;
        }

        public Attributes getAttributes() {
            if (attributesBuilder_ != null) {
                return attributesBuilder_.getMessage();
            }
            return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
        }

        public Builder setAttributes(Attributes value) {
            // Null is rejected; clearAttributes is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            if (attributesBuilder_ != null) {
                // With a field builder active the value goes into it; otherwise the plain field is
                // replaced and onChanged signals the change.
                attributesBuilder_.setMessage(value);
            } else {
                attributes_ = value;
                onChanged();
            }
            return this;
        }

        public Builder setAttributes(Attributes.Builder builderForValue) {
            // The builder's current state is built at this call; later edits to builderForValue do
            // not reach this field.
            return setAttributes(builderForValue.build());
        }

        /**
         * With no field builder and no current value, the given message is stored as is; otherwise
         * it is merged field by field into the current one.
         */
        public Builder mergeAttributes(Attributes value) {
            if (attributesBuilder_ != null) {
                attributesBuilder_.mergeFrom(value);
            } else {
                attributes_ = attributes_ == null ? value
                        : Attributes.newBuilder(attributes_).mergeFrom(value).buildPartial();
                onChanged();
            }
            return this;
        }

        public Builder clearAttributes() {
            // Dropping the field builder detaches any Attributes.Builder handed out earlier; later
            // edits to it no longer affect this builder.
            if (attributesBuilder_ != null) {
                attributesBuilder_ = null;
            }
            attributes_ = null;
            onChanged();
            return this;
        }

        public Attributes.Builder getAttributesBuilder() {
            // The field builder is created on first use, seeded with the current value or the
            // default instance; the field counts as present from then on.
            onChanged();
            return getAttributesFieldBuilder().getBuilder();
        }

        public AttributesOrBuilder getAttributesOrBuilder() {
            if (attributesBuilder_ != null) {
                return attributesBuilder_.getMessageOrBuilder();
            }
            return attributes_ == null ? Attributes.getDefaultInstance() : attributes_;
        }

        private SingleFieldBuilderV3<Attributes, Attributes.Builder, AttributesOrBuilder>
                getAttributesFieldBuilder() {
            if (attributesBuilder_ == null) {
                // The field builder starts from getAttributes(), which is the default instance if
                // unset. attributes_ is then nulled so the field builder is the single source of
                // the value.
                attributesBuilder_ = new SingleFieldBuilderV3<>(getAttributes(), getParentForChildren(), isClean());
                attributes_ = null;
            }
            return attributesBuilder_;
        }

        /**
         * The list starts as the shared empty list with bit 1 clear, so the first change makes a
         * private copy.
         */
        private List<KaraokeVoiceAsset> voiceAssets_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<KaraokeVoiceAsset, KaraokeVoiceAsset.Builder, KaraokeVoiceAssetOrBuilder>
                voiceAssetsBuilder_;

        private void ensureVoiceAssetsIsMutable() {
            if ((bitField0_ & 1) == 0) {
                // This is copy on write: the list may be the shared empty list or one already
                // handed to a built message, so it is copied into a new ArrayList before the first
                // change.
                voiceAssets_ = new ArrayList<>(voiceAssets_);
                bitField0_ |= 1;
            }
        }

        public List<KaraokeVoiceAsset> getVoiceAssetsList() {
            // Returns a read-only view of the live list, so later changes through this builder
            // show through it.
            return voiceAssetsBuilder_ == null ? Collections.unmodifiableList(voiceAssets_)
                    : voiceAssetsBuilder_.getMessageList();
        }

        public int getVoiceAssetsCount() {
            return voiceAssetsBuilder_ == null ? voiceAssets_.size() : voiceAssetsBuilder_.getCount();
        }

        public KaraokeVoiceAsset getVoiceAssets(int index) {
            return voiceAssetsBuilder_ == null ? voiceAssets_.get(index) : voiceAssetsBuilder_.getMessage(index);
        }

        public Builder setVoiceAssets(int index, KaraokeVoiceAsset value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (voiceAssetsBuilder_ == null) {
                ensureVoiceAssetsIsMutable();
                // The index must be below getVoiceAssetsCount; set does not grow the list.
                voiceAssets_.set(index, value);
                onChanged();
            } else {
                voiceAssetsBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder addVoiceAssets(KaraokeVoiceAsset value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (voiceAssetsBuilder_ == null) {
                ensureVoiceAssetsIsMutable();
                voiceAssets_.add(value);
                onChanged();
            } else {
                voiceAssetsBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addVoiceAssets(KaraokeVoiceAsset.Builder builderForValue) {
            // builderForValue is built at this call; later edits to it are not seen.
            return addVoiceAssets(builderForValue.build());
        }

        public Builder addAllVoiceAssets(Iterable<? extends KaraokeVoiceAsset> values) {
            if (voiceAssetsBuilder_ == null) {
                ensureVoiceAssetsIsMutable();
                // Adds the elements to the now-private list; null elements are rejected with
                // NullPointerException.
                AbstractMessageLite.Builder.addAll(values, voiceAssets_);
                onChanged();
            } else {
                voiceAssetsBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearVoiceAssets() {
            if (voiceAssetsBuilder_ == null) {
                // The field goes back to the shared empty list with bit 1 clear, so the list must
                // be copied before the next change.
                voiceAssets_ = Collections.emptyList();
                bitField0_ &= ~1;
                onChanged();
            } else {
                // An existing field builder is emptied but kept, so the list stays in builder
                // mode.
                voiceAssetsBuilder_.clear();
            }
            return this;
        }

        public KaraokeVoiceAsset.Builder getVoiceAssetsBuilder(int index) {
            // This switches the list to the RepeatedFieldBuilderV3 for good; clearVoiceAssets
            // empties it but does not leave that mode.
            return getVoiceAssetsFieldBuilder().getBuilder(index);
        }

        public KaraokeVoiceAssetOrBuilder getVoiceAssetsOrBuilder(int index) {
            return voiceAssetsBuilder_ == null ? voiceAssets_.get(index)
                    : voiceAssetsBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends KaraokeVoiceAssetOrBuilder> getVoiceAssetsOrBuilderList() {
            if (voiceAssetsBuilder_ != null) {
                return voiceAssetsBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(voiceAssets_);
        }

        private RepeatedFieldBuilderV3<KaraokeVoiceAsset, KaraokeVoiceAsset.Builder, KaraokeVoiceAssetOrBuilder>
                getVoiceAssetsFieldBuilder() {
            if (voiceAssetsBuilder_ == null) {
                // The field builder takes over the list. Bit 1 tells it whether it already owns
                // the list and may change it in place; voiceAssets_ is then nulled.
                voiceAssetsBuilder_ = new RepeatedFieldBuilderV3<>(voiceAssets_, (bitField0_ & 1) != 0,
                        getParentForChildren(), isClean());
                voiceAssets_ = null;
            }
            return voiceAssetsBuilder_;
        }

        private List<LyricAsset> lyricAssets_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<LyricAsset, LyricAsset.Builder, LyricAssetOrBuilder>
                lyricAssetsBuilder_;

        /**
         * The same copy on write as for voice assets, using bit 2.
         */
        private void ensureLyricAssetsIsMutable() {
            if ((bitField0_ & 2) == 0) {
                lyricAssets_ = new ArrayList<>(lyricAssets_);
                bitField0_ |= 2;
            }
        }

        public List<LyricAsset> getLyricAssetsList() {
            return lyricAssetsBuilder_ == null ? Collections.unmodifiableList(lyricAssets_)
                    : lyricAssetsBuilder_.getMessageList();
        }

        public int getLyricAssetsCount() {
            return lyricAssetsBuilder_ == null ? lyricAssets_.size() : lyricAssetsBuilder_.getCount();
        }

        public LyricAsset getLyricAssets(int index) {
            return lyricAssetsBuilder_ == null ? lyricAssets_.get(index) : lyricAssetsBuilder_.getMessage(index);
        }

        public Builder setLyricAssets(int index, LyricAsset value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (lyricAssetsBuilder_ == null) {
                ensureLyricAssetsIsMutable();
                // The same index rule as setVoiceAssets applies.
                lyricAssets_.set(index, value);
                onChanged();
            } else {
                lyricAssetsBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder addLyricAssets(LyricAsset value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (lyricAssetsBuilder_ == null) {
                ensureLyricAssetsIsMutable();
                lyricAssets_.add(value);
                onChanged();
            } else {
                lyricAssetsBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addLyricAssets(LyricAsset.Builder builderForValue) {
            return addLyricAssets(builderForValue.build());
        }

        public Builder addAllLyricAssets(Iterable<? extends LyricAsset> values) {
            if (lyricAssetsBuilder_ == null) {
                ensureLyricAssetsIsMutable();
                // Null elements are rejected, as with voice assets.
                AbstractMessageLite.Builder.addAll(values, lyricAssets_);
                onChanged();
            } else {
                lyricAssetsBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearLyricAssets() {
            if (lyricAssetsBuilder_ == null) {
                // The field goes back to the shared empty list with bit 2 cleared; an existing
                // field builder is emptied and kept instead.
                lyricAssets_ = Collections.emptyList();
                bitField0_ &= ~2;
                onChanged();
            } else {
                lyricAssetsBuilder_.clear();
            }
            return this;
        }

        public LyricAsset.Builder getLyricAssetsBuilder(int index) {
            // As with voice assets, this puts the list in builder mode for the rest of the
            // builder's life.
            return getLyricAssetsFieldBuilder().getBuilder(index);
        }

        public LyricAssetOrBuilder getLyricAssetsOrBuilder(int index) {
            return lyricAssetsBuilder_ == null ? lyricAssets_.get(index)
                    : lyricAssetsBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends LyricAssetOrBuilder> getLyricAssetsOrBuilderList() {
            if (lyricAssetsBuilder_ != null) {
                return lyricAssetsBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(lyricAssets_);
        }

        private RepeatedFieldBuilderV3<LyricAsset, LyricAsset.Builder, LyricAssetOrBuilder>
                getLyricAssetsFieldBuilder() {
            if (lyricAssetsBuilder_ == null) {
                // Ownership of the list passes to the field builder according to bit 2;
                // lyricAssets_ is then nulled.
                lyricAssetsBuilder_ = new RepeatedFieldBuilderV3<>(lyricAssets_, (bitField0_ & 2) != 0,
                        getParentForChildren(), isClean());
                lyricAssets_ = null;
            }
            return lyricAssetsBuilder_;
        }

        private OnlineMusicParam accompany_;
        private SingleFieldBuilderV3<OnlineMusicParam, OnlineMusicParam.Builder, OnlineMusicParamOrBuilder>
                accompanyBuilder_;

        public boolean hasAccompany() {
            // Like hasAttributes, this is true once getAccompanyBuilder has been called.
            return accompanyBuilder_ != null || accompany_ != null;
        }

        public OnlineMusicParam getAccompany() {
            if (accompanyBuilder_ != null) {
                return accompanyBuilder_.getMessage();
            }
            return accompany_ == null ? OnlineMusicParam.getDefaultInstance() : accompany_;
        }

        public Builder setAccompany(OnlineMusicParam value) {
            // Null is rejected; use clearAccompany to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            if (accompanyBuilder_ != null) {
                accompanyBuilder_.setMessage(value);
            } else {
                accompany_ = value;
                onChanged();
            }
            return this;
        }

        public Builder setAccompany(OnlineMusicParam.Builder builderForValue) {
            return setAccompany(builderForValue.build());
        }

        public Builder mergeAccompany(OnlineMusicParam value) {
            if (accompanyBuilder_ != null) {
                accompanyBuilder_.mergeFrom(value);
            } else {
                // The value is stored as is when the field is unset; otherwise it is merged field
                // by field into the current value.
                accompany_ = accompany_ == null ? value
                        : OnlineMusicParam.newBuilder(accompany_).mergeFrom(value).buildPartial();
                onChanged();
            }
            return this;
        }

        public Builder clearAccompany() {
            // Dropping the field builder detaches any OnlineMusicParam.Builder handed out before.
            if (accompanyBuilder_ != null) {
                accompanyBuilder_ = null;
            }
            accompany_ = null;
            onChanged();
            return this;
        }

        public OnlineMusicParam.Builder getAccompanyBuilder() {
            // The field builder is created on first use, and the field counts as present from then
            // on.
            onChanged();
            return getAccompanyFieldBuilder().getBuilder();
        }

        public OnlineMusicParamOrBuilder getAccompanyOrBuilder() {
            if (accompanyBuilder_ != null) {
                return accompanyBuilder_.getMessageOrBuilder();
            }
            return accompany_ == null ? OnlineMusicParam.getDefaultInstance() : accompany_;
        }

        private SingleFieldBuilderV3<OnlineMusicParam, OnlineMusicParam.Builder, OnlineMusicParamOrBuilder>
                getAccompanyFieldBuilder() {
            if (accompanyBuilder_ == null) {
                // The field builder is seeded from getAccompany(), which is the default instance
                // if unset; accompany_ is then nulled.
                accompanyBuilder_ = new SingleFieldBuilderV3<>(getAccompany(), getParentForChildren(), isClean());
                accompany_ = null;
            }
            return accompanyBuilder_;
        }

        public double getRecordDuration() {
            return recordDuration_;
        }

        public Builder setRecordDuration(double value) {
            // Any double is stored, NaN included; zero and -0.0 are kept here but are not written
            // when serialized.
            recordDuration_ = value;
            onChanged();
            return this;
        }

        public Builder clearRecordDuration() {
            // Zero is the unset value, so this leaves the field off the wire.
            recordDuration_ = 0D;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }
    }
}
