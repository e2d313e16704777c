/*
 * Holds a protocol buffer message and the nested Builder that assembles it. The message has
 * repeated lists of lyric assets, deleted ranges, covers and color filters, plus single
 * original-voice and preview submessages. Every Builder field lives in one of two modes: a plain
 * value or list, or a lazily created SingleFieldBuilderV3 or RepeatedFieldBuilderV3. Each accessor
 * tests whether that field builder exists and routes the call to it, otherwise it works on the
 * plain field. The get*FieldBuilder methods move the plain data into a new field builder and null
 * the plain field, so the two modes never hold data at once. Bits in bitField0_ record which plain
 * lists are private mutable copies, and mutations call onChanged so enclosing builders learn of
 * the edit.
 */
package com.kuaishou.edit.draft;

/**
 * Read accessors are shared with Builder through WorkspaceOrBuilder, so code that only reads can
 * accept either a built message or a builder in progress.
 */
public final class Workspace extends
        com.google.protobuf.GeneratedMessageV3 implements
        WorkspaceOrBuilder {
    /**
     * Bit flags of the message itself, kept apart from the Builder's own bitField0_.
     */
    private int bitField0_;
    private java.util.List<LyricAsset> lyricAssets_;
    private OriginalVoice originalVoice_;
    private Preview preview_;
    private java.util.List<DeletedRange> deletedRanges_;
    private java.util.List<Cover> covers_;
    private java.util.List<ColorFilter> colorFilters_;

    /**
     * Mutable builder for Workspace. Each repeated field pairs a plain list with a
     * RepeatedFieldBuilderV3, and each single submessage pairs a value with a
     * SingleFieldBuilderV3. Exactly one of each pair is in use, decided by whether the field
     * builder is null.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            WorkspaceOrBuilder {
        /**
         * Mutable-copy flags: 0x00000800 for lyricAssets_, 0x00004000 for deletedRanges_,
         * 0x00008000 for covers_ and 0x00010000 for colorFilters_. A set bit means the list is a
         * private ArrayList this builder may change in place. A clear bit means the list may be
         * the shared empty list and must be copied before any write.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list with its bit clear, so nothing is allocated
         * until the first write. It becomes null once lyricAssetsBuilder_ takes over.
         */
        private java.util.List<LyricAsset> lyricAssets_ = java.util.Collections.emptyList();
        /**
         * Null until getLyricAssetsFieldBuilder runs. Once set, it owns all lyric asset elements
         * and every accessor delegates to it.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<LyricAsset, LyricAsset.Builder, LyricAssetOrBuilder> lyricAssetsBuilder_;

        /**
         * Null means the field is unset; readers then see OriginalVoice.getDefaultInstance()
         * instead.
         */
        private OriginalVoice originalVoice_ = null;
        /**
         * Once created, it holds the value and originalVoice_ is nulled; clearOriginalVoice drops
         * it again.
         */
        private com.google.protobuf.SingleFieldBuilderV3<OriginalVoice, OriginalVoice.Builder, OriginalVoiceOrBuilder> originalVoiceBuilder_;

        private Preview preview_ = null;
        private com.google.protobuf.SingleFieldBuilderV3<Preview, Preview.Builder, PreviewOrBuilder> previewBuilder_;

        /**
         * Same copy-on-write scheme as lyricAssets_, guarded by bit 0x00004000.
         */
        private java.util.List<DeletedRange> deletedRanges_ = java.util.Collections.emptyList();
        private com.google.protobuf.RepeatedFieldBuilderV3<DeletedRange, DeletedRange.Builder, DeletedRangeOrBuilder> deletedRangesBuilder_;

        private java.util.List<Cover> covers_ = java.util.Collections.emptyList();
        private com.google.protobuf.RepeatedFieldBuilderV3<Cover, Cover.Builder, CoverOrBuilder> coversBuilder_;

        private java.util.List<ColorFilter> colorFilters_ = java.util.Collections.emptyList();
        private com.google.protobuf.RepeatedFieldBuilderV3<ColorFilter, ColorFilter.Builder, ColorFilterOrBuilder> colorFiltersBuilder_;

        /**
         * Inserts at index and shifts later elements right. The index must lie in 0..size, so with
         * two elements, index 2 appends and index 3 throws IndexOutOfBoundsException.
         */
        public final Builder addLyricAssets(int index,
                LyricAsset value) {
            if (lyricAssetsBuilder_ == null) {
                // The explicit null check runs only on the plain-list path; on the field-builder
                // path the value goes straight to addMessage.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Copy before writing, since lyricAssets_ may still be the shared immutable empty
                // list.
                ensureLyricAssetsIsMutable();
                lyricAssets_.add(index, value);
                onChanged();
            } else {
                lyricAssetsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Appends a message made by build(), so later edits to builderForValue do not reach the
         * stored element.
         */
        public final Builder addLyricAssets(
                LyricAsset.Builder builderForValue) {
            if (lyricAssetsBuilder_ == null) {
                ensureLyricAssetsIsMutable();
                lyricAssets_.add(builderForValue.build());
                onChanged();
            } else {
                lyricAssetsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public final Builder addLyricAssets(
                int index, LyricAsset.Builder builderForValue) {
            if (lyricAssetsBuilder_ == null) {
                ensureLyricAssetsIsMutable();
                lyricAssets_.add(index, builderForValue.build());
                onChanged();
            } else {
                lyricAssetsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends every value in iteration order through the library helper, after lyricAssets_
         * has been made a private list it can grow.
         */
        public final Builder addAllLyricAssets(
                Iterable<? extends LyricAsset> values) {
            if (lyricAssetsBuilder_ == null) {
                ensureLyricAssetsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, lyricAssets_);
                onChanged();
            } else {
                lyricAssetsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * The plain path restores the shared empty list and clears bit 0x00000800, so the next
         * write copies again instead of mutating the shared instance. Once a field builder exists,
         * the list is emptied inside it and that builder stays in charge.
         */
        public final Builder clearLyricAssets() {
            if (lyricAssetsBuilder_ == null) {
                lyricAssets_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000800);
                onChanged();
            } else {
                lyricAssetsBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes the element and shifts later ones left. An index outside 0..size-1 throws
         * IndexOutOfBoundsException.
         */
        public final Builder removeLyricAssets(int index) {
            if (lyricAssetsBuilder_ == null) {
                ensureLyricAssetsIsMutable();
                lyricAssets_.remove(index);
                onChanged();
            } else {
                lyricAssetsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Forces the switch to field-builder mode, then returns a live builder for the element at
         * index. Edits through it show up in this builder's list.
         */
        public final LyricAsset.Builder getLyricAssetsBuilder(
                int index) {
            return getLyricAssetsFieldBuilder().getBuilder(index);
        }

        /**
         * Read-only access that does not force field-builder mode. It returns either the plain
         * element or the field builder's current message or element builder.
         */
        @Override
        public final LyricAssetOrBuilder getLyricAssetsOrBuilder(
                int index) {
            if (lyricAssetsBuilder_ == null) {
                return lyricAssets_.get(index);
            } else {
                return lyricAssetsBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public final java.util.List<? extends LyricAssetOrBuilder>
        getLyricAssetsOrBuilderList() {
            if (lyricAssetsBuilder_ != null) {
                return lyricAssetsBuilder_.getMessageOrBuilderList();
            } else {
                // Wrapped read-only, so callers cannot write to the list behind the copy-on-write
                // bit.
                return java.util.Collections.unmodifiableList(lyricAssets_);
            }
        }

        /**
         * Appends a new element starting from LyricAsset.getDefaultInstance() and returns its
         * builder for in-place editing. This always switches the field to field-builder mode.
         */
        public final LyricAsset.Builder addLyricAssetsBuilder() {
            return getLyricAssetsFieldBuilder().addBuilder(
                    LyricAsset.getDefaultInstance());
        }

        public final LyricAsset.Builder addLyricAssetsBuilder(
                int index) {
            return getLyricAssetsFieldBuilder().addBuilder(
                    index, LyricAsset.getDefaultInstance());
        }

        /**
         * Returns builders for all elements, creating the field builder first if needed.
         */
        public final java.util.List<LyricAsset.Builder>
        getLyricAssetsBuilderList() {
            return getLyricAssetsFieldBuilder().getBuilderList();
        }

        /**
         * Lazily moves the plain list into a RepeatedFieldBuilderV3. The ownership bit tells it
         * whether lyricAssets_ is already a private copy it may adopt. getParentForChildren links
         * nested builders so their edits notify this builder, and isClean passes on this builder's
         * current clean state.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                LyricAsset, LyricAsset.Builder, LyricAssetOrBuilder>
        getLyricAssetsFieldBuilder() {
            if (lyricAssetsBuilder_ == null) {
                lyricAssetsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        LyricAsset, LyricAsset.Builder, LyricAssetOrBuilder>(
                        lyricAssets_,
                        ((bitField0_ & 0x00000800) != 0),
                        getParentForChildren(),
                        isClean());
                // Nulling the plain list enforces the one-mode rule; from now on every accessor
                // takes the lyricAssetsBuilder_ branch.
                lyricAssets_ = null;
            }
            return lyricAssetsBuilder_;
        }

        /**
         * True once a value was set or a field builder exists. That includes a builder still
         * holding only the default message, as right after getOriginalVoiceBuilder.
         */
        @Override
        public final boolean hasOriginalVoice() {
            return originalVoiceBuilder_ != null || originalVoice_ != null;
        }

        /**
         * Never returns null: an unset field yields the default instance, and in builder mode
         * getMessage builds the current state.
         */
        @Override
        public final OriginalVoice getOriginalVoice() {
            if (originalVoiceBuilder_ == null) {
                return originalVoice_ == null ? OriginalVoice.getDefaultInstance() : originalVoice_;
            } else {
                return originalVoiceBuilder_.getMessage();
            }
        }

        /**
         * Replaces any previous value entirely; mergeOriginalVoice is the call that combines
         * fields instead.
         */
        public final Builder setOriginalVoice(OriginalVoice value) {
            if (originalVoiceBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                originalVoice_ = value;
                onChanged();
            } else {
                originalVoiceBuilder_.setMessage(value);
            }
            return this;
        }

        /**
         * Stores builderForValue.build(), a separate message, so later changes to builderForValue
         * are not seen here.
         */
        public final Builder setOriginalVoice(
                OriginalVoice.Builder builderForValue) {
            if (originalVoiceBuilder_ == null) {
                originalVoice_ = builderForValue.build();
                onChanged();
            } else {
                originalVoiceBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Merges field by field. If a value exists, it is copied into a new builder, value is
         * merged over it, and buildPartial assembles the result. If nothing was set yet, value is
         * stored as is.
         */
        public final Builder mergeOriginalVoice(OriginalVoice value) {
            if (originalVoiceBuilder_ == null) {
                if (originalVoice_ != null) {
                    // buildPartial stores the merged result without an initialization check.
                    originalVoice_ =
                            OriginalVoice.newBuilder(originalVoice_).mergeFrom(value).buildPartial();
                } else {
                    originalVoice_ = value;
                }
                onChanged();
            } else {
                originalVoiceBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * Resets the field to unset in both modes. In field-builder mode the builder is dropped
         * rather than cleared, so hasOriginalVoice turns false and a later getOriginalVoiceBuilder
         * starts again from the default instance.
         */
        public final Builder clearOriginalVoice() {
            if (originalVoiceBuilder_ == null) {
                originalVoice_ = null;
                onChanged();
            } else {
                originalVoice_ = null;
                originalVoiceBuilder_ = null;
            }

            return this;
        }

        /**
         * Returns a live nested builder. Calling it makes hasOriginalVoice true, because the field
         * builder then exists.
         */
        public final OriginalVoice.Builder getOriginalVoiceBuilder() {

            // Reports a change before handing out the builder, since the caller may edit through
            // it.
            onChanged();
            return getOriginalVoiceFieldBuilder().getBuilder();
        }

        /**
         * Reads without forcing field-builder mode, falling back to the default instance when
         * unset.
         */
        @Override
        public final OriginalVoiceOrBuilder getOriginalVoiceOrBuilder() {
            if (originalVoiceBuilder_ != null) {
                return originalVoiceBuilder_.getMessageOrBuilder();
            } else {
                return originalVoice_ == null ?
                        OriginalVoice.getDefaultInstance() : originalVoice_;
            }
        }

        /**
         * Creates the single-field builder seeded with getOriginalVoice(), which is the default
         * instance when unset, and then nulls originalVoice_. getOriginalVoice is evaluated as an
         * argument while originalVoiceBuilder_ is still null, so it reads the plain field.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                OriginalVoice, OriginalVoice.Builder, OriginalVoiceOrBuilder>
        getOriginalVoiceFieldBuilder() {
            if (originalVoiceBuilder_ == null) {
                originalVoiceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        OriginalVoice, OriginalVoice.Builder, OriginalVoiceOrBuilder>(
                        getOriginalVoice(),
                        getParentForChildren(),
                        isClean());
                originalVoice_ = null;
            }
            return originalVoiceBuilder_;
        }

        /**
         * Same presence rule as hasOriginalVoice, applied to preview_ and previewBuilder_.
         */
        @Override
        public final boolean hasPreview() {
            return previewBuilder_ != null || preview_ != null;
        }

        @Override
        public final Preview getPreview() {
            if (previewBuilder_ == null) {
                return preview_ == null ? Preview.getDefaultInstance() : preview_;
            } else {
                return previewBuilder_.getMessage();
            }
        }

        /**
         * Replaces any previous preview; null is rejected on the plain path.
         */
        public final Builder setPreview(Preview value) {
            if (previewBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                preview_ = value;
                onChanged();
            } else {
                previewBuilder_.setMessage(value);
            }
            return this;
        }

        public final Builder setPreview(
                Preview.Builder builderForValue) {
            if (previewBuilder_ == null) {
                preview_ = builderForValue.build();
                onChanged();
            } else {
                previewBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Same merge rule as mergeOriginalVoice: combine with an existing value through
         * buildPartial, or store value directly when unset.
         */
        public final Builder mergePreview(Preview value) {
            if (previewBuilder_ == null) {
                if (preview_ != null) {
                    preview_ =
                            Preview.newBuilder(preview_).mergeFrom(value).buildPartial();
                } else {
                    preview_ = value;
                }
                onChanged();
            } else {
                previewBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * Drops both the value and any field builder, so hasPreview becomes false.
         */
        public final Builder clearPreview() {
            if (previewBuilder_ == null) {
                preview_ = null;
                onChanged();
            } else {
                preview_ = null;
                previewBuilder_ = null;
            }

            return this;
        }

        /**
         * Marks a change, then returns the live preview builder, creating it from the current
         * value or the default.
         */
        public final Preview.Builder getPreviewBuilder() {

            onChanged();
            return getPreviewFieldBuilder().getBuilder();
        }

        @Override
        public final PreviewOrBuilder getPreviewOrBuilder() {
            if (previewBuilder_ != null) {
                return previewBuilder_.getMessageOrBuilder();
            } else {
                return preview_ == null ?
                        Preview.getDefaultInstance() : preview_;
            }
        }

        /**
         * Same lazy switch as getOriginalVoiceFieldBuilder: seed from getPreview(), then null
         * preview_.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                Preview, Preview.Builder, PreviewOrBuilder>
        getPreviewFieldBuilder() {
            if (previewBuilder_ == null) {
                previewBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        Preview, Preview.Builder, PreviewOrBuilder>(
                        getPreview(),
                        getParentForChildren(),
                        isClean());
                preview_ = null;
            }
            return previewBuilder_;
        }

        /**
         * Copy-on-write guard for deletedRanges_. If bit 0x00004000 is clear, the list may be the
         * shared empty list, so it is copied into a new ArrayList and the bit is set. Example:
         * after clearDeletedRanges the bit is 0, so the next add copies once and sets the bit, and
         * later adds skip the copy.
         */
        private void ensureDeletedRangesIsMutable() {
            if ((bitField0_ & 0x00004000) != 0x00004000) {
                deletedRanges_ = new java.util.ArrayList<DeletedRange>(deletedRanges_);
                bitField0_ |= 0x00004000;
            }
        }

        /**
         * Read-only view; in field-builder mode, getMessageList supplies the builder's list of
         * built messages.
         */
        @Override
        public final java.util.List<DeletedRange> getDeletedRangesList() {
            if (deletedRangesBuilder_ == null) {
                return java.util.Collections.unmodifiableList(deletedRanges_);
            } else {
                return deletedRangesBuilder_.getMessageList();
            }
        }

        /**
         * Element count from whichever mode is active.
         */
        @Override
        public final int getDeletedRangesCount() {
            if (deletedRangesBuilder_ == null) {
                return deletedRanges_.size();
            } else {
                return deletedRangesBuilder_.getCount();
            }
        }

        @Override
        public final DeletedRange getDeletedRanges(int index) {
            if (deletedRangesBuilder_ == null) {
                return deletedRanges_.get(index);
            } else {
                return deletedRangesBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the element at index, which must already exist (0..size-1).
         */
        public final Builder setDeletedRanges(
                int index, DeletedRange value) {
            if (deletedRangesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDeletedRangesIsMutable();
                deletedRanges_.set(index, value);
                onChanged();
            } else {
                deletedRangesBuilder_.setMessage(index, value);
            }
            return this;
        }

        public final Builder setDeletedRanges(
                int index, DeletedRange.Builder builderForValue) {
            if (deletedRangesBuilder_ == null) {
                ensureDeletedRangesIsMutable();
                deletedRanges_.set(index, builderForValue.build());
                onChanged();
            } else {
                deletedRangesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends one range; null throws NullPointerException on the plain-list path.
         */
        public final Builder addDeletedRanges(DeletedRange value) {
            if (deletedRangesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDeletedRangesIsMutable();
                deletedRanges_.add(value);
                onChanged();
            } else {
                deletedRangesBuilder_.addMessage(value);
            }
            return this;
        }

        public final Builder addDeletedRanges(
                int index, DeletedRange value) {
            if (deletedRangesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDeletedRangesIsMutable();
                deletedRanges_.add(index, value);
                onChanged();
            } else {
                deletedRangesBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Appends a message built from builderForValue, so later edits to that builder are not
         * seen.
         */
        public final Builder addDeletedRanges(
                DeletedRange.Builder builderForValue) {
            if (deletedRangesBuilder_ == null) {
                ensureDeletedRangesIsMutable();
                deletedRanges_.add(builderForValue.build());
                onChanged();
            } else {
                deletedRangesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public final Builder addDeletedRanges(
                int index, DeletedRange.Builder builderForValue) {
            if (deletedRangesBuilder_ == null) {
                ensureDeletedRangesIsMutable();
                deletedRanges_.add(index, builderForValue.build());
                onChanged();
            } else {
                deletedRangesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends all values in order after ensuring deletedRanges_ is a private list.
         */
        public final Builder addAllDeletedRanges(
                Iterable<? extends DeletedRange> values) {
            if (deletedRangesBuilder_ == null) {
                ensureDeletedRangesIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, deletedRanges_);
                onChanged();
            } else {
                deletedRangesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Clears bit 0x00004000 together with restoring the shared empty list, keeping the rule
         * that a set bit always means a private ArrayList.
         */
        public final Builder clearDeletedRanges() {
            if (deletedRangesBuilder_ == null) {
                deletedRanges_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00004000);
                onChanged();
            } else {
                deletedRangesBuilder_.clear();
            }
            return this;
        }

        /**
         * Copies first if needed, then removes; an out-of-range index throws
         * IndexOutOfBoundsException.
         */
        public final Builder removeDeletedRanges(int index) {
            if (deletedRangesBuilder_ == null) {
                ensureDeletedRangesIsMutable();
                deletedRanges_.remove(index);
                onChanged();
            } else {
                deletedRangesBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches to field-builder mode and returns the live builder for an existing element.
         */
        public final DeletedRange.Builder getDeletedRangesBuilder(
                int index) {
            return getDeletedRangesFieldBuilder().getBuilder(index);
        }

        @Override
        public final DeletedRangeOrBuilder getDeletedRangesOrBuilder(
                int index) {
            if (deletedRangesBuilder_ == null) {
                return deletedRanges_.get(index);
            } else {
                return deletedRangesBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public final java.util.List<? extends DeletedRangeOrBuilder>
        getDeletedRangesOrBuilderList() {
            if (deletedRangesBuilder_ != null) {
                return deletedRangesBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(deletedRanges_);
            }
        }

        /**
         * Appends a default DeletedRange and returns its builder, switching to field-builder mode.
         */
        public final DeletedRange.Builder addDeletedRangesBuilder() {
            return getDeletedRangesFieldBuilder().addBuilder(
                    DeletedRange.getDefaultInstance());
        }

        public final DeletedRange.Builder addDeletedRangesBuilder(
                int index) {
            return getDeletedRangesFieldBuilder().addBuilder(
                    index, DeletedRange.getDefaultInstance());
        }

        public final java.util.List<DeletedRange.Builder>
        getDeletedRangesBuilderList() {
            return getDeletedRangesFieldBuilder().getBuilderList();
        }

        /**
         * Hands deletedRanges_ to a new RepeatedFieldBuilderV3. Bit 0x00004000 tells it whether it
         * may adopt the list directly or must copy it first.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                DeletedRange, DeletedRange.Builder, DeletedRangeOrBuilder>
        getDeletedRangesFieldBuilder() {
            if (deletedRangesBuilder_ == null) {
                deletedRangesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        DeletedRange, DeletedRange.Builder, DeletedRangeOrBuilder>(
                        deletedRanges_,
                        ((bitField0_ & 0x00004000) == 0x00004000),
                        getParentForChildren(),
                        isClean());
                // The plain list is abandoned here, so only deletedRangesBuilder_ holds the
                // elements from now on.
                deletedRanges_ = null;
            }
            return deletedRangesBuilder_;
        }

        /**
         * Copy-on-write guard for covers_ using bit 0x00008000, with the same rule as
         * ensureDeletedRangesIsMutable.
         */
        private void ensureCoversIsMutable() {
            if ((bitField0_ & 0x00008000) != 0x00008000) {
                covers_ = new java.util.ArrayList<Cover>(covers_);
                bitField0_ |= 0x00008000;
            }
        }

        /**
         * Unmodifiable view in plain mode; in builder mode, the field builder's message list.
         */
        @Override
        public final java.util.List<Cover> getCoversList() {
            if (coversBuilder_ == null) {
                return java.util.Collections.unmodifiableList(covers_);
            } else {
                return coversBuilder_.getMessageList();
            }
        }

        @Override
        public final int getCoversCount() {
            if (coversBuilder_ == null) {
                return covers_.size();
            } else {
                return coversBuilder_.getCount();
            }
        }

        @Override
        public final Cover getCovers(int index) {
            if (coversBuilder_ == null) {
                return covers_.get(index);
            } else {
                return coversBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces an existing cover at index; null is rejected on the plain path.
         */
        public final Builder setCovers(
                int index, Cover value) {
            if (coversBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCoversIsMutable();
                covers_.set(index, value);
                onChanged();
            } else {
                coversBuilder_.setMessage(index, value);
            }
            return this;
        }

        public final Builder setCovers(
                int index, Cover.Builder builderForValue) {
            if (coversBuilder_ == null) {
                ensureCoversIsMutable();
                covers_.set(index, builderForValue.build());
                onChanged();
            } else {
                coversBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends one cover after the copy-on-write check; null throws NullPointerException on the
         * plain path.
         */
        public final Builder addCovers(Cover value) {
            if (coversBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCoversIsMutable();
                covers_.add(value);
                onChanged();
            } else {
                coversBuilder_.addMessage(value);
            }
            return this;
        }

        public final Builder addCovers(
                int index, Cover value) {
            if (coversBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCoversIsMutable();
                covers_.add(index, value);
                onChanged();
            } else {
                coversBuilder_.addMessage(index, value);
            }
            return this;
        }

        public final Builder addCovers(
                Cover.Builder builderForValue) {
            if (coversBuilder_ == null) {
                ensureCoversIsMutable();
                covers_.add(builderForValue.build());
                onChanged();
            } else {
                coversBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public final Builder addCovers(
                int index, Cover.Builder builderForValue) {
            if (coversBuilder_ == null) {
                ensureCoversIsMutable();
                covers_.add(index, builderForValue.build());
                onChanged();
            } else {
                coversBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public final Builder addAllCovers(
                Iterable<? extends Cover> values) {
            if (coversBuilder_ == null) {
                ensureCoversIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, covers_);
                onChanged();
            } else {
                coversBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Restores the shared empty list and clears bit 0x00008000, or empties the field builder
         * if one exists.
         */
        public final Builder clearCovers() {
            if (coversBuilder_ == null) {
                covers_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00008000);
                onChanged();
            } else {
                coversBuilder_.clear();
            }
            return this;
        }

        public final Builder removeCovers(int index) {
            if (coversBuilder_ == null) {
                ensureCoversIsMutable();
                covers_.remove(index);
                onChanged();
            } else {
                coversBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Creates the covers field builder if needed and returns the live builder for the element
         * at index.
         */
        public final Cover.Builder getCoversBuilder(
                int index) {
            return getCoversFieldBuilder().getBuilder(index);
        }

        @Override
        public final CoverOrBuilder getCoversOrBuilder(
                int index) {
            if (coversBuilder_ == null) {
                return covers_.get(index);
            } else {
                return coversBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public final java.util.List<? extends CoverOrBuilder>
        getCoversOrBuilderList() {
            if (coversBuilder_ != null) {
                return coversBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(covers_);
            }
        }

        /**
         * Appends a default Cover and returns its builder for editing in place.
         */
        public final Cover.Builder addCoversBuilder() {
            return getCoversFieldBuilder().addBuilder(
                    Cover.getDefaultInstance());
        }

        public final Cover.Builder addCoversBuilder(
                int index) {
            return getCoversFieldBuilder().addBuilder(
                    index, Cover.getDefaultInstance());
        }

        public final java.util.List<Cover.Builder>
        getCoversBuilderList() {
            return getCoversFieldBuilder().getBuilderList();
        }

        /**
         * Moves covers_ into a RepeatedFieldBuilderV3, passing bit 0x00008000 as its ownership
         * flag, then nulls covers_.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Cover, Cover.Builder, CoverOrBuilder>
        getCoversFieldBuilder() {
            if (coversBuilder_ == null) {
                coversBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        Cover, Cover.Builder, CoverOrBuilder>(
                        covers_,
                        ((bitField0_ & 0x00008000) == 0x00008000),
                        getParentForChildren(),
                        isClean());
                covers_ = null;
            }
            return coversBuilder_;
        }

        /**
         * Copy-on-write guard for colorFilters_ using bit 0x00010000. The first write after
         * construction or a clear copies the list into a private ArrayList.
         */
        private void ensureColorFiltersIsMutable() {
            if ((bitField0_ & 0x00010000) != 0x00010000) {
                colorFilters_ = new java.util.ArrayList<ColorFilter>(colorFilters_);
                bitField0_ |= 0x00010000;
            }
        }

        /**
         * Read-only list of color filters from whichever mode is active.
         */
        @Override
        public final java.util.List<ColorFilter> getColorFiltersList() {
            if (colorFiltersBuilder_ == null) {
                return java.util.Collections.unmodifiableList(colorFilters_);
            } else {
                return colorFiltersBuilder_.getMessageList();
            }
        }

        /**
         * Size of the plain list, or the field builder's count once it has taken over.
         */
        @Override
        public final int getColorFiltersCount() {
            if (colorFiltersBuilder_ == null) {
                return colorFilters_.size();
            } else {
                return colorFiltersBuilder_.getCount();
            }
        }
    }
}
