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

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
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
            throw Builder.rethrow$(thrown);
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // The descriptor lives in DraftProto; this class only forwards to it.
        return DraftProto.internal_static_edit_common_Workspace_descriptor;
    }

    @Override
    protected final FieldAccessorTable internalGetFieldAccessorTable() {
        // Links descriptor fields to this class's and its Builder's accessors on first use, which
        // reflection-based operations rely on.
        return DraftProto.internal_static_edit_common_Workspace_fieldAccessorTable
                .ensureFieldAccessorsInitialized(Workspace.class, Builder.class);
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

  @java.lang.Override
  public final ByteString
      getMvparamFileBytes() {
    // Reads the field once into a local, so the type test and the cast act on the same object even
    // if another thread swaps the field meanwhile.
    Object ref = mvparamFile_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      // Caches the UTF-8 bytes back into the field, so the next call and writeTo take the else
      // branch without re-encoding; for example "ab" becomes a 2-byte ByteString once. Two threads
      // racing here each store an equal value.
      mvparamFile_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @java.lang.Override
  public final String getTaskId() {
    Object ref = taskId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      // Caches the decoded String, which is the reverse of the bytes getter; alternating calls
      // keep converting the field back and forth.
      taskId_ = s;
      return s;
    }
  }

  @java.lang.Override
  public final ByteString
      getTaskIdBytes() {
    Object ref = taskId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      taskId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @java.lang.Override
  public final List<Asset> getAssetsList() {
    return assets_;
  }

  @java.lang.Override
  public final List<? extends AssetOrBuilder> 
      getAssetsOrBuilderList() {
    // The same list object is returned under a wildcard type, which compiles only because Asset is
    // a subtype of AssetOrBuilder.
    return assets_;
  }

  @java.lang.Override
  public final int getAssetsCount() {
    return assets_.size();
  }

  @java.lang.Override
  public final Asset getAssets(int index) {
    return assets_.get(index);
  }

  @java.lang.Override
  public final AssetOrBuilder getAssetsOrBuilder(
      int index) {
    return assets_.get(index);
  }

  @java.lang.Override
  public final float getVolume() {
    return volume_;
  }

  @java.lang.Override
  public final ProtocolStringList
      getAudioAssetsList() {
    return audioAssets_;
  }

  @java.lang.Override
  public final int getAudioAssetsCount() {
    return audioAssets_.size();
  }

  @java.lang.Override
  public final String getAudioAssets(int index) {
    return audioAssets_.get(index);
  }

  @java.lang.Override
  public final ByteString
      getAudioAssetsBytes(int index) {
    return audioAssets_.getByteString(index);
  }

  @java.lang.Override
  public final boolean getMuteTrackAssets() {
    return muteTrackAssets_;
  }

  @java.lang.Override
  public final List<LyricAsset> getLyricAssetsList() {
    return lyricAssets_;
  }

  @java.lang.Override
  public final List<? extends LyricAssetOrBuilder> 
      getLyricAssetsOrBuilderList() {
    return lyricAssets_;
  }

  @java.lang.Override
  public final int getLyricAssetsCount() {
    return lyricAssets_.size();
  }

  @java.lang.Override
  public final LyricAsset getLyricAssets(int index) {
    return lyricAssets_.get(index);
  }

  @java.lang.Override
  public final LyricAssetOrBuilder getLyricAssetsOrBuilder(
      int index) {
    return lyricAssets_.get(index);
  }

  @java.lang.Override
  public final boolean hasOriginalVoice() {
    return originalVoice_ != null;
  }

  @java.lang.Override
  public final OriginalVoice getOriginalVoice() {
    // Never returns null; an unset field yields OriginalVoice's shared default instance.
    return originalVoice_ == null ? OriginalVoice.getDefaultInstance() : originalVoice_;
  }

  @java.lang.Override
  public final OriginalVoiceOrBuilder getOriginalVoiceOrBuilder() {
    // The message itself serves as its OrBuilder view, so this simply delegates to the getter.
    return getOriginalVoice();
  }

  @java.lang.Override
  public final boolean hasPreview() {
    return preview_ != null;
  }

  @java.lang.Override
  public final Preview getPreview() {
    return preview_ == null ? Preview.getDefaultInstance() : preview_;
  }

  @java.lang.Override
  public final PreviewOrBuilder getPreviewOrBuilder() {
    return getPreview();
  }

  @java.lang.Override
  public final List<DeletedRange> getDeletedRangesList() {
    return deletedRanges_;
  }

  @java.lang.Override
  public final List<? extends DeletedRangeOrBuilder> 
      getDeletedRangesOrBuilderList() {
    return deletedRanges_;
  }

  @java.lang.Override
  public final int getDeletedRangesCount() {
    return deletedRanges_.size();
  }

  @java.lang.Override
  public final DeletedRange getDeletedRanges(int index) {
    return deletedRanges_.get(index);
  }

  @java.lang.Override
  public final DeletedRangeOrBuilder getDeletedRangesOrBuilder(
      int index) {
    return deletedRanges_.get(index);
  }

  @java.lang.Override
  public final List<Cover> getCoversList() {
    return covers_;
  }

  @java.lang.Override
  public final List<? extends CoverOrBuilder> 
      getCoversOrBuilderList() {
    return covers_;
  }

  @java.lang.Override
  public final int getCoversCount() {
    return covers_.size();
  }

  @java.lang.Override
  public final Cover getCovers(int index) {
    return covers_.get(index);
  }

  @java.lang.Override
  public final CoverOrBuilder getCoversOrBuilder(
      int index) {
    return covers_.get(index);
  }

  @java.lang.Override
  public final List<ColorFilter> getColorFiltersList() {
    return colorFilters_;
  }

  @java.lang.Override
  public final List<? extends ColorFilterOrBuilder> 
      getColorFiltersOrBuilderList() {
    return colorFilters_;
  }

  @java.lang.Override
  public final int getColorFiltersCount() {
    return colorFilters_.size();
  }

  @java.lang.Override
  public final ColorFilter getColorFilters(int index) {
    return colorFilters_.get(index);
  }

  @java.lang.Override
  public final ColorFilterOrBuilder getColorFiltersOrBuilder(
      int index) {
    return colorFilters_.get(index);
  }

  @java.lang.Override
  public final List<BeautyFilter> getBeautyFiltersList() {
    return beautyFilters_;
  }

  @java.lang.Override
  public final List<? extends BeautyFilterOrBuilder> 
      getBeautyFiltersOrBuilderList() {
    return beautyFilters_;
  }

  @java.lang.Override
  public final int getBeautyFiltersCount() {
    return beautyFilters_.size();
  }

  @java.lang.Override
  public final BeautyFilter getBeautyFilters(int index) {
    return beautyFilters_.get(index);
  }

  @java.lang.Override
  public final BeautyFilterOrBuilder getBeautyFiltersOrBuilder(
      int index) {
    return beautyFilters_.get(index);
  }

  @java.lang.Override
  public final List<EnhanceFilter> getEnhanceFiltersList() {
    return enhanceFilters_;
  }

  @java.lang.Override
  public final List<? extends EnhanceFilterOrBuilder> 
      getEnhanceFiltersOrBuilderList() {
    return enhanceFilters_;
  }

  @java.lang.Override
  public final int getEnhanceFiltersCount() {
    return enhanceFilters_.size();
  }

  @java.lang.Override
  public final EnhanceFilter getEnhanceFilters(int index) {
    return enhanceFilters_.get(index);
  }

  @java.lang.Override
  public final EnhanceFilterOrBuilder getEnhanceFiltersOrBuilder(
      int index) {
    return enhanceFilters_.get(index);
  }

  @java.lang.Override
  public final List<EditBeauty> getEditBeautyList() {
    return editBeauty_;
  }

  @java.lang.Override
  public final List<? extends EditBeautyOrBuilder> 
      getEditBeautyOrBuilderList() {
    return editBeauty_;
  }

  @java.lang.Override
  public final int getEditBeautyCount() {
    return editBeauty_.size();
  }

  @java.lang.Override
  public final EditBeauty getEditBeauty(int index) {
    return editBeauty_.get(index);
  }

  @java.lang.Override
  public final EditBeautyOrBuilder getEditBeautyOrBuilder(
      int index) {
    return editBeauty_.get(index);
  }

  @java.lang.Override
  public final List<VisualEffect> getVisualEffectsList() {
    return visualEffects_;
  }

  @java.lang.Override
  public final List<? extends VisualEffectOrBuilder> 
      getVisualEffectsOrBuilderList() {
    return visualEffects_;
  }

  @java.lang.Override
  public final int getVisualEffectsCount() {
    return visualEffects_.size();
  }

  @java.lang.Override
  public final VisualEffect getVisualEffects(int index) {
    return visualEffects_.get(index);
  }

  @java.lang.Override
  public final VisualEffectOrBuilder getVisualEffectsOrBuilder(
      int index) {
    return visualEffects_.get(index);
  }

  @java.lang.Override
  public final List<TimeEffect> getTimeEffectsList() {
    return timeEffects_;
  }

  @java.lang.Override
  public final List<? extends TimeEffectOrBuilder> 
      getTimeEffectsOrBuilderList() {
    return timeEffects_;
  }

  @java.lang.Override
  public final int getTimeEffectsCount() {
    return timeEffects_.size();
  }

  @java.lang.Override
  public final TimeEffect getTimeEffects(int index) {
    return timeEffects_.get(index);
  }

  @java.lang.Override
  public final TimeEffectOrBuilder getTimeEffectsOrBuilder(
      int index) {
    return timeEffects_.get(index);
  }

  @java.lang.Override
  public final List<Sticker> getStickersList() {
    return stickers_;
  }

  @java.lang.Override
  public final List<? extends StickerOrBuilder> 
      getStickersOrBuilderList() {
    return stickers_;
  }

  @java.lang.Override
  public final int getStickersCount() {
    return stickers_.size();
  }

  @java.lang.Override
  public final Sticker getStickers(int index) {
    return stickers_.get(index);
  }

  @java.lang.Override
  public final StickerOrBuilder getStickersOrBuilder(
      int index) {
    return stickers_.get(index);
  }

  @java.lang.Override
  public final List<Text> getTextsList() {
    return texts_;
  }

  @java.lang.Override
  public final List<? extends TextOrBuilder> 
      getTextsOrBuilderList() {
    return texts_;
  }

  @java.lang.Override
  public final int getTextsCount() {
    return texts_.size();
  }

  @java.lang.Override
  public final Text getTexts(int index) {
    return texts_.get(index);
  }

  @java.lang.Override
  public final TextOrBuilder getTextsOrBuilder(
      int index) {
    return texts_.get(index);
  }

  @java.lang.Override
  public final List<Scrawl> getScrawlsList() {
    return scrawls_;
  }

  @java.lang.Override
  public final List<? extends ScrawlOrBuilder> 
      getScrawlsOrBuilderList() {
    return scrawls_;
  }

  @java.lang.Override
  public final int getScrawlsCount() {
    return scrawls_.size();
  }

  @java.lang.Override
  public final Scrawl getScrawls(int index) {
    return scrawls_.get(index);
  }

  @java.lang.Override
  public final ScrawlOrBuilder getScrawlsOrBuilder(
      int index) {
    return scrawls_.get(index);
  }

  @java.lang.Override
  public final List<Music> getMusicsList() {
    return musics_;
  }

  @java.lang.Override
  public final List<? extends MusicOrBuilder> 
      getMusicsOrBuilderList() {
    return musics_;
  }

  @java.lang.Override
  public final int getMusicsCount() {
    return musics_.size();
  }

  @java.lang.Override
  public final Music getMusics(int index) {
    return musics_.get(index);
  }

  @java.lang.Override
  public final MusicOrBuilder getMusicsOrBuilder(
      int index) {
    return musics_.get(index);
  }

  @java.lang.Override
  public final List<Theme> getThemesList() {
    return themes_;
  }

  @java.lang.Override
  public final List<? extends ThemeOrBuilder> 
      getThemesOrBuilderList() {
    return themes_;
  }

  @java.lang.Override
  public final int getThemesCount() {
    return themes_.size();
  }

  @java.lang.Override
  public final Theme getThemes(int index) {
    return themes_.get(index);
  }

  @java.lang.Override
  public final ThemeOrBuilder getThemesOrBuilder(
      int index) {
    return themes_.get(index);
  }

  @java.lang.Override
  public final boolean hasKaraoke() {
    return karaoke_ != null;
  }

  @java.lang.Override
  public final Karaoke getKaraoke() {
    return karaoke_ == null ? Karaoke.getDefaultInstance() : karaoke_;
  }

  @java.lang.Override
  public final KaraokeOrBuilder getKaraokeOrBuilder() {
    return getKaraoke();
  }

  @java.lang.Override
  public final boolean hasKuaishan() {
    return kuaishan_ != null;
  }

  @java.lang.Override
  public final Kuaishan getKuaishan() {
    return kuaishan_ == null ? Kuaishan.getDefaultInstance() : kuaishan_;
  }

  @java.lang.Override
  public final KuaishanOrBuilder getKuaishanOrBuilder() {
    return getKuaishan();
  }

  @java.lang.Override
  public final boolean hasShoot() {
    return shoot_ != null;
  }

  @java.lang.Override
  public final Shoot getShoot() {
    return shoot_ == null ? Shoot.getDefaultInstance() : shoot_;
  }

  @java.lang.Override
  public final ShootOrBuilder getShootOrBuilder() {
    return getShoot();
  }

  @java.lang.Override
  public final boolean hasPublish() {
    return publish_ != null;
  }

  @java.lang.Override
  public final Publish getPublish() {
    return publish_ == null ? Publish.getDefaultInstance() : publish_;
  }

  @java.lang.Override
  public final PublishOrBuilder getPublishOrBuilder() {
    return getPublish();
  }

  @java.lang.Override
  public final String getVersion() {
    Object ref = version_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      version_ = s;
      return s;
    }
  }

  @java.lang.Override
  public final ByteString
      getVersionBytes() {
    Object ref = version_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      version_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @java.lang.Override
  public final String getAppPlatform() {
    Object ref = appPlatform_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      appPlatform_ = s;
      return s;
    }
  }

  @java.lang.Override
  public final ByteString
      getAppPlatformBytes() {
    Object ref = appPlatform_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      appPlatform_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  @java.lang.Override
  public final boolean hasOutputContentModifiedAt() {
    return outputContentModifiedAt_ != null;
  }

  @java.lang.Override
  public final Timestamp getOutputContentModifiedAt() {
    return outputContentModifiedAt_ == null ? Timestamp.getDefaultInstance() : outputContentModifiedAt_;
  }

  @java.lang.Override
  public final TimestampOrBuilder getOutputContentModifiedAtOrBuilder() {
    return getOutputContentModifiedAt();
  }
  @java.lang.Override
  public final boolean isInitialized() {
    // Copies the memo into a local, so one call sees a single consistent value.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // Emission order is ascending field number (1, 2, 3, 4, 6, 7, 8, 11 and so on), matching the
    // canonical order protobuf writers use.
    if (type_ != Type.UNKNOWN.getNumber()) {
      output.writeEnum(1, type_);
    }
    if (attributes_ != null) {
      output.writeMessage(2, getAttributes());
    }
    // getIdentifierBytes converts and caches the bytes first, so the emptiness test is on the
    // encoded form; writeString then receives the field, which now holds that ByteString.
    if (!getIdentifierBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, identifier_);
    }
    if (source_ != Source.NONE.getNumber()) {
      output.writeEnum(4, source_);
    }
    // Each string field follows the same rule: an empty string is the default and is omitted
    // entirely.
    if (!getLegacyMvparamFileBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, legacyMvparamFile_);
    }
    if (!getMvparamFileBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, mvparamFile_);
    }
    if (!getTaskIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 8, taskId_);
    }
    // Each element is written as a separate length-delimited entry with tag 11, in list order; an
    // empty list writes nothing.
    for (int i = 0; i < assets_.size(); i++) {
      output.writeMessage(11, assets_.get(i));
    }
    if (volume_ != 0F) {
      output.writeFloat(12, volume_);
    }
    for (int i = 0; i < audioAssets_.size(); i++) {
      // getRaw hands over whichever form is stored, so writing does not force a String or
      // ByteString conversion.
      GeneratedMessageV3.writeString(output, 13, audioAssets_.getRaw(i));
    }
    // Same as testing for true; false is the default and is omitted.
    if (muteTrackAssets_ != false) {
      output.writeBool(14, muteTrackAssets_);
    }
    for (int i = 0; i < lyricAssets_.size(); i++) {
      output.writeMessage(15, lyricAssets_.get(i));
    }
    // Presence, not content, decides here: an originalVoice_ set to an empty message still writes
    // field 16 with a zero length.
    if (originalVoice_ != null) {
      output.writeMessage(16, getOriginalVoice());
    }
    if (preview_ != null) {
      output.writeMessage(17, getPreview());
    }
    for (int i = 0; i < deletedRanges_.size(); i++) {
      output.writeMessage(101, deletedRanges_.get(i));
    }
    for (int i = 0; i < covers_.size(); i++) {
      output.writeMessage(201, covers_.get(i));
    }
    for (int i = 0; i < colorFilters_.size(); i++) {
      output.writeMessage(301, colorFilters_.get(i));
    }
    for (int i = 0; i < beautyFilters_.size(); i++) {
      output.writeMessage(302, beautyFilters_.get(i));
    }
    for (int i = 0; i < enhanceFilters_.size(); i++) {
      output.writeMessage(303, enhanceFilters_.get(i));
    }
    for (int i = 0; i < editBeauty_.size(); i++) {
      output.writeMessage(304, editBeauty_.get(i));
    }
    for (int i = 0; i < visualEffects_.size(); i++) {
      output.writeMessage(401, visualEffects_.get(i));
    }
    for (int i = 0; i < timeEffects_.size(); i++) {
      output.writeMessage(402, timeEffects_.get(i));
    }
    for (int i = 0; i < stickers_.size(); i++) {
      output.writeMessage(501, stickers_.get(i));
    }
    for (int i = 0; i < texts_.size(); i++) {
      output.writeMessage(601, texts_.get(i));
    }
    for (int i = 0; i < scrawls_.size(); i++) {
      output.writeMessage(701, scrawls_.get(i));
    }
    for (int i = 0; i < musics_.size(); i++) {
      output.writeMessage(801, musics_.get(i));
    }
    for (int i = 0; i < themes_.size(); i++) {
      output.writeMessage(901, themes_.get(i));
    }
    // Singular submessages are written through their getters, which return the field itself
    // because it is known to be non-null here.
    if (karaoke_ != null) {
      output.writeMessage(1001, getKaraoke());
    }
    if (kuaishan_ != null) {
      output.writeMessage(1002, getKuaishan());
    }
    // Large field numbers such as 10001, 50001 and 60001 to 60003 each cost a 3-byte tag.
    if (shoot_ != null) {
      output.writeMessage(10001, getShoot());
    }
    if (publish_ != null) {
      output.writeMessage(50001, getPublish());
    }
    if (!getVersionBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 60001, version_);
    }
    if (!getAppPlatformBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 60002, appPlatform_);
    }
    if (outputContentModifiedAt_ != null) {
      output.writeMessage(60003, getOutputContentModifiedAt());
    }
    // Appended last, so fields read during parsing but not known to this class are written out
    // again and survive a read-write round trip.
    unknownFields.writeTo(output);
  }

  /**
   * Adds up the encoded bytes of each present field in field-number order, then the unknown
   * fields, and caches the total in memoizedSize.
   */
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    // -1 marks "not yet computed"; once stored, the value is returned without looking at the
    // fields again, which is only correct because the message is immutable.
    if (size != -1) return size;

    size = 0;
    // Proto3 leaves out scalars that equal their default, so UNKNOWN, NONE, empty strings, 0F and
    // false add nothing here.
    if (type_ != Type.UNKNOWN.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, type_);
    }
    if (attributes_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getAttributes());
    }
    // The emptiness test goes through the ByteString form because the field may hold either type;
    // a non-empty string costs its tag, a length varint and its UTF-8 bytes.
    if (!getIdentifierBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, identifier_);
    }
    if (source_ != Source.NONE.getNumber()) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(4, source_);
    }
    if (!getLegacyMvparamFileBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, legacyMvparamFile_);
    }
    if (!getMvparamFileBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, mvparamFile_);
    }
    if (!getTaskIdBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, taskId_);
    }
    for (int i = 0; i < assets_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(11, assets_.get(i));
    }
    if (volume_ != 0F) {
      size += com.google.protobuf.CodedOutputStream.computeFloatSize(12, volume_);
    }
    {
      // Packs no tag into each element size; for strings "ab" and "xyz" dataSize is (1+2)+(1+3)=7,
      // and the line below adds one tag byte per element, giving 9 bytes in total.
      int dataSize = 0;
      for (int i = 0; i < audioAssets_.size(); i++) {
        dataSize += computeStringSizeNoTag(audioAssets_.getRaw(i));
      }
      size += dataSize;
      // One byte per element is enough because the tag for field 13 with length-delimited wire
      // type is (13<<3)|2 = 106, which fits in a single varint byte.
      size += 1 * getAudioAssetsList().size();
    }
    if (muteTrackAssets_ != false) {
      size += com.google.protobuf.CodedOutputStream.computeBoolSize(14, muteTrackAssets_);
    }
    for (int i = 0; i < lyricAssets_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(15, lyricAssets_.get(i));
    }
    if (originalVoice_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(16, getOriginalVoice());
    }
    if (preview_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(17, getPreview());
    }
    for (int i = 0; i < deletedRanges_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(101, deletedRanges_.get(i));
    }
    for (int i = 0; i < covers_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(201, covers_.get(i));
    }
    for (int i = 0; i < colorFilters_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(301, colorFilters_.get(i));
    }
    for (int i = 0; i < beautyFilters_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(302, beautyFilters_.get(i));
    }
    for (int i = 0; i < enhanceFilters_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(303, enhanceFilters_.get(i));
    }
    for (int i = 0; i < editBeauty_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(304, editBeauty_.get(i));
    }
    for (int i = 0; i < visualEffects_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(401, visualEffects_.get(i));
    }
    for (int i = 0; i < timeEffects_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(402, timeEffects_.get(i));
    }
    for (int i = 0; i < stickers_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(501, stickers_.get(i));
    }
    for (int i = 0; i < texts_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(601, texts_.get(i));
    }
    for (int i = 0; i < scrawls_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(701, scrawls_.get(i));
    }
    for (int i = 0; i < musics_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(801, musics_.get(i));
    }
    for (int i = 0; i < themes_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(901, themes_.get(i));
    }
    if (karaoke_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1001, getKaraoke());
    }
    if (kuaishan_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1002, getKuaishan());
    }
    if (shoot_ != null) {
      // computeMessageSize includes the tag, so high field numbers cost more: field 10001 gives
      // tag 80002, which needs a three-byte varint.
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(10001, getShoot());
    }
    if (publish_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(50001, getPublish());
    }
    if (!getVersionBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(60001, version_);
    }
    if (!getAppPlatformBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(60002, appPlatform_);
    }
    if (outputContentModifiedAt_ != null) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(60003, getOutputContentModifiedAt());
    }
    // Fields read from the wire that this class does not define are re-emitted, so their bytes
    // must be counted as well.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field in declaration order. A singular message field counts as equal only
   * when both sides agree on whether it is present and, if present, on its contents.
   */
  @java.lang.Override
  public final boolean equals(final java.lang.Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Workspace)) {
      // Any object that is not a Workspace falls back to the inherited comparison instead of
      // returning false directly.
      return super.equals(obj);
    }
    Workspace other = (Workspace) obj;

    boolean result = true;
    result = result && type_ == other.type_;
    // The presence test comes first because getAttributes on an unset field would return a default
    // instance, which would wrongly match a field set to an empty message.
    result = result && (hasAttributes() == other.hasAttributes());
    if (hasAttributes()) {
      result = result && getAttributes()
          .equals(other.getAttributes());
    }
    result = result && getIdentifier()
        .equals(other.getIdentifier());
    result = result && source_ == other.source_;
    result = result && getLegacyMvparamFile()
        .equals(other.getLegacyMvparamFile());
    result = result && getMvparamFile()
        .equals(other.getMvparamFile());
    result = result && getTaskId()
        .equals(other.getTaskId());
    result = result && getAssetsList()
        .equals(other.getAssetsList());
    // Comparing bit patterns makes NaN equal to NaN and treats 0.0F and -0.0F as different, which
    // matches how the values would be serialized.
    result = result && (Float.floatToIntBits(getVolume())
        == Float.floatToIntBits(
        other.getVolume()));
    result = result && getAudioAssetsList()
        .equals(other.getAudioAssetsList());
    result = result && (getMuteTrackAssets()
        == other.getMuteTrackAssets());
    result = result && getLyricAssetsList()
        .equals(other.getLyricAssetsList());
    result = result && (hasOriginalVoice() == other.hasOriginalVoice());
    if (hasOriginalVoice()) {
      result = result && getOriginalVoice()
          .equals(other.getOriginalVoice());
    }
    result = result && (hasPreview() == other.hasPreview());
    if (hasPreview()) {
      result = result && getPreview()
          .equals(other.getPreview());
    }
    result = result && getDeletedRangesList()
        .equals(other.getDeletedRangesList());
    result = result && getCoversList()
        .equals(other.getCoversList());
    result = result && getColorFiltersList()
        .equals(other.getColorFiltersList());
    result = result && getBeautyFiltersList()
        .equals(other.getBeautyFiltersList());
    result = result && getEnhanceFiltersList()
        .equals(other.getEnhanceFiltersList());
    result = result && getEditBeautyList()
        .equals(other.getEditBeautyList());
    result = result && getVisualEffectsList()
        .equals(other.getVisualEffectsList());
    result = result && getTimeEffectsList()
        .equals(other.getTimeEffectsList());
    result = result && getStickersList()
        .equals(other.getStickersList());
    result = result && getTextsList()
        .equals(other.getTextsList());
    result = result && getScrawlsList()
        .equals(other.getScrawlsList());
    result = result && getMusicsList()
        .equals(other.getMusicsList());
    result = result && getThemesList()
        .equals(other.getThemesList());
    result = result && (hasKaraoke() == other.hasKaraoke());
    if (hasKaraoke()) {
      result = result && getKaraoke()
          .equals(other.getKaraoke());
    }
    result = result && (hasKuaishan() == other.hasKuaishan());
    if (hasKuaishan()) {
      result = result && getKuaishan()
          .equals(other.getKuaishan());
    }
    result = result && (hasShoot() == other.hasShoot());
    if (hasShoot()) {
      result = result && getShoot()
          .equals(other.getShoot());
    }
    result = result && (hasPublish() == other.hasPublish());
    if (hasPublish()) {
      result = result && getPublish()
          .equals(other.getPublish());
    }
    result = result && getVersion()
        .equals(other.getVersion());
    result = result && getAppPlatform()
        .equals(other.getAppPlatform());
    result = result && (hasOutputContentModifiedAt() == other.hasOutputContentModifiedAt());
    if (hasOutputContentModifiedAt()) {
      result = result && getOutputContentModifiedAt()
          .equals(other.getOutputContentModifiedAt());
    }
    // Two messages with the same known fields but different unknown fields are not equal.
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  /**
   * Mixes each field's number and value into the hash using multipliers 37 and 53, starting from
   * the descriptor hash, so the result agrees with equals.
   */
  @java.lang.Override
  public final int hashCode() {
    // Zero doubles as "not cached"; a message whose hash really works out to 0 is simply
    // recomputed on every call, still with the same answer.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Including the descriptor keeps messages of different types with matching field values from
    // hashing the same.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + type_;
    if (hasAttributes()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getAttributes().hashCode();
    }
    hash = (37 * hash) + 3;
    hash = (53 * hash) + getIdentifier().hashCode();
    hash = (37 * hash) + 4;
    hash = (53 * hash) + source_;
    hash = (37 * hash) + 6;
    hash = (53 * hash) + getLegacyMvparamFile().hashCode();
    hash = (37 * hash) + 7;
    hash = (53 * hash) + getMvparamFile().hashCode();
    hash = (37 * hash) + 8;
    hash = (53 * hash) + getTaskId().hashCode();
    // A repeated field is mixed in only when it is non-empty, so an empty list and a missing one
    // hash alike, just as they compare equal.
    if (getAssetsCount() > 0) {
      hash = (37 * hash) + 11;
      hash = (53 * hash) + getAssetsList().hashCode();
    }
    // Scalar and string fields are mixed in unconditionally, even at their defaults; this stays
    // consistent because equals also compares them unconditionally.
    hash = (37 * hash) + 12;
    hash = (53 * hash) + Float.floatToIntBits(
        getVolume());
    if (getAudioAssetsCount() > 0) {
      hash = (37 * hash) + 13;
      hash = (53 * hash) + getAudioAssetsList().hashCode();
    }
    hash = (37 * hash) + 14;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getMuteTrackAssets());
    if (getLyricAssetsCount() > 0) {
      hash = (37 * hash) + 15;
      hash = (53 * hash) + getLyricAssetsList().hashCode();
    }
    if (hasOriginalVoice()) {
      hash = (37 * hash) + 16;
      hash = (53 * hash) + getOriginalVoice().hashCode();
    }
    if (hasPreview()) {
      hash = (37 * hash) + 17;
      hash = (53 * hash) + getPreview().hashCode();
    }
    if (getDeletedRangesCount() > 0) {
      hash = (37 * hash) + 101;
      hash = (53 * hash) + getDeletedRangesList().hashCode();
    }
    if (getCoversCount() > 0) {
      hash = (37 * hash) + 201;
      hash = (53 * hash) + getCoversList().hashCode();
    }
    if (getColorFiltersCount() > 0) {
      hash = (37 * hash) + 301;
      hash = (53 * hash) + getColorFiltersList().hashCode();
    }
    if (getBeautyFiltersCount() > 0) {
      hash = (37 * hash) + 302;
      hash = (53 * hash) + getBeautyFiltersList().hashCode();
    }
    if (getEnhanceFiltersCount() > 0) {
      hash = (37 * hash) + 303;
      hash = (53 * hash) + getEnhanceFiltersList().hashCode();
    }
    if (getEditBeautyCount() > 0) {
      hash = (37 * hash) + 304;
      hash = (53 * hash) + getEditBeautyList().hashCode();
    }
    if (getVisualEffectsCount() > 0) {
      hash = (37 * hash) + 401;
      hash = (53 * hash) + getVisualEffectsList().hashCode();
    }
    if (getTimeEffectsCount() > 0) {
      hash = (37 * hash) + 402;
      hash = (53 * hash) + getTimeEffectsList().hashCode();
    }
    if (getStickersCount() > 0) {
      hash = (37 * hash) + 501;
      hash = (53 * hash) + getStickersList().hashCode();
    }
    if (getTextsCount() > 0) {
      hash = (37 * hash) + 601;
      hash = (53 * hash) + getTextsList().hashCode();
    }
    if (getScrawlsCount() > 0) {
      hash = (37 * hash) + 701;
      hash = (53 * hash) + getScrawlsList().hashCode();
    }
    if (getMusicsCount() > 0) {
      hash = (37 * hash) + 801;
      hash = (53 * hash) + getMusicsList().hashCode();
    }
    if (getThemesCount() > 0) {
      hash = (37 * hash) + 901;
      hash = (53 * hash) + getThemesList().hashCode();
    }
    if (hasKaraoke()) {
      hash = (37 * hash) + 1001;
      hash = (53 * hash) + getKaraoke().hashCode();
    }
    if (hasKuaishan()) {
      hash = (37 * hash) + 1002;
      hash = (53 * hash) + getKuaishan().hashCode();
    }
    if (hasShoot()) {
      hash = (37 * hash) + 10001;
      hash = (53 * hash) + getShoot().hashCode();
    }
    if (hasPublish()) {
      hash = (37 * hash) + 50001;
      hash = (53 * hash) + getPublish().hashCode();
    }
    hash = (37 * hash) + 60001;
    hash = (53 * hash) + getVersion().hashCode();
    hash = (37 * hash) + 60002;
    hash = (53 * hash) + getAppPlatform().hashCode();
    if (hasOutputContentModifiedAt()) {
      hash = (37 * hash) + 60003;
      hash = (53 * hash) + getOutputContentModifiedAt().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The in-memory overloads (ByteBuffer, ByteString, byte[]) report malformed input as
   * InvalidProtocolBufferException.
   */
  public static  Workspace parseFrom(
          java.nio.ByteBuffer cstr)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(cstr);
  }

  public static  Workspace parseFrom(
          java.nio.ByteBuffer cstr,
          com.google.protobuf.ExtensionRegistryLite extensionRegistryLite)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(cstr, extensionRegistryLite);
  }

  public static  Workspace parseFrom(
          com.google.protobuf.ByteString cstr)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(cstr);
  }

  public static  Workspace parseFrom(
          com.google.protobuf.ByteString cstr,
          com.google.protobuf.ExtensionRegistryLite extensionRegistryLite)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(cstr, extensionRegistryLite);
  }

  public static  Workspace parseFrom(byte[] cstr)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(cstr);
  }

  public static  Workspace parseFrom(
          byte[] cstr,
          com.google.protobuf.ExtensionRegistryLite extensionRegistryLite)
          throws InvalidProtocolBufferException {
    return PARSER.parseFrom(cstr, extensionRegistryLite);
  }

  /**
   * The stream overloads go through parseWithIOException so that I/O failures from the stream come
   * out as IOException rather than being wrapped.
   */
  public static  Workspace parseFrom(java.io.InputStream cstr)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, cstr);
  }

  public static  Workspace parseFrom(
          java.io.InputStream cstr,
          com.google.protobuf.ExtensionRegistryLite extensionRegistryLite)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, cstr, extensionRegistryLite);
  }

  /**
   * Reads a varint length prefix first and then exactly that many bytes, which allows several
   * messages to be read one after another from one stream.
   */
  public static  Workspace parseDelimitedFrom(java.io.InputStream cstr)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, cstr);
  }

  public static  Workspace parseDelimitedFrom(
          java.io.InputStream cstr,
          com.google.protobuf.ExtensionRegistryLite extensionRegistryLite)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, cstr, extensionRegistryLite);
  }

  public static  Workspace parseFrom(
          com.google.protobuf.CodedInputStream cstr)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, cstr);
  }

  public static  Workspace parseFrom(
          com.google.protobuf.CodedInputStream cstr,
          com.google.protobuf.ExtensionRegistryLite extensionRegistryLite)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, cstr, extensionRegistryLite);
  }

  @java.lang.Override
  public final Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // Calls toBuilder on the shared empty instance, which takes the cheap path there and skips any
    // merge.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(Workspace document) {
    // Copies the given message's set fields into a fresh builder. It starts from the empty
    // instance, so the result equals the argument.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(document);
  }

  @java.lang.Override
  public final Builder toBuilder() {
    // The reference check skips a merge that would copy nothing; any other instance has its fields
    // merged into a new Builder.
    return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected final Builder newBuilderForType(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    // The parent is passed so that a builder nested inside another builder can report its changes
    // to the enclosing one.
    Builder builder = new Builder(parent);
    return builder;
  }

  public static Workspace getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<Workspace> parser() {
    return PARSER;
  }

  @java.lang.Override
  public final com.google.protobuf.Parser<Workspace> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public final Workspace getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Maps wire numbers 0–9 to constants; UNRECOGNIZED carries -1 and stands for a number that has
   * no named constant.
   */
  public enum Type
  implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <code>VIDEO = 1;</code>
     */
    VIDEO(1),
    /**
     * <code>ATLAS = 2;</code>
     */
    ATLAS(2),
    /**
     * <code>LONG_PICTURE = 3;</code>
     */
    LONG_PICTURE(3),
    /**
     * <code>SINGLE_PICTURE = 4;</code>
     */
    SINGLE_PICTURE(4),
    /**
     * <code>PHOTO_MOVIE = 5;</code>
     */
    PHOTO_MOVIE(5),
    /**
     * <code>KTV_SONG = 6;</code>
     */
    KTV_SONG(6),
    /**
     * <code>KTV_MV = 7;</code>
     */
    KTV_MV(7),
    /**
     * <code>LONG_VIDEO = 8;</code>
     */
    LONG_VIDEO(8),
    /**
     * <code>KUAISHAN = 9;</code>
     */
    KUAISHAN(9),
    /**
     * Must stay last: getValueDescriptor indexes the descriptor's values by ordinal(), so each
     * named constant's position has to match its index in the descriptor.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <code>VIDEO = 1;</code>
     */
    public static final int VIDEO_VALUE = 1;
    /**
     * <code>ATLAS = 2;</code>
     */
    public static final int ATLAS_VALUE = 2;
    /**
     * <code>LONG_PICTURE = 3;</code>
     */
    public static final int LONG_PICTURE_VALUE = 3;
    /**
     * <code>SINGLE_PICTURE = 4;</code>
     */
    public static final int SINGLE_PICTURE_VALUE = 4;
    /**
     * <code>PHOTO_MOVIE = 5;</code>
     */
    public static final int PHOTO_MOVIE_VALUE = 5;
    /**
     * <code>KTV_SONG = 6;</code>
     */
    public static final int KTV_SONG_VALUE = 6;
    /**
     * <code>KTV_MV = 7;</code>
     */
    public static final int KTV_MV_VALUE = 7;
    /**
     * <code>LONG_VIDEO = 8;</code>
     */
    public static final int LONG_VIDEO_VALUE = 8;
    /**
     * <code>KUAISHAN = 9;</code>
     */
    public static final int KUAISHAN_VALUE = 9;


    @java.lang.Override
    public final int getNumber() {
      // UNRECOGNIZED has no wire number of its own, so asking for one throws instead of returning
      // -1.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Type valueOf(int value) {
      // Behaves exactly like forNumber, including the null result for unknown numbers.
      return forNumber(value);
    }

    /**
     * Lookup by wire number: 7 gives KTV_MV. Numbers outside 0–9, such as 10 or -1, give null
     * rather than UNRECOGNIZED, so callers must check for null.
     */
    public static Type forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return VIDEO;
        case 2: return ATLAS;
        case 3: return LONG_PICTURE;
        case 4: return SINGLE_PICTURE;
        case 5: return PHOTO_MOVIE;
        case 6: return KTV_SONG;
        case 7: return KTV_MV;
        case 8: return LONG_VIDEO;
        case 9: return KUAISHAN;
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant map used by protobuf's internal lookups; the map only
     * delegates to forNumber.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<Type>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Type> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Type>() {
            @java.lang.Override
            public Type findValueByNumber(int number) {
              return Type.forNumber(number);
            }
          };

    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      // Type is taken as enum index 0 of Workspace's descriptor and Source as index 1, so both
      // indexes must follow the order in which the enums are declared in that descriptor.
      return Workspace.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached once because values() returns a fresh copy of the array on every call.
     */
    private static final Type[] VALUES = values();

    /**
     * Reverse of getValueDescriptor. A descriptor from another enum type is rejected, index -1
     * maps to UNRECOGNIZED, and any other index selects the constant at that position; index 2
     * gives ATLAS.
     */
    public static Type valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    /**
     * The wire number passed to the constructor; it is -1 only for UNRECOGNIZED.
     */
    private final int value;

    private Type(int value) {
      this.value = value;
    }
  }

  /**
   * Same scheme as Type for the numbers 0–14; getDescriptor picks the second enum of Workspace's
   * descriptor.
   */
  public enum Source
  implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>NONE = 0;</code>
     */
    NONE(0),
    /**
     * <code>CAPTURE = 1;</code>
     */
    CAPTURE(1),
    /**
     * <code>IMPORT = 2;</code>
     */
    IMPORT(2),
    /**
     * <code>IMPORT_CLIP = 3;</code>
     */
    IMPORT_CLIP(3),
    /**
     * <code>SAME_FRAME = 4;</code>
     */
    SAME_FRAME(4),
    /**
     * <code>JOIN = 5;</code>
     */
    JOIN(5),
    /**
     * <code>SHARE = 6;</code>
     */
    SHARE(6),
    /**
     * <code>GLASSES = 7;</code>
     */
    GLASSES(7),
    /**
     * <code>INTOWN = 8;</code>
     */
    INTOWN(8),
    /**
     * <code>KTV_CHORUS = 9;</code>
     */
    KTV_CHORUS(9),
    /**
     * <code>FOLLOW_SHOOT = 10;</code>
     */
    FOLLOW_SHOOT(10),
    /**
     * <code>SHOP_COMMENT = 11;</code>
     */
    SHOP_COMMENT(11),
    /**
     * <code>IMPORT_MIXED = 12;</code>
     */
    IMPORT_MIXED(12),
    /**
     * <code>SHOP = 13;</code>
     */
    SHOP(13),
    /**
     * <code>MEMORY = 14;</code>
     */
    MEMORY(14),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>NONE = 0;</code>
     */
    public static final int NONE_VALUE = 0;
    /**
     * <code>CAPTURE = 1;</code>
     */
    public static final int CAPTURE_VALUE = 1;
    /**
     * <code>IMPORT = 2;</code>
     */
    public static final int IMPORT_VALUE = 2;
    /**
     * <code>IMPORT_CLIP = 3;</code>
     */
    public static final int IMPORT_CLIP_VALUE = 3;
    /**
     * <code>SAME_FRAME = 4;</code>
     */
    public static final int SAME_FRAME_VALUE = 4;
    /**
     * <code>JOIN = 5;</code>
     */
    public static final int JOIN_VALUE = 5;
    /**
     * <code>SHARE = 6;</code>
     */
    public static final int SHARE_VALUE = 6;
    /**
     * <code>GLASSES = 7;</code>
     */
    public static final int GLASSES_VALUE = 7;
    /**
     * <code>INTOWN = 8;</code>
     */
    public static final int INTOWN_VALUE = 8;
    /**
     * <code>KTV_CHORUS = 9;</code>
     */
    public static final int KTV_CHORUS_VALUE = 9;
    /**
     * <code>FOLLOW_SHOOT = 10;</code>
     */
    public static final int FOLLOW_SHOOT_VALUE = 10;
    /**
     * <code>SHOP_COMMENT = 11;</code>
     */
    public static final int SHOP_COMMENT_VALUE = 11;
    /**
     * <code>IMPORT_MIXED = 12;</code>
     */
    public static final int IMPORT_MIXED_VALUE = 12;
    /**
     * <code>SHOP = 13;</code>
     */
    public static final int SHOP_VALUE = 13;
    /**
     * <code>MEMORY = 14;</code>
     */
    public static final int MEMORY_VALUE = 14;


    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Source valueOf(int value) {
      return forNumber(value);
    }

    /**
     * For example, 9 gives KTV_CHORUS, while 15 or any negative number gives null.
     */
    public static Source forNumber(int value) {
      switch (value) {
        case 0: return NONE;
        case 1: return CAPTURE;
        case 2: return IMPORT;
        case 3: return IMPORT_CLIP;
        case 4: return SAME_FRAME;
        case 5: return JOIN;
        case 6: return SHARE;
        case 7: return GLASSES;
        case 8: return INTOWN;
        case 9: return KTV_CHORUS;
        case 10: return FOLLOW_SHOOT;
        case 11: return SHOP_COMMENT;
        case 12: return IMPORT_MIXED;
        case 13: return SHOP;
        case 14: return MEMORY;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Source>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Source> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Source>() {
            @java.lang.Override
            public Source findValueByNumber(int number) {
              return Source.forNumber(number);
            }
          };

    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(ordinal());
    }
    @java.lang.Override
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return Workspace.getDescriptor().getEnumTypes().get(1);
    }

    private static final Source[] VALUES = values();

    /**
     * Index -1 yields UNRECOGNIZED; index 14 yields MEMORY, the last named constant.
     */
    public static Source valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private Source(int value) {
      this.value = value;
    }
  }

    /*
     Holds one editing-draft workspace as a protobuf message and serializes it to the wire format.
     * Each field is kept in a private slot: enums as raw ints, strings as an Object that is either a
     * String or a ByteString, singular submessages as nullable references, and repeated fields as
     * lists. The getters convert strings between the two forms on demand and cache the result. They
     * return the default instance for an unset submessage, so callers never see null. writeTo walks
     * every field in ascending field-number order, skips values equal to their default, and finally
     * appends any unknown fields kept from parsing.
     */

    /*
     Workspace is an immutable protobuf message describing an editing workspace. It holds an enum
     * type and source, several string fields, a volume and mute flag, lists of assets, filters,
     * effects, stickers, texts and music, and optional nested sections such as attributes, preview,
     * karaoke, shoot and publish. Instances come from the shared PARSER, which reads a
     * CodedInputStream, or from a Builder, reached through newBuilder or toBuilder. Serialized size
     * and hash code are computed once and cached in inherited fields, so they depend on the message
     * never changing after it is built. Fields left at their proto3 default are not written and do not
     * count toward the size.
     */

    /*
     Holds a draft workspace as an immutable protobuf message: scalar settings such as type, source,
     * task id, version and app platform, plus many repeated lists of assets, filters, effects,
     * stickers, texts, music and themes. The nested Builder keeps its own working copy of these
     * fields. For each repeated message list it holds either a plain List or, once one has been
     * requested, a RepeatedFieldBuilderV3 that takes over that list. Builder.mergeFrom folds another
     * Workspace into the builder: non-default scalars and non-empty strings overwrite, singular
     * message fields merge recursively, and repeated lists are appended after the builder's existing
     * entries.
     */

    /*
     Defines a protobuf message for an editing-draft workspace, together with its mutable Builder.
     * The message holds enum type and source as raw ints, an optional nested Attributes message, four
     * strings, repeated Asset and LyricAsset messages, a float volume, a repeated string list and a
     * mute flag. PARSER turns a CodedInputStream into a message, and Builder.mergeFrom feeds that
     * result, even a partial one from a failed parse, into the builder. Attributes and the repeated
     * message fields live either in a plain field or list, or in a field builder created on demand,
     * and every accessor first checks which of the two is active. Bits 128, 512 and 2048 of the
     * builder's bitField0_ record whether the assets, audio-asset and lyric-asset lists are the
     * builder's own mutable copies.
     */

    /*
     Holds a protocol buffer message and the nested Builder that assembles it. The message has
     * repeated lists of lyric assets, deleted ranges, covers and color filters, plus single
     * original-voice and preview submessages. Every Builder field lives in one of two modes: a plain
     * value or list, or a lazily created SingleFieldBuilderV3 or RepeatedFieldBuilderV3. Each accessor
     * tests whether that field builder exists and routes the call to it, otherwise it works on the
     * plain field. The get*FieldBuilder methods move the plain data into a new field builder and null
     * the plain field, so the two modes never hold data at once. Bits in bitField0_ record which plain
     * lists are private mutable copies, and mutations call onChanged so enclosing builders learn of
     * the edit.
     */

    /*
     Holds a draft workspace as a protobuf message whose builder edits four repeated message fields:
     * color filters, beauty filters, enhance filters and edit-beauty entries. Each field is held in
     * one of two places: a plain list that is copied on first write and flagged in bitField0_, or,
     * once a nested builder is asked for, a RepeatedFieldBuilderV3 that takes the list over. Every
     * accessor and mutator first checks which holder is active and routes the call there, so the two
     * never hold the same field at once. List-mode mutations call onChanged so an enclosing builder
     * learns of the edit, and all mutators return the builder for chaining.
     */

    /*
     Defines a protobuf message holding five repeated message lists (EditBeauty, VisualEffect,
     * TimeEffect, Sticker, Text) and the Builder that assembles them. In the Builder, each list is in
     * one of two modes. In list mode, a plain java.util.List is shared read-only until the first write
     * copies it, and a bit in bitField0_ records that the copy is owned. In builder mode, a
     * RepeatedFieldBuilderV3 is created the first time nested element builders are requested; from
     * then on the plain list is null and every call is routed to it. Each public method tests the
     * field builder for null first, copies the list if needed, changes it, then calls onChanged so
     * enclosing builders see the edit.
     */

    /*
     Defines a workspace message holding one optional Karaoke and four ordered lists of Text, Scrawl,
     * Music and Theme, plus the Builder that assembles it. Each Builder field works in one of two
     * modes. In the first, a plain List or a single Karaoke reference is edited directly. In the
     * second, a protobuf field builder takes over once a caller asks for nested builders, and every
     * accessor checks which mode is active so the plain field and its field builder are never used at
     * the same time. Bits in bitField0_ record whether each list is a private ArrayList that the
     * Builder may edit in place, and direct edits call onChanged so any parent builder learns this one
     * has changed.
     */

    /*
     Models a draft workspace as a protobuf message: two strings (version and app platform), a
     * Timestamp, the nested Publish, Shoot, Kuaishan and Karaoke messages, and the Type and Source
     * enums that map wire numbers to constants. The Builder holds each message field in one of two
     * modes. In the first it is a plain reference. In the second it is a SingleFieldBuilderV3, created
     * on the first request for a nested builder; at that point the plain reference is nulled and the
     * field builder is the only copy until the field is cleared. The string fields are kept as Object,
     * so each can hold a String or a UTF-8 ByteString; they convert lazily and cache the converted
     * form. Every mutation calls onChanged so that a parent builder holding this one as a child sees
     * the change.
     */

    /**
     * Mutable counterpart of Workspace that implements the same read interface, so code can read
     * fields from either the message or a builder that is still being filled.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            WorkspaceOrBuilder {
      private Builder() {
      }

      private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return DraftProto.internal_static_edit_common_Workspace_fieldAccessorTable
            .ensureFieldAccessorsInitialized(Workspace.class, Builder.class);
      }

      @java.lang.Override
      public Workspace getDefaultInstanceForType() {
        return Workspace.getDefaultInstance();
      }

      @java.lang.Override
      public Workspace build() {
        Workspace result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every field into a new message. Lists this builder owns are frozen and handed over,
       * and nested builders are built.
       */
      @java.lang.Override
      public Workspace buildPartial() {
        Workspace result = new Workspace(this);
        result.type_ = type_;
        result.attributes_ = attributesBuilder_ == null ? attributes_ : attributesBuilder_.build();
        result.identifier_ = identifier_;
        result.source_ = source_;
        result.legacyMvparamFile_ = legacyMvparamFile_;
        result.mvparamFile_ = mvparamFile_;
        result.taskId_ = taskId_;
        if (assetsBuilder_ == null) {
            if ((bitField0_ & 128) == 128) {
                assets_ = java.util.Collections.unmodifiableList(assets_);
                bitField0_ &= ~128;
            }
            result.assets_ = assets_;
        } else {
            result.assets_ = assetsBuilder_.build();
        }
        result.volume_ = volume_;
        if ((bitField0_ & 512) == 512) {
            audioAssets_ = audioAssets_.getUnmodifiableView();
            bitField0_ &= ~512;
        }
        result.audioAssets_ = audioAssets_;
        result.muteTrackAssets_ = muteTrackAssets_;
        if (lyricAssetsBuilder_ == null) {
            if ((bitField0_ & 2048) == 2048) {
                lyricAssets_ = java.util.Collections.unmodifiableList(lyricAssets_);
                bitField0_ &= ~2048;
            }
            result.lyricAssets_ = lyricAssets_;
        } else {
            result.lyricAssets_ = lyricAssetsBuilder_.build();
        }
        result.originalVoice_ = originalVoiceBuilder_ == null ? originalVoice_ : originalVoiceBuilder_.build();
        result.preview_ = previewBuilder_ == null ? preview_ : previewBuilder_.build();
        if (deletedRangesBuilder_ == null) {
            if ((bitField0_ & 0x00004000) == 0x00004000) {
                deletedRanges_ = java.util.Collections.unmodifiableList(deletedRanges_);
                bitField0_ &= ~0x00004000;
            }
            result.deletedRanges_ = deletedRanges_;
        } else {
            result.deletedRanges_ = deletedRangesBuilder_.build();
        }
        if (coversBuilder_ == null) {
            if ((bitField0_ & 0x00008000) == 0x00008000) {
                covers_ = java.util.Collections.unmodifiableList(covers_);
                bitField0_ &= ~0x00008000;
            }
            result.covers_ = covers_;
        } else {
            result.covers_ = coversBuilder_.build();
        }
        if (colorFiltersBuilder_ == null) {
            if ((bitField0_ & 0x00010000) == 0x00010000) {
                colorFilters_ = java.util.Collections.unmodifiableList(colorFilters_);
                bitField0_ &= ~0x00010000;
            }
            result.colorFilters_ = colorFilters_;
        } else {
            result.colorFilters_ = colorFiltersBuilder_.build();
        }
        if (beautyFiltersBuilder_ == null) {
            if ((bitField0_ & 0x00020000) == 0x00020000) {
                beautyFilters_ = java.util.Collections.unmodifiableList(beautyFilters_);
                bitField0_ &= ~0x00020000;
            }
            result.beautyFilters_ = beautyFilters_;
        } else {
            result.beautyFilters_ = beautyFiltersBuilder_.build();
        }
        if (enhanceFiltersBuilder_ == null) {
            if ((bitField0_ & 0x00040000) == 0x00040000) {
                enhanceFilters_ = java.util.Collections.unmodifiableList(enhanceFilters_);
                bitField0_ &= ~0x00040000;
            }
            result.enhanceFilters_ = enhanceFilters_;
        } else {
            result.enhanceFilters_ = enhanceFiltersBuilder_.build();
        }
        if (editBeautyBuilder_ == null) {
            if ((bitField0_ & 0x00080000) == 0x00080000) {
                editBeauty_ = java.util.Collections.unmodifiableList(editBeauty_);
                bitField0_ &= ~0x00080000;
            }
            result.editBeauty_ = editBeauty_;
        } else {
            result.editBeauty_ = editBeautyBuilder_.build();
        }
        if (visualEffectsBuilder_ == null) {
            if ((bitField0_ & 0x100000) == 0x100000) {
                visualEffects_ = java.util.Collections.unmodifiableList(visualEffects_);
                bitField0_ &= ~0x100000;
            }
            result.visualEffects_ = visualEffects_;
        } else {
            result.visualEffects_ = visualEffectsBuilder_.build();
        }
        if (timeEffectsBuilder_ == null) {
            if ((bitField0_ & 0x200000) == 0x200000) {
                timeEffects_ = java.util.Collections.unmodifiableList(timeEffects_);
                bitField0_ &= ~0x200000;
            }
            result.timeEffects_ = timeEffects_;
        } else {
            result.timeEffects_ = timeEffectsBuilder_.build();
        }
        if (stickersBuilder_ == null) {
            if ((bitField0_ & 0x400000) == 0x400000) {
                stickers_ = java.util.Collections.unmodifiableList(stickers_);
                bitField0_ &= ~0x400000;
            }
            result.stickers_ = stickers_;
        } else {
            result.stickers_ = stickersBuilder_.build();
        }
        if (textsBuilder_ == null) {
            if ((bitField0_ & 0x800000) == 0x800000) {
                texts_ = java.util.Collections.unmodifiableList(texts_);
                bitField0_ &= ~0x800000;
            }
            result.texts_ = texts_;
        } else {
            result.texts_ = textsBuilder_.build();
        }
        if (scrawlsBuilder_ == null) {
            if ((bitField0_ & 0x01000000) == 0x01000000) {
                scrawls_ = java.util.Collections.unmodifiableList(scrawls_);
                bitField0_ &= ~0x01000000;
            }
            result.scrawls_ = scrawls_;
        } else {
            result.scrawls_ = scrawlsBuilder_.build();
        }
        if (musicsBuilder_ == null) {
            if ((bitField0_ & 0x02000000) == 0x02000000) {
                musics_ = java.util.Collections.unmodifiableList(musics_);
                bitField0_ &= ~0x02000000;
            }
            result.musics_ = musics_;
        } else {
            result.musics_ = musicsBuilder_.build();
        }
        if (themesBuilder_ == null) {
            if ((bitField0_ & 0x04000000) == 0x04000000) {
                themes_ = java.util.Collections.unmodifiableList(themes_);
                bitField0_ &= ~0x04000000;
            }
            result.themes_ = themes_;
        } else {
            result.themes_ = themesBuilder_.build();
        }
        result.karaoke_ = karaokeBuilder_ == null ? karaoke_ : karaokeBuilder_.build();
        result.kuaishan_ = kuaishanBuilder_ == null ? kuaishan_ : kuaishanBuilder_.build();
        result.shoot_ = shootBuilder_ == null ? shoot_ : shootBuilder_.build();
        result.publish_ = publishBuilder_ == null ? publish_ : publishBuilder_.build();
        result.version_ = version_;
        result.appPlatform_ = appPlatform_;
        result.outputContentModifiedAt_ = outputContentModifiedAtBuilder_ == null
                ? outputContentModifiedAt_ : outputContentModifiedAtBuilder_.build();
        onBuilt();
        return result;
      }

      /**
       * Created on demand when the attributes sub-builder is first requested; from then on it
       * holds the nested value and passes edits back to this builder.
       */
      private SingleFieldBuilderV3<Attributes, Attributes.Builder,
              AttributesOrBuilder> attributesBuilder_;
      /**
       * Two int bitmasks; with this many repeated fields, one 32-bit word is not enough to give
       * each field its own bit.
       */
      private int bitField0_;
      private int bitField1_;
      /**
       * Each repeated message field has its own RepeatedFieldBuilderV3, which lets elements be
       * edited through their nested builders in place rather than replaced one by one.
       */
      private RepeatedFieldBuilderV3<Asset, Asset.Builder,
              AssetOrBuilder> assetsBuilder_;
      private RepeatedFieldBuilderV3<LyricAsset, LyricAsset.Builder,
              LyricAssetOrBuilder> lyricAssetsBuilder_;
      private RepeatedFieldBuilderV3<DeletedRange, DeletedRange.Builder,
              DeletedRangeOrBuilder> deletedRangesBuilder_;
      private RepeatedFieldBuilderV3<Cover, Cover.Builder,
              CoverOrBuilder> coversBuilder_;
      private RepeatedFieldBuilderV3<ColorFilter, ColorFilter.Builder,
              ColorFilterOrBuilder> colorFiltersBuilder_;
      private RepeatedFieldBuilderV3<BeautyFilter, BeautyFilter.Builder,
              BeautyFilterOrBuilder> beautyFiltersBuilder_;
      private RepeatedFieldBuilderV3<EnhanceFilter, EnhanceFilter.Builder,
              EnhanceFilterOrBuilder> enhanceFiltersBuilder_;
      private RepeatedFieldBuilderV3<EditBeauty, EditBeauty.Builder,
              EditBeautyOrBuilder> editBeautyBuilder_;
      /**
       * Kuaishan and Karaoke get the same lazily created single-field builder treatment as
       * attributes.
       */
      private SingleFieldBuilderV3<
              Kuaishan, Kuaishan.Builder, KuaishanOrBuilder> kuaishanBuilder_;
      private SingleFieldBuilderV3<
              Karaoke, Karaoke.Builder, KaraokeOrBuilder> karaokeBuilder_;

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

        private java.util.List<EditBeauty> editBeauty_ = java.util.Collections.emptyList();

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

        /**
         * The shared empty LazyStringArrayList. Because this constant is shared, elements go in
         * only after ensureAudioAssetsIsMutable has run.
         */
        private LazyStringList audioAssets_ = com.google.protobuf.LazyStringArrayList.EMPTY;

        private java.util.List<LyricAsset> lyricAssets_ = java.util.Collections.emptyList();

        private java.util.List<DeletedRange> deletedRanges_ = java.util.Collections.emptyList();

        private java.util.List<Cover> covers_ = java.util.Collections.emptyList();

        private java.util.List<ColorFilter> colorFilters_ = java.util.Collections.emptyList();

        private java.util.List<BeautyFilter> beautyFilters_ = java.util.Collections.emptyList();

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
        private Attributes attributes_ = null;
        private float volume_;
        private boolean muteTrackAssets_;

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
                return this.attributesBuilder_.getMessage();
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
            return this.getAttributesFieldBuilder().getBuilder();
        }

        public final AttributesOrBuilder getAttributesOrBuilder() {
            if (this.attributesBuilder_ != null) {
                return this.attributesBuilder_.getMessageOrBuilder();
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
            return this.assetsBuilder_ == null ? this.assets_.get(index) : this.assetsBuilder_.getMessage(index);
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
            return this.getAssetsFieldBuilder().getBuilder(index);
        }

        public final AssetOrBuilder getAssetsOrBuilder(int index) {
            return this.assetsBuilder_ == null ? (AssetOrBuilder) this.assets_.get(index) : this.assetsBuilder_.getMessageOrBuilder(index);
        }

        public final List<? extends AssetOrBuilder> getAssetsOrBuilderList() {
            return this.assetsBuilder_ != null ? this.assetsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.assets_);
        }

        public final Asset.Builder addAssetsBuilder() {
            // Appends a default Asset and returns the builder for that new element, so the caller
            // fills it in place.
            return this.getAssetsFieldBuilder().addBuilder(Asset.getDefaultInstance());
        }

        public final Asset.Builder addAssetsBuilder(int index) {
            return this.getAssetsFieldBuilder().addBuilder(index, Asset.getDefaultInstance());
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
            return this.audioAssets_.get(index);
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
            return this.lyricAssetsBuilder_ == null ? this.lyricAssets_.get(index) : this.lyricAssetsBuilder_.getMessage(index);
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

    /**
     * Reads from whichever holder is active; in list mode an index outside 0 to size minus 1
     * throws IndexOutOfBoundsException from List.get.
     */
    @Override
    public final ColorFilter getColorFilters(int index) {
      if (colorFiltersBuilder_ == null) {
        return colorFilters_.get(index);
      } else {
        return colorFiltersBuilder_.getMessage(index);
      }
    }
    /**
     * In list mode null is rejected before anything changes, so no null element ever enters the
     * list; in builder mode the value goes straight to setMessage.
     */
    public final Builder setColorFilters(
        int index, ColorFilter value) {
      if (colorFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The copy has to come before set, or set would hit the immutable empty list or a list
        // this builder does not yet own.
        ensureColorFiltersIsMutable();
        colorFilters_.set(index, value);
        // Tells the parent builder about the edit; the builder-mode branch skips this call because
        // the field builder reports changes through the parent it was given at creation.
        onChanged();
      } else {
        colorFiltersBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * Stores a message built from builderForValue at call time, so later edits to that builder do
     * not reach this list; a null builderForValue throws NullPointerException at build().
     */
    public final Builder setColorFilters(
        int index, ColorFilter.Builder builderForValue) {
      if (colorFiltersBuilder_ == null) {
        ensureColorFiltersIsMutable();
        colorFilters_.set(index, builderForValue.build());
        onChanged();
      } else {
        colorFiltersBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * Appends at the end, after the same null check and copy-on-write step as setColorFilters.
     */
    public final Builder addColorFilters(ColorFilter value) {
      if (colorFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureColorFiltersIsMutable();
        colorFilters_.add(value);
        onChanged();
      } else {
        colorFiltersBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * Inserts and shifts later entries right; index may equal the current size, which appends, and
     * anything larger throws IndexOutOfBoundsException.
     */
    public final Builder addColorFilters(
        int index, ColorFilter value) {
      if (colorFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureColorFiltersIsMutable();
        colorFilters_.add(index, value);
        onChanged();
      } else {
        colorFiltersBuilder_.addMessage(index, value);
      }
      return this;
    }
    public final Builder addColorFilters(
        ColorFilter.Builder builderForValue) {
      if (colorFiltersBuilder_ == null) {
        ensureColorFiltersIsMutable();
        colorFilters_.add(builderForValue.build());
        onChanged();
      } else {
        colorFiltersBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public final Builder addColorFilters(
        int index, ColorFilter.Builder builderForValue) {
      if (colorFiltersBuilder_ == null) {
        ensureColorFiltersIsMutable();
        colorFilters_.add(index, builderForValue.build());
        onChanged();
      } else {
        colorFiltersBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * Appends the iterable's elements in order through protobuf's
     * AbstractMessageLite.Builder.addAll helper, which writes into colorFilters_ in place, so the
     * list must be owned first.
     */
    public final Builder addAllColorFilters(
        Iterable<? extends ColorFilter> values) {
      if (colorFiltersBuilder_ == null) {
        ensureColorFiltersIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, colorFilters_);
        onChanged();
      } else {
        colorFiltersBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * Instead of emptying the owned ArrayList, this puts back the shared empty list and clears bit
     * 0x00010000 so the next write copies again; for example bitField0_ 0x00030000 becomes
     * 0x00020000, and the beauty-filter flag is kept.
     */
    public final Builder clearColorFilters() {
      if (colorFiltersBuilder_ == null) {
        colorFilters_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00010000);
        onChanged();
      } else {
        // In builder mode only the contents are cleared; the field builder stays active.
        colorFiltersBuilder_.clear();
      }
      return this;
    }
    /**
     * Removes one entry and shifts later ones left; the owned copy is made before List.remove
     * checks the index.
     */
    public final Builder removeColorFilters(int index) {
      if (colorFiltersBuilder_ == null) {
        ensureColorFiltersIsMutable();
        colorFilters_.remove(index);
        onChanged();
      } else {
        colorFiltersBuilder_.remove(index);
      }
      return this;
    }
    /**
     * Forces builder mode for good; the returned nested builder writes through, so editing it
     * changes this element without a further set call.
     */
    public final ColorFilter.Builder getColorFiltersBuilder(
        int index) {
      return getColorFiltersFieldBuilder().getBuilder(index);
    }
    /**
     * In builder mode this returns the nested builder for that index if one exists, otherwise the
     * message, so the result can keep changing while editing goes on.
     */
    @Override
    public final ColorFilterOrBuilder getColorFiltersOrBuilder(
        int index) {
      if (colorFiltersBuilder_ == null) {
        return colorFilters_.get(index);  } else {
        return colorFiltersBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * Read-only in both modes; in list mode it wraps the current list object, so after a later
     * first-write copy or a clear the view no longer follows this builder.
     */
    @Override
    public final java.util.List<? extends ColorFilterOrBuilder>
         getColorFiltersOrBuilderList() {
      if (colorFiltersBuilder_ != null) {
        return colorFiltersBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(colorFilters_);
      }
    }
    /**
     * Appends a default ColorFilter, switches to builder mode and returns the new element's
     * builder to be filled in place.
     */
    public final ColorFilter.Builder addColorFiltersBuilder() {
      return getColorFiltersFieldBuilder().addBuilder(
          ColorFilter.getDefaultInstance());
    }
    /**
     * Same as the no-argument form, but inserts at index and shifts later entries right.
     */
    public final ColorFilter.Builder addColorFiltersBuilder(
        int index) {
      return getColorFiltersFieldBuilder().addBuilder(
          index, ColorFilter.getDefaultInstance());
    }
    /**
     * Also forces builder mode; it returns nested builders for every element, not messages.
     */
    public final java.util.List<ColorFilter.Builder>
         getColorFiltersBuilderList() {
      return getColorFiltersFieldBuilder().getBuilderList();
    }
    // Lazily switches the field to a field builder; the plain list is handed over and dropped.
    private com.google.protobuf.RepeatedFieldBuilderV3<
        ColorFilter, ColorFilter.Builder, ColorFilterOrBuilder>
        getColorFiltersFieldBuilder() {
      if (colorFiltersBuilder_ == null) {
        // The mutability bit tells the field builder whether it already owns the list or must copy
        // it before writing; the parent receives change events, and isClean() sets its starting
        // dirty state.
        colorFiltersBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilderV3<
                ColorFilter, ColorFilter.Builder, ColorFilterOrBuilder>(
                    colorFilters_,
                    ((bitField0_ & 0x00010000) == 0x00010000),
                    getParentForChildren(),
                    isClean());
        // Bit 0x00010000 is left as it is; it no longer matters because no shown code sets
        // colorFiltersBuilder_ back to null, so list-mode branches are never taken again.
        colorFilters_ = null;
      }
      return colorFiltersBuilder_;
    }

    /**
     * Copy-on-write guard: the first call copies into a new ArrayList and sets bit 0x00020000, and
     * later calls do nothing until clearBeautyFilters clears the bit; it is only reached in list
     * mode, where beautyFilters_ is non-null.
     */
    private void ensureBeautyFiltersIsMutable() {
      if (!((bitField0_ & 0x00020000) == 0x00020000)) {
        beautyFilters_ = new java.util.ArrayList<BeautyFilter>(beautyFilters_);
        bitField0_ |= 0x00020000;
      }
    }

    /**
     * In builder mode the field builder supplies the built messages; in list mode callers get an
     * unmodifiable wrapper, so every write must go through the add, set and remove methods.
     */
    @Override
    public final java.util.List<BeautyFilter> getBeautyFiltersList() {
      if (beautyFiltersBuilder_ == null) {
        return java.util.Collections.unmodifiableList(beautyFilters_);
      } else {
        return beautyFiltersBuilder_.getMessageList();
      }
    }
    /**
     * Zero on a fresh builder, because the list starts as the empty list and no field builder
     * exists yet.
     */
    @Override
    public final int getBeautyFiltersCount() {
      if (beautyFiltersBuilder_ == null) {
        return beautyFilters_.size();
      } else {
        return beautyFiltersBuilder_.getCount();
      }
    }
    @Override
    public final BeautyFilter getBeautyFilters(int index) {
      if (beautyFiltersBuilder_ == null) {
        return beautyFilters_.get(index);
      } else {
        return beautyFiltersBuilder_.getMessage(index);
      }
    }
    /**
     * Replaces an existing slot; List.set does not grow the list, so index must be below the
     * current count.
     */
    public final Builder setBeautyFilters(
        int index, BeautyFilter value) {
      if (beautyFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBeautyFiltersIsMutable();
        beautyFilters_.set(index, value);
        onChanged();
      } else {
        beautyFiltersBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * Builds from builderForValue once at call time; later changes to that builder are not seen
     * here.
     */
    public final Builder setBeautyFilters(
        int index, BeautyFilter.Builder builderForValue) {
      if (beautyFiltersBuilder_ == null) {
        ensureBeautyFiltersIsMutable();
        beautyFilters_.set(index, builderForValue.build());
        onChanged();
      } else {
        beautyFiltersBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * Example on a fresh builder: bit 0x00020000 is clear and the list is the empty list, so the
     * ensure step copies it into a new ArrayList and sets the bit, and add gives size 1; a second
     * add skips the copy.
     */
    public final Builder addBeautyFilters(BeautyFilter value) {
      if (beautyFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBeautyFiltersIsMutable();
        beautyFilters_.add(value);
        onChanged();
      } else {
        beautyFiltersBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * Index ranges from 0 to the current count; inserting shifts later entries up by one.
     */
    public final Builder addBeautyFilters(
        int index, BeautyFilter value) {
      if (beautyFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBeautyFiltersIsMutable();
        beautyFilters_.add(index, value);
        onChanged();
      } else {
        beautyFiltersBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * Appends the message built from builderForValue at this moment.
     */
    public final Builder addBeautyFilters(
        BeautyFilter.Builder builderForValue) {
      if (beautyFiltersBuilder_ == null) {
        ensureBeautyFiltersIsMutable();
        beautyFilters_.add(builderForValue.build());
        onChanged();
      } else {
        beautyFiltersBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * Inserts a freshly built message at index, subject to the same range as the other indexed
     * add.
     */
    public final Builder addBeautyFilters(
        int index, BeautyFilter.Builder builderForValue) {
      if (beautyFiltersBuilder_ == null) {
        ensureBeautyFiltersIsMutable();
        beautyFilters_.add(index, builderForValue.build());
        onChanged();
      } else {
        beautyFiltersBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * In list mode the list must be owned before the helper appends into it; in builder mode the
     * iterable goes to addAllMessages unchanged.
     */
    public final Builder addAllBeautyFilters(
        Iterable<? extends BeautyFilter> values) {
      if (beautyFiltersBuilder_ == null) {
        ensureBeautyFiltersIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, beautyFilters_);
        onChanged();
      } else {
        beautyFiltersBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * Clears only bit 0x00020000; for example 0x000F0000 becomes 0x000D0000, so
     * ensureBeautyFiltersIsMutable copies again on the next write.
     */
    public final Builder clearBeautyFilters() {
      if (beautyFiltersBuilder_ == null) {
        beautyFilters_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00020000);
        onChanged();
      } else {
        beautyFiltersBuilder_.clear();
      }
      return this;
    }
    /**
     * Removes the entry and shifts the rest down; an index outside 0 to count minus 1 throws from
     * List.remove.
     */
    public final Builder removeBeautyFilters(int index) {
      if (beautyFiltersBuilder_ == null) {
        ensureBeautyFiltersIsMutable();
        beautyFilters_.remove(index);
        onChanged();
      } else {
        beautyFiltersBuilder_.remove(index);
      }
      return this;
    }
    /**
     * Switches the beauty filters to builder mode; afterwards beautyFilters_ is null and only the
     * field builder holds them.
     */
    public final BeautyFilter.Builder getBeautyFiltersBuilder(
        int index) {
      return getBeautyFiltersFieldBuilder().getBuilder(index);
    }
    /**
     * Returns either a stored message or a live nested builder, depending on the mode and on
     * whether that element has been opened for editing.
     */
    @Override
    public final BeautyFilterOrBuilder getBeautyFiltersOrBuilder(
        int index) {
      if (beautyFiltersBuilder_ == null) {
        return beautyFilters_.get(index);  } else {
        return beautyFiltersBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * Returns a read-only list in both modes, so it cannot be used to add or remove entries.
     */
    @Override
    public final java.util.List<? extends BeautyFilterOrBuilder>
         getBeautyFiltersOrBuilderList() {
      if (beautyFiltersBuilder_ != null) {
        return beautyFiltersBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(beautyFilters_);
      }
    }
    /**
     * Appends a default BeautyFilter and returns its builder; this also switches to builder mode.
     */
    public final BeautyFilter.Builder addBeautyFiltersBuilder() {
      return getBeautyFiltersFieldBuilder().addBuilder(
          BeautyFilter.getDefaultInstance());
    }
    /**
     * Inserts a default BeautyFilter at index and returns its builder.
     */
    public final BeautyFilter.Builder addBeautyFiltersBuilder(
        int index) {
      return getBeautyFiltersFieldBuilder().addBuilder(
          index, BeautyFilter.getDefaultInstance());
    }
    public final java.util.List<BeautyFilter.Builder>
         getBeautyFiltersBuilderList() {
      return getBeautyFiltersFieldBuilder().getBuilderList();
    }
    /**
     * Hands beautyFilters_ and its ownership bit to the new field builder and then nulls the list,
     * which is why the ensure guard is never called afterwards.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        BeautyFilter, BeautyFilter.Builder, BeautyFilterOrBuilder>
        getBeautyFiltersFieldBuilder() {
      if (beautyFiltersBuilder_ == null) {
        beautyFiltersBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilderV3<
                BeautyFilter, BeautyFilter.Builder, BeautyFilterOrBuilder>(
                    beautyFilters_,
                    ((bitField0_ & 0x00020000) == 0x00020000),
                    getParentForChildren(),
                    isClean());
        beautyFilters_ = null;
      }
      return beautyFiltersBuilder_;
    }

    /**
     * Guard for bit 0x00040000; each list has its own bit, so copying one list leaves the other
     * three as they were.
     */
    private void ensureEnhanceFiltersIsMutable() {
      if (!((bitField0_ & 0x00040000) == 0x00040000)) {
        enhanceFilters_ = new java.util.ArrayList<EnhanceFilter>(enhanceFilters_);
        bitField0_ |= 0x00040000;
      }
    }

    /**
     * An empty list on a fresh builder; the wrapper stops any direct change to enhanceFilters_.
     */
    @Override
    public final java.util.List<EnhanceFilter> getEnhanceFiltersList() {
      if (enhanceFiltersBuilder_ == null) {
        return java.util.Collections.unmodifiableList(enhanceFilters_);
      } else {
        return enhanceFiltersBuilder_.getMessageList();
      }
    }
    /**
     * Count from whichever holder is active.
     */
    @Override
    public final int getEnhanceFiltersCount() {
      if (enhanceFiltersBuilder_ == null) {
        return enhanceFilters_.size();
      } else {
        return enhanceFiltersBuilder_.getCount();
      }
    }
    @Override
    public final EnhanceFilter getEnhanceFilters(int index) {
      if (enhanceFiltersBuilder_ == null) {
        return enhanceFilters_.get(index);
      } else {
        return enhanceFiltersBuilder_.getMessage(index);
      }
    }
    /**
     * The null check happens before the copy, so a rejected null leaves both the list and the
     * ownership bit as they were.
     */
    public final Builder setEnhanceFilters(
        int index, EnhanceFilter value) {
      if (enhanceFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEnhanceFiltersIsMutable();
        enhanceFilters_.set(index, value);
        onChanged();
      } else {
        enhanceFiltersBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * No separate null check here: a null builderForValue fails at build() before the list is
     * touched in builder mode, and after the copy in list mode.
     */
    public final Builder setEnhanceFilters(
        int index, EnhanceFilter.Builder builderForValue) {
      if (enhanceFiltersBuilder_ == null) {
        ensureEnhanceFiltersIsMutable();
        enhanceFilters_.set(index, builderForValue.build());
        onChanged();
      } else {
        enhanceFiltersBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * Appends at the end; in list mode it copies first on the first write.
     */
    public final Builder addEnhanceFilters(EnhanceFilter value) {
      if (enhanceFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEnhanceFiltersIsMutable();
        enhanceFilters_.add(value);
        onChanged();
      } else {
        enhanceFiltersBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * Index may equal the current count, which appends; larger values throw.
     */
    public final Builder addEnhanceFilters(
        int index, EnhanceFilter value) {
      if (enhanceFiltersBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEnhanceFiltersIsMutable();
        enhanceFilters_.add(index, value);
        onChanged();
      } else {
        enhanceFiltersBuilder_.addMessage(index, value);
      }
      return this;
    }
    public final Builder addEnhanceFilters(
        EnhanceFilter.Builder builderForValue) {
      if (enhanceFiltersBuilder_ == null) {
        ensureEnhanceFiltersIsMutable();
        enhanceFilters_.add(builderForValue.build());
        onChanged();
      } else {
        enhanceFiltersBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public final Builder addEnhanceFilters(
        int index, EnhanceFilter.Builder builderForValue) {
      if (enhanceFiltersBuilder_ == null) {
        ensureEnhanceFiltersIsMutable();
        enhanceFilters_.add(index, builderForValue.build());
        onChanged();
      } else {
        enhanceFiltersBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * Elements are appended in iteration order after the existing entries.
     */
    public final Builder addAllEnhanceFilters(
        Iterable<? extends EnhanceFilter> values) {
      if (enhanceFiltersBuilder_ == null) {
        ensureEnhanceFiltersIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, enhanceFilters_);
        onChanged();
      } else {
        enhanceFiltersBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * Clears bit 0x00040000, for example 0x00070000 becomes 0x00030000, and puts back the shared
     * empty list.
     */
    public final Builder clearEnhanceFilters() {
      if (enhanceFiltersBuilder_ == null) {
        enhanceFilters_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00040000);
        onChanged();
      } else {
        enhanceFiltersBuilder_.clear();
      }
      return this;
    }
    /**
     * The list is made mutable before removal, so even a single remove on a fresh builder
     * allocates the copy.
     */
    public final Builder removeEnhanceFilters(int index) {
      if (enhanceFiltersBuilder_ == null) {
        ensureEnhanceFiltersIsMutable();
        enhanceFilters_.remove(index);
        onChanged();
      } else {
        enhanceFiltersBuilder_.remove(index);
      }
      return this;
    }
    /**
     * After this call enhanceFilters_ is null and every enhance-filter method takes the
     * builder-mode branch.
     */
    public final EnhanceFilter.Builder getEnhanceFiltersBuilder(
        int index) {
      return getEnhanceFiltersFieldBuilder().getBuilder(index);
    }
    /**
     * The result may be a live nested builder rather than a message, so values read from it can
     * change later.
     */
    @Override
    public final EnhanceFilterOrBuilder getEnhanceFiltersOrBuilder(
        int index) {
      if (enhanceFiltersBuilder_ == null) {
        return enhanceFilters_.get(index);  } else {
        return enhanceFiltersBuilder_.getMessageOrBuilder(index);
      }
    }
    @Override
    public final java.util.List<? extends EnhanceFilterOrBuilder>
         getEnhanceFiltersOrBuilderList() {
      if (enhanceFiltersBuilder_ != null) {
        return enhanceFiltersBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(enhanceFilters_);
      }
    }
    /**
     * Appends a default EnhanceFilter and returns its builder for in-place filling.
     */
    public final EnhanceFilter.Builder addEnhanceFiltersBuilder() {
      return getEnhanceFiltersFieldBuilder().addBuilder(
          EnhanceFilter.getDefaultInstance());
    }
    public final EnhanceFilter.Builder addEnhanceFiltersBuilder(
        int index) {
      return getEnhanceFiltersFieldBuilder().addBuilder(
          index, EnhanceFilter.getDefaultInstance());
    }
    public final java.util.List<EnhanceFilter.Builder>
         getEnhanceFiltersBuilderList() {
      return getEnhanceFiltersFieldBuilder().getBuilderList();
    }
    /**
     * Creates the field builder once, passing the list, its ownership bit 0x00040000, the parent
     * and the clean state, then drops the list.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        EnhanceFilter, EnhanceFilter.Builder, EnhanceFilterOrBuilder>
        getEnhanceFiltersFieldBuilder() {
      if (enhanceFiltersBuilder_ == null) {
        enhanceFiltersBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilderV3<
                EnhanceFilter, EnhanceFilter.Builder, EnhanceFilterOrBuilder>(
                    enhanceFilters_,
                    ((bitField0_ & 0x00040000) == 0x00040000),
                    getParentForChildren(),
                    isClean());
        enhanceFilters_ = null;
      }
      return enhanceFiltersBuilder_;
    }

    /**
     * Guard for bit 0x00080000; for example, if only the color-filter bit is set, 0x00010000
     * becomes 0x00090000 after the first edit-beauty write.
     */
    private void ensureEditBeautyIsMutable() {
      if (!((bitField0_ & 0x00080000) == 0x00080000)) {
        editBeauty_ = new java.util.ArrayList<EditBeauty>(editBeauty_);
        bitField0_ |= 0x00080000;
      }
    }

    /**
     * Unmodifiable in list mode; in builder mode the field builder supplies the built messages.
     */
    @Override
    public final java.util.List<EditBeauty> getEditBeautyList() {
      if (editBeautyBuilder_ == null) {
        return java.util.Collections.unmodifiableList(editBeauty_);
      } else {
        return editBeautyBuilder_.getMessageList();
      }
    }
    /**
     * Size from the active holder; zero until something is added.
     */
    @Override
    public final int getEditBeautyCount() {
      if (editBeautyBuilder_ == null) {
        return editBeauty_.size();
      } else {
        return editBeautyBuilder_.getCount();
      }
    }
    /**
     * In list mode an out-of-range index throws IndexOutOfBoundsException from List.get.
     */
    @Override
    public final EditBeauty getEditBeauty(int index) {
      if (editBeautyBuilder_ == null) {
        return editBeauty_.get(index);
      } else {
        return editBeautyBuilder_.getMessage(index);
      }
    }
    /**
     * Null is rejected before the list is copied or changed.
     */
    public final Builder setEditBeauty(
        int index, EditBeauty value) {
      if (editBeautyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEditBeautyIsMutable();
        editBeauty_.set(index, value);
        onChanged();
      } else {
        editBeautyBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * Stores the message built from builderForValue at this moment.
     */
    public final Builder setEditBeauty(
        int index, EditBeauty.Builder builderForValue) {
      if (editBeautyBuilder_ == null) {
        ensureEditBeautyIsMutable();
        editBeauty_.set(index, builderForValue.build());
        onChanged();
      } else {
        editBeautyBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * Appends after copy-on-write; onChanged then informs the parent builder.
     */
    public final Builder addEditBeauty(EditBeauty value) {
      if (editBeautyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEditBeautyIsMutable();
        editBeauty_.add(value);
        onChanged();
      } else {
        editBeautyBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * Shifts later entries right; index may equal the current count.
     */
    public final Builder addEditBeauty(
        int index, EditBeauty value) {
      if (editBeautyBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureEditBeautyIsMutable();
        editBeauty_.add(index, value);
        onChanged();
      } else {
        editBeautyBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * Appends a message built from builderForValue when this method is called.
     */
    public final Builder addEditBeauty(
        EditBeauty.Builder builderForValue) {
      if (editBeautyBuilder_ == null) {
        ensureEditBeautyIsMutable();
        editBeauty_.add(builderForValue.build());
        onChanged();
      } else {
        editBeautyBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * Inserts a built message at index, with the same index range as the other indexed add.
     */
    public final Builder addEditBeauty(
        int index, EditBeauty.Builder builderForValue) {
      if (editBeautyBuilder_ == null) {
        ensureEditBeautyIsMutable();
        editBeauty_.add(index, builderForValue.build());
        onChanged();
      } else {
        editBeautyBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * Appends the iterable's messages in order; in list mode the list is owned first because the
     * helper writes into it in place.
     */
    public final Builder addAllEditBeauty(
        Iterable<? extends EditBeauty> values) {
      if (editBeautyBuilder_ == null) {
        ensureEditBeautyIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, editBeauty_);
        onChanged();
      } else {
        editBeautyBuilder_.addAllMessages(values);
      }
      return this;
    }

        /**
         * In list mode, this goes back to the shared empty list and clears bit 0x80000, so the
         * next write copies again instead of changing the shared instance. In builder mode, the
         * field builder clears itself and sends its own change notice, so no onChanged call is
         * made here.
         */
        public final Builder clearEditBeauty() {
            if (editBeautyBuilder_ == null) {
                editBeauty_ = Collections.emptyList();
                bitField0_ &= ~0x80000;
                onChanged();
            } else {
                editBeautyBuilder_.clear();
            }
            return this;
        }

        /**
         * The list is copied first because removing from the shared empty list or a list that is
         * not owned would throw or change data this builder does not own. An index outside
         * 0..size-1 throws IndexOutOfBoundsException after the copy.
         */
        public final Builder removeEditBeauty(int index) {
            if (editBeautyBuilder_ == null) {
                ensureEditBeautyIsMutable();
                editBeauty_.remove(index);
                onChanged();
            } else {
                editBeautyBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Calling this switches edit beauty to builder mode permanently. The returned builder is
         * live, so edits to it show up in this Builder without any set call.
         */
        public final EditBeauty.Builder getEditBeautyBuilder(int index) {
            return getEditBeautyFieldBuilder().getBuilder(index);
        }

        /**
         * In list mode this returns the built element itself. In builder mode it may return the
         * live nested builder, so callers should read it only through the OrBuilder interface.
         */
        @Override
        public final EditBeautyOrBuilder getEditBeautyOrBuilder(int index) {
            if (editBeautyBuilder_ == null) {
                return editBeauty_.get(index);
            } else {
                return editBeautyBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * In list mode the result is a read-only view over the current list object. It shows later
         * in-place edits only if bit 0x80000 is already set. If a later write copies the list, the
         * view keeps showing the old contents.
         */
        @Override
        public final java.util.List<? extends EditBeautyOrBuilder>
        getEditBeautyOrBuilderList() {
            if (editBeautyBuilder_ != null) {
                return editBeautyBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(editBeauty_);
            }
        }

        /**
         * Appends a builder seeded from EditBeauty's default instance and returns it, so the
         * caller fills it in place. Forces builder mode.
         */
        public final EditBeauty.Builder addEditBeautyBuilder() {
            return getEditBeautyFieldBuilder().addBuilder(
                EditBeauty.getDefaultInstance());
        }

        /**
         * Inserts a default-seeded builder at index and shifts later elements up by one. Index
         * must be from 0 to the current count inclusive.
         */
        public final EditBeauty.Builder addEditBeautyBuilder(int index) {
            return getEditBeautyFieldBuilder().addBuilder(
                index, EditBeauty.getDefaultInstance());
        }

        /**
         * Returns the field builder's list of nested builders, turning every existing element into
         * an editable builder. Forces builder mode.
         */
        public final List<EditBeauty.Builder>
        getEditBeautyBuilderList() {
            return getEditBeautyFieldBuilder().getBuilderList();
        }

        /**
         * Creates the field builder once, passing it the current list, whether that list is owned
         * (bit 0x80000), the parent used for change notices, and isClean. For example, if the list
         * is still the shared empty list, the bit is clear and false tells the field builder to
         * copy before changing anything.
         */
        private RepeatedFieldBuilderV3<EditBeauty, EditBeauty.Builder, EditBeautyOrBuilder>
        getEditBeautyFieldBuilder() {
            if (editBeautyBuilder_ == null) {
                editBeautyBuilder_ = new RepeatedFieldBuilderV3<EditBeauty, EditBeauty.Builder, EditBeautyOrBuilder>(
                    editBeauty_,
                    ((bitField0_ & 0x80000) == 0x80000),
                    getParentForChildren(),
                    isClean());
                // The plain list is dropped so no code path can read or write elements the field
                // builder now owns. Every method tests editBeautyBuilder_ before touching
                // editBeauty_ because of this.
                editBeauty_ = null;
            }
            return editBeautyBuilder_;
        }

        /**
         * Copy-on-write for visual effects. For example, after clearVisualEffects the list is the
         * empty list and bit 0x100000 is clear. The next add copies it into a new ArrayList of
         * size 0 and sets the bit, and later writes skip the copy.
         */
        private void ensureVisualEffectsIsMutable() {
            if ((bitField0_ & 0x100000) != 0x100000) {
                visualEffects_ = new ArrayList<VisualEffect>(visualEffects_);
                bitField0_ |= 0x100000;
            }
        }

        /**
         * Read-only in both modes. In list mode, adding through the result throws
         * UnsupportedOperationException instead of bypassing the ownership bit.
         */
        @Override
        public final List<VisualEffect> getVisualEffectsList() {
            if (visualEffectsBuilder_ == null) {
                return Collections.unmodifiableList(visualEffects_);
            } else {
                return visualEffectsBuilder_.getMessageList();
            }
        }

        /**
         * Reports the size of whichever store is active, the plain list or the field builder.
         */
        @Override
        public final int getVisualEffectsCount() {
            if (visualEffectsBuilder_ == null) {
                return visualEffects_.size();
            } else {
                return visualEffectsBuilder_.getCount();
            }
        }

        /**
         * In builder mode this builds and returns the element's current message, so edits made
         * through a nested builder are included.
         */
        @Override
        public final VisualEffect getVisualEffects(int index) {
            if (visualEffectsBuilder_ == null) {
                return visualEffects_.get(index);
            } else {
                return visualEffectsBuilder_.getMessage(index);
            }
        }

        /**
         * The explicit null check is needed in list mode because ArrayList would accept a null
         * element. In builder mode, handling of null values is left to the field builder. The
         * index must already exist, from 0 to count-1.
         */
        public final Builder setVisualEffects(
            int index, VisualEffect value) {
            if (visualEffectsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVisualEffectsIsMutable();
                visualEffects_.set(index, value);
                onChanged();
            } else {
                visualEffectsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Stores builderForValue.build(), a snapshot taken now. Later edits to builderForValue do
         * not reach this list. A null builder throws NullPointerException at the build call.
         */
        public final Builder setVisualEffects(
            int index, VisualEffect.Builder builderForValue) {
            if (visualEffectsBuilder_ == null) {
                ensureVisualEffectsIsMutable();
                visualEffects_.set(index, builderForValue.build());
                onChanged();
            } else {
                visualEffectsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends at the end. The null check comes before ensureVisualEffectsIsMutable, so a
         * rejected call leaves the list and its ownership bit unchanged.
         */
        public final Builder addVisualEffects(VisualEffect value) {
            if (visualEffectsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVisualEffectsIsMutable();
                visualEffects_.add(value);
                onChanged();
            } else {
                visualEffectsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index and shifts later elements right. For example, inserting at 1 into [a,
         * b] gives [a, value, b]. Valid indexes run from 0 to count.
         */
        public final Builder addVisualEffects(
            int index, VisualEffect value) {
            if (visualEffectsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVisualEffectsIsMutable();
                visualEffects_.add(index, value);
                onChanged();
            } else {
                visualEffectsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Appends a snapshot built from builderForValue. The builder passed in is not kept.
         */
        public final Builder addVisualEffects(
            VisualEffect.Builder builderForValue) {
            if (visualEffectsBuilder_ == null) {
                ensureVisualEffectsIsMutable();
                visualEffects_.add(builderForValue.build());
                onChanged();
            } else {
                visualEffectsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Indexed insert of a snapshot built from builderForValue. The index range is the same as
         * the value overload: 0 to count.
         */
        public final Builder addVisualEffects(
            int index, VisualEffect.Builder builderForValue) {
            if (visualEffectsBuilder_ == null) {
                ensureVisualEffectsIsMutable();
                visualEffects_.add(index, builderForValue.build());
                onChanged();
            } else {
                visualEffectsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * In list mode this copies first, then hands the elements to protobuf's
         * AbstractMessageLite.Builder.addAll. Only then does onChanged run once for the whole
         * batch rather than once per element.
         */
        public final Builder addAllVisualEffects(
            Iterable<? extends VisualEffect> values) {
            if (visualEffectsBuilder_ == null) {
                ensureVisualEffectsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, visualEffects_);
                onChanged();
            } else {
                visualEffectsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets visual effects to the shared empty list and clears bit 0x100000, so the next
         * write allocates a fresh ArrayList. The field builder's clear is used instead once
         * builder mode is active.
         */
        public final Builder clearVisualEffects() {
            if (visualEffectsBuilder_ == null) {
                visualEffects_ = Collections.emptyList();
                bitField0_ &= ~0x100000;
                onChanged();
            } else {
                visualEffectsBuilder_.clear();
            }
            return this;
        }

        /**
         * Copies before removing, so the shared empty list or a list this builder does not own is
         * never changed.
         */
        public final Builder removeVisualEffects(int index) {
            if (visualEffectsBuilder_ == null) {
                ensureVisualEffectsIsMutable();
                visualEffects_.remove(index);
                onChanged();
            } else {
                visualEffectsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Forces builder mode and returns the live builder at index. Edits to it change this
         * Builder's contents directly.
         */
        public final VisualEffect.Builder getVisualEffectsBuilder(
            int index) {
            return getVisualEffectsFieldBuilder().getBuilder(index);
        }

        /**
         * Returns either a built VisualEffect or a live nested builder. Callers must not rely on
         * which one they get.
         */
        @Override
        public final VisualEffectOrBuilder getVisualEffectsOrBuilder(
            int index) {
            if (visualEffectsBuilder_ == null) {
                return visualEffects_.get(index);
            } else {
                return visualEffectsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * In list mode this is a view over the list object as it is now. A later copy-on-write
         * replaces that object, and the view keeps the old contents.
         */
        @Override
        public final java.util.List<? extends VisualEffectOrBuilder>
        getVisualEffectsOrBuilderList() {
            if (visualEffectsBuilder_ != null) {
                return visualEffectsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(visualEffects_);
            }
        }

        /**
         * Appends a builder seeded from VisualEffect's default instance, switching the field to
         * builder mode.
         */
        public final VisualEffect.Builder addVisualEffectsBuilder() {
            return getVisualEffectsFieldBuilder().addBuilder(
                VisualEffect.getDefaultInstance());
        }

        /**
         * Inserts a default-seeded builder at index, from 0 to count, and shifts later elements.
         */
        public final VisualEffect.Builder addVisualEffectsBuilder(
            int index) {
            return getVisualEffectsFieldBuilder().addBuilder(
                index, VisualEffect.getDefaultInstance());
        }

        public final java.util.List<VisualEffect.Builder>
        getVisualEffectsBuilderList() {
            return getVisualEffectsFieldBuilder().getBuilderList();
        }

        /**
         * Creates the visual effects field builder the first time, passing whether the list is
         * owned (bit 0x100000), the parent for change notices and the clean state.
         */
        private RepeatedFieldBuilderV3<VisualEffect, VisualEffect.Builder, VisualEffectOrBuilder>
        getVisualEffectsFieldBuilder() {
            if (visualEffectsBuilder_ == null) {
                visualEffectsBuilder_ = new RepeatedFieldBuilderV3<VisualEffect, VisualEffect.Builder, VisualEffectOrBuilder>(
                    visualEffects_,
                    ((bitField0_ & 0x100000) == 0x100000),
                    getParentForChildren(),
                    isClean());
                // Drops the plain list so the field builder is the only store. Every visual
                // effects method branches on visualEffectsBuilder_ first.
                visualEffects_ = null;
            }
            return visualEffectsBuilder_;
        }

        /**
         * Copy-on-write for time effects, guarded by bit 0x200000. The copy happens at most once
         * until clearTimeEffects resets the bit.
         */
        private void ensureTimeEffectsIsMutable() {
            if ((bitField0_ & 0x200000) != 0x200000) {
                timeEffects_ = new ArrayList<TimeEffect>(timeEffects_);
                bitField0_ |= 0x200000;
            }
        }

        /**
         * Read-only view of the active store, either the plain list or the field builder's message
         * list.
         */
        @Override
        public final List<TimeEffect> getTimeEffectsList() {
            if (timeEffectsBuilder_ == null) {
                return Collections.unmodifiableList(timeEffects_);
            } else {
                return timeEffectsBuilder_.getMessageList();
            }
        }

        /**
         * Count taken from whichever store currently holds the time effects.
         */
        @Override
        public final int getTimeEffectsCount() {
            if (timeEffectsBuilder_ == null) {
                return timeEffects_.size();
            } else {
                return timeEffectsBuilder_.getCount();
            }
        }

        /**
         * In builder mode this builds the element at index from its nested builder before
         * returning it.
         */
        @Override
        public final TimeEffect getTimeEffects(int index) {
            if (timeEffectsBuilder_ == null) {
                return timeEffects_.get(index);
            } else {
                return timeEffectsBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces an existing element. Null is rejected here in list mode because ArrayList.set
         * would accept it. The index must be from 0 to count-1.
         */
        public final Builder setTimeEffects(
            int index, TimeEffect value) {
            if (timeEffectsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTimeEffectsIsMutable();
                timeEffects_.set(index, value);
                onChanged();
            } else {
                timeEffectsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Stores a build() snapshot of builderForValue. Later edits to that builder are not
         * reflected.
         */
        public final Builder setTimeEffects(
            int index, TimeEffect.Builder builderForValue) {
            if (timeEffectsBuilder_ == null) {
                ensureTimeEffectsIsMutable();
                timeEffects_.set(index, builderForValue.build());
                onChanged();
            } else {
                timeEffectsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends a time effect. The null check runs before the copy, so a failed call changes
         * nothing.
         */
        public final Builder addTimeEffects(TimeEffect value) {
            if (timeEffectsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTimeEffectsIsMutable();
                timeEffects_.add(value);
                onChanged();
            } else {
                timeEffectsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Indexed insert, with valid positions from 0 to count. Later elements move up one place.
         */
        public final Builder addTimeEffects(
            int index, TimeEffect value) {
            if (timeEffectsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTimeEffectsIsMutable();
                timeEffects_.add(index, value);
                onChanged();
            } else {
                timeEffectsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Appends the result of builderForValue.build(). Null builders throw NullPointerException
         * from that call.
         */
        public final Builder addTimeEffects(
            TimeEffect.Builder builderForValue) {
            if (timeEffectsBuilder_ == null) {
                ensureTimeEffectsIsMutable();
                timeEffects_.add(builderForValue.build());
                onChanged();
            } else {
                timeEffectsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Inserts a built snapshot at index and shifts the elements that follow.
         */
        public final Builder addTimeEffects(
            int index, TimeEffect.Builder builderForValue) {
            if (timeEffectsBuilder_ == null) {
                ensureTimeEffectsIsMutable();
                timeEffects_.add(index, builderForValue.build());
                onChanged();
            } else {
                timeEffectsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Bulk append through protobuf's addAll helper after one copy-on-write, followed by a
         * single onChanged call.
         */
        public final Builder addAllTimeEffects(
            Iterable<? extends TimeEffect> values) {
            if (timeEffectsBuilder_ == null) {
                ensureTimeEffectsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, timeEffects_);
                onChanged();
            } else {
                timeEffectsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Goes back to the shared empty list and clears bit 0x200000, so the next write allocates
         * again.
         */
        public final Builder clearTimeEffects() {
            if (timeEffectsBuilder_ == null) {
                timeEffects_ = Collections.emptyList();
                bitField0_ &= ~0x200000;
                onChanged();
            } else {
                timeEffectsBuilder_.clear();
            }
            return this;
        }

        /**
         * Copy-on-write before removal. An index outside 0..count-1 throws
         * IndexOutOfBoundsException.
         */
        public final Builder removeTimeEffects(int index) {
            if (timeEffectsBuilder_ == null) {
                ensureTimeEffectsIsMutable();
                timeEffects_.remove(index);
                onChanged();
            } else {
                timeEffectsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches time effects to builder mode permanently and returns the live nested builder at
         * index.
         */
        public final TimeEffect.Builder getTimeEffectsBuilder(
            int index) {
            return getTimeEffectsFieldBuilder().getBuilder(index);
        }

        /**
         * May return a live builder instead of a built message once builder mode is active.
         */
        @Override
        public final TimeEffectOrBuilder getTimeEffectsOrBuilder(
            int index) {
            if (timeEffectsBuilder_ == null) {
                return timeEffects_.get(index);
            } else {
                return timeEffectsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * In list mode this is a view over the current list object, and it does not follow a later
         * copy.
         */
        @Override
        public final java.util.List<? extends TimeEffectOrBuilder>
        getTimeEffectsOrBuilderList() {
            if (timeEffectsBuilder_ != null) {
                return timeEffectsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(timeEffects_);
            }
        }

        /**
         * Appends a TimeEffect builder seeded from the default instance and returns it for
         * in-place editing.
         */
        public final TimeEffect.Builder addTimeEffectsBuilder() {
            return getTimeEffectsFieldBuilder().addBuilder(
                TimeEffect.getDefaultInstance());
        }

        /**
         * Inserts a default-seeded TimeEffect builder at index, from 0 to count.
         */
        public final TimeEffect.Builder addTimeEffectsBuilder(
            int index) {
            return getTimeEffectsFieldBuilder().addBuilder(
                index, TimeEffect.getDefaultInstance());
        }

        /**
         * Gives out the nested builders for all time effects. Forces builder mode.
         */
        public final java.util.List<TimeEffect.Builder>
        getTimeEffectsBuilderList() {
            return getTimeEffectsFieldBuilder().getBuilderList();
        }

        /**
         * Created once. Bit 0x200000 tells the field builder whether the list passed in may be
         * changed or must first be copied.
         */
        private RepeatedFieldBuilderV3<TimeEffect, TimeEffect.Builder, TimeEffectOrBuilder>
        getTimeEffectsFieldBuilder() {
            if (timeEffectsBuilder_ == null) {
                timeEffectsBuilder_ = new RepeatedFieldBuilderV3<TimeEffect, TimeEffect.Builder, TimeEffectOrBuilder>(
                    timeEffects_,
                    ((bitField0_ & 0x200000) == 0x200000),
                    getParentForChildren(),
                    isClean());
                // Nulls the list so time effects are stored only in the field builder from here
                // on.
                timeEffects_ = null;
            }
            return timeEffectsBuilder_;
        }

        /**
         * Copy-on-write for stickers, guarded by bit 0x400000, so the shared empty list or a list
         * this builder does not own is never changed in place.
         */
        private void ensureStickersIsMutable() {
            if ((bitField0_ & 0x400000) != 0x400000) {
                stickers_ = new ArrayList<Sticker>(stickers_);
                bitField0_ |= 0x400000;
            }
        }

        /**
         * Read-only in both modes. Writes must go through the Builder so ownership and change
         * notices stay correct.
         */
        @Override
        public final List<Sticker> getStickersList() {
            if (stickersBuilder_ == null) {
                return Collections.unmodifiableList(stickers_);
            } else {
                return stickersBuilder_.getMessageList();
            }
        }

        /**
         * Count from the active sticker store.
         */
        @Override
        public final int getStickersCount() {
            if (stickersBuilder_ == null) {
                return stickers_.size();
            } else {
                return stickersBuilder_.getCount();
            }
        }

        /**
         * In builder mode the sticker is built from its nested builder, so pending edits are
         * included.
         */
        @Override
        public final Sticker getStickers(int index) {
            if (stickersBuilder_ == null) {
                return stickers_.get(index);
            } else {
                return stickersBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the sticker at an existing index. List mode rejects null itself before copying.
         */
        public final Builder setStickers(
            int index, Sticker value) {
            if (stickersBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureStickersIsMutable();
                stickers_.set(index, value);
                onChanged();
            } else {
                stickersBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Stores a snapshot of builderForValue taken at call time.
         */
        public final Builder setStickers(
            int index, Sticker.Builder builderForValue) {
            if (stickersBuilder_ == null) {
                ensureStickersIsMutable();
                stickers_.set(index, builderForValue.build());
                onChanged();
            } else {
                stickersBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends a sticker. Because the null check comes first, a rejected value leaves bit
         * 0x400000 untouched.
         */
        public final Builder addStickers(Sticker value) {
            if (stickersBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureStickersIsMutable();
                stickers_.add(value);
                onChanged();
            } else {
                stickersBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Indexed insert. For example, index 0 on [a] gives [value, a], while index 2 on [a]
         * throws IndexOutOfBoundsException.
         */
        public final Builder addStickers(
            int index, Sticker value) {
            if (stickersBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureStickersIsMutable();
                stickers_.add(index, value);
                onChanged();
            } else {
                stickersBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Appends a built snapshot. The builder passed in is not retained.
         */
        public final Builder addStickers(
            Sticker.Builder builderForValue) {
            if (stickersBuilder_ == null) {
                ensureStickersIsMutable();
                stickers_.add(builderForValue.build());
                onChanged();
            } else {
                stickersBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Inserts a built snapshot at index, from 0 to count, and shifts the elements that follow.
         */
        public final Builder addStickers(
            int index, Sticker.Builder builderForValue) {
            if (stickersBuilder_ == null) {
                ensureStickersIsMutable();
                stickers_.add(index, builderForValue.build());
                onChanged();
            } else {
                stickersBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Bulk append with one copy-on-write and one onChanged call for the whole batch.
         */
        public final Builder addAllStickers(
            Iterable<? extends Sticker> values) {
            if (stickersBuilder_ == null) {
                ensureStickersIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, stickers_);
                onChanged();
            } else {
                stickersBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets to the shared empty list and clears bit 0x400000. In builder mode the field
         * builder does the clearing and notifying.
         */
        public final Builder clearStickers() {
            if (stickersBuilder_ == null) {
                stickers_ = Collections.emptyList();
                bitField0_ &= ~0x400000;
                onChanged();
            } else {
                stickersBuilder_.clear();
            }
            return this;
        }

        /**
         * Copies before removal so a list this builder does not own is never changed.
         */
        public final Builder removeStickers(int index) {
            if (stickersBuilder_ == null) {
                ensureStickersIsMutable();
                stickers_.remove(index);
                onChanged();
            } else {
                stickersBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Forces stickers into builder mode and returns the live builder at index.
         */
        public final Sticker.Builder getStickersBuilder(
            int index) {
            return getStickersFieldBuilder().getBuilder(index);
        }

        /**
         * Result is either a built Sticker or a live nested builder, depending on the mode.
         */
        @Override
        public final StickerOrBuilder getStickersOrBuilder(
            int index) {
            if (stickersBuilder_ == null) {
                return stickers_.get(index);
            } else {
                return stickersBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * In list mode this view is tied to the current list object and misses changes made after
         * a later copy.
         */
        @Override
        public final java.util.List<? extends StickerOrBuilder>
        getStickersOrBuilderList() {
            if (stickersBuilder_ != null) {
                return stickersBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(stickers_);
            }
        }

        /**
         * Appends a default-seeded Sticker builder and returns it. Edits to it flow back into this
         * Builder.
         */
        public final Sticker.Builder addStickersBuilder() {
            return getStickersFieldBuilder().addBuilder(
                Sticker.getDefaultInstance());
        }

        /**
         * Inserts a default-seeded Sticker builder at index, from 0 to count.
         */
        public final Sticker.Builder addStickersBuilder(
            int index) {
            return getStickersFieldBuilder().addBuilder(
                index, Sticker.getDefaultInstance());
        }

        /**
         * Exposes editable builders for every sticker, switching permanently to builder mode.
         */
        public final List<Sticker.Builder>
        getStickersBuilderList() {
            return getStickersFieldBuilder().getBuilderList();
        }

        /**
         * Creates the sticker field builder once, passing the ownership bit 0x400000, the parent
         * and the clean state.
         */
        private RepeatedFieldBuilderV3<Sticker, Sticker.Builder, StickerOrBuilder>
        getStickersFieldBuilder() {
            if (stickersBuilder_ == null) {
                stickersBuilder_ = new RepeatedFieldBuilderV3<Sticker, Sticker.Builder, StickerOrBuilder>(
                    stickers_,
                    ((bitField0_ & 0x400000) == 0x400000),
                    getParentForChildren(),
                    isClean());
                // The list is nulled so all later sticker access goes through stickersBuilder_.
                stickers_ = null;
            }
            return stickersBuilder_;
        }

        /**
         * Copy-on-write for texts, guarded by bit 0x800000, the highest of the five ownership
         * bits.
         */
        private void ensureTextsIsMutable() {
            if ((bitField0_ & 0x800000) != 0x800000) {
                texts_ = new ArrayList<Text>(texts_);
                bitField0_ |= 0x800000;
            }
        }

        /**
         * Read-only view over whichever text store is active.
         */
        @Override
        public final List<Text> getTextsList() {
            if (textsBuilder_ == null) {
                return Collections.unmodifiableList(texts_);
            } else {
                return textsBuilder_.getMessageList();
            }
        }

        /**
         * Count from the active text store.
         */
        @Override
        public final int getTextsCount() {
            if (textsBuilder_ == null) {
                return texts_.size();
            } else {
                return textsBuilder_.getCount();
            }
        }

        /**
         * In builder mode this builds the text at index, including edits made through its nested
         * builder.
         */
        @Override
        public final Text getTexts(int index) {
            if (textsBuilder_ == null) {
                return texts_.get(index);
            } else {
                return textsBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces an existing text. Null is rejected here in list mode, and the index must be
         * from 0 to count-1.
         */
        public final Builder setTexts(
            int index, Text value) {
            if (textsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTextsIsMutable();
                texts_.set(index, value);
                onChanged();
            } else {
                textsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Stores builderForValue.build() as it is now. A null builder fails with
         * NullPointerException at the build call.
         */
        public final Builder setTexts(
            int index, Text.Builder builderForValue) {
            if (textsBuilder_ == null) {
                ensureTextsIsMutable();
                texts_.set(index, builderForValue.build());
                onChanged();
            } else {
                textsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends a text. The null check runs before ensureTextsIsMutable, so a rejected call
         * neither copies the list nor calls onChanged.
         */
        public final Builder addTexts(Text value) {
            if (textsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTextsIsMutable();
                texts_.add(value);
                onChanged();
            } else {
                textsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Plain-mode karaoke value, where null means unset. It is ignored once karaokeBuilder_
         * exists, because every karaoke accessor consults the field builder first.
         */
        private Karaoke karaoke_ = null;

        /**
         * Inserts at index and shifts later elements right. In list mode index must lie in 0..size
         * inclusive, otherwise the list throws IndexOutOfBoundsException. The explicit null check
         * matters because an ArrayList would otherwise accept a null element.
         */
        public final Builder addTexts(int index, Text value) {
            if (textsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // texts_ may still be the shared empty list installed by clearTexts, which rejects
                // writes, so the copy step must come before the add.
                ensureTextsIsMutable();
                texts_.add(index, value);
                onChanged();
            } else {
                textsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Stores builderForValue.build(), which is a snapshot, so later edits to builderForValue
         * do not reach the stored element. There is no explicit null check; a null builder fails
         * with NullPointerException at the build() call.
         */
        public final Builder addTexts(Text.Builder builderForValue) {
            if (textsBuilder_ == null) {
                ensureTextsIsMutable();
                texts_.add(builderForValue.build());
                onChanged();
            } else {
                textsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Indexed form of the builder overload. For example, with texts [a, b], addTexts(1, bld)
         * yields [a, bld.build(), b].
         */
        public final Builder addTexts(int index, Text.Builder builderForValue) {
            if (textsBuilder_ == null) {
                ensureTextsIsMutable();
                texts_.add(index, builderForValue.build());
                onChanged();
            } else {
                textsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends every element of values in iteration order. The protobuf addAll helper is used
         * rather than List.addAll because it checks each element for null.
         */
        public final Builder addAllTexts(java.lang.Iterable<? extends Text> values) {
            if (textsBuilder_ == null) {
                ensureTextsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(values, texts_);
                onChanged();
            } else {
                textsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets to the shared empty list and clears the ownership bit, so the next mutation
         * copies the list instead of writing into the immutable one. In builder mode the field
         * builder empties itself and textsBuilder_ stays in place.
         */
        public final Builder clearTexts() {
            if (textsBuilder_ == null) {
                texts_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00800000);
                onChanged();
            } else {
                textsBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes the element and shifts later ones left; in list mode index must be in 0..size-1.
         * The copy step runs even for a remove so that a shared list is never modified.
         */
        public final Builder removeTexts(int index) {
            if (textsBuilder_ == null) {
                ensureTextsIsMutable();
                texts_.remove(index);
                onChanged();
            } else {
                textsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Forces the switch to field-builder mode. The returned Text.Builder is live, so edits
         * made through it appear in later reads of this index.
         */
        public final Text.Builder getTextsBuilder(
                int index) {
            return  getTextsFieldBuilder().getBuilder(index);
        }

        /**
         * Reads without forcing builder mode; in list mode it returns the stored Text itself.
         */
        @Override
        public final TextOrBuilder getTextsOrBuilder(
                int index) {
            if (textsBuilder_ == null) {
                return texts_.get(index);
            } else {
                return textsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * In list mode this returns a read-only wrapper over the current texts_ object, not a
         * copy, so callers cannot change the field through it.
         */
        @Override
        public final List<? extends TextOrBuilder>
                getTextsOrBuilderList() {
            if (textsBuilder_ != null) {
                return textsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(texts_);
            }
        }

        /**
         * Appends a default Text and returns its builder so the new element can be filled in
         * place. For example, with three texts the new entry lands at index 3.
         */
        public final Text.Builder addTextsBuilder() {
            return  getTextsFieldBuilder().addBuilder(
                    Text.getDefaultInstance());
        }

        /**
         * Inserts a default element at index, shifting following elements right, and moves the
         * field into builder mode.
         */
        public final Text.Builder addTextsBuilder(
                int index) {
            return  getTextsFieldBuilder().addBuilder(
                    index, Text.getDefaultInstance());
        }

        /**
         * Returns builders for all elements, which also moves the field into builder mode for
         * good.
         */
        public final List<Text.Builder>
                getTextsBuilderList() {
            return getTextsFieldBuilder().getBuilderList();
        }

        /**
         * Lazily creates the field builder from the current list and passes the ownership bit, so
         * the field builder knows whether it may reuse texts_ in place or must copy it first.
         * getParentForChildren links nested builders back to this one for change notification, and
         * isClean reports whether this builder is already marked changed.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Text, Text.Builder, TextOrBuilder>
                getTextsFieldBuilder() {
            if (textsBuilder_ == null) {
                textsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        Text, Text.Builder, TextOrBuilder>(
                        texts_,
                        ((bitField0_ & 0x00800000) == 0x00800000),
                        getParentForChildren(),
                        isClean());
                // Nulling texts_ makes textsBuilder_ the only store. From here on every accessor
                // takes the builder branch, so a stale list can never be read.
                texts_ = null;
            }
            return textsBuilder_;
        }

        /**
         * Copy-on-write guard. For example, after clearScrawls, scrawls_ is the empty list and bit
         * 0x01000000 is clear, so the first add copies it into a new ArrayList and sets the bit,
         * and the second add skips the copy.
         */
        private void ensureScrawlsIsMutable() {
            if (!((bitField0_ & 0x01000000) == 0x01000000)) {
                scrawls_ = new java.util.ArrayList<Scrawl>(scrawls_);
                bitField0_ |= 0x01000000;
            }
        }

        /**
         * Returns a read-only view in list mode; in builder mode the field builder supplies the
         * list of messages.
         */
        @Override
        public final List<Scrawl> getScrawlsList() {
            if (scrawlsBuilder_ == null) {
                return java.util.Collections.unmodifiableList(scrawls_);
            } else {
                return scrawlsBuilder_.getMessageList();
            }
        }

        /**
         * The count comes from whichever store is active, the plain list or the field builder.
         */
        @Override
        public final int getScrawlsCount() {
            if (scrawlsBuilder_ == null) {
                return scrawls_.size();
            } else {
                return scrawlsBuilder_.getCount();
            }
        }

        /**
         * index must be in 0..count-1. In builder mode an element that has an open builder is
         * returned as a built message.
         */
        @Override
        public final Scrawl getScrawls(int index) {
            if (scrawlsBuilder_ == null) {
                return scrawls_.get(index);
            } else {
                return scrawlsBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the element at index without changing the count; in list mode index must be in
         * 0..size-1.
         */
        public final Builder setScrawls(
                int index, Scrawl value) {
            if (scrawlsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureScrawlsIsMutable();
                scrawls_.set(index, value);
                onChanged();
            } else {
                scrawlsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Same replacement as the message overload, storing the result of builderForValue.build().
         */
        public final Builder setScrawls(
                int index, Scrawl.Builder builderForValue) {
            if (scrawlsBuilder_ == null) {
                ensureScrawlsIsMutable();
                scrawls_.set(index, builderForValue.build());
                onChanged();
            } else {
                scrawlsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends at the end. Null is rejected before the copy step, so a failed call leaves
         * scrawls_ and its ownership bit untouched.
         */
        public final Builder addScrawls(Scrawl value) {
            if (scrawlsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureScrawlsIsMutable();
                scrawls_.add(value);
                onChanged();
            } else {
                scrawlsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * index may equal the current count, in which case the element is appended.
         */
        public final Builder addScrawls(
                int index, Scrawl value) {
            if (scrawlsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureScrawlsIsMutable();
                scrawls_.add(index, value);
                onChanged();
            } else {
                scrawlsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Appends a snapshot built from builderForValue, routed to whichever store is active.
         */
        public final Builder addScrawls(Scrawl.Builder builderForValue) {
            if (scrawlsBuilder_ == null) {
                ensureScrawlsIsMutable();
                scrawls_.add(builderForValue.build());
                onChanged();
            } else {
                scrawlsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Inserts a snapshot at index, and later elements shift right.
         */
        public final Builder addScrawls(
                int index, Scrawl.Builder builderForValue) {
            if (scrawlsBuilder_ == null) {
                ensureScrawlsIsMutable();
                scrawls_.add(index, builderForValue.build());
                onChanged();
            } else {
                scrawlsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Runs the copy step first, then the bulk append; in builder mode the field builder takes
         * all values.
         */
        public final Builder addAllScrawls(
                java.lang.Iterable<? extends Scrawl> values) {
            if (scrawlsBuilder_ == null) {
                ensureScrawlsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, scrawls_);
                onChanged();
            } else {
                scrawlsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Same reset rule as clearTexts, using bit 0x01000000.
         */
        public final Builder clearScrawls() {
            if (scrawlsBuilder_ == null) {
                scrawls_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x01000000);
                onChanged();
            } else {
                scrawlsBuilder_.clear();
            }
            return this;
        }

        /**
         * In list mode index must be in 0..size-1; the copy step again keeps a shared list
         * unmodified.
         */
        public final Builder removeScrawls(int index) {
            if (scrawlsBuilder_ == null) {
                ensureScrawlsIsMutable();
                scrawls_.remove(index);
                onChanged();
            } else {
                scrawlsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches scrawls into builder mode and returns the live builder for index.
         */
        public final Scrawl.Builder getScrawlsBuilder(
                int index) {
            return  getScrawlsFieldBuilder().getBuilder(index);
        }

        /**
         * Reads without switching modes.
         */
        @Override
        public final ScrawlOrBuilder getScrawlsOrBuilder(
                int index) {
            if (scrawlsBuilder_ == null) {
                return scrawls_.get(index);
            } else {
                return scrawlsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * In list mode this is a read-only wrapper over scrawls_, not a snapshot.
         */
        @Override
        public final List<? extends ScrawlOrBuilder>
                getScrawlsOrBuilderList() {
            if (scrawlsBuilder_ != null) {
                return scrawlsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(scrawls_);
            }
        }

        /**
         * Appends a default Scrawl and returns its builder, switching to builder mode.
         */
        public final Scrawl.Builder addScrawlsBuilder() {
            return  getScrawlsFieldBuilder().addBuilder(
                    Scrawl.getDefaultInstance());
        }

        /**
         * Inserts a default Scrawl at index; index may equal the count.
         */
        public final Scrawl.Builder addScrawlsBuilder(
                int index) {
            return  getScrawlsFieldBuilder().addBuilder(
                    index, Scrawl.getDefaultInstance());
        }

        /**
         * Returns builders for every element, which also switches to builder mode.
         */
        public final List<Scrawl.Builder>
                getScrawlsBuilderList() {
            return getScrawlsFieldBuilder().getBuilderList();
        }

        /**
         * Same lazy hand-off as getTextsFieldBuilder; the bit tells the field builder whether
         * scrawls_ may be reused in place.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Scrawl, Scrawl.Builder, ScrawlOrBuilder>
                getScrawlsFieldBuilder() {
            if (scrawlsBuilder_ == null) {
                scrawlsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        Scrawl, Scrawl.Builder, ScrawlOrBuilder>(
                        scrawls_,
                        ((bitField0_ & 0x01000000) == 0x01000000),
                        getParentForChildren(),
                        isClean());
                // After this, scrawls_ stays null and scrawlsBuilder_ holds the elements.
                scrawls_ = null;
            }
            return scrawlsBuilder_;
        }

        /**
         * For example, if musics_ holds two items from a shared source with the bit clear, the
         * first set copies them into a fresh ArrayList of two, so the source is untouched.
         */
        private void ensureMusicsIsMutable() {
            if (!((bitField0_ & 0x02000000) == 0x02000000)) {
                musics_ = new java.util.ArrayList<Music>(musics_);
                bitField0_ |= 0x02000000;
            }
        }

        /**
         * Returns a read-only view in list mode, or the field builder's message list in builder
         * mode.
         */
        @Override
        public final List<Music> getMusicsList() {
            if (musicsBuilder_ == null) {
                return java.util.Collections.unmodifiableList(musics_);
            } else {
                return musicsBuilder_.getMessageList();
            }
        }

        @Override
        public final int getMusicsCount() {
            if (musicsBuilder_ == null) {
                return musics_.size();
            } else {
                return musicsBuilder_.getCount();
            }
        }

        /**
         * index must be in 0..count-1 in either mode.
         */
        @Override
        public final Music getMusics(int index) {
            if (musicsBuilder_ == null) {
                return musics_.get(index);
            } else {
                return musicsBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the element in place; null is rejected before any copy is made.
         */
        public final Builder setMusics(
                int index, Music value) {
            if (musicsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMusicsIsMutable();
                musics_.set(index, value);
                onChanged();
            } else {
                musicsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * No explicit null check; a null builderForValue fails at build().
         */
        public final Builder setMusics(
                int index, Music.Builder builderForValue) {
            if (musicsBuilder_ == null) {
                ensureMusicsIsMutable();
                musics_.set(index, builderForValue.build());
                onChanged();
            } else {
                musicsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends a Music, rejecting null before the copy step.
         */
        public final Builder addMusics(Music value) {
            if (musicsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMusicsIsMutable();
                musics_.add(value);
                onChanged();
            } else {
                musicsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * index may be in 0..count; elements at and after index move right.
         */
        public final Builder addMusics(
                int index, Music value) {
            if (musicsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMusicsIsMutable();
                musics_.add(index, value);
                onChanged();
            } else {
                musicsBuilder_.addMessage(index, value);
            }
            return this;
        }

        public final Builder addMusics(Music.Builder builderForValue) {
            if (musicsBuilder_ == null) {
                ensureMusicsIsMutable();
                musics_.add(builderForValue.build());
                onChanged();
            } else {
                musicsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public final Builder addMusics(
                int index, Music.Builder builderForValue) {
            if (musicsBuilder_ == null) {
                ensureMusicsIsMutable();
                musics_.add(index, builderForValue.build());
                onChanged();
            } else {
                musicsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * The protobuf addAll helper checks each element for null, which List.addAll would not do.
         */
        public final Builder addAllMusics(
                java.lang.Iterable<? extends Music> values) {
            if (musicsBuilder_ == null) {
                ensureMusicsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, musics_);
                onChanged();
            } else {
                musicsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Same reset rule as clearTexts, using bit 0x02000000.
         */
        public final Builder clearMusics() {
            if (musicsBuilder_ == null) {
                musics_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x02000000);
                onChanged();
            } else {
                musicsBuilder_.clear();
            }
            return this;
        }

        /**
         * Removal also goes through the copy step, so the list being changed is always one this
         * builder owns.
         */
        public final Builder removeMusics(int index) {
            if (musicsBuilder_ == null) {
                ensureMusicsIsMutable();
                musics_.remove(index);
                onChanged();
            } else {
                musicsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Moves musics into builder mode and returns a live builder for index.
         */
        public final Music.Builder getMusicsBuilder(
                int index) {
            return  getMusicsFieldBuilder().getBuilder(index);
        }

        @Override
        public final MusicOrBuilder getMusicsOrBuilder(
                int index) {
            if (musicsBuilder_ == null) {
                return musics_.get(index);
            } else {
                return musicsBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public final List<? extends MusicOrBuilder>
                getMusicsOrBuilderList() {
            if (musicsBuilder_ != null) {
                return musicsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(musics_);
            }
        }

        /**
         * Appends a default Music and returns its builder for in-place editing.
         */
        public final Music.Builder addMusicsBuilder() {
            return  getMusicsFieldBuilder().addBuilder(
                    Music.getDefaultInstance());
        }

        public final Music.Builder addMusicsBuilder(
                int index) {
            return  getMusicsFieldBuilder().addBuilder(
                    index, Music.getDefaultInstance());
        }

        public final List<Music.Builder>
                getMusicsBuilderList() {
            return getMusicsFieldBuilder().getBuilderList();
        }

        /**
         * Hands musics_ and its ownership bit to a new field builder, then nulls the list so only
         * one store remains.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Music, Music.Builder, MusicOrBuilder>
                getMusicsFieldBuilder() {
            if (musicsBuilder_ == null) {
                musicsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        Music, Music.Builder, MusicOrBuilder>(
                        musics_,
                        ((bitField0_ & 0x02000000) == 0x02000000),
                        getParentForChildren(),
                        isClean());
                musics_ = null;
            }
            return musicsBuilder_;
        }

        /**
         * Copy-on-write guard for themes_, keyed on bit 0x04000000.
         */
        private void ensureThemesIsMutable() {
            if (!((bitField0_ & 0x04000000) == 0x04000000)) {
                themes_ = new java.util.ArrayList<Theme>(themes_);
                bitField0_ |= 0x04000000;
            }
        }

        /**
         * Read-only view in list mode; the caller cannot add or remove themes through it.
         */
        @Override
        public final List<Theme> getThemesList() {
            if (themesBuilder_ == null) {
                return java.util.Collections.unmodifiableList(themes_);
            } else {
                return themesBuilder_.getMessageList();
            }
        }

        @Override
        public final int getThemesCount() {
            if (themesBuilder_ == null) {
                return themes_.size();
            } else {
                return themesBuilder_.getCount();
            }
        }

        @Override
        public final Theme getThemes(int index) {
            if (themesBuilder_ == null) {
                return themes_.get(index);
            } else {
                return themesBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces at index; in list mode index must be in 0..size-1, and null is refused first.
         */
        public final Builder setThemes(
                int index, Theme value) {
            if (themesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureThemesIsMutable();
                themes_.set(index, value);
                onChanged();
            } else {
                themesBuilder_.setMessage(index, value);
            }
            return this;
        }

        public final Builder setThemes(
                int index, Theme.Builder builderForValue) {
            if (themesBuilder_ == null) {
                ensureThemesIsMutable();
                themes_.set(index, builderForValue.build());
                onChanged();
            } else {
                themesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends a Theme; null is refused before any copy is made.
         */
        public final Builder addThemes(Theme value) {
            if (themesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureThemesIsMutable();
                themes_.add(value);
                onChanged();
            } else {
                themesBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index, which may equal the count.
         */
        public final Builder addThemes(
                int index, Theme value) {
            if (themesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureThemesIsMutable();
                themes_.add(index, value);
                onChanged();
            } else {
                themesBuilder_.addMessage(index, value);
            }
            return this;
        }

        public final Builder addThemes(Theme.Builder builderForValue) {
            if (themesBuilder_ == null) {
                ensureThemesIsMutable();
                themes_.add(builderForValue.build());
                onChanged();
            } else {
                themesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public final Builder addThemes(
                int index, Theme.Builder builderForValue) {
            if (themesBuilder_ == null) {
                ensureThemesIsMutable();
                themes_.add(index, builderForValue.build());
                onChanged();
            } else {
                themesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Bulk append after the copy step; elements are checked for null.
         */
        public final Builder addAllThemes(
                java.lang.Iterable<? extends Theme> values) {
            if (themesBuilder_ == null) {
                ensureThemesIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, themes_);
                onChanged();
            } else {
                themesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Same reset rule as clearTexts, using bit 0x04000000.
         */
        public final Builder clearThemes() {
            if (themesBuilder_ == null) {
                themes_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x04000000);
                onChanged();
            } else {
                themesBuilder_.clear();
            }
            return this;
        }

        public final Builder removeThemes(int index) {
            if (themesBuilder_ == null) {
                ensureThemesIsMutable();
                themes_.remove(index);
                onChanged();
            } else {
                themesBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches themes into builder mode and returns a live builder for index.
         */
        public final Theme.Builder getThemesBuilder(
                int index) {
            return  getThemesFieldBuilder().getBuilder(index);
        }

        @Override
        public final ThemeOrBuilder getThemesOrBuilder(
                int index) {
            if (themesBuilder_ == null) {
                return themes_.get(index);
            } else {
                return themesBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public final List<? extends ThemeOrBuilder>
                getThemesOrBuilderList() {
            if (themesBuilder_ != null) {
                return themesBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(themes_);
            }
        }

        /**
         * Appends a default Theme and returns its builder.
         */
        public final Theme.Builder addThemesBuilder() {
            return  getThemesFieldBuilder().addBuilder(
                    Theme.getDefaultInstance());
        }

        public final Theme.Builder addThemesBuilder(
                int index) {
            return  getThemesFieldBuilder().addBuilder(
                    index, Theme.getDefaultInstance());
        }

        public final List<Theme.Builder>
                getThemesBuilderList() {
            return getThemesFieldBuilder().getBuilderList();
        }

        /**
         * Lazy hand-off of themes_ to a field builder; the bit decides whether the list is reused
         * in place or copied.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Theme, Theme.Builder, ThemeOrBuilder>
                getThemesFieldBuilder() {
            if (themesBuilder_ == null) {
                themesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        Theme, Theme.Builder, ThemeOrBuilder>(
                        themes_,
                        ((bitField0_ & 0x04000000) == 0x04000000),
                        getParentForChildren(),
                        isClean());
                themes_ = null;
            }
            return themesBuilder_;
        }

        /**
         * Presence is judged by reference, not by contents. For example, right after
         * getKaraokeBuilder with no edits, this returns true even though the value equals the
         * default.
         */
        @Override
        public final boolean hasKaraoke() {
            return karaokeBuilder_ != null || karaoke_ != null;
        }

        /**
         * Never returns null: an unset field yields Karaoke.getDefaultInstance(), so use
         * hasKaraoke to tell unset apart from default.
         */
        @Override
        public final Karaoke getKaraoke() {
            if (karaokeBuilder_ == null) {
                if (karaoke_ == null) {
                    return Karaoke.getDefaultInstance();
                } else {
                    return karaoke_;
                }
            } else {
                return karaokeBuilder_.getMessage();
            }
        }

        /**
         * Replaces any earlier value outright, unlike mergeKaraoke.
         */
        public final Builder setKaraoke(Karaoke value) {
            if (karaokeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                karaoke_ = value;
                onChanged();
            } else {
                karaokeBuilder_.setMessage(value);
            }
            return this;
        }

        /**
         * Stores a snapshot from builderForValue.build(); later edits to that builder are not
         * seen.
         */
        public final Builder setKaraoke(
                Karaoke.Builder builderForValue) {
            if (karaokeBuilder_ == null) {
                karaoke_ = builderForValue.build();
                onChanged();
            } else {
                karaokeBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * With an existing value, a temporary builder merges value into it: fields set in value
         * overwrite, and repeated fields are appended. buildPartial skips the required-field
         * check. With no existing value, value is stored as it is.
         */
        public final Builder mergeKaraoke(Karaoke value) {
            if (karaokeBuilder_ == null) {
                if (karaoke_ != null) {
                    karaoke_ =
                            Karaoke.newBuilder(karaoke_).mergeFrom(value).buildPartial();
                } else {
                    karaoke_ = value;
                }
                onChanged();
            } else {
                karaokeBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * In builder mode the field builder is dropped, so the next getKaraokeBuilder starts from
         * a fresh, unset field.
         */
        public final Builder clearKaraoke() {
            if (karaokeBuilder_ == null) {
                karaoke_ = null;
                onChanged();
            } else {
                karaoke_ = null;
                karaokeBuilder_ = null;
            }
            return this;
        }

        /**
         * Marks this builder changed before handing out the nested builder, since the caller can
         * then edit karaoke directly through the returned object.
         */
        public final Karaoke.Builder getKaraokeBuilder() {
            onChanged();
            return getKaraokeFieldBuilder().getBuilder();
        }

        /**
         * Never null; it falls back to the default instance when nothing is set.
         */
        @Override
        public final KaraokeOrBuilder getKaraokeOrBuilder() {
            if (karaokeBuilder_ != null) {
                return karaokeBuilder_.getMessageOrBuilder();
            } else {
                if (karaoke_ == null) {
                    return Karaoke.getDefaultInstance();
                } else {
                    return karaoke_;
                }
            }
        }

    /**
     * Creates the field builder on the first call and returns the same instance on later calls. It
     * is seeded from getKaraoke() and given this builder as parent, together with isClean(), so
     * edits made through the child reach back here.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Karaoke, Karaoke.Builder, KaraokeOrBuilder>
        getKaraokeFieldBuilder() {
      if (karaokeBuilder_ == null) {
        karaokeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Karaoke, Karaoke.Builder, KaraokeOrBuilder>(
                getKaraoke(),
                getParentForChildren(),
                isClean());
        // Dropping the plain reference after handing it to the field builder leaves one copy of
        // the value, so no read can see a stale one.
        karaoke_ = null;
      }
      return karaokeBuilder_;
    }

    /**
     * Same two-mode storage, here for the Kuaishan field.
     */
    private Kuaishan kuaishan_ = null;
    /**
     * True if either storage holds something, so calling getKuaishanBuilder() alone already makes
     * hasKuaishan() return true.
     */
    @java.lang.Override
    public final boolean hasKuaishan() {
      return kuaishanBuilder_ != null || kuaishan_ != null;
    }
    @java.lang.Override
    public final Kuaishan getKuaishan() {
      // Never returns null. An unset field reads as Kuaishan's default instance, and in builder
      // mode this returns the field builder's current message.
      if (kuaishanBuilder_ == null) {
        return kuaishan_ == null ? Kuaishan.getDefaultInstance() : kuaishan_;
      } else {
        return kuaishanBuilder_.getMessage();
      }
    }
    public final Builder setKuaishan(Kuaishan value) {
      if (kuaishanBuilder_ == null) {
        // Null is rejected here only in plain-reference mode; in builder mode the value goes
        // straight to setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        kuaishan_ = value;
        onChanged();
      } else {
        kuaishanBuilder_.setMessage(value);
      }

      return this;
    }
    public final Builder setKuaishan(
        Kuaishan.Builder builderForValue) {
      if (kuaishanBuilder_ == null) {
        // The passed builder is built at call time, so later edits to it do not reach this field.
        kuaishan_ = builderForValue.build();
        onChanged();
      } else {
        kuaishanBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Merging into an unset field stores value as it is. Merging into a held value copies that
     * value into a new builder and merges value on top. buildPartial then keeps the result without
     * an initialization check.
     */
    public final Builder mergeKuaishan(Kuaishan value) {
      if (kuaishanBuilder_ == null) {
        if (kuaishan_ != null) {
          kuaishan_ =
            Kuaishan.newBuilder(kuaishan_).mergeFrom(value).buildPartial();
        } else {
          kuaishan_ = value;
        }
        onChanged();
      } else {
        kuaishanBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * In builder mode the field builder is discarded as well, which returns the field to
     * plain-reference mode. Any Kuaishan.Builder handed out earlier is then detached from this
     * builder.
     */
    public final Builder clearKuaishan() {
      if (kuaishanBuilder_ == null) {
        kuaishan_ = null;
        onChanged();
      } else {
        kuaishan_ = null;
        kuaishanBuilder_ = null;
      }

      return this;
    }
    /**
     * Switches the field to builder mode and returns the live nested builder, so edits made
     * through it change this Workspace builder directly.
     */
    public final Kuaishan.Builder getKuaishanBuilder() {

      onChanged();
      return getKuaishanFieldBuilder().getBuilder();
    }
    /**
     * Read-only view that avoids building: in builder mode it returns whatever the field builder
     * holds, which may be a builder still being edited.
     */
    @java.lang.Override
    public final KuaishanOrBuilder getKuaishanOrBuilder() {
      if (kuaishanBuilder_ != null) {
        return kuaishanBuilder_.getMessageOrBuilder();
      } else {
        return kuaishan_ == null ?
            Kuaishan.getDefaultInstance() : kuaishan_;
      }
    }
    /**
     * Same lazy creation as getKaraokeFieldBuilder. It is seeded from getKuaishan(), so an already
     * set value, or else the default instance, carries over.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Kuaishan, Kuaishan.Builder, KuaishanOrBuilder>
        getKuaishanFieldBuilder() {
      if (kuaishanBuilder_ == null) {
        kuaishanBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Kuaishan, Kuaishan.Builder, KuaishanOrBuilder>(
                getKuaishan(),
                getParentForChildren(),
                isClean());
        kuaishan_ = null;
      }
      return kuaishanBuilder_;
    }

    /**
     * Shoot uses the same plain-reference and field-builder modes as Kuaishan.
     */
    private Shoot shoot_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        Shoot, Shoot.Builder, ShootOrBuilder> shootBuilder_;
    @java.lang.Override
    public final boolean hasShoot() {
      return shootBuilder_ != null || shoot_ != null;
    }
    @java.lang.Override
    public final Shoot getShoot() {
      if (shootBuilder_ == null) {
        return shoot_ == null ? Shoot.getDefaultInstance() : shoot_;
      } else {
        return shootBuilder_.getMessage();
      }
    }
    public final Builder setShoot(Shoot value) {
      if (shootBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        shoot_ = value;
        onChanged();
      } else {
        shootBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * Builds the given Shoot.Builder now; later changes to that builder are not tracked.
     */
    public final Builder setShoot(
        Shoot.Builder builderForValue) {
      if (shootBuilder_ == null) {
        shoot_ = builderForValue.build();
        onChanged();
      } else {
        shootBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * If shoot_ holds A, merging B stores A with B's set fields merged over it. If shoot_ is
     * unset, B itself is stored.
     */
    public final Builder mergeShoot(Shoot value) {
      if (shootBuilder_ == null) {
        if (shoot_ != null) {
          shoot_ =
            Shoot.newBuilder(shoot_).mergeFrom(value).buildPartial();
        } else {
          shoot_ = value;
        }
        onChanged();
      } else {
        shootBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * After this, hasShoot() is false in either mode.
     */
    public final Builder clearShoot() {
      if (shootBuilder_ == null) {
        shoot_ = null;
        onChanged();
      } else {
        shoot_ = null;
        shootBuilder_ = null;
      }

      return this;
    }
    /**
     * Once this is called, hasShoot() stays true until clearShoot().
     */
    public final Shoot.Builder getShootBuilder() {

      onChanged();
      return getShootFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public final ShootOrBuilder getShootOrBuilder() {
      if (shootBuilder_ != null) {
        return shootBuilder_.getMessageOrBuilder();
      } else {
        return shoot_ == null ?
            Shoot.getDefaultInstance() : shoot_;
      }
    }
    /**
     * Seeded with getShoot(), so an unset field starts from the default Shoot.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Shoot, Shoot.Builder, ShootOrBuilder>
        getShootFieldBuilder() {
      if (shootBuilder_ == null) {
        shootBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Shoot, Shoot.Builder, ShootOrBuilder>(
                getShoot(),
                getParentForChildren(),
                isClean());
        shoot_ = null;
      }
      return shootBuilder_;
    }

    /**
     * Publish follows the same two-mode scheme.
     */
    private Publish publish_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        Publish, Publish.Builder, PublishOrBuilder> publishBuilder_;
    @java.lang.Override
    public final boolean hasPublish() {
      return publishBuilder_ != null || publish_ != null;
    }
    @java.lang.Override
    public final Publish getPublish() {
      if (publishBuilder_ == null) {
        return publish_ == null ? Publish.getDefaultInstance() : publish_;
      } else {
        return publishBuilder_.getMessage();
      }
    }
    public final Builder setPublish(Publish value) {
      if (publishBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        publish_ = value;
        onChanged();
      } else {
        publishBuilder_.setMessage(value);
      }

      return this;
    }
    public final Builder setPublish(
        Publish.Builder builderForValue) {
      if (publishBuilder_ == null) {
        publish_ = builderForValue.build();
        onChanged();
      } else {
        publishBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Merges the same way as mergeKuaishan; in builder mode the field builder does the merge
     * itself.
     */
    public final Builder mergePublish(Publish value) {
      if (publishBuilder_ == null) {
        if (publish_ != null) {
          publish_ =
            Publish.newBuilder(publish_).mergeFrom(value).buildPartial();
        } else {
          publish_ = value;
        }
        onChanged();
      } else {
        publishBuilder_.mergeFrom(value);
      }

      return this;
    }
    public final Builder clearPublish() {
      if (publishBuilder_ == null) {
        publish_ = null;
        onChanged();
      } else {
        publish_ = null;
        publishBuilder_ = null;
      }

      return this;
    }
    /**
     * onChanged runs before the switch to builder mode, so parents are notified even when the
     * field builder already existed.
     */
    public final Publish.Builder getPublishBuilder() {

      onChanged();
      return getPublishFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public final PublishOrBuilder getPublishOrBuilder() {
      if (publishBuilder_ != null) {
        return publishBuilder_.getMessageOrBuilder();
      } else {
        return publish_ == null ?
            Publish.getDefaultInstance() : publish_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        Publish, Publish.Builder, PublishOrBuilder>
        getPublishFieldBuilder() {
      if (publishBuilder_ == null) {
        publishBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Publish, Publish.Builder, PublishOrBuilder>(
                getPublish(),
                getParentForChildren(),
                isClean());
        publish_ = null;
      }
      return publishBuilder_;
    }
    @java.lang.Override
    public final java.lang.String getVersion() {
      java.lang.Object ref = version_;
      // A ByteString here came from setVersionBytes or an earlier getVersionBytes call. It is
      // decoded once and replaced by the String, so repeated calls skip decoding.
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        version_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    @java.lang.Override
    public final com.google.protobuf.ByteString
        getVersionBytes() {
      java.lang.Object ref = version_;
      // Example: after setVersion("1.0"), the first call encodes the three UTF-8 bytes and stores
      // them. A later getVersion decodes them and caches the String again.
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        version_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * Null throws NullPointerException; the String is stored as it is and only encoded when bytes
     * are asked for.
     */
    public final Builder setVersion(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      version_ = value;
      onChanged();
      return this;
    }
    /**
     * Resets to the value the default Workspace instance reports, not to null, so the field still
     * holds a String or a ByteString.
     */
    public final Builder clearVersion() {
      
      version_ = getDefaultInstance().getVersion();
      onChanged();
      return this;
    }
    public final Builder setVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before they are stored, so the later decode in
  // getVersion works on valid text.
  checkByteStringIsUtf8(value);
      
      version_ = value;
      onChanged();
      return this;
    }
    @java.lang.Override
    public final java.lang.String getAppPlatform() {
      java.lang.Object ref = appPlatform_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        appPlatform_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    @java.lang.Override
    public final com.google.protobuf.ByteString
        getAppPlatformBytes() {
      java.lang.Object ref = appPlatform_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        appPlatform_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public final Builder setAppPlatform(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      appPlatform_ = value;
      onChanged();
      return this;
    }
    public final Builder clearAppPlatform() {
      
      // Like clearVersion, this copies the default instance's value.
      appPlatform_ = getDefaultInstance().getAppPlatform();
      onChanged();
      return this;
    }
    public final Builder setAppPlatformBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      appPlatform_ = value;
      onChanged();
      return this;
    }

    /**
     * Timestamp field using the same two storage modes as the nested messages; null means unset.
     */
    private com.google.protobuf.Timestamp outputContentModifiedAt_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.Timestamp, com.google.protobuf.Timestamp.Builder, com.google.protobuf.TimestampOrBuilder> outputContentModifiedAtBuilder_;
    @java.lang.Override
    public final boolean hasOutputContentModifiedAt() {
      return outputContentModifiedAtBuilder_ != null || outputContentModifiedAt_ != null;
    }
    /**
     * An unset timestamp reads as Timestamp's default instance, so only
     * hasOutputContentModifiedAt() tells unset apart from a zero timestamp.
     */
    @java.lang.Override
    public final com.google.protobuf.Timestamp getOutputContentModifiedAt() {
      if (outputContentModifiedAtBuilder_ == null) {
        return outputContentModifiedAt_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : outputContentModifiedAt_;
      } else {
        return outputContentModifiedAtBuilder_.getMessage();
      }
    }
    public final Builder setOutputContentModifiedAt(com.google.protobuf.Timestamp value) {
      if (outputContentModifiedAtBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        outputContentModifiedAt_ = value;
        onChanged();
      } else {
        outputContentModifiedAtBuilder_.setMessage(value);
      }

      return this;
    }
    public final Builder setOutputContentModifiedAt(
        com.google.protobuf.Timestamp.Builder builderForValue) {
      if (outputContentModifiedAtBuilder_ == null) {
        outputContentModifiedAt_ = builderForValue.build();
        onChanged();
      } else {
        outputContentModifiedAtBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Merging B into a held A goes through Timestamp's own merge, so B's seconds and nanos
     * overwrite A's wherever B sets them.
     */
    public final Builder mergeOutputContentModifiedAt(com.google.protobuf.Timestamp value) {
      if (outputContentModifiedAtBuilder_ == null) {
        if (outputContentModifiedAt_ != null) {
          outputContentModifiedAt_ =
            com.google.protobuf.Timestamp.newBuilder(outputContentModifiedAt_).mergeFrom(value).buildPartial();
        } else {
          outputContentModifiedAt_ = value;
        }
        onChanged();
      } else {
        outputContentModifiedAtBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * Discards both the plain value and any field builder, so hasOutputContentModifiedAt() becomes
     * false.
     */
    public final Builder clearOutputContentModifiedAt() {
      if (outputContentModifiedAtBuilder_ == null) {
        outputContentModifiedAt_ = null;
        onChanged();
      } else {
        outputContentModifiedAt_ = null;
        outputContentModifiedAtBuilder_ = null;
      }

      return this;
    }
    /**
     * Hands out a live Timestamp.Builder; edits to its seconds or nanos change this field
     * directly.
     */
    public final com.google.protobuf.Timestamp.Builder getOutputContentModifiedAtBuilder() {

      onChanged();
      return getOutputContentModifiedAtFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public final com.google.protobuf.TimestampOrBuilder getOutputContentModifiedAtOrBuilder() {
      if (outputContentModifiedAtBuilder_ != null) {
        return outputContentModifiedAtBuilder_.getMessageOrBuilder();
      } else {
        return outputContentModifiedAt_ == null ?
            com.google.protobuf.Timestamp.getDefaultInstance() : outputContentModifiedAt_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        com.google.protobuf.Timestamp, com.google.protobuf.Timestamp.Builder, com.google.protobuf.TimestampOrBuilder>
        getOutputContentModifiedAtFieldBuilder() {
      if (outputContentModifiedAtBuilder_ == null) {
        outputContentModifiedAtBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.google.protobuf.Timestamp, com.google.protobuf.Timestamp.Builder, com.google.protobuf.TimestampOrBuilder>(
                getOutputContentModifiedAt(),
                getParentForChildren(),
                isClean());
        outputContentModifiedAt_ = null;
      }
      return outputContentModifiedAtBuilder_;
    }
    /**
     * Stores unknown fields through the base class's proto3 variant rather than the plain setter.
     */
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFieldsProto3(unknownFields);
    }

    /**
     * Merges unknown fields using the base class's default handling.
     */
    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    /**
     * Always true: this builder checks no fields before reporting itself initialized.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // Never returns normally; the RuntimeException return type lets a call be written as the
      // operand of a throw statement.
      throw (T) thrown;
    }}
}
