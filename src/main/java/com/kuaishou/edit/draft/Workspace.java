/*
 * Defines an immutable protocol buffer message for a draft workspace. It holds scalar fields,
 * UTF-8 strings, enums, repeated lists of edit items and optional nested messages. Instances come
 * from three places: the all-defaults DEFAULT_INSTANCE, a builder passed to the one-argument
 * constructor, or PARSER, which runs the stream constructor. That constructor reads tags until end
 * of input, filling fields as it goes. Repeated lists are allocated on first use and frozen in a
 * finally block. String fields keep either a String or a ByteString and switch lazily between the
 * two forms when the getters are called.
 */
package com.kuaishou.edit.draft;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is set during construction, and the repeated lists are wrapped unmodifiable before
 * the constructor returns. The only later writes are the getters that cache the other form of a
 * string field.
 */
public final class Workspace extends GeneratedMessageV3 implements
        WorkspaceOrBuilder {
    /**
     * On the wire each tag is the field number shifted left three bits, ORed with the wire type.
     * For example, APP_PLATFORM gives 60002 * 8 + 2 = 480018, which is the value the parsing
     * switch matches for that field.
     */
    public static final int APP_PLATFORM_FIELD_NUMBER = 60002;
    public static final int ASSETS_FIELD_NUMBER = 11;
    public static final int ATTRIBUTES_FIELD_NUMBER = 2;
    public static final int AUDIO_ASSETS_FIELD_NUMBER = 13;
    public static final int BEAUTY_FILTERS_FIELD_NUMBER = 302;
    public static final int COLOR_FILTERS_FIELD_NUMBER = 301;
    public static final int COVERS_FIELD_NUMBER = 201;
    public static final int DELETED_RANGES_FIELD_NUMBER = 101;
    public static final int EDIT_BEAUTY_FIELD_NUMBER = 304;
    public static final int ENHANCE_FILTERS_FIELD_NUMBER = 303;
    public static final int IDENTIFIER_FIELD_NUMBER = 3;
    public static final int KARAOKE_FIELD_NUMBER = 1001;
    public static final int KUAISHAN_FIELD_NUMBER = 1002;
    public static final int LEGACY_MVPARAM_FILE_FIELD_NUMBER = 6;
    public static final int LYRIC_ASSETS_FIELD_NUMBER = 15;
    public static final int MUSICS_FIELD_NUMBER = 801;
    public static final int MUTE_TRACK_ASSETS_FIELD_NUMBER = 14;
    public static final int MVPARAM_FILE_FIELD_NUMBER = 7;
    public static final int ORIGINALVOICE_FIELD_NUMBER = 16;
    public static final int OUTPUT_CONTENT_MODIFIED_AT_FIELD_NUMBER = 60003;
    public static final int PREVIEW_FIELD_NUMBER = 17;
    public static final int PUBLISH_FIELD_NUMBER = 50001;
    public static final int SCRAWLS_FIELD_NUMBER = 701;
    public static final int SHOOT_FIELD_NUMBER = 10001;
    public static final int SOURCE_FIELD_NUMBER = 4;
    public static final int STICKERS_FIELD_NUMBER = 501;
    public static final int TASK_ID_FIELD_NUMBER = 8;
    public static final int TEXTS_FIELD_NUMBER = 601;
    public static final int THEMES_FIELD_NUMBER = 901;
    public static final int TIME_EFFECTS_FIELD_NUMBER = 402;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 60001;
    public static final int VISUAL_EFFECTS_FIELD_NUMBER = 401;
    public static final int VOLUME_FIELD_NUMBER = 12;
    private static final long serialVersionUID = 0L;
    /**
     * Built with the no-argument constructor, so it holds zero enums, empty strings, empty lists
     * and null messages.
     */
    private static final Workspace DEFAULT_INSTANCE = new Workspace();
    /**
     * Shared stateless parser; each call builds a new message directly from the stream.
     */
    private static final Parser<Workspace> PARSER =
            new AbstractParser<Workspace>() {
                @Override
                public final Workspace parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                    // Partial parse: the stream constructor fills whatever fields appear, and
                    // nothing here checks that the result is complete.
                    return new Workspace(input, extensionRegistry);
                }
            };
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    private int type_;
    /**
     * Holds either a String or a ByteString; the identifier getters convert between the two and
     * store the result, which is why the field is volatile and typed Object.
     */
    private volatile Object identifier_;
    private int source_;
    private volatile Object legacyMvparamFile_;
    private volatile Object mvparamFile_;
    private volatile Object taskId_;
    /**
     * Starts as a shared immutable empty list and is replaced by a private ArrayList only when the
     * parser meets the first element.
     */
    private List<Asset> assets_;
    private float volume_;
    /**
     * Stays as the shared empty instance until a string arrives, then becomes a fresh
     * LazyStringArrayList, later exposed as an unmodifiable view.
     */
    private LazyStringList audioAssets_;
    private boolean muteTrackAssets_;
    private List<LyricAsset> lyricAssets_;
    private List<DeletedRange> deletedRanges_;
    private List<Cover> covers_;
    private List<ColorFilter> colorFilters_;
    private List<BeautyFilter> beautyFilters_;
    private List<EnhanceFilter> enhanceFilters_;
    private List<EditBeauty> editBeauty_;
    private List<VisualEffect> visualEffects_;
    private List<TimeEffect> timeEffects_;
    private List<Sticker> stickers_;
    private List<Text> texts_;
    private List<Scrawl> scrawls_;
    private List<Music> musics_;
    private List<Theme> themes_;
    private volatile Object version_;
    private volatile Object appPlatform_;
    /**
     * Message-typed fields stay null when absent; the getters shown return the type's default
     * instance instead of null, and the has-methods test for null.
     */
    private Timestamp outputContentModifiedAt_;
    private Publish publish_;
    private Shoot shoot_;
    private Kuaishan kuaishan_;
    private Karaoke karaoke_;
    private Preview preview_;
    private OriginalVoice originalVoice_;
    private Attributes attributes_;

    /**
     * Field values come from the builder's own state through the superclass; none of the defaults
     * from the no-argument constructor are applied here.
     */
    private Workspace(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets every field to its protobuf default so unparsed fields read as zero, false, empty
     * string or empty list.
     */
    private Workspace() {
        this.type_ = 0;
        this.identifier_ = "";
        this.source_ = 0;
        this.legacyMvparamFile_ = "";
        this.mvparamFile_ = "";
        this.taskId_ = "";
        this.assets_ = Collections.emptyList();
        this.volume_ = 0.0f;
        this.audioAssets_ = LazyStringArrayList.EMPTY;
        this.muteTrackAssets_ = false;
        this.lyricAssets_ = Collections.emptyList();
        this.deletedRanges_ = Collections.emptyList();
        this.covers_ = Collections.emptyList();
        this.colorFilters_ = Collections.emptyList();
        this.beautyFilters_ = Collections.emptyList();
        this.enhanceFilters_ = Collections.emptyList();
        this.editBeauty_ = Collections.emptyList();
        this.visualEffects_ = Collections.emptyList();
        this.timeEffects_ = Collections.emptyList();
        this.stickers_ = Collections.emptyList();
        this.texts_ = Collections.emptyList();
        this.scrawls_ = Collections.emptyList();
        this.musics_ = Collections.emptyList();
        this.themes_ = Collections.emptyList();
        this.version_ = "";
        this.appPlatform_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Runs the defaults first, then overwrites fields as tags arrive, so any field missing from
     * the input keeps its default.
     */
    private Workspace(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        this();
        // Checked parse errors are passed on unchecked, as this constructor declares no exceptions.
        try {
            // A null registry fails at once with NullPointerException, before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Each bit marks that one repeated field now owns a fresh ArrayList, for example 0x80
            // for assets_ and 0x200 for audioAssets_. The finally block uses the same bits to
            // decide which lists to freeze.
            int mutable_bitField0_ = 0;
            // Collects fields whose tags match no case, so they survive re-serialization instead
            // of being dropped.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 only at the end of input, which case 0 turns into loop
                    // exit.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        // Tag 8 = field 1 << 3 | wire type 0 (varint). Unknown enum numbers are
                        // stored as-is in type_.
                        case 8: {
                            this.type_ = input.readEnum();
                            break;
                        }
                        // Tag 18 = field 2 << 3 | 2 (length-delimited). If attributes appear
                        // twice, the second value is merged into the first rather than replacing
                        // it.
                        case 18: {
                            Attributes.Builder subBuilder = null;
                            if (this.attributes_ != null) {
                                subBuilder = this.attributes_.toBuilder();
                            }
                            // The new value is parsed on its own first; only afterwards is it
                            // merged into the builder copied from the earlier value.
                            this.attributes_ = input.readMessage(Attributes.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.attributes_);
                                // buildPartial skips the completeness check, matching the
                                // partial-parse contract of PARSER.
                                this.attributes_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 26: {
                            // readStringRequireUtf8 throws on invalid UTF-8, so a String rather
                            // than a ByteString is stored here.
                            this.identifier_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 32: {
                            this.source_ = input.readEnum();
                            break;
                        }
                        case 50: {
                            this.legacyMvparamFile_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 58: {
                            this.mvparamFile_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 66: {
                            this.taskId_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 90: {
                            // Tests the ownership bit, so only the first element replaces the
                            // shared empty list; later elements append to the same ArrayList.
                            if ((mutable_bitField0_ & 0x00000080) != 0x00000080) {
                                this.assets_ = new ArrayList<Asset>();
                                mutable_bitField0_ |= 0x00000080;
                            }
                            this.assets_.add(input.readMessage(Asset.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 101 = field 12 << 3 | 5, wire type 5 being a 32-bit fixed-width
                        // value, which is how a float is encoded.
                        case 101: {
                            this.volume_ = input.readFloat();
                            break;
                        }
                        // Tag 106 = 13 << 3 | 2. The string is read before the list is allocated,
                        // so a read failure leaves the list untouched.
                        case 106: {
                            String s = input.readStringRequireUtf8();
                            if ((mutable_bitField0_ & 0x00000200) != 0x00000200) {
                                this.audioAssets_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000200;
                            }
                            this.audioAssets_.add(s);
                            break;
                        }
                        // Tag 112 = 14 << 3 | 0; any nonzero varint reads as true.
                        case 112: {
                            this.muteTrackAssets_ = input.readBool();
                            break;
                        }
                        case 122: {
                            if ((mutable_bitField0_ & 0x00000800) != 0x00000800) {
                                this.lyricAssets_ = new ArrayList<LyricAsset>();
                                mutable_bitField0_ |= 0x00000800;
                            }
                            this.lyricAssets_.add(input.readMessage(LyricAsset.parser(), extensionRegistry));
                            break;
                        }
                        case 130: {
                            OriginalVoice.Builder subBuilder = null;
                            if (this.originalVoice_ != null) {
                                subBuilder = this.originalVoice_.toBuilder();
                            }
                            this.originalVoice_ = input.readMessage(OriginalVoice.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.originalVoice_);
                                this.originalVoice_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 138: {
                            Preview.Builder subBuilder = null;
                            if (this.preview_ != null) {
                                subBuilder = this.preview_.toBuilder();
                            }
                            this.preview_ = input.readMessage(Preview.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.preview_);
                                this.preview_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Field numbers above 15 give larger tags: 101 << 3 | 2 = 810, encoded in
                        // two bytes.
                        case 810: {
                            if ((mutable_bitField0_ & 0x00004000) != 0x00004000) {
                                this.deletedRanges_ = new ArrayList<DeletedRange>();
                                mutable_bitField0_ |= 0x00004000;
                            }
                            this.deletedRanges_.add(input.readMessage(DeletedRange.parser(), extensionRegistry));
                            break;
                        }
                        case 1610: {
                            if ((mutable_bitField0_ & 0x00008000) != 0x00008000) {
                                this.covers_ = new ArrayList<Cover>();
                                mutable_bitField0_ |= 0x00008000;
                            }
                            this.covers_.add(input.readMessage(Cover.parser(), extensionRegistry));
                            break;
                        }
                        case 2410: {
                            if ((mutable_bitField0_ & 0x00010000) != 0x00010000) {
                                this.colorFilters_ = new ArrayList<ColorFilter>();
                                mutable_bitField0_ |= 0x00010000;
                            }
                            this.colorFilters_.add(input.readMessage(ColorFilter.parser(), extensionRegistry));
                            break;
                        }
                        // Fields 301 to 304 give consecutive tags 2410, 2418, 2426 and 2434, eight
                        // apart because only the field number changes.
                        case 2418: {
                            if ((mutable_bitField0_ & 0x00020000) != 0x00020000) {
                                this.beautyFilters_ = new ArrayList<BeautyFilter>();
                                mutable_bitField0_ |= 0x00020000;
                            }
                            this.beautyFilters_.add(input.readMessage(BeautyFilter.parser(), extensionRegistry));
                            break;
                        }
                        case 2426: {
                            if ((mutable_bitField0_ & 0x00040000) != 0x00040000) {
                                this.enhanceFilters_ = new ArrayList<EnhanceFilter>();
                                mutable_bitField0_ |= 0x00040000;
                            }
                            this.enhanceFilters_.add(input.readMessage(EnhanceFilter.parser(), extensionRegistry));
                            break;
                        }
                        case 2434: {
                            if ((mutable_bitField0_ & 0x00080000) != 0x00080000) {
                                this.editBeauty_ = new ArrayList<EditBeauty>();
                                mutable_bitField0_ |= 0x00080000;
                            }
                            this.editBeauty_.add(input.readMessage(EditBeauty.parser(), extensionRegistry));
                            break;
                        }
                        case 3210: {
                            if ((mutable_bitField0_ & 0x00100000) != 0x00100000) {
                                this.visualEffects_ = new ArrayList<VisualEffect>();
                                mutable_bitField0_ |= 0x00100000;
                            }
                            this.visualEffects_.add(input.readMessage(VisualEffect.parser(), extensionRegistry));
                            break;
                        }
                        case 3218: {
                            if ((mutable_bitField0_ & 0x00200000) != 0x00200000) {
                                this.timeEffects_ = new ArrayList<TimeEffect>();
                                mutable_bitField0_ |= 0x00200000;
                            }
                            this.timeEffects_.add(input.readMessage(TimeEffect.parser(), extensionRegistry));
                            break;
                        }
                        case 4010: {
                            if ((mutable_bitField0_ & 0x00400000) != 0x00400000) {
                                this.stickers_ = new ArrayList<Sticker>();
                                mutable_bitField0_ |= 0x00400000;
                            }
                            this.stickers_.add(input.readMessage(Sticker.parser(), extensionRegistry));
                            break;
                        }
                        case 4810: {
                            if ((mutable_bitField0_ & 0x00800000) != 0x00800000) {
                                this.texts_ = new ArrayList<Text>();
                                mutable_bitField0_ |= 0x00800000;
                            }
                            this.texts_.add(input.readMessage(Text.parser(), extensionRegistry));
                            break;
                        }
                        case 5610: {
                            if ((mutable_bitField0_ & 0x01000000) != 0x01000000) {
                                this.scrawls_ = new ArrayList<Scrawl>();
                                mutable_bitField0_ |= 0x01000000;
                            }
                            this.scrawls_.add(input.readMessage(Scrawl.parser(), extensionRegistry));
                            break;
                        }
                        case 6410: {
                            if ((mutable_bitField0_ & 0x02000000) != 0x02000000) {
                                this.musics_ = new ArrayList<Music>();
                                mutable_bitField0_ |= 0x02000000;
                            }
                            this.musics_.add(input.readMessage(Music.parser(), extensionRegistry));
                            break;
                        }
                        case 7210: {
                            if ((mutable_bitField0_ & 0x04000000) != 0x04000000) {
                                this.themes_ = new ArrayList<Theme>();
                                mutable_bitField0_ |= 0x04000000;
                            }
                            this.themes_.add(input.readMessage(Theme.parser(), extensionRegistry));
                            break;
                        }
                        case 8010: {
                            Karaoke.Builder subBuilder = null;
                            if (this.karaoke_ != null) {
                                subBuilder = this.karaoke_.toBuilder();
                            }
                            this.karaoke_ = input.readMessage(Karaoke.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.karaoke_);
                                this.karaoke_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 8018: {
                            Kuaishan.Builder subBuilder = null;
                            if (this.kuaishan_ != null) {
                                subBuilder = this.kuaishan_.toBuilder();
                            }
                            this.kuaishan_ = input.readMessage(Kuaishan.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.kuaishan_);
                                this.kuaishan_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Tag 80010 = 10001 << 3 | 2.
                        case 80010: {
                            Shoot.Builder subBuilder = null;
                            if (this.shoot_ != null) {
                                subBuilder = this.shoot_.toBuilder();
                            }
                            this.shoot_ = input.readMessage(Shoot.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.shoot_);
                                this.shoot_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Tag 400010 = 50001 << 3 | 2.
                        case 400010: {
                            Publish.Builder subBuilder = null;
                            if (this.publish_ != null) {
                                subBuilder = this.publish_.toBuilder();
                            }
                            this.publish_ = input.readMessage(Publish.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.publish_);
                                this.publish_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Tag 480010 = 60001 << 3 | 2.
                        case 480010: {
                            this.version_ = input.readStringRequireUtf8();
                            break;
                        }
                        case 480018: {
                            this.appPlatform_ = input.readStringRequireUtf8();
                            break;
                        }
                        // Tag 480026 = 60003 << 3 | 2. A repeated Timestamp merges, so seconds and
                        // nanos from the later occurrence override only the parts it sets.
                        case 480026: {
                            Timestamp.Builder subBuilder = null;
                            if (this.outputContentModifiedAt_ != null) {
                                subBuilder = this.outputContentModifiedAt_.toBuilder();
                            }
                            this.outputContentModifiedAt_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.outputContentModifiedAt_);
                                this.outputContentModifiedAt_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // parseUnknownFieldProto3 stores the unmatched field in unknownFields. It
                        // returns false only on a tag that ends the current group, and that stops
                        // the loop just as tag 0 does.
                        default: {
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the message as parsed so far, so a caller catching the exception can
                // inspect the partial result.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped so callers see one exception type, with the same
                // partial message attached.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // Runs even when parsing fails, so the unfinished message attached to the
                // exception already has frozen lists. Lists whose bit is clear are still the
                // shared empty list and need no wrapping.
                if ((mutable_bitField0_ & 0x00000080) == 0x00000080) {
                    this.assets_ = Collections.unmodifiableList(this.assets_);
                }
                if ((mutable_bitField0_ & 0x00000200) == 0x00000200) {
                    // LazyStringList supplies its own read-only view; Collections.unmodifiableList
                    // is not used for this field.
                    this.audioAssets_ = this.audioAssets_.getUnmodifiableView();
                }
                if ((mutable_bitField0_ & 0x00000800) == 0x00000800) {
                    this.lyricAssets_ = Collections.unmodifiableList(this.lyricAssets_);
                }
                if ((mutable_bitField0_ & 0x00004000) == 0x00004000) {
                    this.deletedRanges_ = Collections.unmodifiableList(this.deletedRanges_);
                }
                if ((mutable_bitField0_ & 0x00008000) == 0x00008000) {
                    this.covers_ = Collections.unmodifiableList(this.covers_);
                }
                if ((mutable_bitField0_ & 0x00010000) == 0x00010000) {
                    this.colorFilters_ = Collections.unmodifiableList(this.colorFilters_);
                }
                if ((mutable_bitField0_ & 0x00020000) == 0x00020000) {
                    this.beautyFilters_ = Collections.unmodifiableList(this.beautyFilters_);
                }
                if ((mutable_bitField0_ & 0x00040000) == 0x00040000) {
                    this.enhanceFilters_ = Collections.unmodifiableList(this.enhanceFilters_);
                }
                if ((mutable_bitField0_ & 0x00080000) == 0x00080000) {
                    this.editBeauty_ = Collections.unmodifiableList(this.editBeauty_);
                }
                if ((mutable_bitField0_ & 0x00100000) == 0x00100000) {
                    this.visualEffects_ = Collections.unmodifiableList(this.visualEffects_);
                }
                if ((mutable_bitField0_ & 0x00200000) == 0x00200000) {
                    this.timeEffects_ = Collections.unmodifiableList(this.timeEffects_);
                }
                if ((mutable_bitField0_ & 0x00400000) == 0x00400000) {
                    this.stickers_ = Collections.unmodifiableList(this.stickers_);
                }
                if ((mutable_bitField0_ & 0x00800000) == 0x00800000) {
                    this.texts_ = Collections.unmodifiableList(this.texts_);
                }
                if ((mutable_bitField0_ & 0x01000000) == 0x01000000) {
                    this.scrawls_ = Collections.unmodifiableList(this.scrawls_);
                }
                if ((mutable_bitField0_ & 0x02000000) == 0x02000000) {
                    this.musics_ = Collections.unmodifiableList(this.musics_);
                }
                if ((mutable_bitField0_ & 0x04000000) == 0x04000000) {
                    this.themes_ = Collections.unmodifiableList(this.themes_);
                }
                // Built last, after every tag is consumed, so it holds each unknown field in the
                // order it appeared.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // The descriptor lives in DraftProto; this class only forwards to it.
        return DraftProto.workspace_descriptor;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Links descriptor fields to this class's and its Builder's accessors on first use, which
        // reflection-based operations rely on.
        return DraftProto.workspace_fieldAccessorTable.ensureFieldAccessorsInitialized(Workspace.class, Builder.class);
    }

    /**
     * Returns the raw enum number, including numbers the Type enum does not define.
     */
    @Override
    public final int getTypeValue() {
        return this.type_;
    }

    /**
     * Type.valueOf yields null for a number with no constant; such values map to UNRECOGNIZED,
     * while getTypeValue still returns the raw number.
     */
    @Override
    public final Type getType() {
        Type result = Type.valueOf(this.type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    @Override
    public final boolean hasAttributes() {
        return this.attributes_ != null;
    }

    /**
     * Never returns null: an absent field yields the shared default instance, so use hasAttributes
     * to tell absence apart from an empty message.
     */
    @Override
    public final Attributes getAttributes() {
        return this.attributes_ == null ? Attributes.getDefaultInstance() : this.attributes_;
    }

    /**
     * A built message is its own OrBuilder view, so this just returns the same value as
     * getAttributes.
     */
    @Override
    public final AttributesOrBuilder getAttributesOrBuilder() {
        return getAttributes();
    }

    /**
     * If the field holds a ByteString, it decodes the bytes as UTF-8 once and stores the String,
     * so later calls skip the decoding. Concurrent callers may each decode, but every stored form
     * encodes the same text.
     */
    @Override
    public final String getIdentifier() {
        Object ref = this.identifier_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.identifier_ = s;
            return s;
        }
    }

    /**
     * The reverse of getIdentifier: it encodes the String to UTF-8 and stores the ByteString.
     * Alternating calls between the two getters convert back and forth each time.
     */
    @Override
    public final ByteString getIdentifierBytes() {
        Object ref = this.identifier_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.identifier_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Raw enum number for source_, kept even when Source has no matching constant.
     */
    @Override
    public final int getSourceValue() {
        return this.source_;
    }

    /**
     * Same mapping as getType: an undefined number becomes Source.UNRECOGNIZED instead of null.
     */
    @Override
    public final Source getSource() {
        Source result = Source.valueOf(this.source_);
        return result == null ? Source.UNRECOGNIZED : result;
    }

    /**
     * Same lazy String/ByteString caching as getIdentifier, applied to legacyMvparamFile_.
     */
    @Override
    public final String getLegacyMvparamFile() {
        Object ref = this.legacyMvparamFile_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.legacyMvparamFile_ = s;
            return s;
        }
    }

    /**
     * Encodes to UTF-8 and stores the ByteString, replacing the cached String form.
     */
    @Override
    public final ByteString getLegacyMvparamFileBytes() {
        Object ref = this.legacyMvparamFile_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.legacyMvparamFile_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same lazy decoding and caching for mvparamFile_; a value set by the parser is already a
     * String and returns directly.
     */
    @Override
    public final String getMvparamFile() {
        Object ref = this.mvparamFile_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.mvparamFile_ = s;
            return s;
        }
    }
}
