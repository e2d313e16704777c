/*
 * Defines a protobuf message for an editing-draft workspace, together with its mutable Builder.
 * The message holds enum type and source as raw ints, an optional nested Attributes message, four
 * strings, repeated Asset and LyricAsset messages, a float volume, a repeated string list and a
 * mute flag. PARSER turns a CodedInputStream into a message, and Builder.mergeFrom feeds that
 * result, even a partial one from a failed parse, into the builder. Attributes and the repeated
 * message fields live either in a plain field or list, or in a field builder created on demand,
 * and every accessor first checks which of the two is active. Bits 128, 512 and 2048 of the
 * builder's bitField0_ record whether the assets, audio-asset and lyric-asset lists are the
 * builder's own mutable copies.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Workspace extends GeneratedMessageV3 implements WorkspaceOrBuilder {
    /**
     * Every parse goes through this parser, which hands the stream to the stream-reading
     * constructor; Builder.mergeFrom calls it and merges the returned message into the builder.
     */
    private static final Parser<Workspace> PARSER = new AbstractParser<Workspace>() {
        @Override
        public final Workspace parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return new Workspace(stream, lite);
        }
    };
    private int bitField0_;
    /**
     * Holds the raw enum number rather than a Type, so a number with no matching constant is kept
     * and can be read back through getTypeValue.
     */
    private int type_;
    private Attributes attributes_;
    /**
     * Holds either a String or a UTF-8 ByteString; the builder's getters switch between the two
     * forms and cache the converted form in the same field, and the other string fields use the
     * same scheme.
     */
    private volatile Object identifier_;
    private int source_;
    private volatile Object legacyMvparamFile_;
    private volatile Object mvparamFile_;
    private volatile Object taskId_;
    private List<Asset> assets_;
    private float volume_;
    /**
     * Each element may be held as a String or as bytes, so both the String and ByteString getters
     * can serve it.
     */
    private LazyStringList audioAssets_;
    private boolean muteTrackAssets_;
    private List<LyricAsset> lyricAssets_;

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements WorkspaceOrBuilder {
        /**
         * Bit 128 means assets_ is a private ArrayList, 512 means audioAssets_ is a private
         * LazyStringArrayList, and 2048 means lyricAssets_ is a private ArrayList; a cleared bit
         * means the list may be shared and must be copied before any write.
         */
        private int bitField0_;
        private int type_ = 0;
        private Attributes attributes_ = null;
        /**
         * Stays null until getAttributesFieldBuilder runs; from then on it owns the value and
         * attributes_ is kept null, so each accessor must test this field first.
         */
        private SingleFieldBuilderV3<Attributes, Attributes.Builder, AttributesOrBuilder> attributesBuilder_;
        private Object identifier_ = "";
        private int source_ = 0;
        private Object legacyMvparamFile_ = "";
        private Object mvparamFile_ = "";
        private Object taskId_ = "";
        /**
         * Starts as the shared immutable empty list; ensureAssetsIsMutable replaces it with an
         * ArrayList before the first write.
         */
        private List<Asset> assets_ = Collections.emptyList();
        /**
         * Once created, this builder takes over the list and assets_ becomes null, so every assets
         * method branches on whether it exists.
         */
        private RepeatedFieldBuilderV3<Asset, Asset.Builder, AssetOrBuilder> assetsBuilder_;
        private float volume_;
        private LazyStringList audioAssets_ = LazyStringArrayList.EMPTY;
        private boolean muteTrackAssets_;
        private List<LyricAsset> lyricAssets_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<LyricAsset, LyricAsset.Builder, LyricAssetOrBuilder> lyricAssetsBuilder_;

        /**
         * Parses a whole message from the stream and merges it into this builder. On a protocol
         * error it still merges the fields decoded so far before the error leaves the method.
         */
        public final Builder mergeFrom(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistryLite) {
            try {
                Workspace parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(inputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    // Recovers the partly decoded message so the finally block below can merge it,
                    // then rethrows the underlying IOException in place of the protocol exception.
                    parsedMessage = (Workspace) invalidProtocolBufferException.getUnfinishedMessage();
                    throw invalidProtocolBufferException.unwrapIOException();
                } finally {
                    // Merge whatever was parsed, also a partial message from a failed parse
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }

                return this;
            } catch (Throwable thrown) {
                // Every throwable from the parse or the merge leaves the method through rethrow$.
                throw rethrow$(thrown);
            }
        }

        public final int getTypeValue() {
            return this.type_;
        }

        public final Builder setTypeValue(int type) {
            this.type_ = type;
            this.onChanged();
            return this;
        }

        public final Type getType() {
            // valueOf yields null for a number with no constant; for example, if type_ is 99 this
            // returns UNRECOGNIZED while getTypeValue still returns 99.
            Type resultType = Type.valueOf(this.type_);
            return resultType == null ? Type.UNRECOGNIZED : resultType;
        }

        public final Builder setType(Type value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Only the number is stored, so setType and setTypeValue leave the same state
                // behind.
                this.type_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        public final Builder clearType() {
            // Zero is the proto3 default, so a cleared type reads back as the constant numbered 0.
            this.type_ = 0;
            this.onChanged();
            return this;
        }

        public final boolean hasAttributes() {
            // True as soon as a field builder exists, even if nothing was ever set on it, because
            // getAttributesBuilder alone creates one.
            return this.attributesBuilder_ != null || this.attributes_ != null;
        }

        public final Attributes getAttributes() {
            if (this.attributesBuilder_ == null) {
                // With no value set, the shared default instance is returned rather than null.
                return this.attributes_ == null ? Attributes.getDefaultInstance() : this.attributes_;
            } else {
                return (Attributes) this.attributesBuilder_.getMessage();
            }
        }

        public final Builder setAttributes(Attributes value) {
            // The null check guards only the plain-field path; when a field builder is active the
            // value is handed straight to it.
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
                // build() snapshots the given builder, so later edits to builderForValue do not
                // reach this workspace.
                this.attributes_ = builderForValue.build();
                this.onChanged();
            } else {
                this.attributesBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public final Builder mergeAttributes(Attributes value) {
            if (this.attributesBuilder_ == null) {
                if (this.attributes_ != null) {
                    // An existing value is merged field by field through a fresh Attributes
                    // builder, and buildPartial skips the initialization check; with no existing
                    // value, the argument is stored as it is.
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

        public final Builder clearAttributes() {
            if (this.attributesBuilder_ == null) {
                this.attributes_ = null;
                this.onChanged();
            } else {
                // In builder mode the field builder is dropped as well, so a later
                // getAttributesBuilder starts again from the default instance.
                this.attributes_ = null;
                this.attributesBuilder_ = null;
            }

            return this;
        }

        public final Attributes.Builder getAttributesBuilder() {
            // Marks this builder changed before handing out the child builder, because edits made
            // through the child cannot be seen here when they happen.
            this.onChanged();
            return (Attributes.Builder) this.getAttributesFieldBuilder().getBuilder();
        }

        public final AttributesOrBuilder getAttributesOrBuilder() {
            if (this.attributesBuilder_ != null) {
                return (AttributesOrBuilder) this.attributesBuilder_.getMessageOrBuilder();
            } else {
                return this.attributes_ == null ? Attributes.getDefaultInstance() : this.attributes_;
            }
        }

        private SingleFieldBuilderV3<Attributes, Attributes.Builder, AttributesOrBuilder> getAttributesFieldBuilder() {
            if (this.attributesBuilder_ == null) {
                // Seeds the new field builder with the current value, or the default if none is
                // set, and passes the parent link so edits in the child notify this builder.
                // attributes_ is then nulled so the value has a single holder.
                this.attributesBuilder_ = new SingleFieldBuilderV3(this.getAttributes(), this.getParentForChildren(), this.isClean());
                this.attributes_ = null;
            }

            return this.attributesBuilder_;
        }

        public final String getIdentifier() {
            // If the stored form is bytes, it is decoded once and the decoded String replaces the
            // bytes, so later calls take the cheap branch.
            Object ref = this.identifier_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.identifier_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public final ByteString getIdentifierBytes() {
            Object ref = this.identifier_;
            if (ref instanceof String) {
                ByteString bytes;
                // Encodes the String once and caches the bytes in place of it; the next
                // getIdentifier call decodes them again.
                this.identifier_ = bytes = ByteString.copyFromUtf8((String) ref);
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        public final Builder setIdentifier(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.identifier_ = value;
                this.onChanged();
                return this;
            }
        }

        public final Builder clearIdentifier() {
            // Resets to the default instance's value instead of a literal, so clearing always
            // matches an unset message.
            this.identifier_ = getDefaultInstance().getIdentifier();
            this.onChanged();
            return this;
        }

        public final Builder setIdentifierBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Bytes that are not valid UTF-8 are rejected before they are stored, so a later
                // decode in getIdentifier works on well-formed text.
                checkByteStringIsUtf8(value);
                this.identifier_ = value;
                this.onChanged();
                return this;
            }
        }

        public final int getSourceValue() {
            return this.source_;
        }

        public final Builder setSourceValue(int value) {
            this.source_ = value;
            this.onChanged();
            return this;
        }

        public final Source getSource() {
            // Same fallback as getType: a number with no Source constant reads as UNRECOGNIZED.
            Source result = Source.valueOf(this.source_);
            return result == null ? Source.UNRECOGNIZED : result;
        }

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

        public final String getLegacyMvparamFile() {
            Object ref = this.legacyMvparamFile_;
            // Uses the same decode-and-cache switch as getIdentifier.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.legacyMvparamFile_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public final ByteString getLegacyMvparamFileBytes() {
            Object ref = this.legacyMvparamFile_;
            if (ref instanceof String) {
                ByteString bytes;
                this.legacyMvparamFile_ = bytes = ByteString.copyFromUtf8((String) ref);
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        public final Builder setLegacyMvparamFile(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.legacyMvparamFile_ = value;
                this.onChanged();
                return this;
            }
        }

        public final Builder clearLegacyMvparamFile() {
            this.legacyMvparamFile_ = getDefaultInstance().getLegacyMvparamFile();
            this.onChanged();
            return this;
        }

        public final Builder setLegacyMvparamFileBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Uses the same UTF-8 check as setIdentifierBytes before the bytes are stored.
                checkByteStringIsUtf8(value);
                this.legacyMvparamFile_ = value;
                this.onChanged();
                return this;
            }
        }

        public final String getMvparamFile() {
            Object ref = this.mvparamFile_;
            // Uses the same decode-and-cache switch as getIdentifier.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.mvparamFile_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public final ByteString getMvparamFileBytes() {
            Object ref = this.mvparamFile_;
            if (ref instanceof String) {
                ByteString bytes;
                this.mvparamFile_ = bytes = ByteString.copyFromUtf8((String) ref);
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        public final Builder setMvparamFile(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.mvparamFile_ = value;
                this.onChanged();
                return this;
            }
        }

        public final Builder clearMvparamFile() {
            this.mvparamFile_ = getDefaultInstance().getMvparamFile();
            this.onChanged();
            return this;
        }

        public final Builder setMvparamFileBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.mvparamFile_ = value;
                this.onChanged();
                return this;
            }
        }

        public final String getTaskId() {
            Object ref = this.taskId_;
            // Uses the same decode-and-cache switch as getIdentifier.
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.taskId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public final ByteString getTaskIdBytes() {
            Object ref = this.taskId_;
            if (ref instanceof String) {
                ByteString bytes;
                this.taskId_ = bytes = ByteString.copyFromUtf8((String) ref);
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        public final Builder setTaskId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.taskId_ = value;
                this.onChanged();
                return this;
            }
        }

        public final Builder clearTaskId() {
            this.taskId_ = getDefaultInstance().getTaskId();
            this.onChanged();
            return this;
        }

        public final Builder setTaskIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.taskId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Copies the list on first write. For example, after clearAssets the list is the shared
         * empty list with bit 128 cleared; the next addAssets copies it into an ArrayList and sets
         * the bit, and later writes skip the copy.
         */
        private void ensureAssetsIsMutable() {
            if ((this.bitField0_ & 128) != 128) {
                this.assets_ = new ArrayList(this.assets_);
                this.bitField0_ |= 128;
            }

        }

        public final List<Asset> getAssetsList() {
            // Returns an unmodifiable view, not a copy, so it reflects later writes to this
            // builder.
            return this.assetsBuilder_ == null ? Collections.unmodifiableList(this.assets_) : this.assetsBuilder_.getMessageList();
        }

        public final int getAssetsCount() {
            return this.assetsBuilder_ == null ? this.assets_.size() : this.assetsBuilder_.getCount();
        }

        public final Asset getAssets(int index) {
            // An index outside 0 to count minus 1 throws from the list or the field builder.
            return this.assetsBuilder_ == null ? (Asset) this.assets_.get(index) : (Asset) this.assetsBuilder_.getMessage(index);
        }

        public final Builder setAssets(int index, Asset value) {
            if (this.assetsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // The copy must come before set, because assets_ may still be the shared immutable
                // list.
                this.ensureAssetsIsMutable();
                this.assets_.set(index, value);
                this.onChanged();
            } else {
                this.assetsBuilder_.setMessage(index, value);
            }

            return this;
        }

        public final Builder setAssets(int index, Asset.Builder builderForValue) {
            if (this.assetsBuilder_ == null) {
                this.ensureAssetsIsMutable();
                this.assets_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.assetsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        public final Builder addAssets(Asset value) {
            if (this.assetsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureAssetsIsMutable();
                // The element is stored by reference, not copied.
                this.assets_.add(value);
                this.onChanged();
            } else {
                this.assetsBuilder_.addMessage(value);
            }

            return this;
        }

        public final Builder addAssets(int index, Asset value) {
            if (this.assetsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureAssetsIsMutable();
                this.assets_.add(index, value);
                this.onChanged();
            } else {
                this.assetsBuilder_.addMessage(index, value);
            }

            return this;
        }

        public final Builder addAssets(Asset.Builder builderForValue) {
            if (this.assetsBuilder_ == null) {
                this.ensureAssetsIsMutable();
                this.assets_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.assetsBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public final Builder addAssets(int index, Asset.Builder builderForValue) {
            if (this.assetsBuilder_ == null) {
                this.ensureAssetsIsMutable();
                this.assets_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.assetsBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        public final Builder addAllAssets(Iterable<? extends Asset> values) {
            if (this.assetsBuilder_ == null) {
                this.ensureAssetsIsMutable();
                // The list is made mutable first, because the elements are appended straight into
                // assets_.
                AbstractMessageLite.Builder.addAll(values, this.assets_);
                this.onChanged();
            } else {
                this.assetsBuilder_.addAllMessages(values);
            }

            return this;
        }

        public final Builder clearAssets() {
            if (this.assetsBuilder_ == null) {
                this.assets_ = Collections.emptyList();
                // Adding -129 to the mask clears bit 128, since the list is shared again and the
                // next write must copy it before changing it.
                this.bitField0_ &= -129;
                this.onChanged();
            } else {
                // In builder mode the field builder stays in place and is only emptied.
                this.assetsBuilder_.clear();
            }

            return this;
        }

        public final Builder removeAssets(int index) {
            if (this.assetsBuilder_ == null) {
                this.ensureAssetsIsMutable();
                this.assets_.remove(index);
                this.onChanged();
            } else {
                this.assetsBuilder_.remove(index);
            }

            return this;
        }

        public final Asset.Builder getAssetsBuilder(int index) {
            // Switches the field to builder mode for good; plain-list methods then go through
            // assetsBuilder_.
            return (Asset.Builder) this.getAssetsFieldBuilder().getBuilder(index);
        }

        public final AssetOrBuilder getAssetsOrBuilder(int index) {
            return this.assetsBuilder_ == null ? (AssetOrBuilder) this.assets_.get(index) : (AssetOrBuilder) this.assetsBuilder_.getMessageOrBuilder(index);
        }

        public final List<? extends AssetOrBuilder> getAssetsOrBuilderList() {
            return this.assetsBuilder_ != null ? this.assetsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.assets_);
        }

        public final Asset.Builder addAssetsBuilder() {
            // Appends a default Asset and returns the builder for that new element, so the caller
            // fills it in place.
            return (Asset.Builder) this.getAssetsFieldBuilder().addBuilder(Asset.getDefaultInstance());
        }

        public final Asset.Builder addAssetsBuilder(int index) {
            return (Asset.Builder) this.getAssetsFieldBuilder().addBuilder(index, Asset.getDefaultInstance());
        }

        public final List<Asset.Builder> getAssetsBuilderList() {
            return this.getAssetsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<Asset, Asset.Builder, AssetOrBuilder> getAssetsFieldBuilder() {
            if (this.assetsBuilder_ == null) {
                // The second argument tells the field builder whether the list is already owned
                // (bit 128), so it knows whether it must copy before a write. assets_ is then
                // nulled so the list has a single holder.
                this.assetsBuilder_ = new RepeatedFieldBuilderV3(this.assets_, (this.bitField0_ & 128) == 128, this.getParentForChildren(), this.isClean());
                this.assets_ = null;
            }

            return this.assetsBuilder_;
        }

        public final float getVolume() {
            return this.volume_;
        }

        public final Builder setVolume(float value) {
            this.volume_ = value;
            this.onChanged();
            return this;
        }

        public final Builder clearVolume() {
            // Zero is the proto3 default for a float field.
            this.volume_ = 0.0F;
            this.onChanged();
            return this;
        }

        private void ensureAudioAssetsIsMutable() {
            if ((this.bitField0_ & 512) != 512) {
                // Copies into a new LazyStringArrayList, keeping each element in the String or
                // bytes form it already has.
                this.audioAssets_ = new LazyStringArrayList(this.audioAssets_);
                this.bitField0_ |= 512;
            }

        }

        public final ProtocolStringList getAudioAssetsList() {
            // A read-only view that tracks later writes, not a snapshot.
            return this.audioAssets_.getUnmodifiableView();
        }

        public final int getAudioAssetsCount() {
            return this.audioAssets_.size();
        }

        public final String getAudioAssets(int index) {
            // get returns the String form, decoding an element held as bytes when needed.
            return (String) this.audioAssets_.get(index);
        }

        public final ByteString getAudioAssetsBytes(int index) {
            return this.audioAssets_.getByteString(index);
        }

        public final Builder setAudioAssets(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureAudioAssetsIsMutable();
                // Making the list mutable first keeps a shared list, such as
                // LazyStringArrayList.EMPTY after a clear, from being changed.
                this.audioAssets_.set(index, value);
                this.onChanged();
                return this;
            }
        }

        public final Builder addAudioAssets(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureAudioAssetsIsMutable();
                this.audioAssets_.add(value);
                this.onChanged();
                return this;
            }
        }

        public final Builder addAllAudioAssets(Iterable<String> values) {
            this.ensureAudioAssetsIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.audioAssets_);
            this.onChanged();
            return this;
        }

        public final Builder clearAudioAssets() {
            this.audioAssets_ = LazyStringArrayList.EMPTY;
            // Adding -513 to the mask clears bit 512, so the next write copies EMPTY instead of
            // changing it.
            this.bitField0_ &= -513;
            this.onChanged();
            return this;
        }

        public final Builder addAudioAssetsBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Bytes are checked for valid UTF-8 before the list is copied or changed, so a
                // failed check leaves the list as it was.
                checkByteStringIsUtf8(value);
                this.ensureAudioAssetsIsMutable();
                this.audioAssets_.add(value);
                this.onChanged();
                return this;
            }
        }

        public final boolean getMuteTrackAssets() {
            return this.muteTrackAssets_;
        }

        public final Builder setMuteTrackAssets(boolean value) {
            this.muteTrackAssets_ = value;
            this.onChanged();
            return this;
        }

        public final Builder clearMuteTrackAssets() {
            // false is the proto3 default for a boolean field.
            this.muteTrackAssets_ = false;
            this.onChanged();
            return this;
        }

        private void ensureLyricAssetsIsMutable() {
            // Uses bit 2048, following the same copy-on-first-write rule as the assets list.
            if ((this.bitField0_ & 2048) != 2048) {
                this.lyricAssets_ = new ArrayList(this.lyricAssets_);
                this.bitField0_ |= 2048;
            }

        }

        public final List<LyricAsset> getLyricAssetsList() {
            // Branches between the plain list and the field builder in the same way as
            // getAssetsList.
            return this.lyricAssetsBuilder_ == null ? Collections.unmodifiableList(this.lyricAssets_) : this.lyricAssetsBuilder_.getMessageList();
        }

        public final int getLyricAssetsCount() {
            return this.lyricAssetsBuilder_ == null ? this.lyricAssets_.size() : this.lyricAssetsBuilder_.getCount();
        }

        public final LyricAsset getLyricAssets(int index) {
            return this.lyricAssetsBuilder_ == null ? (LyricAsset) this.lyricAssets_.get(index) : (LyricAsset) this.lyricAssetsBuilder_.getMessage(index);
        }

        public final Builder setLyricAssets(int index, LyricAsset value) {
            if (this.lyricAssetsBuilder_ == null) {
                if (value == null) {
                    // The null check guards only the plain-list path; in builder mode the value
                    // goes straight to lyricAssetsBuilder_.
                    throw new NullPointerException();
                }

                this.ensureLyricAssetsIsMutable();
                this.lyricAssets_.set(index, value);
                this.onChanged();
            } else {
                this.lyricAssetsBuilder_.setMessage(index, value);
            }

            return this;
        }

        public final Builder setLyricAssets(int index, LyricAsset.Builder builderForValue) {
            if (this.lyricAssetsBuilder_ == null) {
                this.ensureLyricAssetsIsMutable();
                // build() snapshots the builder, so later edits to builderForValue do not reach
                // this list.
                this.lyricAssets_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.lyricAssetsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        public final Builder addLyricAssets(LyricAsset value) {
            if (this.lyricAssetsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureLyricAssetsIsMutable();
                // Appends at the end after the list has been made a private copy, and marks this
                // builder changed.
                this.lyricAssets_.add(value);
                this.onChanged();
            } else {
                // In builder mode the field builder stores the new element and handles change
                // notification itself.
                this.lyricAssetsBuilder_.addMessage(value);
            }

            return this;
        }
    }
}
