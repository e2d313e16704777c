/*
 * Holds a draft workspace as an immutable protobuf message: scalar settings such as type, source,
 * task id, version and app platform, plus many repeated lists of assets, filters, effects,
 * stickers, texts, music and themes. The nested Builder keeps its own working copy of these
 * fields. For each repeated message list it holds either a plain List or, once one has been
 * requested, a RepeatedFieldBuilderV3 that takes over that list. Builder.mergeFrom folds another
 * Workspace into the builder: non-default scalars and non-empty strings overwrite, singular
 * message fields merge recursively, and repeated lists are appended after the builder's existing
 * entries.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.LazyStringList;

/**
 * Protobuf type {@code Workspace}
 */
public final class Workspace extends
        com.google.protobuf.GeneratedMessageV3 implements
        WorkspaceOrBuilder {

    /**
     * Presence and ownership bits for the message's fields, following the GeneratedMessageV3
     * convention; it is separate from the Builder's own bitField0_, whose bits are cleared in
     * mergeFrom.
     */
    private int bitField0_;

    /**
     * Stored as the raw enum number rather than an enum constant, so values this code does not
     * recognise survive; mergeFrom copies it through getTypeValue/setTypeValue.
     */
    private int type_;

    /**
     * Holds either a String or a protobuf ByteString, the usual lazy string form in protobuf
     * messages; volatile so that a later String conversion is seen by other threads reading the
     * same message.
     */
    private volatile Object identifier_;

    /**
     * Raw enum number like type_; zero is the default, and mergeFrom treats zero as "not set" and
     * skips it.
     */
    private int source_;

    /**
     * Same String-or-ByteString storage as identifier_; an empty value counts as unset when
     * merging.
     */
    private volatile Object legacyMvparamFile_;

    private volatile Object mvparamFile_;

    private volatile Object taskId_;

    /**
     * Shared by reference with a Builder when mergeFrom adopts this list wholesale, so it must not
     * be changed after the message is built.
     */
    private java.util.List<Asset> assets_;

    /**
     * Repeated string field stored as a LazyStringList, so elements can be kept as bytes until
     * read as Strings.
     */
    private LazyStringList audioAssets_;

    private java.util.List<LyricAsset> lyricAssets_;

    private java.util.List<DeletedRange> deletedRanges_;

    private java.util.List<Cover> covers_;

    private java.util.List<ColorFilter> colorFilters_;

    private java.util.List<BeautyFilter> beautyFilters_;

    private java.util.List<EnhanceFilter> enhanceFilters_;

    private java.util.List<EditBeauty> editBeauty_;

    private java.util.List<VisualEffect> visualEffects_;

    private java.util.List<TimeEffect> timeEffects_;

    private java.util.List<Sticker> stickers_;

    private java.util.List<Text> texts_;

    private java.util.List<Scrawl> scrawls_;

    private java.util.List<Music> musics_;

    private java.util.List<Theme> themes_;

    /**
     * String-or-ByteString like identifier_; mergeFrom copies it only when other's value is
     * non-empty.
     */
    private volatile Object version_;

    private volatile Object appPlatform_;


    /**
     * Mutable counterpart of Workspace; mergeFrom changes its fields in place and returns the same
     * Builder, so calls can be chained.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            WorkspaceOrBuilder {
        /**
         * One bit per repeated list, recording whether that list belongs to this builder.
         * mergeFrom clears a list's bit when it points the list at another message's list instead
         * of copying it. Examples from mergeFrom: 0x00000080 assets, 0x00000200 audioAssets,
         * 0x00000800 lyricAssets, 0x00004000 deletedRanges, 0x04000000 themes.
         */
        private int bitField0_;

        /**
         * Zero is the proto3 default enum number, and it matches the value mergeFrom treats as
         * "not set".
         */
        private int type_ = 0;

        /**
         * Starts as the empty string so getters never return null; mergeFrom replaces it only with
         * a non-empty value.
         */
        private Object identifier_ = "";

        private int source_ = 0;

        private Object legacyMvparamFile_ = "";

        private Object mvparamFile_ = "";

        private Object taskId_ = "";

        /**
         * Starts as the shared immutable empty list. mergeFrom first tests it with isEmpty and
         * adopts other's list directly rather than adding into this one.
         */
        private java.util.List<EnhanceFilter> enhanceFilters_ = java.util.Collections.emptyList();

        /**
         * Null until a field builder is requested. While it is non-null it, not enhanceFilters_,
         * holds the current elements, which is why mergeFrom branches on it.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3< EnhanceFilter, EnhanceFilter.Builder, EnhanceFilterOrBuilder> enhanceFiltersBuilder_;

        private java.util.List<EditBeauty> editBeauty_ = java.util.Collections.emptyList();

        private com.google.protobuf.RepeatedFieldBuilderV3< EditBeauty, EditBeauty.Builder, EditBeautyOrBuilder> editBeautyBuilder_;

        private java.util.List<VisualEffect> visualEffects_ = java.util.Collections.emptyList();

        private com.google.protobuf.RepeatedFieldBuilderV3< VisualEffect, VisualEffect.Builder, VisualEffectOrBuilder> visualEffectsBuilder_;

        private java.util.List<TimeEffect> timeEffects_ = java.util.Collections.emptyList();

        private com.google.protobuf.RepeatedFieldBuilderV3< TimeEffect, TimeEffect.Builder, TimeEffectOrBuilder> timeEffectsBuilder_;

        private java.util.List<Sticker> stickers_ = java.util.Collections.emptyList();

        private com.google.protobuf.RepeatedFieldBuilderV3< Sticker, Sticker.Builder, StickerOrBuilder> stickersBuilder_;

        private java.util.List<Text> texts_ = java.util.Collections.emptyList();

        private com.google.protobuf.RepeatedFieldBuilderV3< Text, Text.Builder, TextOrBuilder> textsBuilder_;

        private java.util.List<Scrawl> scrawls_ = java.util.Collections.emptyList();

        private com.google.protobuf.RepeatedFieldBuilderV3< Scrawl, Scrawl.Builder, ScrawlOrBuilder> scrawlsBuilder_;

        private java.util.List<Music> musics_ = java.util.Collections.emptyList();

        private com.google.protobuf.RepeatedFieldBuilderV3< Music, Music.Builder, MusicOrBuilder> musicsBuilder_;

        private java.util.List<Theme> themes_ = java.util.Collections.emptyList();

        private com.google.protobuf.RepeatedFieldBuilderV3< Theme, Theme.Builder, ThemeOrBuilder> themesBuilder_;

        private Object version_ = "";

        private Object appPlatform_ = "";

        /**
         * Same pattern as enhanceFilters_: the plain list is authoritative only while
         * assetsBuilder_ is null.
         */
        private java.util.List<Asset> assets_ = java.util.Collections.emptyList();

        private com.google.protobuf.RepeatedFieldBuilderV3< Asset, Asset.Builder, AssetOrBuilder> assetsBuilder_;

        /**
         * The shared empty LazyStringArrayList. Because this constant is shared, elements go in
         * only after ensureAudioAssetsIsMutable has run.
         */
        private LazyStringList audioAssets_ = com.google.protobuf.LazyStringArrayList.EMPTY;

        private java.util.List<LyricAsset> lyricAssets_ = java.util.Collections.emptyList();

        private com.google.protobuf.RepeatedFieldBuilderV3< LyricAsset, LyricAsset.Builder, LyricAssetOrBuilder> lyricAssetsBuilder_;

        private java.util.List<DeletedRange> deletedRanges_ = java.util.Collections.emptyList();

        private com.google.protobuf.RepeatedFieldBuilderV3< DeletedRange, DeletedRange.Builder, DeletedRangeOrBuilder> deletedRangesBuilder_;

        private java.util.List<Cover> covers_ = java.util.Collections.emptyList();

        private com.google.protobuf.RepeatedFieldBuilderV3< Cover, Cover.Builder, CoverOrBuilder> coversBuilder_;

        private java.util.List<ColorFilter> colorFilters_ = java.util.Collections.emptyList();

        private com.google.protobuf.RepeatedFieldBuilderV3< ColorFilter, ColorFilter.Builder, ColorFilterOrBuilder> colorFiltersBuilder_;

        private java.util.List<BeautyFilter> beautyFilters_ = java.util.Collections.emptyList();

        private com.google.protobuf.RepeatedFieldBuilderV3< BeautyFilter, BeautyFilter.Builder, BeautyFilterOrBuilder> beautyFiltersBuilder_;

        /**
         * Copies into this builder every field of other that differs from its proto3 default.
         * Enums and numbers override only when non-zero, strings only when non-empty, and the
         * boolean only when true, so merging can never reset a field back to its default. Singular
         * message fields are merged recursively, not replaced, and repeated lists are
         * concatenated. For example, 2 assets here plus 3 in other gives 5, in that order. A null
         * argument fails with a NullPointerException at the first field read.
         */
        public final Builder mergeFrom(Workspace other) {
            // Identity check against the shared default instance. It has no set fields, so merging
            // it would change nothing, and returning early also skips the final onChanged.
            if (other == Workspace.getDefaultInstance())
                return this;
            // Reads the raw field to test for zero, then copies through the value setter, so an
            // unrecognised enum number is kept as is.
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            // Merges field by field into any existing attributes value instead of overwriting it,
            // following the same default-skipping rules one level down.
            if (other.hasAttributes()) {
                mergeAttributes(other.getAttributes());
            }
            // The emptiness test goes through the getter, but the raw field is what gets copied.
            // That way other's stored String or ByteString is reused without conversion, and
            // onChanged notifies any parent builder.
            if (!other.getIdentifier().isEmpty()) {
                identifier_ = other.identifier_;
                onChanged();
            }
            // Same non-zero rule as type_: other's source of 0 leaves this builder's source
            // untouched.
            if (other.source_ != 0) {
                setSourceValue(other.getSourceValue());
            }
            // Each string field is handled separately; an empty string in other never clears a
            // non-empty value here.
            if (!other.getLegacyMvparamFile().isEmpty()) {
                legacyMvparamFile_ = other.legacyMvparamFile_;
                onChanged();
            }
            if (!other.getMvparamFile().isEmpty()) {
                mvparamFile_ = other.mvparamFile_;
                onChanged();
            }
            // The task id follows the same rule. If this builder has "a" and other has "", the
            // result stays "a".
            if (!other.getTaskId().isEmpty()) {
                taskId_ = other.taskId_;
                onChanged();
            }
            // Plain-list path, taken when no field builder has been created for assets.
            if (assetsBuilder_ == null) {
                // Nothing is done when other has no assets, so onChanged is not called for an
                // empty list.
                if (!other.assets_.isEmpty()) {
                    // When this builder has no assets yet, it shares other's immutable list
                    // instead of copying every element.
                    if (assets_.isEmpty()) {
                        assets_ = other.assets_;
                        // Clears the assets ownership bit, because the list now belongs to other.
                        // Any later change must work on a copy, which is what
                        // ensureAssetsIsMutable is called for before adding in place.
                        bitField0_ = (bitField0_ & ~0x00000080);
                    } else {
                        // When both sides already have assets, this builder's list is made private
                        // before addAll, so other's list and any list shared with a built message
                        // stay unchanged.
                        ensureAssetsIsMutable();
                        assets_.addAll(other.assets_);
                    }
                    onChanged();
                }
            } else {
                // Field-builder path: assetsBuilder_ holds the elements, so the plain list is not
                // consulted.
                if (!other.assets_.isEmpty()) {
                    // When the field builder is empty, it is thrown away and other's list is
                    // adopted as in the plain path. This avoids wrapping each element in a builder
                    // just to copy it.
                    if (assetsBuilder_.isEmpty()) {
                        // dispose detaches the old field builder from this builder before it is
                        // replaced.
                        assetsBuilder_.dispose();
                        assetsBuilder_ = null;
                        assets_ = other.assets_;
                        bitField0_ = (bitField0_ & ~0x00000080);
                        // A new field builder is created from the adopted list only when
                        // alwaysUseFieldBuilders is set; otherwise the field returns to the
                        // plain-list path with a null builder.
                        assetsBuilder_ =
                                alwaysUseFieldBuilders ? getAssetsFieldBuilder() : null;
                    } else {
                        // When both sides have elements, the field builder appends other's
                        // messages after its own.
                        assetsBuilder_.addAllMessages(other.assets_);
                    }
                }
            }
            // Unlike the fields above, volume is compared through its getter, but the same rule
            // holds: a value of 0 in other is skipped.
            if (other.getVolume() != 0) {
                setVolume(other.getVolume());
            }
            // Repeated strings have no field-builder variant, so only the share-or-append choice
            // applies: share other's list when this one is empty, otherwise copy and append.
            if (!other.audioAssets_.isEmpty()) {
                if (audioAssets_.isEmpty()) {
                    audioAssets_ = other.audioAssets_;
                    // Clears the audioAssets ownership bit after adopting other's LazyStringList,
                    // for the same reason as the assets bit.
                    bitField0_ = (bitField0_ & ~0x00000200);
                } else {
                    ensureAudioAssetsIsMutable();
                    audioAssets_.addAll(other.audioAssets_);
                }
                onChanged();
            }
            // Only true is copied, so false in other can never turn off a true value here.
            if (other.getMuteTrackAssets() != false) {
                setMuteTrackAssets(other.getMuteTrackAssets());
            }
            // Lyric assets follow exactly the same two paths as assets, tracked by bit 0x00000800.
            if (lyricAssetsBuilder_ == null) {
                if (!other.lyricAssets_.isEmpty()) {
                    if (lyricAssets_.isEmpty()) {
                        lyricAssets_ = other.lyricAssets_;
                        bitField0_ = (bitField0_ & ~0x00000800);
                    } else {
                        ensureLyricAssetsIsMutable();
                        lyricAssets_.addAll(other.lyricAssets_);
                    }
                    onChanged();
                }
            } else {
                if (!other.lyricAssets_.isEmpty()) {
                    if (lyricAssetsBuilder_.isEmpty()) {
                        lyricAssetsBuilder_.dispose();
                        lyricAssetsBuilder_ = null;
                        lyricAssets_ = other.lyricAssets_;
                        bitField0_ = (bitField0_ & ~0x00000800);
                        lyricAssetsBuilder_ =
                                alwaysUseFieldBuilders ? getLyricAssetsFieldBuilder() : null;
                    } else {
                        lyricAssetsBuilder_.addAllMessages(other.lyricAssets_);
                    }
                }
            }
            // Original voice and preview are singular message fields; each is merged only when
            // other has it set, so an unset field in other leaves this builder's value as it is.
            if (other.hasOriginalVoice()) {
                mergeOriginalVoice(other.getOriginalVoice());
            }
            if (other.hasPreview()) {
                mergePreview(other.getPreview());
            }
            // Deleted ranges are concatenated like assets. For example, ranges [r1] here and [r2,
            // r3] in other give [r1, r2, r3], with no deduplication or sorting.
            if (deletedRangesBuilder_ == null) {
                if (!other.deletedRanges_.isEmpty()) {
                    if (deletedRanges_.isEmpty()) {
                        deletedRanges_ = other.deletedRanges_;
                        bitField0_ = (bitField0_ & ~0x00004000);
                    } else {
                        ensureDeletedRangesIsMutable();
                        deletedRanges_.addAll(other.deletedRanges_);
                    }
                    onChanged();
                }
            } else {
                if (!other.deletedRanges_.isEmpty()) {
                    if (deletedRangesBuilder_.isEmpty()) {
                        deletedRangesBuilder_.dispose();
                        deletedRangesBuilder_ = null;
                        deletedRanges_ = other.deletedRanges_;
                        bitField0_ = (bitField0_ & ~0x00004000);
                        deletedRangesBuilder_ =
                                alwaysUseFieldBuilders ? getDeletedRangesFieldBuilder() : null;
                    } else {
                        deletedRangesBuilder_.addAllMessages(other.deletedRanges_);
                    }
                }
            }
            // Covers use the same share-or-append logic, tracked by bit 0x00008000.
            if (coversBuilder_ == null) {
                if (!other.covers_.isEmpty()) {
                    if (covers_.isEmpty()) {
                        covers_ = other.covers_;
                        bitField0_ = (bitField0_ & ~0x00008000);
                    } else {
                        ensureCoversIsMutable();
                        covers_.addAll(other.covers_);
                    }
                    onChanged();
                }
            } else {
                if (!other.covers_.isEmpty()) {
                    if (coversBuilder_.isEmpty()) {
                        coversBuilder_.dispose();
                        coversBuilder_ = null;
                        covers_ = other.covers_;
                        bitField0_ = (bitField0_ & ~0x00008000);
                        coversBuilder_ =
                                alwaysUseFieldBuilders ? getCoversFieldBuilder() : null;
                    } else {
                        coversBuilder_.addAllMessages(other.covers_);
                    }
                }
            }
            // Color filters follow the same pattern with bit 0x00010000. Duplicate filters in the
            // two sources are both kept.
            if (colorFiltersBuilder_ == null) {
                if (!other.colorFilters_.isEmpty()) {
                    if (colorFilters_.isEmpty()) {
                        colorFilters_ = other.colorFilters_;
                        bitField0_ = (bitField0_ & ~0x00010000);
                    } else {
                        ensureColorFiltersIsMutable();
                        colorFilters_.addAll(other.colorFilters_);
                    }
                    onChanged();
                }
            } else {
                if (!other.colorFilters_.isEmpty()) {
                    if (colorFiltersBuilder_.isEmpty()) {
                        colorFiltersBuilder_.dispose();
                        colorFiltersBuilder_ = null;
                        colorFilters_ = other.colorFilters_;
                        bitField0_ = (bitField0_ & ~0x00010000);
                        colorFiltersBuilder_ =
                                alwaysUseFieldBuilders ? getColorFiltersFieldBuilder() : null;
                    } else {
                        colorFiltersBuilder_.addAllMessages(other.colorFilters_);
                    }
                }
            }
            // Beauty filters follow the same pattern with bit 0x00020000.
            if (beautyFiltersBuilder_ == null) {
                if (!other.beautyFilters_.isEmpty()) {
                    if (beautyFilters_.isEmpty()) {
                        beautyFilters_ = other.beautyFilters_;
                        bitField0_ = (bitField0_ & ~0x00020000);
                    } else {
                        ensureBeautyFiltersIsMutable();
                        beautyFilters_.addAll(other.beautyFilters_);
                    }
                    onChanged();
                }
            } else {
                if (!other.beautyFilters_.isEmpty()) {
                    if (beautyFiltersBuilder_.isEmpty()) {
                        beautyFiltersBuilder_.dispose();
                        beautyFiltersBuilder_ = null;
                        beautyFilters_ = other.beautyFilters_;
                        bitField0_ = (bitField0_ & ~0x00020000);
                        beautyFiltersBuilder_ =
                                alwaysUseFieldBuilders ? getBeautyFiltersFieldBuilder() : null;
                    } else {
                        beautyFiltersBuilder_.addAllMessages(other.beautyFilters_);
                    }
                }
            }
            // Enhance filters follow the same pattern with bit 0x00040000.
            if (enhanceFiltersBuilder_ == null) {
                if (!other.enhanceFilters_.isEmpty()) {
                    if (enhanceFilters_.isEmpty()) {
                        enhanceFilters_ = other.enhanceFilters_;
                        bitField0_ = (bitField0_ & ~0x00040000);
                    } else {
                        ensureEnhanceFiltersIsMutable();
                        enhanceFilters_.addAll(other.enhanceFilters_);
                    }
                    onChanged();
                }
            } else {
                if (!other.enhanceFilters_.isEmpty()) {
                    if (enhanceFiltersBuilder_.isEmpty()) {
                        enhanceFiltersBuilder_.dispose();
                        enhanceFiltersBuilder_ = null;
                        enhanceFilters_ = other.enhanceFilters_;
                        bitField0_ = (bitField0_ & ~0x00040000);
                        enhanceFiltersBuilder_ =
                                alwaysUseFieldBuilders ? getEnhanceFiltersFieldBuilder() : null;
                    } else {
                        enhanceFiltersBuilder_.addAllMessages(other.enhanceFilters_);
                    }
                }
            }
            // Edit beauty follows the same pattern with bit 0x00080000, even though its name is
            // singular, because it is a repeated list.
            if (editBeautyBuilder_ == null) {
                if (!other.editBeauty_.isEmpty()) {
                    if (editBeauty_.isEmpty()) {
                        editBeauty_ = other.editBeauty_;
                        bitField0_ = (bitField0_ & ~0x00080000);
                    } else {
                        ensureEditBeautyIsMutable();
                        editBeauty_.addAll(other.editBeauty_);
                    }
                    onChanged();
                }
            } else {
                if (!other.editBeauty_.isEmpty()) {
                    if (editBeautyBuilder_.isEmpty()) {
                        editBeautyBuilder_.dispose();
                        editBeautyBuilder_ = null;
                        editBeauty_ = other.editBeauty_;
                        bitField0_ = (bitField0_ & ~0x00080000);
                        editBeautyBuilder_ =
                                alwaysUseFieldBuilders ? getEditBeautyFieldBuilder() : null;
                    } else {
                        editBeautyBuilder_.addAllMessages(other.editBeauty_);
                    }
                }
            }
            // Visual effects are appended in source order with bit 0x00100000. Their order after
            // the merge is this builder's effects first, then other's.
            if (visualEffectsBuilder_ == null) {
                if (!other.visualEffects_.isEmpty()) {
                    if (visualEffects_.isEmpty()) {
                        visualEffects_ = other.visualEffects_;
                        bitField0_ = (bitField0_ & ~0x00100000);
                    } else {
                        ensureVisualEffectsIsMutable();
                        visualEffects_.addAll(other.visualEffects_);
                    }
                    onChanged();
                }
            } else {
                if (!other.visualEffects_.isEmpty()) {
                    if (visualEffectsBuilder_.isEmpty()) {
                        visualEffectsBuilder_.dispose();
                        visualEffectsBuilder_ = null;
                        visualEffects_ = other.visualEffects_;
                        bitField0_ = (bitField0_ & ~0x00100000);
                        visualEffectsBuilder_ =
                                alwaysUseFieldBuilders ? getVisualEffectsFieldBuilder() : null;
                    } else {
                        visualEffectsBuilder_.addAllMessages(other.visualEffects_);
                    }
                }
            }
            // Time effects follow the same pattern with bit 0x00200000.
            if (timeEffectsBuilder_ == null) {
                if (!other.timeEffects_.isEmpty()) {
                    if (timeEffects_.isEmpty()) {
                        timeEffects_ = other.timeEffects_;
                        bitField0_ = (bitField0_ & ~0x00200000);
                    } else {
                        ensureTimeEffectsIsMutable();
                        timeEffects_.addAll(other.timeEffects_);
                    }
                    onChanged();
                }
            } else {
                if (!other.timeEffects_.isEmpty()) {
                    if (timeEffectsBuilder_.isEmpty()) {
                        timeEffectsBuilder_.dispose();
                        timeEffectsBuilder_ = null;
                        timeEffects_ = other.timeEffects_;
                        bitField0_ = (bitField0_ & ~0x00200000);
                        timeEffectsBuilder_ =
                                alwaysUseFieldBuilders ? getTimeEffectsFieldBuilder() : null;
                    } else {
                        timeEffectsBuilder_.addAllMessages(other.timeEffects_);
                    }
                }
            }
            // Stickers follow the same pattern with bit 0x00400000.
            if (stickersBuilder_ == null) {
                if (!other.stickers_.isEmpty()) {
                    if (stickers_.isEmpty()) {
                        stickers_ = other.stickers_;
                        bitField0_ = (bitField0_ & ~0x00400000);
                    } else {
                        ensureStickersIsMutable();
                        stickers_.addAll(other.stickers_);
                    }
                    onChanged();
                }
            } else {
                if (!other.stickers_.isEmpty()) {
                    if (stickersBuilder_.isEmpty()) {
                        stickersBuilder_.dispose();
                        stickersBuilder_ = null;
                        stickers_ = other.stickers_;
                        bitField0_ = (bitField0_ & ~0x00400000);
                        stickersBuilder_ =
                                alwaysUseFieldBuilders ? getStickersFieldBuilder() : null;
                    } else {
                        stickersBuilder_.addAllMessages(other.stickers_);
                    }
                }
            }
            // Texts follow the same pattern with bit 0x00800000.
            if (textsBuilder_ == null) {
                if (!other.texts_.isEmpty()) {
                    if (texts_.isEmpty()) {
                        texts_ = other.texts_;
                        bitField0_ = (bitField0_ & ~0x00800000);
                    } else {
                        ensureTextsIsMutable();
                        texts_.addAll(other.texts_);
                    }
                    onChanged();
                }
            } else {
                if (!other.texts_.isEmpty()) {
                    if (textsBuilder_.isEmpty()) {
                        textsBuilder_.dispose();
                        textsBuilder_ = null;
                        texts_ = other.texts_;
                        bitField0_ = (bitField0_ & ~0x00800000);
                        textsBuilder_ =
                                alwaysUseFieldBuilders ? getTextsFieldBuilder() : null;
                    } else {
                        textsBuilder_.addAllMessages(other.texts_);
                    }
                }
            }
            // Scrawls follow the same pattern with bit 0x01000000.
            if (scrawlsBuilder_ == null) {
                if (!other.scrawls_.isEmpty()) {
                    if (scrawls_.isEmpty()) {
                        scrawls_ = other.scrawls_;
                        bitField0_ = (bitField0_ & ~0x01000000);
                    } else {
                        ensureScrawlsIsMutable();
                        scrawls_.addAll(other.scrawls_);
                    }
                    onChanged();
                }
            } else {
                if (!other.scrawls_.isEmpty()) {
                    if (scrawlsBuilder_.isEmpty()) {
                        scrawlsBuilder_.dispose();
                        scrawlsBuilder_ = null;
                        scrawls_ = other.scrawls_;
                        bitField0_ = (bitField0_ & ~0x01000000);
                        scrawlsBuilder_ =
                                alwaysUseFieldBuilders ? getScrawlsFieldBuilder() : null;
                    } else {
                        scrawlsBuilder_.addAllMessages(other.scrawls_);
                    }
                }
            }
            // Musics follow the same pattern with bit 0x02000000.
            if (musicsBuilder_ == null) {
                if (!other.musics_.isEmpty()) {
                    if (musics_.isEmpty()) {
                        musics_ = other.musics_;
                        bitField0_ = (bitField0_ & ~0x02000000);
                    } else {
                        ensureMusicsIsMutable();
                        musics_.addAll(other.musics_);
                    }
                    onChanged();
                }
            } else {
                if (!other.musics_.isEmpty()) {
                    if (musicsBuilder_.isEmpty()) {
                        musicsBuilder_.dispose();
                        musicsBuilder_ = null;
                        musics_ = other.musics_;
                        bitField0_ = (bitField0_ & ~0x02000000);
                        musicsBuilder_ =
                                alwaysUseFieldBuilders ? getMusicsFieldBuilder() : null;
                    } else {
                        musicsBuilder_.addAllMessages(other.musics_);
                    }
                }
            }
            // Themes are the last repeated list and use bit 0x04000000, the highest mask this
            // method touches.
            if (themesBuilder_ == null) {
                if (!other.themes_.isEmpty()) {
                    if (themes_.isEmpty()) {
                        themes_ = other.themes_;
                        bitField0_ = (bitField0_ & ~0x04000000);
                    } else {
                        ensureThemesIsMutable();
                        themes_.addAll(other.themes_);
                    }
                    onChanged();
                }
            } else {
                if (!other.themes_.isEmpty()) {
                    if (themesBuilder_.isEmpty()) {
                        themesBuilder_.dispose();
                        themesBuilder_ = null;
                        themes_ = other.themes_;
                        bitField0_ = (bitField0_ & ~0x04000000);
                        themesBuilder_ =
                                alwaysUseFieldBuilders ? getThemesFieldBuilder() : null;
                    } else {
                        themesBuilder_.addAllMessages(other.themes_);
                    }
                }
            }
            // Karaoke, Kuaishan, shoot and publish are singular messages. Each is merged only when
            // set in other, and it is combined with any value already here rather than replacing
            // it.
            if (other.hasKaraoke()) {
                mergeKaraoke(other.getKaraoke());
            }
            if (other.hasKuaishan()) {
                mergeKuaishan(other.getKuaishan());
            }
            if (other.hasShoot()) {
                mergeShoot(other.getShoot());
            }
            if (other.hasPublish()) {
                mergePublish(other.getPublish());
            }
            // Version uses the same non-empty rule as the other strings, copying the raw String or
            // ByteString.
            if (!other.getVersion().isEmpty()) {
                version_ = other.version_;
                onChanged();
            }
            if (!other.getAppPlatform().isEmpty()) {
                appPlatform_ = other.appPlatform_;
                onChanged();
            }
            // The timestamp-like message is merged only when present in other, so an absent value
            // cannot clear one already set here.
            if (other.hasOutputContentModifiedAt()) {
                mergeOutputContentModifiedAt(other.getOutputContentModifiedAt());
            }
            // Carries over fields that other kept from parsing but that this type does not
            // declare, so they are written out again when the result is serialized.
            mergeUnknownFields(other.unknownFields);
            // This is an unconditional notification at the end, so any parent builder is marked
            // dirty even when only unknown fields were merged.
            onChanged();
            // Returns the same builder so merge calls can be chained with setters.
            return this;
        }
    }
}
